/*
 * Bundles many unrelated zero-argument actions into one Function0. The classId given at
 * construction picks the branch that invoke runs, and owner supplies the object that branch casts
 * and works on. invoke sends side-effect cases through invoke_3 and returns Unit, sends
 * state-holder cases through invoke_2, and hands the rest to private helpers that build a value
 * from owner. The helpers register a DataStore file in a shared set, build a database open helper,
 * pack a version into one number and decode an image with sampling and EXIF rotation. Each call
 * reads owner again, so classId and owner must match or the cast throws.
 */
package androidx.paging

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordBoundary
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.window.PopupLayout
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.core.SingleProcessDataStore
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavHostController
import androidx.paging.compose.`LazyPagingItems$pagingDataDiffer$1`
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.core.Version
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.`BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0`
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifUtils
import coil.decode.ExifUtilsKt
import coil.decode.ResourceMetadata
import coil.network.HttpException
import coil.size._Sizes
import coil.util._Calls
import coil.util._Utils
import com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperActivity
import com.raltelin.wallflow.activities.setwallpaper.SetWallpaperActivity
import com.raltelin.wallflow.data.db.dao.FavoriteDao_Impl
import com.raltelin.wallflow.data.db.dao.`FavoriteDao_Impl$pagingSource$1`
import com.raltelin.wallflow.data.preferences.AutoWallpaperPreferences
import com.raltelin.wallflow.data.repository.FavoritesRepository
import com.raltelin.wallflow.model.search.SavedSearch
import com.raltelin.wallflow.model.search.Search
import com.raltelin.wallflow.services.DownloadSuccessActionsService
import com.raltelin.wallflow.ui.screens.home.`ComposableSingletons$HomeScreenContentKt$lambda_4$1$nestedScrollConnection$1$1`
import com.mr0xf00.easycrop.CropState
import com.mr0xf00.easycrop.`CropStateKt$CropState$2`
import com.ramcosta.composedestinations.navigation.DestinationsNavController
import java.io.File
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import okio.`Buffer$inputStream$1`
import okio.ByteString
import okio.Okio
import okio.PeekSource
import okio.RealBufferedSource
import retrofit2.`OkHttpCall$ExceptionCatchingResponseBody$1`

/**
 * classId is fixed for the instance and never checked against owner's type. A pairing such as
 * classId 13 with an owner that is not a SharedSQLiteStatement fails with ClassCastException on
 * the first invoke.
 */
class `PagingDataDiffer$1`(val classId: Int, val owner: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Cases 0, 1, 10, 12, 18, 24 and 28 run invoke_3 and yield Unit. Cases 26 and 27 go to
        // invoke_2. Any classId outside 0 to 28 also falls to invoke_2, which then treats owner as
        // AutoWallpaperPreferences.
        return when (classId) {
            0 -> { invoke_3(); Unit }
            1 -> { invoke_3(); Unit }
            2 -> createWordBoundary()
            3 -> LayoutHelper((owner as TextLayout).layout)
            4 -> (owner as InputMethodManagerImpl).view.context
                .getSystemService("input_method") as InputMethodManager
            5 -> BaseInputConnection((owner as TextInputServiceAndroid).view, false)
            6 -> createShader()
            7 -> {
                val layout = owner as PopupLayout
                // True only when both the parent coordinates and the content size are known. If
                // either is still null, the result is false.
                layout.parentLayoutCoordinates != null && layout.popupContentSize != null
            }
            8 -> produceDataStoreFile()
            9 -> SavedStateHandleSupport.getSavedStateHandlesVM(owner as ViewModelStoreOwner)
            10 -> { invoke_3(); Unit }
            11 -> findRefreshEvent()
            12 -> { invoke_3(); Unit }
            13 -> (owner as SharedSQLiteStatement).createNewStatement()
            14 -> createOpenHelper()
            15 -> versionToBigInteger()
            16 -> (owner as AsyncImagePainter).request
            17 -> decodeImage(owner as BitmapFactoryDecoder)
            18 -> { invoke_3(); Unit }
            19 -> getNestedScrollConnection()
            20 -> (owner as ComponentActivity).viewModelStore
            21 -> createExtras()
            22 -> createFavoritesPagingSource()
            23 -> NotificationManagerCompat(owner as DownloadSuccessActionsService)
            24 -> { invoke_3(); Unit }
            25 -> getNestedScrollConnection()
            26 -> invoke_2()
            27 -> invoke_2()
            28 -> { invoke_3(); Unit }
            else -> invoke_2()
        }
    }

    /**
     * Each branch wraps owner, which may be null, in a new state holder with structural equality.
     * Writing an equal value therefore does not count as a change.
     */
    fun invoke_2(): MutableState<*> {
        when (classId) {
            26 -> {
                return _Calls.mutableStateOf(owner as Search?, StructuralEqualityPolicy)
            }

            27 -> {
                return _Calls.mutableStateOf(owner as SavedSearch?, StructuralEqualityPolicy)
            }

            else -> {
                return _Calls.mutableStateOf(owner as AutoWallpaperPreferences?, StructuralEqualityPolicy)
            }

        }
    }

    /**
     * Every case acts only on owner and returns nothing. Case 28 is the one that reaches the else
     * branch and navigates up through the DestinationsNavController.
     */
    fun invoke_3() {
        when (classId) {
            0 -> (owner as `LazyPagingItems$pagingDataDiffer$1`)._onPagesUpdatedFlow.tryEmit(Unit)
            1 -> (owner as AndroidTextToolbar).actionMode = null
            10 -> (owner as NavHostController).popBackStack()
            12 -> (owner as CompletableJob).cancel(null)
            18 -> (owner as ChangeWallpaperActivity).finishAndRemoveTask()
            24 -> {
                // A null CropState makes this a no-op. Otherwise accepted is cleared before the
                // onDone callback runs, so the callback sees the rejected state.
                val state = owner as CropState?
                if (state != null) {
                    val cropState = state as `CropStateKt$CropState$2`
                    cropState.`accepted$delegate`.value = false
                    cropState.`$onDone`.invoke()
                }
            }
            else -> (owner as DestinationsNavController).navController.navigateUp()
        }
    }

    /**
     * Packs the parts as major shifted 64 bits, minor shifted 32 and patch in the low bits. For
     * example, 1.2.3 becomes 2^64 + 2·2^32 + 3. Comparing the results orders versions by major,
     * then minor, then patch, as long as each part is non-negative.
     */
    private fun versionToBigInteger(): BigInteger {
        val version = owner as Version
        return BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
            .or(BigInteger.valueOf(version.minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(version.patch.toLong()))
    }

    private fun createWordBoundary(): WordBoundary {
        val paragraph = owner as AndroidParagraph
        // Uses the paint's locale and the laid-out text, so word boundaries follow the paragraph's
        // own language and content.
        val textLocale = paragraph.paragraphIntrinsics.textPaint.textLocale
        val text = paragraph.layout.layout.text
        val result = WordBoundary(textLocale, text)
        return result
    }

    private fun createShader(): Any? {
        val span = owner as ShaderBrushSpan
        // An unspecified size or one with zero width or height yields null instead of a shader.
        return if (span.size == Size.Unspecified || span.size.isEmpty()) {
            null
        } else {
            span.shaderBrush.createShader(span.size)
        }
    }

    private fun produceDataStoreFile(): File {
        val dataStore = owner as SingleProcessDataStore<*>
        val file = dataStore.produceFile.invoke() as File
        val absolutePath = file.absolutePath
        // The lock makes the check and the insert one step for all instances in the process. A
        // second store asking for a path that is already registered throws IllegalStateException,
        // and the path is added only after the check passes.
        synchronized(SingleProcessDataStore.activeFilesLock) {
            val activeFiles = SingleProcessDataStore.activeFiles
            check(!activeFiles.contains(absolutePath)) {
                "There are multiple DataStores active for the same file: " + file +
                    ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
            activeFiles.add(absolutePath)
        }
        return file
    }

    /**
     * Only the first accumulated event is inspected. The result is that event if it is an Insert
     * with REFRESH load type, and null otherwise, including when there are no events.
     */
    private fun findRefreshEvent(): PageEvent.Insert<*>? {
        val pagingData = owner as MulticastedPagingData<*>
        val event = (pagingData.accumulated.prepend as FlattenedPageController<*>).list
            .getAsEvents()
            .firstOrNull()
        if (event != null && event is PageEvent.Insert<*>) {
            if (event.loadType == LoadType.REFRESH) {
                return event
            }
        }
        return null
    }

    private fun createOpenHelper(): SQLiteOpenHelper {
        val helper = owner as FrameworkSQLiteOpenHelper
        val result: SQLiteOpenHelper
        val name = helper.name
        // A named database with the no-backup flag is placed under noBackupFilesDir by absolute
        // path. Otherwise the name passes through as is, and a null name gives SQLiteOpenHelper an
        // in-memory database.
        if (name != null && helper.useNoBackupDirectory) {
            val file = File(helper.context.noBackupFilesDir, name)
            result = FrameworkSQLiteOpenHelper.OpenHelper(
                helper.context,
                file.absolutePath,
                Pager(null),
                helper.callback,
                helper.allowDataLossOnRecovery
            )
        } else {
            result = FrameworkSQLiteOpenHelper.OpenHelper(
                helper.context,
                name,
                Pager(null),
                helper.callback,
                helper.allowDataLossOnRecovery
            )
        }
        // The write-ahead logging setting is copied onto the new helper, so it matches the
        // configured value from creation.
        result.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
        return result
    }

    private fun getNestedScrollConnection(): NestedScrollConnection? {
        // Case 19 returns owner as a plain NestedScrollConnection. Case 25 casts it to the home
        // screen's own connection type instead.
        if (classId == 19) {
            return owner as NestedScrollConnection?
        }
        return owner as `ComposableSingletons$HomeScreenContentKt$lambda_4$1$nestedScrollConnection$1$1`?
    }

    private fun createExtras(): MutableCreationExtras {
        val activity = owner as SetWallpaperActivity
        // Starts from a copy of the activity's default extras and then overrides the default-args
        // entry. An intent without extras gets an empty Bundle rather than null.
        val newExtras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        newExtras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, activity.intent.extras ?: Bundle())
        return newExtras
    }

    private fun createFavoritesPagingSource(): `FavoriteDao_Impl$pagingSource$1` {
        val favoriteDao = (owner as FavoritesRepository).favoriteDao as FavoriteDao_Impl
        // Lists favorites newest first by favorited_on. The query and the single table name are
        // handed to the paging source together with the DAO's database.
        val query = ByteString.Companion.acquire(0, "SELECT * FROM favorites ORDER BY favorited_on DESC")
        return `FavoriteDao_Impl$pagingSource$1`(query, favoriteDao, favoriteDao.__db, arrayOf("favorites"))
    }

    /**
     * Reads through a PeekSource, so the bytes stay in bufferedSource for the full decode later.
     * Orientations 2, 4, 5 and 7 are the mirrored ones. Values 3 and 4 map to 180°, 5 and 8 to
     * 270°, 6 and 7 to 90°, and anything else to 0°.
     */
    private fun readExifData(bufferedSource: RealBufferedSource): ExifData {
        val exifInterface = ExifInterface(
            ExifInterfaceInputStream(`Buffer$inputStream$1`(Okio.buffer(PeekSource(bufferedSource)), 1))
        )
        val orientation = exifInterface.getAttributeInt(1, "Orientation")
        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
        val rotationDegrees = when (exifInterface.getAttributeInt(1, "Orientation")) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }
        return ExifData(rotationDegrees, isFlipped)
    }

    /**
     * Works in three passes over one buffered source. A peeked bounds-only decode comes first,
     * then an optional peeked EXIF read, then the full decode that consumes the stream. Errors
     * swallowed by the wrapping source are rethrown after each pass.
     */
    private fun decodeImage(decoder: BitmapFactoryDecoder): DecodeResult {
        val options = BitmapFactory.Options()
        val source = decoder.source

        // Keeps read errors so they can be rethrown after each decode step.
        val exceptionCatchingSource = `OkHttpCall$ExceptionCatchingResponseBody$1`(source.source())
        val bufferedSource = Okio.buffer(exceptionCatchingSource)

        // Read only the bounds and mime type first.
        options.inJustDecodeBounds = true
        // The peeked stream leaves the buffered bytes unconsumed, so the final decode still starts
        // at the first byte.
        BitmapFactory.decodeStream(
            `Buffer$inputStream$1`(Okio.buffer(PeekSource(bufferedSource)), 1),
            null,
            options
        )
        (exceptionCatchingSource.`this$0` as Exception?)?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // Ordinal 0 skips EXIF. Ordinal 1 reads it only for MIME types in the performance list.
        // Ordinal 2 always reads it.
        val exifData: ExifData = when (decoder.exifOrientationPolicy.ordinal) {
            0 -> ExifData.NONE
            1 -> if (mimeType == null || !ExifUtilsKt.RESPECT_PERFORMANCE_MIME_TYPES.contains(mimeType)) {
                ExifData.NONE
            } else {
                readExifData(bufferedSource)
            }
            2 -> readExifData(bufferedSource)
            else -> throw HttpException(0)
        }
        (exceptionCatchingSource.`this$0` as Exception?)?.let { throw it }
        options.inMutable = false

        val sdkInt = Build.VERSION.SDK_INT
        val decodeOptions = decoder.options
        if (sdkInt >= 26) {
            val colorSpace = decodeOptions.colorSpace
            if (colorSpace != null) {
                `BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0`.m(options, colorSpace)
            }
        }
        options.inPremultiplied = decodeOptions.premultipliedAlpha
        var inConfig: Bitmap.Config? = decodeOptions.config
        val rotationDegrees = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped

        // A flip or rotation later draws this bitmap into a new one through Canvas with the same
        // config. So a missing or hardware config is replaced by ARGB_8888 whenever a transform
        // will follow.
        if ((isFlipped || rotationDegrees > 0) && (inConfig == null || _Sizes.isHardware(inConfig))) {
            inConfig = Bitmap.Config.ARGB_8888
        }

        // RGB_565 is used only when allowed, when the config is ARGB_8888 at this point, and only
        // for JPEG sources.
        if (decodeOptions.allowRgb565 && inConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            inConfig = Bitmap.Config.RGB_565
        }
        // On API 26 and later, a source reported as RGBA_F16 during the bounds pass keeps that
        // config unless a hardware config was requested.
        options.inPreferredConfig = if (
            sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && inConfig != Bitmap.Config.HARDWARE
        ) Bitmap.Config.RGBA_F16 else inConfig

        val metadata = source.metadata
        val context = decodeOptions.context
        val dstSize = decodeOptions.size

        // A resource decoded at original size is scaled only by density, from the resource's
        // density to the display's densityDpi, with no subsampling.
        if (metadata is ResourceMetadata && dstSize == coil.size.Size.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Bounds of zero or less mean the bounds pass found no size, so the decode runs
            // unsampled and unscaled.
            if (outWidth > 0 && outHeight > 0) {
                // For 90° and 270° the stored width and height are swapped, so sizes are compared
                // in the upright orientation.
                val isRotated = exifData.rotationDegrees == 90 || exifData.rotationDegrees == 270
                val srcWidth = if (isRotated) outHeight else outWidth
                val srcHeight = if (isRotated) outWidth else outHeight
                val dstScale = decodeOptions.scale
                val dstWidth = if (dstSize == coil.size.Size.ORIGINAL) {
                    srcWidth
                } else {
                    _Utils.toPx(dstSize.width, dstScale)
                }
                val dstHeight = if (dstSize == coil.size.Size.ORIGINAL) {
                    srcHeight
                } else {
                    _Utils.toPx(dstSize.height, dstScale)
                }

                // Integer division then highestOneBit gives a power-of-two ratio. For example,
                // 4000x3000 into 1000x1000 gives 4 for width and 2 for height. When the target is
                // larger the ratio is 0, and the clamp below lifts the sample size to 1.
                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                // For the width 4 and height 2 example, ordinal 0 picks 2 and ordinal 1 picks 4.
                var sampleSize = when (dstScale.ordinal) {
                    0 -> min(widthSampleSize, heightSampleSize)
                    1 -> max(widthSampleSize, heightSampleSize)
                    else -> throw HttpException(0)
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // The scale is measured against the already sampled size. With sample 2, 2000x1500
                // into 1000x1000 gives 0.5 and about 0.667, and ordinal 0 takes 0.667, giving
                // 1333x1000. With sample 4, 1000x750 gives 1.0 and 1.333, and ordinal 1 takes 1.0,
                // so no scaling is applied.
                val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
                val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
                var scale = when (dstScale.ordinal) {
                    0 -> max(widthScale, heightScale)
                    1 -> min(widthScale, heightScale)
                    else -> throw HttpException(0)
                }
                // With inexact sizes allowed, the image is never enlarged beyond its sampled size.
                if (decodeOptions.allowInexactSize && scale > 1.0) {
                    scale = 1.0
                }

                options.inScaled = scale != 1.0
                if (options.inScaled) {
                    if (scale > 1.0) {
                        // BitmapFactory scales by inTargetDensity divided by inDensity. Using
                        // Int.MAX_VALUE on one side keeps that ratio precise. A scale of 2.0 sets
                        // inDensity near MAX/2 against a target of MAX.
                        options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        val decoded = bufferedSource.use {
            BitmapFactory.decodeStream(`Buffer$inputStream$1`(it, 1), null, options)
        }
        (exceptionCatchingSource.`this$0` as Exception?)?.let { throw it }
        // A null result with no stored read error means the data could not be decoded.
        // checkNotNull turns that into IllegalStateException.
        var bitmap: Bitmap = checkNotNull(decoded) {
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        }
        // Tags the bitmap with the display density so the drawable below is not rescaled again.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // Apply the EXIF flip and rotation.
        if (isFlipped || rotationDegrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                // The flip is applied before the rotation, and both pivot on the bitmap's center.
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotationDegrees > 0) {
                matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // The mapped bounds show where the transformed image landed. A 400x300 bitmap rotated
            // 90° about (200,150) spans x 50 to 350 and y -50 to 350, so it is shifted by (-50,
            // +50) into a 300x400 area at the origin.
            matrix.mapRect(rect)
            val left = rect.left
            if (left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-left, -rect.top)
            }
            val isRotated = exifData.rotationDegrees == 90 || exifData.rotationDegrees == 270
            val outputBitmap = if (isRotated) {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(outputBitmap).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
            // The source is recycled only after it has been drawn into outputBitmap, and only the
            // transformed copy is kept.
            bitmap.recycle()
            bitmap = outputBitmap
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // Reports the result as sampled whenever the image was subsampled or density-scaled, since
        // either step means it is not at full source resolution.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return DecodeResult(drawable, isSampled)
    }
}
