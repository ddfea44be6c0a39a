package com.galvavik.android.setting.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.image.ImageFilterProfileBackgroundActivity
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.base.image.select.ui.ImageSelectDialog
import com.base.sys.utils.PermissionService
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.picwall.ui.UserPictureWallActivity
import org.json.JSONObject
import photowall.PhotoWallAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserWallsActivityTest {

    /**
     * The photoWall array has two urls and two empty strings, the upload dir is "photowall", the
     * update answer carries the toast text, and the vehicle list holds two rides.
     */
    @get:Rule
    val api = AppServer(
        "/api/getUserInfoV2" to """{"data":{"user":{"uid":7},"extend":{"photoWall":["{host}/p1.png","{host}/p2.png","",""]}}}""",
        "/api/getAliOssData" to """{"data":{"host":"{host}/oss","dir":"photowall","accessId":"id","policy":"p","signature":"s"}}""",
        "/oss" to "",
        "/api/updatePhotoWall" to """{"data":{"resultToast":"Wall saved"}}""",
        "/api/getUserVehiclesWallList" to """{"data":{"showList":[{"name":"Red Car","icon":["{host}/car.png"],"price":100},{"name":"Blue Bike","icon":["{host}/bike.png"],"price":5}],"totalOwnCount":2}}"""
    )

    @Test
    fun aCroppedPictureFillsTheFirstFreeSlotOfTheWallAndTheWallIsSent() {
        signIn()
        val wall = open(UserPictureWallActivity::class.java)
        val slots = wall.binding.idRecyclerView
        // Four slots, one per photoWall entry, are required both in the adapter and laid out.
        waitUntil { slots.adapter?.itemCount == 4 && slots.childCount == 4 }

        val crop = open(ImageFilterProfileBackgroundActivity::class.java, Intent().putExtra("IMAGE_FILTER_URI", picture()))
        // The crop view needs its drawable decoded and a non-zero width before confirming has
        // anything to crop.
        waitUntil { crop.binding.idImageFilterCropview.drawable != null && crop.binding.idImageFilterCropview.width > 0 }
        crop.binding.idConfirmFl.performClick()
        // The upload's answer fills the first free slot.
        waitUntil { (slots.adapter as PhotoWallAdapter).getDataList()?.get(2)?.startsWith("photowall/") == true }
        wall.binding.idCommitButton.performClick()

        // Three entries, not four: the two kept urls plus the new key in slot 2, with the empty
        // slot 3 left out of the body.
        val sent = JSONObject(api.request("/api/updatePhotoWall").body.readUtf8()).getJSONArray("photoWall")
        assertEquals(3, sent.length())
        assertTrue(sent.getString(0).endsWith("/p1.png") && sent.getString(2).startsWith("photowall/"))
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The toast shows resultToast from the update answer, read from the custom toast view.
        assertEquals("Wall saved", ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString())
        // The screen closes a second after the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(wall.isFinishing)
    }

    @Test
    fun aFreeSlotOpensTheAlbumAndAPickedPictureGoesToTheCrop() {
        signIn()
        // Set before the provider is set up, because its query reads the picture's length.
        AlbumMediaProvider.picture = File(picture().path!!)
        Robolectric.setupContentProvider(AlbumMediaProvider::class.java, "media")
        // Opening the one media row, id 1, streams the test picture's bytes, matching the id in
        // the provider's row.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { AlbumMediaProvider.picture.inputStream() }
        // Media permissions are granted up front so the album can query without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionService.getMediaPermissions().toTypedArray())
        val wall = open(UserPictureWallActivity::class.java)
        val slots = wall.binding.idRecyclerView
        waitUntil { slots.childCount == 4 }
        // Slot 3 is empty in the answer, and the tap goes through the list's touch dispatch at the
        // slot's centre rather than through performClick.
        tap(slots, slots.getChildAt(3))
        waitUntil { wall.supportFragmentManager.fragments.any { it is ImageSelectDialog && it.view != null } }
        // The album is the dialog's view, found once its view exists; its picture list is searched
        // by id inside it.
        val album = wall.supportFragmentManager.fragments.first { it is ImageSelectDialog }.requireView()
        val pictures = album.findViewById<RecyclerView>(R.id.id_recycler_view)
        // The elvis binds tighter than the comparison, so a missing adapter counts as zero items.
        waitUntil { pictures.adapter?.itemCount ?: 0 > 0 && pictures.findViewById<View>(R.id.mediaImage) != null }
        pictures.findViewById<View>(R.id.mediaImage).performClick()
        val crop = shadowOf(wall).nextStartedActivity
        assertEquals(ImageFilterProfileBackgroundActivity::class.java.name, crop.component?.className)
        val cropping = open(ImageFilterProfileBackgroundActivity::class.java, crop)
        // The crop shows the picked picture rather than closing for want of one.
        waitUntil { cropping.binding.idImageFilterCropview.drawable != null }
        assertFalse(cropping.isFinishing)
    }

    /**
     * Down and up 50 ms apart at the item's centre; left and top are in the list's coordinates,
     * which is where the list expects its touch events.
     */
    private fun tap(list: RecyclerView, item: View) {
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theRideWallListsTheUsersVehiclesFromTheServer() {
        signIn()
        // The userId extra of 42 is expected to be sent as the string "42" in toUid.
        val rides = open(UserRideWallActivity::class.java, Intent().putExtra("userId", 42L))
        val list = rides.binding.mRecyclerView.refreshView
        // Rows without a tv_name view are skipped, and the names must appear in server order: Red
        // Car, then Blue Bike.
        waitUntil {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() } == listOf("Red Car", "Blue Bike")
        }
        assertEquals("42", JSONObject(api.request("/api/getUserVehiclesWallList").body.readUtf8()).getString("toUid"))
    }

    @Test
    fun theAvatarWallLaysOutItsSlots() {
        val avatars = open(VmUserAvatarActivity::class.java)
        val slots = avatars.binding.idRecyclerView
        // The avatar wall is expected to have twenty slots, both in the adapter and laid out.
        waitUntil { slots.adapter?.itemCount == 20 && slots.childCount == 20 }
    }

    /**
     * Writes a real 40x40 PNG to "wall.png" in the cache dir; it feeds the crop extra and supplies
     * the album picture's bytes.
     */
    private fun picture(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "wall.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}

/** The device's media store for a test: one picture in one album (its bytes are [picture]'s). */
class AlbumMediaProvider : android.content.ContentProvider() {
    /**
     * Returning true reports that the provider loaded.
     */
    override fun onCreate() = true

    /**
     * The cursor uses the caller's projection, and only uris containing "images" get the one row,
     * so any other media query comes back empty. MatrixCursor requires as many values as columns,
     * so the row fits only a projection of exactly eight columns.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor =
        android.database.MatrixCursor(projection).apply {
            if (uri.toString().contains("images")) addRow(arrayOf<Any?>(1L, "image/png", "wall.png", picture.length(), 1L, "camera", "Camera", 0L))
        }

    /**
     * Every uri reports image/png.
     */
    override fun getType(uri: Uri) = "image/png"
    /**
     * The store is read-only here: insert gives no uri, and delete and update change zero rows.
     */
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Shared by the test and the provider instance; an images query before it is assigned
         * throws UninitializedPropertyAccessException.
         */
        lateinit var picture: File
    }
}
