/*
 * Declares a one-method contract that runs a model file over a bitmap and returns the detections
 * it finds.
 */
package com.raltelin.wallflow.activities.setwallpaper

import android.graphics.Bitmap
import com.raltelin.wallflow.model.Detection
import java.io.File

/** Runs an object-detection model file (TFLite) on an image. */
fun interface ObjectDetector {
    fun detect(modelFile: File, image: Bitmap): List<Detection>
}
