/*
 * Drives the report flow end to end under Robolectric and checks what the screens send to the fake
 * server. The first test starts at ReportActivity's reason list, where picking a row starts
 * ReportEditActivity. The edit form then takes a text and a picture, and posting it sends a JSON
 * body to /api/report. The second test reaches the same form through a dispatched link instead of
 * the list, and swaps the report answer for an error. Each test reads the recorded request body
 * back from the AppServer rule and asserts its fields.
 */
package com.galvavik.android.setting.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.link.LinkDispatcher
import com.base.image.select.ui.ImageSelectReportActivity
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.FeedSender
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.model.ReportType
import org.json.JSONObject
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

@RunWith(RobolectricTestRunner::class)
class ReportEditActivityTest {

    /**
     * The signature answer gives the upload a host of "{host}/oss" and a dir of "report", the
     * upload path answers with an empty body, and the report answers true; the fids assertion
     * below depends on that "report" dir.
     */
    @get:Rule
    val api = AppServer(
        "/api/getAliOssData" to """{"data":{"host":"{host}/oss","dir":"report","accessId":"id","policy":"p","signature":"s"}}""",
        "/oss" to "",
        "/api/report" to """{"data":true}"""
    )

    @Test
    fun reportingAUserWithAReasonTextAndAPictureSendsTheReport() {
        val reasons = open(ReportActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("TAG_REPORT_ID", 99L).putExtra("TAG_REPORT_CONTENT", ReportContent.USER))
        val list = reasons.binding.mRecyclerView
        // Both conditions are needed: the adapter must hold one row per ReportType and at least
        // one row must be laid out, or findViewHolderForAdapterPosition returns null and the !!
        // throws.
        waitUntil { list.adapter?.itemCount == ReportType.values().size && list.childCount > 0 }
        // Rows follow enum order, so clicking HARASSMENT's ordinal is what makes the later
        // reportType check expect ReportType.HARASSMENT.code.
        list.findViewHolderForAdapterPosition(ReportType.HARASSMENT.ordinal)!!.itemView.performClick()

        // The edit screen is built from the intent the reason list started, so the id 99 and USER
        // extras reach it; the controller is kept so a later intent can be delivered to the same
        // instance.
        val controller = Robolectric.buildActivity(ReportEditActivity::class.java, shadowOf(reasons).nextStartedActivity).setup()
        val edit = controller.get()
        waitUntil { edit.binding != null }
        edit.binding.idEt.setText("keeps sending insults")
        // The empty tile opens the picker; the picker hands its choice back through FeedSender.
        edit.binding.gvFeedPhotos.performItemClick(null, 0, 0)
        assertEquals(ImageSelectReportActivity::class.java.name, next(edit))
        FeedSender.sendReport(edit, arrayListOf(picture()))
        // After the picker's intent was consumed by next, the next started intent is the one
        // FeedSender produced, and feeding it back through newIntent is how the picture reaches
        // the form.
        controller.newIntent(shadowOf(edit).nextStartedActivity)
        edit.binding.button.performClick()

        // The body is read as UTF-8 and parsed, so every assertion below is about what was
        // actually posted rather than what the screen shows.
        val report = JSONObject(api.request("/api/report").body.readUtf8())
        assertEquals(99L, report.getLong("id"))
        assertEquals("keeps sending insults", report.getString("msg"))
        assertEquals(ReportContent.USER.status, report.getInt("contentType"))
        assertEquals(ReportType.HARASSMENT.code, report.getInt("reportType"))
        // Only the prefix is checked because the rest of the uploaded key is not fixed; "report/"
        // is the dir from the signature answer.
        assertTrue(report.getJSONArray("fids").getString(0).startsWith("report/"))
        waitUntil { edit.isFinishing }
    }

    @Test
    fun aReportLinkFillsTheFormAndARefusedReportKeepsTheScreen() {
        // Replacing the default answer with an errorCode and errorMsg makes the send fail, so the
        // screen has to handle a refusal.
        api.answer("/api/report", """{"errorCode":"1","errorMsg":"too many reports"}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The link carries id=5, contentType=2, reportType=2 and detail=spam; the checks below
        // expect those twos to become FEED.status and POLITICS.code, and the detail to pre-fill
        // the text field.
        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/report?id=5&contentType=2&reportType=2&detail=spam")
        val edit = open(ReportEditActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals("spam", edit.binding.idEt.text.toString())

        edit.binding.button.performClick()

        val report = JSONObject(api.request("/api/report").body.readUtf8())
        assertEquals(5L, report.getLong("id"))
        assertEquals(ReportContent.FEED.status, report.getInt("contentType"))
        assertEquals(ReportType.POLITICS.code, report.getInt("reportType"))
        // The refusal is shown as a toast and the screen stays open, unlike the success path,
        // which finishes.
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertFalse(edit.isFinishing)
    }

    /**
     * Writes a real 8x8 ARGB PNG into the cache dir, so whatever decodes the picked picture gets
     * valid image bytes, and returns its file uri.
     */
    private fun picture(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
