/*
 * Tests the feature certification page against an AppServer whose answers cover the certification
 * data, the application, upload credentials, the upload target and the live-check upload. The
 * first test waits for the status icons to reflect the server's flags and then sends an
 * application. The second follows a tap on the gender status into the liveness screen, which fails
 * without a camera. It then builds the result screen directly with a PNG written to the cache and
 * checks the uploaded file ids. AppServer replaces "{host}" in the credentials answer with its own
 * address, so the upload reaches its "/oss" path, which answers with an empty body.
 */
package com.galvavik.android.setting.certification

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.sys.liveness.ui.LivenessResultActivity
import libx.liveness.LivenessActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeatureCertificationActivityTest {

    /**
     * The certification data marks only photoWallReal true; the later live upload answer also
     * marks liveBodyGenderReal true.
     */
    @get:Rule
    val api = AppServer(
        "/api/getCertificationData" to """{"data":{"photoWallReal":true,"avatarReal":false,"liveBodyGenderReal":false,"featuredStatus":1,"liveLink":"somatchweb://galvavik/liveness?taskNum=2&type=1"}}""",
        "/api/featuredCertificate" to """{"data":true}""",
        "/api/getAliOssData" to """{"data":{"host":"{host}/oss","dir":"livebody","accessId":"id","policy":"p","signature":"s"}}""",
        "/oss" to "",
        "/api/certificationLiveUpload" to """{"data":{"photoWallReal":true,"avatarReal":false,"liveBodyGenderReal":true,"featuredStatus":1,"liveLink":""}}"""
    )

    @Test
    fun thePageShowsTheServersChecksAndAnApplicationIsSent() {
        signIn()
        val page = open(FeatureCertificationActivity::class.java)
        waitUntil { !page.binding.ivPictureStatus.isEnabled }
        // With photoWallReal true and the other two flags false, the picture status must show the
        // certified icon and the gender status the uncertified one.
        assertEquals(AppResourceIds.iconCertified, shadowOf(page.binding.ivPictureStatus.drawable).createdFromResId)
        assertEquals(AppResourceIds.iconUncertified, shadowOf(page.binding.ivGenderStatus.drawable).createdFromResId)

        page.binding.tvButton.performClick()
        waitUntil { page.isFinishing }
        api.request("/api/featuredCertificate")
    }

    @Test
    fun theLivenessCheckFailsWithoutACameraAndAConfirmedResultIsUploaded() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val page = open(FeatureCertificationActivity::class.java)
        waitUntil { !page.binding.ivPictureStatus.isEnabled }
        page.binding.ivGenderStatus.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        val started = shadowOf(page).nextStartedActivity
        assertEquals(LivenessActivity::class.java.name, started.component?.className)
        // No camera or face engine here: the check fails and says so.
        val liveness = Robolectric.buildActivity(LivenessActivity::class.java, started).setup().get()
        val failed = ShadowDialog.getLatestDialog()
        assertTrue(failed.isShowing)
        failed.findViewById<View>(com.galvavik.android.R.id.confirm).performClick()
        assertTrue(liveness.isFinishing)

        // A check that passed hands its pictures to the result screen; confirming uploads them.
        val picture = File(page.cacheDir, "face.png").apply {
            // An 8 by 8 bitmap compressed to PNG gives a real image file. The quality of 100 has
            // no effect for PNG, which is lossless.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val result = Robolectric.buildActivity(LivenessResultActivity::class.java,
            Intent().putStringArrayListExtra("images", arrayListOf(picture.path)).putExtra("type", 1)).setup().get()
        result.findViewById<View>(ResourceIds.T4).performClick()
        waitUntil { result.isFinishing }
        // The file ids come from the upload body, and each must start with "livebody/", the dir
        // given in the credentials answer.
        val fids = JSONObject(api.request("/api/certificationLiveUpload").body.readUtf8()).getJSONArray("fids")
        assertTrue(fids.getString(0).startsWith("livebody/"))
    }
}
