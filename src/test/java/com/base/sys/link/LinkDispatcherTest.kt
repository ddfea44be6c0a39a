/*
 * Exercises LinkDispatcher under Robolectric with a bare FragmentActivity as the source, then
 * follows the path an outside link takes through the manifest. After each dispatch the test asks
 * which screen was started. The app scheme's known path opens its screen, and an unknown path
 * shows a toast and starts nothing. An https link opens WebViewActivity with the link in its "url"
 * extra, and a blank string does nothing. An outside link must resolve to
 * OutPageDynamicLinkActivity, which starts the splash and finishes.
 */
package com.base.sys.link

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ResourceUtils
import com.base.sys.web.WebViewActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.base.sys.link.outpage.OutPageDynamicLinkActivity
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.MainChatFragment
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.setting.ui.UserInfoEditNickNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LinkDispatcherTest {

    @Test
    fun appLinksGoToTheirScreenUnknownOnesToastAndWebLinksOpenTheWebView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/changeUserName")
        assertEquals(UserInfoEditNickNameActivity::class.java.name, next(activity))

        LinkDispatcher.dispatch(activity, "somatchweb://galvavik/noSuchPage")
        // The tip is read from the toast's own custom view through toast_text, so the toast must
        // be shown with a view that has that id.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text)
        // The expected text comes from the same resource the dispatcher is meant to use, so the
        // check does not hang on the language in use.
        assertEquals(ResourceUtils.resourceString(ResourceIds3.linkNotSupportedTip), toast!!.text.toString())
        assertNull(next(activity))

        LinkDispatcher.dispatch(activity, "https://example.org/help")
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://example.org/help", web.getStringExtra("url"))

        // A string of only a space counts as no link.
        LinkDispatcher.dispatch(activity, " ")
        assertNull(next(activity))
    }

    @Test
    fun aLinkFromOutsideStartsTheAppAtTheLinksTab() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("somatchweb://galvavik/chatPage")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the view intent the way the system would, through the manifest's intent
        // filters, so this checks that the scheme and host are registered.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(OutPageDynamicLinkActivity::class.java.name, handler)
        val outside = Robolectric.buildActivity(OutPageDynamicLinkActivity::class.java, link).setup().get()
        assertEquals(SplashActivity::class.java.name, next(outside))
        assertTrue(outside.isFinishing)

        // The splash leads to the main screen, which opens the link's tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Passes only once the main screen's fragment manager holds a MainChatFragment that has
        // reached the resumed state.
        waitUntil { main.supportFragmentManager.fragments.any { it is MainChatFragment && it.isResumed } }
    }
}
