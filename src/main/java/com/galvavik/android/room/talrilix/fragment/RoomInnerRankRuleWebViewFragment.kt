/*
 * Loads the constructor's URL into an embedded WebView once the view binding exists, and shows a
 * progress bar while the page loads. initWebView turns off overscroll and passes the WebView on
 * through three helpers. loadWithProgress adds a chrome client that drives the bar,
 * loadWebViewActivity hides the toolbar, and loadWebPage builds the WebviewConfig and calls
 * WebviewLoader. A null or empty URL loads nothing.
 */
package com.galvavik.android.room.talrilix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import appinfo.AppInfo
import com.base.sys.web.core.AppWebChromeClient
import com.base.sys.web.core.AppWebViewClient
import com.base.sys.web.core.AppWebViewJsBridge
import com.base.sys.web.core.getAppParams
import com.base.sys.web.core.getUserParams
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankRuleWebviewBinding
import com.galvavik.android.sys.WebViewMonitor
import env.WebEnv
import libx.android.webivew.config.WebviewConfig
import viewext.setVisible
import libx.android.webivew.config.WebviewLoader

/**
 * Because url has a default, the class also has a no-argument constructor, and an instance built
 * that way has a null url.
 */
class RoomInnerRankRuleWebViewFragment(
    private var url: String? = null
) : BaseViewBindingFragment<GalvavikFragmentRoomInnerRankRuleWebviewBinding>() {

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRoomInnerRankRuleWebviewBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        initWebView()
        onWebViewReady()
    }
    
    private fun initWebView() {
        getViewBinding()?.webContainer?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        // If the binding or its web view is null, this returns before anything loads.
        loadWithProgress(getViewBinding()?.webContainer?.webView ?: return, url)
    }

    private fun loadWithProgress(
        it: WebView,
        h5Url: String?
    ) {
        loadWebViewActivity(it, h5Url, AppWebViewClient(), object : AppWebChromeClient() {
            // For example, updates 30, 60 and 100 show the bar at 30 and hide it at 100. If the
            // very first update is already 100, the bar is shown and stays visible.
            private var progressStarted: Boolean = false
            override fun onProgress(newProgress: Int) {
                super.onProgress(newProgress)
                // Show the progress bar on the first update, hide it once loading completes
                if (!progressStarted) {
                    progressStarted = true
                    getViewBinding()?.loadProgress.setVisible(true)
                } else if (newProgress >= 100) {
                    getViewBinding()?.loadProgress.setVisible(false)
                }
                getViewBinding()?.loadProgress?.setProgress(newProgress)
            }
        })
    }

    private fun onWebViewReady() {
    }

    private fun loadWebViewActivity(
        it: WebView?,
        h5Url: String?,
        webViewClient: AppWebViewClient?,
        chromeClient: AppWebChromeClient?
    ) {
        loadWebPage(it, h5Url, webViewClient, chromeClient) { config ->
            config.setShowToolbar(false)
        }
    }

    private fun loadWebPage(
        it: WebView?,
        h5Url: String?,
        webViewClient: AppWebViewClient?,
        chromeClient: AppWebChromeClient?,
        block: (WebviewConfig) -> Unit
    ) {
        // A null or empty URL skips both the load and the monitor call.
        if (h5Url.isNullOrEmpty()) return

        if (it != null) {
            val config = WebviewConfig().apply {
                setAppParams(getAppParams())
                setUserParams(getUserParams())
                setHeaderParams(WebEnv.headerParams())
                setJsBridge(AppWebViewJsBridge(it))
                setChromeClient(chromeClient)
                // A null client falls back to a new AppWebViewClient.
                setWebViewClient(webViewClient ?: AppWebViewClient())
                setAppInfo(AppInfo.current())
                setExtraParams(WebEnv.extraParams())

                // block runs after the defaults above, so anything it sets overrides them.
                block(this)
            }

            WebviewLoader.load(it, h5Url, config)
            // This is reached only when both the URL and the WebView are present.
            WebViewMonitor.onWebViewLoaded()
        }
    }
}
