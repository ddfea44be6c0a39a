/*
 * Hosts a web page in a bottom dialog with a fixed-height container and no dimming. bindContent
 * resolves relative URLs against the H5 host, builds a chrome client that drives the progress bar,
 * and then calls loadPage. loadPage pairs a PageLoadReporter with a shared timer so each load
 * result is reported with its duration. The dialog dismisses itself when a CloseWebViewDialog
 * event reaches jsCloseWebDialog.
 */
package com.galvavik.android.room.ui.dialog

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.settings.AppCommonSp
import app.ui.ViewVisibility
import apm.ApmReporter
import com.base.sys.utils.ResourceUtils
import com.base.sys.web.core.AppWebChromeClient
import com.base.sys.web.core.AppWebViewClient
import com.base.sys.web.core.AppWebViewJsBridge
import com.base.sys.web.core.WebViewHelper
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import kotlin.jvm.internal.Ref
import libx.android.design.dialog.ContainerDialog

internal class RoomWebDialog(
    private var url: String? = null,
    private val height: Int = ResourceUtils.dpToPx(570f),
) : BaseBottomDialogFragment() {
    private var progressBar: ProgressBar? = null

    /**
     * Passed by loadPage as the last argument to loadWebview, so it must be assigned before
     * loadPage runs.
     */
    private var webViewClient: AppWebChromeClient? = null

    /** Reports each page load result with the time elapsed since the previous report. */
    internal class PageLoadReporter(
        private val timer: Ref.LongRef,
    ) : AppWebViewClient(true) {
        override fun onPageFinishedResult(
            webView: WebView?,
            isSuccess: Boolean,
        ) {
            if (isSuccess) {
                // A page without a URL is reported with an empty string.
                val url = webView?.url ?: ""
                ApmReporter.reportH5Load(url, true, "", System.currentTimeMillis() - timer.element)
                timer.element = System.currentTimeMillis()
            }
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            // Calls super first so the base client's error handling still runs before reporting.
            super.onReceivedError(view, errorCode, description, failingUrl)
            ApmReporter.reportH5Load(failingUrl, false, description, System.currentTimeMillis() - timer.element)
            timer.element = System.currentTimeMillis()
        }
    }

    private fun setLayoutHeight(
        layout: FrameLayout,
        dialog: RoomWebDialog,
    ) {
        // dialog.height is in pixels; the default comes from converting 570 dp.
        val layoutParam = layout.layoutParams
        layoutParam.height = dialog.height
        layout.layoutParams = layoutParam
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.0f)
        }

    override fun getLayoutResId(): Int = ResourceIds2.roomWebDialog

    private fun loadPage(
        webView: WebView,
        url: String?,
    ) {
        // The LongRef is a mutable holder, so the reporter can reset the start time, which begins
        // when the load is requested.
        val timer = Ref.LongRef().apply { element = System.currentTimeMillis() }
        val client = PageLoadReporter(timer)
        WebViewHelper.loadWebview(webView, url, client, webViewClient)
    }

    override fun bindContent(
        view: View,
        inflater: LayoutInflater,
    ) {
        progressBar = view.findViewById(ResourceIds.webProgress)
        val webView = view.findViewById<WebView>(ResourceIds.webView)
        webView.setBackgroundColor(ResourceUtils.getColor(StringIds.webBackground))
        webView.background?.alpha = 0
        webView.overScrollMode = View.OVER_SCROLL_NEVER

        // Relative paths are loaded from the H5 host.
        url?.let {
            // Any URL starting with "http", including https, is kept as is. Others are prefixed,
            // so "/page" becomes hostH5 + "/page", and the field is overwritten before loadPage
            // reads it.
            if (!it.startsWith("http")) {
                url = AppCommonSp.hostH5 + url
            }
        }

        view.findViewById<FrameLayout>(ResourceIds.webContainer)?.let { layout ->
            layout.post {
                setLayoutHeight(layout, this)
            }
        }

        webViewClient =
            object : AppWebChromeClient() {
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                    // A value of 0 or less is treated as 20, which keeps the bar visible; the bar
                    // hides at 100.
                    val progress = if (newProgress <= 0) 20 else newProgress
                    ViewVisibility.setVisible(progressBar, progress < 100)
                }
            }

        // Must come after webViewClient is assigned, or loadWebview receives null.
        loadPage(webView, url)
    }

    @Subscribe
    fun jsCloseWebDialog(event: AppWebViewJsBridge.CloseWebViewDialog) {
        // Closes the dialog when the page asks to, via the JS bridge event.
        dismissDialog()
    }
}
