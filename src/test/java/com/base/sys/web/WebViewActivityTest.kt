package com.base.sys.web

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.network.RequestHeaders
import app.settings.AppCommonSp
import com.base.sys.link.LinkDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /** A link that is only a path opens the web screen on the H5 host, and its WebView loads that page with the app's headers. */
    @Test
    fun aPathLinkOpensTheWebScreenOnTheH5Host() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LinkDispatcher.dispatch(from, "/help/faq")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val url = AppCommonSp.getHostH5() + "/help/faq"
        assertEquals(url, intent.getStringExtra("url"))

        val webView = open(intent).window.decorView.findWebView()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page gets the app's own request headers.
        assertEquals(RequestHeaders.getVersionTag(), shadowOf(webView).lastAdditionalHttpHeaders["version"])
    }

    /** A page whose height ratio is not a whole number still opens and loads (the ratio falls back to 0). */
    @Test
    fun aPageWhoseRatioIsNotAWholeNumberStillLoads() {
        val url = "https://example.org/page?ratio=1.5"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)
        assertEquals(url, shadowOf(open(intent).window.decorView.findWebView()!!).lastLoadedUrl)
    }

    private fun open(intent: Intent): WebViewActivity {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The screen builds its binding on a background dispatcher, then sets it on the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (web.binding == null && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return web
    }

    private fun android.view.View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }
}
