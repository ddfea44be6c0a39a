package com.base.sys.web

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

        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The screen builds its binding on a background dispatcher, then sets it on the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (web.binding == null && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = web.window.decorView.findWebView()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page gets the app's own request headers.
        assertEquals(RequestHeaders.getVersionTag(), shadowOf(webView).lastAdditionalHttpHeaders["version"])
    }

    private fun android.view.View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }
}
