/*
 * Inserts two gallery images, opens the feed picker through ImageNavigator and checks which
 * activity it starts, then launches that activity with the same intent and checks its list and
 * views. The picker is only read after idleUntil has run the main looper long enough for its
 * background work to land.
 */
package app.imagenav

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.image.select.ui.ImageSelectFeedActivity
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.PermissionService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageNavigatorTest {

    /**
     * Polls done, sleeping between main looper idles so background threads can post. It returns at
     * the 10 s deadline without failing, so the assertions that follow report a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        // The picker builds its content and reads the gallery on background dispatchers, then hands both to the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePickerForAPostListsTheGalleryPhotosAfterTheCaptureTile() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the media permissions, which the test expects to keep idNoPermissionView gone.
        shadowOf(app).grantPermissions(*PermissionService.getMediaPermissions().toTypedArray())
        // The device's photos: a JPEG, and a WebP, which the picker does not take.
        for ((name, mime) in listOf("a.jpg" to "image/jpeg", "b.webp" to "image/webp")) {
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mime)
            })
        }

        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ImageNavigator.openImageSelect(from, "feed", ImageFilterSourceType.ALBUM_EDIT_FEED, null, false)
        // The start is only recorded, so the test replays this intent to build the picker with its
        // extras.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ImageSelectFeedActivity::class.java.name, intent.component!!.className)

        val picker = Robolectric.buildActivity(ImageSelectFeedActivity::class.java, intent).setup().get()
        // Each step is null-safe because binding and the adapter appear only after background
        // work.
        idleUntil { picker.binding?.idRecyclerView?.adapter?.itemCount == 2 }
        val binding = picker.binding!!
        // childCount counts laid-out rows, while the adapter count only counts data.
        assertEquals(2, binding.idRecyclerView.childCount)
        assertEquals(View.GONE, binding.idNoPermissionView.root.visibility)
        assertEquals(View.VISIBLE, binding.idAlbumSpinner.visibility)
    }
}
