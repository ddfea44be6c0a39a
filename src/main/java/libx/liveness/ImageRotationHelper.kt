/*
 * Fixes image orientation in place by reading the EXIF orientation. For any non-zero angle it
 * decodes the file, rotates the bitmap with a matrix and writes it back to the same path as PNG.
 * Every failure is printed and swallowed, so callers always get the path back, though the image
 * may be unrotated.
 */
package libx.liveness

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal object ImageRotationHelper {
    /**
     * Always returns the input path. When rotation is needed, the file is rewritten before this
     * returns, so the path already holds the rotated image.
     */
    fun rotateIfNeeded(path: String): String {
        try {
            // Example: ORIENTATION_ROTATE_90 gives 90, and a 640x480 bitmap comes out 480x640
            // after createBitmap.
            val degree = readExifDegree(path)
            LivenessLog.debug("degree--${degree}--")
            if (degree != 0) {
                Matrix().apply { postRotate(degree.toFloat()) }
                    .let {
                        // If decoding yields null, reading its dimensions throws and the catch
                        // leaves the file as it was.
                        BitmapFactory.decodeFile(path).run {
                            Bitmap.createBitmap(
                                this,
                                0,
                                0,
                                width,
                                height,
                                it,
                                true
                            )
                        }
                    }
                    .let {

                        // Overwrites the original file with the rotated image.
                        saveBitmap(it, path)

                        return path
                    }
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        return path
    }

    private fun readExifDegree(path: String): Int {
        if (path.isEmpty()) return 0
        try {
            val exif = ExifInterface(path)
            // A missing tag reads as 1, normal orientation, and so maps to 0.
            return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                // Mirrored orientations are grouped with the angle they share, and only that
                // rotation is applied.
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> 0
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        return 0
    }

    private fun saveBitmap(bitmap: Bitmap, localPath: String) {
        val file = File(localPath)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
