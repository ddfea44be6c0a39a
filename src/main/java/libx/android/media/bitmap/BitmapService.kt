package libx.android.media.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog

/**
 * The size (and mime type) of an image file, read without decoding its pixels.
 */
data class BitmapInfo(val width: Int, val height: Int, val mimeType: String?)

/**
 * The size an image is decoded for: it is sampled down by powers of two while both sides stay at
 * least this large.
 */
data class BitmapTargetSide(val width: Int, val height: Int)

fun isValidBitmap(bitmap: Bitmap?): Boolean = bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0

fun getBitmapInfo(filePath: String?): BitmapInfo? {
    if (filePath.isNullOrEmpty() || !File(filePath).isFile) return null
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(filePath, options)
    if (options.outWidth <= 0 || options.outHeight <= 0) return null
    return BitmapInfo(options.outWidth, options.outHeight, options.outMimeType)
}

fun decodeBitmapResId(resources: Resources?, resId: Int): Bitmap? {
    if (resources == null) return null
    return try {
        BitmapFactory.decodeResource(resources, resId)
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}

/**
 * Decodes the image at the uri, sampled down to about the target side, and turned upright by its
 * EXIF orientation plus [plusDegree] degrees.
 */
fun decodeBitmapRightDegree(uri: Uri?, targetSide: BitmapTargetSide, plusDegree: Int): Bitmap? {
    val resolver = AppInfoUtils.appContext?.contentResolver ?: return null
    if (uri == null) return null
    return try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= targetSide.width && bounds.outHeight / (sampleSize * 2) >= targetSide.height) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val exifDegree = resolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        rotateAndRecycle(bitmap, (exifDegree + plusDegree) % 360)
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}

private fun rotateAndRecycle(bitmap: Bitmap, degree: Int): Bitmap {
    if (degree == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degree.toFloat()) }
    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    if (rotated !== bitmap) bitmap.recycle()
    return rotated
}

/**
 * Scales the bitmap down so that its longer side is at most [maxSize], recycling the original
 * when a new one is made. A bitmap already small enough comes back as it is.
 */
fun bitmapScaleAndRecycle(bitmap: Bitmap?, maxSize: Float): Bitmap? {
    if (!isValidBitmap(bitmap)) return null
    bitmap!!
    val longer = max(bitmap.width, bitmap.height)
    if (maxSize <= 0 || longer <= maxSize) return bitmap
    val scale = maxSize / longer
    val scaled = Bitmap.createScaledBitmap(
        bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
    )
    if (scaled !== bitmap) bitmap.recycle()
    return scaled
}

/**
 * Saves the bitmap at the quality and recycles it; true when the file was written.
 */
fun saveBitmapToFileQualityAndRecycle(filePath: String?, bitmap: Bitmap?, format: Bitmap.CompressFormat, quality: Int): Boolean {
    if (filePath.isNullOrEmpty() || !isValidBitmap(bitmap)) {
        bitmap?.recycle()
        return false
    }
    return try {
        val file = File(filePath)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap!!.compress(format, quality.coerceIn(0, 100), it) }
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        false
    } finally {
        bitmap?.recycle()
    }
}

/**
 * Saves the bitmap, lowering the quality step by step until the file is at most [limitKb]
 * kilobytes (or the lowest quality is reached), and recycles it; true when the file was written.
 */
fun saveBitmapToFileLimitAndRecycle(filePath: String?, bitmap: Bitmap?, format: Bitmap.CompressFormat, limitKb: Int): Boolean {
    if (filePath.isNullOrEmpty() || !isValidBitmap(bitmap)) {
        bitmap?.recycle()
        return false
    }
    return try {
        var quality = 100
        var bytes: ByteArray
        do {
            val output = java.io.ByteArrayOutputStream()
            bitmap!!.compress(format, quality, output)
            bytes = output.toByteArray()
            quality -= 10
        } while (bytes.size > limitKb * 1024L && quality >= 10)
        val file = File(filePath)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        true
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        false
    } finally {
        bitmap?.recycle()
    }
}
