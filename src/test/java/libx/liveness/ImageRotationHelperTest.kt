/*
 * Checks that rotateIfNeeded turns a JPEG tagged with the rotate-90 EXIF orientation into upright
 * pixels, so the 2000 by 1000 image reads as 1000 by 2000 at the returned path.
 */
package libx.liveness

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageRotationHelperTest {

    @Test
    fun aPhotoTaggedRotate90IsRotatedOnDiskWhenThePathIsReturned() {
        val file = File.createTempFile("photo", ".jpg")
        file.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Only the orientation tag is written; the stored pixels stay 2000 wide and 1000 high.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()

        val path = ImageRotationHelper.rotateIfNeeded(file.path)

        // inJustDecodeBounds reads only the size from the file without decoding its pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // Width and height are swapped, which shows a quarter turn was applied to the stored
        // image.
        assertEquals(listOf(1000, 2000), listOf(bounds.outWidth, bounds.outHeight))
    }
}
