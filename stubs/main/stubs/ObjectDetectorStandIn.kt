// Stand-in for a TensorFlow Lite object detector (org.tensorflow:tensorflow-lite-task-vision), whose
// native libraries cannot run here. It reads the model file (a TFLite flatbuffer: "TFL3" at byte 4)
// but does not run it: it reports one "object", the bounding box of the pixels that differ from the
// top-left (background) pixel, scored by the share of such pixels inside the box.
package stubs

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import com.raltelin.wallflow.activities.setwallpaper.ObjectDetector
import com.raltelin.wallflow.model.Detection
import java.io.File

/**
 * Gives one "object" box, or none if all pixels match the top-left one; TFLite runs the model and
 * can find several objects.
 */
class ObjectDetectorStandIn : ObjectDetector {
    override fun detect(modelFile: File, image: Bitmap): List<Detection> {
        require(String(modelFile.readBytes().copyOfRange(4, 8)) == "TFL3") { "not a TFLite model: $modelFile" }
        val w = image.width
        val pixels = IntArray(w * image.height).also { image.getPixels(it, 0, w, 0, 0, w, image.height) }
        var (left, top, right, bottom) = listOf(w, image.height, 0, 0)
        var count = 0
        for (i in pixels.indices) {
            if (pixels[i] == pixels[0]) continue
            count++
            left = minOf(left, i % w)
            right = maxOf(right, i % w + 1)
            top = minOf(top, i / w)
            bottom = i / w + 1
        }
        if (count == 0) return emptyList()
        val score = count.toFloat() / ((right - left) * (bottom - top))
        return listOf(Detection("object", score, Rect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())))
    }
}
