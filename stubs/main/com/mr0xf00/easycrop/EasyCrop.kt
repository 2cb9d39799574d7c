// Stand-in for the image cropper library com.mr0xf00.easycrop (io.github.mr0xf00:easycrop), which no
// registry here serves. Only the members the app uses, under the library's names: ImageCropper
// (cropState, crop(bitmap)), CropState (region in image pixels, accepted, done(accept)), CropResult
// and CropperPreview, which shows the image with the region; a drag moves the region's nearest
// corner (free crop, no aspect lock, no zoom). crop() suspends until done() and cuts the region.
package com.mr0xf00.easycrop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.roundToIntRect
import kotlinx.coroutines.CompletableDeferred

interface CropState {
    val src: ImageBitmap
    var region: Rect
    val accepted: Boolean
    fun done(accept: Boolean)
}

sealed interface CropResult {
    data class Success(val bitmap: ImageBitmap) : CropResult
    data object Cancelled : CropResult
}

interface ImageCropper {
    val cropState: CropState?
    suspend fun crop(bmp: ImageBitmap): CropResult
}

@Composable
fun rememberImageCropper(): ImageCropper = remember { ImageCropperImpl() }

private class CropStateImpl(override val src: ImageBitmap, private val onDone: () -> Unit) : CropState {
    override var region by mutableStateOf(Rect(0f, 0f, src.width.toFloat(), src.height.toFloat()))
    override var accepted by mutableStateOf(false)
    override fun done(accept: Boolean) {
        accepted = accept
        onDone()
    }
}

private class ImageCropperImpl : ImageCropper {
    override var cropState: CropState? by mutableStateOf(null)

    override suspend fun crop(bmp: ImageBitmap): CropResult {
        val finished = CompletableDeferred<Unit>()
        val state = CropStateImpl(bmp) { finished.complete(Unit) }
        cropState = state
        try {
            finished.await()
        } finally {
            cropState = null
        }
        if (!state.accepted) return CropResult.Cancelled
        val r = state.region.roundToIntRect()
        return CropResult.Success(
            android.graphics.Bitmap.createBitmap(bmp.asAndroidBitmap(), r.left, r.top, r.width, r.height).asImageBitmap(),
        )
    }
}

@Composable
fun CropperPreview(state: CropState, modifier: Modifier = Modifier) {
    var scale by remember { mutableStateOf(1f) }
    var origin by remember { mutableStateOf(Offset.Zero) }
    Canvas(
        modifier.pointerInput(state) {
            var corner = 0
            detectDragGestures(
                onDragStart = { start ->
                    val p = (start - origin) / scale
                    val r = state.region
                    corner = listOf(r.topLeft, r.topRight, r.bottomLeft, r.bottomRight).withIndex()
                        .minBy { (it.value - p).getDistance() }.index
                },
            ) { _, drag ->
                val d = drag / scale
                val r = state.region
                var (l, t, rt, b) = listOf(r.left, r.top, r.right, r.bottom)
                if (corner % 2 == 0) l += d.x else rt += d.x
                if (corner < 2) t += d.y else b += d.y
                val w = state.src.width.toFloat()
                val h = state.src.height.toFloat()
                // each edge stays inside the image and at least a pixel from the opposite one
                state.region = Rect(
                    l.coerceIn(0f, r.right - 1), t.coerceIn(0f, r.bottom - 1), rt.coerceIn(r.left + 1, w), b.coerceIn(r.top + 1, h),
                )
            }
        },
    ) {
        scale = minOf(size.width / state.src.width, size.height / state.src.height)
        origin = Offset((size.width - state.src.width * scale) / 2, (size.height - state.src.height * scale) / 2)
        val shown = IntSize((state.src.width * scale).toInt(), (state.src.height * scale).toInt())
        drawImage(state.src, dstOffset = IntOffset(origin.x.toInt(), origin.y.toInt()), dstSize = shown)
        val r = state.region
        drawRect(Color.White, origin + r.topLeft * scale, r.size * scale, style = Stroke(2f))
    }
}
