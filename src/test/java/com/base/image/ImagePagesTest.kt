/*
 * Opens the app's image pages under Robolectric against a stubbed AppServer: crops, album pickers,
 * editors and browsers. Each test checks what its page hands back. Pictures are blank PNGs written
 * into the cache directory. The album tests register a one-picture media provider and open the
 * picker through ImageNavigator. Results arrive in three ways: events posted on EventBusProxy and
 * collected by a registered Caller, an activity result from the feed crop, and requests recorded
 * by the AppServer rule for profile and room uploads. Each test that registers a Caller
 * unregisters it at its end.
 */
package com.base.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.imagenav.ImageNavigator
import com.base.image.browser.ui.ImageBrowserFeedActivity
import com.base.image.browser.utils.MDImageBrowserData
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.R
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.setting.ui.AlbumMediaProvider
import com.galvavik.android.ResourceIds
import com.base.image.select.ui.ImageFilterBgFeedActivity
import com.base.image.select.ui.BaseImageSelectActivity
import com.base.image.select.ui.ImageEditFeedCaptureActivity
import com.base.image.select.ui.ImageCropFeedActivity
import com.base.image.widget.view.CropView
import android.app.Activity
import com.base.image.select.ui.ImageEditFeedPreviewActivity
import com.galvavik.android.main.upload.PhotoBean
import com.base.image.select.ui.ImageScanFeedActivity
import com.base.image.select.ui.ImageSelectFeedActivity
import com.base.image.select.ui.ImageSelectQrcodeActivity
import com.base.sys.utils.MDAgencyCoverFilterEvent
import com.base.sys.utils.MDImageFilterEvent
import com.galvavik.android.sys.EventBusProxy
import org.greenrobot.eventbus.Subscribe
import com.base.image.select.ui.ImageScanChatActivity
import com.galvavik.android.main.chat.ui.MDImageSelectChatActivity
import com.base.image.select.ui.ImageSelectBgFeedActivity
import com.base.image.select.ui.ImageSelectLiveCoverActivity
import com.base.image.select.utils.ChatCropView
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.PermissionService
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.galvavik.android.setting.picwall.ui.UserPicWallBrowserActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePagesTest {

    /**
     * Stubs four paths. The OSS grant gives {host}/oss as the upload host and portrait as the dir.
     * Uploads do land on /oss, as the room-cover test checks, and its empty body is their answer.
     */
    @get:Rule
    val api = AppServer(
        "/api/getAliOssData" to """{"data":{"host":"{host}/oss","dir":"portrait","accessId":"id","policy":"p","signature":"s"}}""",
        "/oss" to "",
        "/api/updateCustomerAvatar" to """{"data":true}""",
        "/api/roomSettings" to """{"data":{"tags":[],"backgrounds":[]}}"""
    )

    /**
     * A bare activity from which the navigator starts pages. Robolectric only records what it
     * starts, so each test opens that intent itself. JUnit builds a new instance per test, so each
     * test gets its own.
     */
    private val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theAvatarCropHandsItsCutToTheProfileWhichUploadsAndSendsIt() {
        signIn()
        // The profile page stays open under the crop, takes the cut and runs the upload, and it
        // must still be open at the end.
        val profile = open(UserInfoEditActivity::class.java)
        val crop = open(ImageFilterProfileAvatarActivity::class.java, Intent().putExtra("IMAGE_FILTER_URI", picture()))
        val cropView = crop.binding.idImageFilterCropview
        // The crop can cut only once its image is loaded and the view has a size, so the click
        // waits for both.
        waitUntil { cropView.drawable != null && cropView.width > 0 && cropView.height > 0 }
        crop.binding.idConfirmFl.performClick()
        assertTrue(crop.isFinishing)
        // The upload happens after the crop has finished, so the test waits until the stored
        // user's avatar is no longer a.png.
        waitUntil { GalvavikConfigSp.userInfo?.avatar != "a.png" }
        // The avatar sent to the server starts with the dir from the OSS grant, portrait.
        val avatar = JSONObject(api.request("/api/updateCustomerAvatar").body.readUtf8()).getString("avatar")
        assertTrue(avatar.startsWith("portrait/"))
        assertFalse(profile.isFinishing)
    }

    @Test
    fun theRoomCoverCropIsUploadedAsTheNewRoomsCover() {
        signIn()
        // The room-creation page is opened first, under the crop, so it is the page that gets the
        // cut.
        open(CreateLantaRenActivity::class.java)
        val crop = open(ImageFilterCoverActivity::class.java, Intent().putExtra("IMAGE_FILTER_URI", picture()))
        val cropView = crop.binding.idImageFilterCropview
        waitUntil { cropView.drawable != null && cropView.width > 0 && cropView.height > 0 }
        crop.binding.idConfirmFl.performClick()
        assertTrue(crop.isFinishing)
        // The room page asks for a room-cover upload and sends the crop under the granted key.
        assertTrue(api.request("/api/getAliOssData").body.readUtf8().contains("party_cover"))
        // The cut itself is posted to the stubbed /oss path with the grant's portrait dir in its
        // body.
        assertTrue(api.request("/oss").body.readUtf8().contains("portrait/"))
    }

    @Test
    fun aFeedBackgroundPickedInTheAlbumIsCroppedSavedAndClosesTheAlbum() {
        // Tapping the album's picture starts the background crop, and the test then opens that
        // started intent itself.
        val album = pickInAlbum(ImageSelectBgFeedActivity::class.java, ImageFilterSourceType.ALBUM_BG_FEED)
        val crop = open(ImageFilterBgFeedActivity::class.java, shadowOf(album).nextStartedActivity)
        val cropView = crop.findViewById<ChatCropView>(ResourceIds.id_image_filter_cropview)
        // This crop uses ChatCropView, found by id instead of through a binding, which reports
        // readiness through isImageReady.
        waitUntil { cropView.isImageReady && cropView.width > 0 }
        crop.findViewById<View>(ResourceIds.Qa).performClick()
        // Saving the cut closes the album behind the crop. This may follow background work, so the
        // test waits for it.
        waitUntil { album.isFinishing }
    }

    @Test
    fun aLiveCoverPickedInTheAlbumGoesToTheCoverCrop() {
        val album = pickInAlbum(ImageSelectLiveCoverActivity::class.java, ImageFilterSourceType.ALBUM_LIVE_COVER)
        val crop = open(ImageFilterCoverActivity::class.java, shadowOf(album).nextStartedActivity)
        // The crop receives the album picture's content URI, the one served by the media provider
        // and the stream supplier.
        assertEquals("content://media/external/images/media/1", crop.intent.getParcelableExtra<Uri>("IMAGE_FILTER_URI").toString())
        waitUntil { crop.binding.idImageFilterCropview.drawable != null }
        // Only loading is checked, and nothing is confirmed, so the crop stays open.
        assertFalse(crop.isFinishing)
    }

    @Test
    fun aChatPictureTappedInTheAlbumIsShownSentOnAndClosesTheAlbum() {
        val album = pickInAlbum(MDImageSelectChatActivity::class.java, ImageFilterSourceType.ALBUM_EDIT_CHAT)
        val scan = open(ImageScanChatActivity::class.java, shadowOf(album).nextStartedActivity)
        // The album's one picture gives the preview a single page.
        assertEquals(1, scan.binding.idVp.adapter!!.count)
        scan.binding.tvNext.performClick()
        waitUntil { album.isFinishing }
    }

    @Test
    fun theAgencyCoverCropHandsItsSavedCutToTheCaller() {
        // Registered before the confirm click, so the event the crop posts is not missed.
        val caller = Caller().also { EventBusProxy.register(it) }
        val crop = open(ImageFilterAgencyCoverActivity::class.java, Intent().putExtra("IMAGE_FILTER_URI", picture()).putExtra("FROM_TAG", "agency"))
        val cropView = crop.binding.idImageFilterCropview
        waitUntil { cropView.drawable != null && cropView.width > 0 && cropView.height > 0 }
        crop.binding.idConfirmFl.performClick()
        assertTrue(crop.isFinishing)
        // single() also fails if the event arrived more than once.
        val cover = caller.agencyCovers.single()
        assertEquals("agency", cover.tag)
        // The cut was written to a file that is not empty.
        assertTrue(File(cover.newImagePath).length() > 0)
        EventBusProxy.unregister(caller)
    }

    @Test
    fun aQrCodePictureTappedInTheAlbumIsCopiedAndHandedToTheCaller() {
        val caller = Caller().also { EventBusProxy.register(it) }
        val album = pickInAlbum(ImageSelectQrcodeActivity::class.java, ImageFilterSourceType.ALBUM_EDIT_QRCODE)
        // The QR picker finishes as soon as the picture is tapped, with no crop or preview step.
        assertTrue(album.isFinishing)
        val picked = caller.pictures.single()
        assertEquals("picker", picked.tag)
        // The copy keeps the source picture's 60-pixel width.
        assertEquals(60, BitmapFactory.decodeFile(picked.newImagePath).width)
        EventBusProxy.unregister(caller)
    }

    @Test
    fun feedPicturesChosenWhileScanningTheAlbumAreHandedToTheCaller() {
        val caller = Caller().also { EventBusProxy.register(it) }
        val album = pickInAlbum(ImageSelectFeedActivity::class.java, ImageFilterSourceType.ALBUM_EDIT_FEED)
        val scan = open(ImageScanFeedActivity::class.java, shadowOf(album).nextStartedActivity)
        scan.binding.idChooseLl.performClick()
        scan.binding.tvNext.performClick()
        assertTrue(scan.isFinishing)
        val picked = caller.pictures.single()
        assertEquals("picker", picked.tag)
        // The caller gets the album picture's content URI as it stands, not a copied file.
        assertEquals(listOf(Uri.parse("content://media/external/images/media/1")), picked.selectedImagePaths)
        EventBusProxy.unregister(caller)
    }

    @Test
    fun aFeedPictureTurnedInTheEditPreviewIsHandedOnAsTheTurnedPicture() {
        val caller = Caller().also { EventBusProxy.register(it) }
        val wide = File(from.cacheDir, "wide.png")
        // An 80 by 40 picture, so a quarter turn shows as its width changing to 40.
        wide.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImageNavigator.openImageEdit(from, "feed", arrayListOf(PhotoBean(Uri.fromFile(wide))), 0, true)
        val edit = open(ImageEditFeedPreviewActivity::class.java, shadowOf(from).nextStartedActivity)
        edit.binding.idRotateFl.performClick()
        edit.binding.tvNext.performClick()
        assertTrue(edit.isFinishing)
        val turned = caller.pictures.single().selectedImagePaths.single()
        assertEquals("feed", caller.pictures.single().tag)
        // The handed-on path is a file holding the turned picture, whose width is now the source's
        // height, 40, and it is tagged with the page tag given to the navigator.
        assertEquals(40, BitmapFactory.decodeFile(turned.path).width)
        EventBusProxy.unregister(caller)
    }

    @Test
    fun theFeedCropReturnsItsSavedCutOfThePicture() {
        val source = picture()
        // The feed crop answers through its activity result rather than the event bus, so its
        // outcome is read from the shadow's result code and intent.
        ImageNavigator.openImageCrop(from, null, "feed", 0, source)
        val crop = open(ImageCropFeedActivity::class.java, shadowOf(from).nextStartedActivity)
        val cropView = crop.findViewById<CropView>(ResourceIds.id_image_filter_cropimage)
        waitUntil { cropView.drawable != null && cropView.width > 0 && cropView.height > 0 }
        crop.findViewById<View>(ResourceIds.Qa).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The result intent carries the whole MDImageFilterEvent as a Serializable under the
        // pagetag key.
        val cut = shadowOf(crop).resultIntent.getSerializableExtra("pagetag") as MDImageFilterEvent
        // The event keeps the source URI as a string next to the path of the new cut file.
        assertEquals(source.toString(), cut.oldImageUriString)
        assertEquals("feed", cut.tag)
        assertTrue(File(cut.newImagePath).length() > 0)
    }

    @Test
    fun aPhotoJustTakenForTheFeedIsAddedToTheChosenPictures() {
        val caller = Caller().also { EventBusProxy.register(it) }
        val photo = picture()
        // CAPTURE_EDIT_FEED opens the capture editor for the photo just taken.
        ImageNavigator.openImageFilter(from, null, "feed", ImageFilterSourceType.CAPTURE_EDIT_FEED, photo)
        val edit = open(ImageEditFeedCaptureActivity::class.java, shadowOf(from).nextStartedActivity)
        assertEquals(1, edit.binding.idVp.adapter!!.count)
        edit.binding.tvNext.performClick()
        // The test requires only that the photo be among the chosen pictures.
        assertTrue(caller.pictures.single().selectedImagePaths.contains(photo))
        EventBusProxy.unregister(caller)
    }

    /** The page that opened a picker, listening for what it hands back. */
    class Caller {
        /**
         * Each list collects every event of its type, so tests can check with single() that
         * exactly one arrived.
         */
        val agencyCovers = mutableListOf<MDAgencyCoverFilterEvent>()
        val pictures = mutableListOf<MDImageFilterEvent>()

        @Subscribe
        fun onAgencyCover(event: MDAgencyCoverFilterEvent) {
            agencyCovers += event
        }

        @Subscribe
        fun onPicture(event: MDImageFilterEvent) {
            pictures += event
        }
    }

    @Test
    fun theImageBrowserPagesThroughThePicturesItIsGivenAndCountsThem() {
        // Three pictures with b.png as the current one, so the browser opens on the second page.
        ImageNavigator.openImageBrowser(from, MDImageBrowserData(listOf("a.png", "b.png", "c.png"), "b.png", ImageSourceType.LARGE_IMAGE))
        val browser = open(ImageBrowserFeedActivity::class.java, shadowOf(from).nextStartedActivity)
        val pager = browser.binding.idImageVp
        assertEquals(3, pager.adapter!!.count)
        val count = browser.findViewById<TextView>(R.id.id_page_count_tv)
        // The counter reads 2/3 for the second picture, and isShown waits until it is visible.
        waitUntil { count.text.toString() == "2/3" && count.isShown }
        // Moving to index 2 must update the counter to 3/3.
        pager.currentItem = 2
        waitUntil { count.text.toString() == "3/3" }
    }

    @Test
    fun thePictureWallBrowserShowsThePicturesOfTheWallFromTheTappedOne() {
        // The empty entry is not counted, so the wall shows two pictures and starts on the second.
        UserPicWallBrowserActivity.launch(from, listOf("a.png", "", "b.png"), 1)
        val browser = open(UserPicWallBrowserActivity::class.java, shadowOf(from).nextStartedActivity)
        assertEquals("2/2", browser.binding.idFixedToolbar.title.toString())
        // Going back to the first page changes the toolbar title to 1/2.
        browser.binding.picWallViewPager.setCurrentItem(0)
        waitUntil { browser.binding.idFixedToolbar.title.toString() == "1/2" }
    }

    /**
     * Writes a 60 by 60 blank PNG to face.png in the cache, replacing any earlier one, and returns
     * its file URI.
     */
    private fun picture(): Uri {
        val file = File(from.cacheDir, "face.png")
        file.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Opens the album page for [type] on a media store of one picture and taps that picture. */
    private fun <A : BaseImageSelectActivity> pickInAlbum(page: Class<A>, type: ImageFilterSourceType): A {
        // The provider serves this file as its only picture.
        AlbumMediaProvider.picture = File(picture().path!!)
        Robolectric.setupContentProvider(AlbumMediaProvider::class.java, "media")
        // Reading that URI's stream also goes to the file, so the picked picture can be decoded
        // and copied.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { AlbumMediaProvider.picture.inputStream() }
        // Media permissions are granted up front, so the album lists pictures instead of its
        // no-permission view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionService.getMediaPermissions().toTypedArray())
        ImageNavigator.openImageSelect(from, "picker", type, null, false)
        // Opens the page the navigator started, typed as the page class the caller passed.
        val album = open(page, shadowOf(from).nextStartedActivity)
        val pictures = album.findViewById<RecyclerView>(R.id.id_recycler_view)
        // The album loads its content in the background, so the tap waits until a picture view has
        // been bound.
        waitUntil { pictures.findViewById<View>(R.id.mediaImage) != null }
        pictures.findViewById<View>(R.id.mediaImage).performClick()
        return album
    }
}
