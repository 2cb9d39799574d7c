/*
 * Holds an object found in an image, and that detection paired with a cropped bitmap. EMPTY stands
 * for no detection: empty label, zero score, zero box.
 */
package com.raltelin.wallflow.model

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect

/** An object found in an image: its label, the model's score (0–1) and its box in image pixels. */
data class Detection(
    val label: String,
    val score: Float,
    val box: Rect,
) {
    companion object {
        val EMPTY = Detection(label = "", score = 0f, box = Rect.Zero)
    }
}

data class DetectionWithBitmap(
    val detection: Detection,
    val croppedImage: Bitmap,
)
