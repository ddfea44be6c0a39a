package web.client

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import web.log.AppLog
import app.webview.WebViewLinkHandler
import libx.android.common.CommonLog
import libx.android.webivew.config.WebviewLoader

abstract class BaseWebViewClient(
    private val canParseIntent: Boolean = false
) : WebViewClient() {

    /**
     * This is null before any page starts and the empty string right after onPageStarted.
     * Otherwise it holds the URL of the latest recorded error, and it becomes null again if an
     * HTTP error request had no URL.
     */
    private var failingUrl: String? = null

    private val requestInterceptors: MutableList<WebViewLinkHandler> = ArrayList<WebViewLinkHandler>()

    /**
     * The default does nothing; onRenderProcessGone returns true after calling it, telling WebView
     * the crash was handled.
     */
    open fun handleRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {
    }

    override fun onPageFinished(webView: WebView?, url: String) {
        super.onPageFinished(webView, url)
        AppLog.logger.d("onPageFinished:${url}\nfailUrl:$failingUrl")
        var success = true
        try {
            // Turns automatic image loading on when it is off; when webView is null, the safe
            // calls skip both the read and the write.
            val autoLoad = webView?.settings?.loadsImagesAutomatically
            if (autoLoad == null || !autoLoad) {
                webView?.settings?.loadsImagesAutomatically = true
            }
            val fail = this.failingUrl
            success = if (fail.isNullOrEmpty()) {
                true
            } else {
                !(fail == url)
            }
            onPageFinishedResult(webView, success)
            // Every handler is told the finished URL after the subclass has received the result.
            requestInterceptors.forEach {
                it.handleLinkClick(webView, url)
            }
            val cookies = CookieManager.getInstance().getCookie(url)
            AppLog.logger.d("cookies:$cookies")
        } catch (e: Throwable) {
            AppLog.logger.e(e)
            // Any throwable from the steps above, including one from the subclass callback or a
            // handler, is logged and reported as a failed load.
            onPageFinishedResult(webView, false)
        }
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppLog.logger.d("onPageStarted:$url")
        // The empty string and null both count as no failure in onPageFinished.
        failingUrl = ""
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        AppLog.logger.d("onReceivedError:$errorCode,description:$description,failingUrl:$failingUrl")
        // Records the failed URL for the comparison in onPageFinished; a later error overwrites an
        // earlier one.
        this.failingUrl = failingUrl
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        try {
            // A null response gives status 0, which is outside the range, so nothing is recorded.
            val statusCode = errorResponse?.statusCode ?: 0
            AppLog.logger.d("onReceivedHttpError statusCode:$statusCode")
            // Only statuses from 400 through 505 inclusive mark a failure: 404 and 500 do, while
            // 302 and 511 do not.
            if (statusCode in 400..505) {
                val failedUri = request?.url
                AppLog.logger.d("onReceivedHttpError failedUri:$failedUri")
                this.failingUrl = failedUri?.toString()
            }
        } catch (ignore: Throwable) {
            AppLog.logger.e(ignore)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        AppLog.logger.d("onReceivedSslError:$error")
        super.onReceivedSslError(view, handler, error)
        // Cancelling after super means the load does not proceed past the certificate error.
        handler?.cancel()
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        AppLog.logger.e("onRenderProcessGone:$view,detail:$detail")
        handleRenderProcessGone(view, detail)
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Handlers are asked in list order; the first non-null response is returned and later
        // handlers are not consulted.
        requestInterceptors.forEach {
            val resp = it.interceptRequest(view, request)
            if (resp != null) {
                return resp
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(webview: WebView?, link: String): Boolean {
        var interceptedUrl: Boolean = handleIntentUrl(webview, link, canParseIntent)
        if (!interceptedUrl) {
            interceptedUrl = shouldOverrideLink(webview, link)
        }
        AppLog.logger.d("onShouldOverrideUrlLoading:$interceptedUrl\nlink:$link")
        // Returning true tells WebView not to load the link itself.
        if (interceptedUrl) return true
        return super.shouldOverrideUrlLoading(webview, link)
    }

    private fun handleIntentUrl(
        webview: WebView?,
        link: String,
        enable: Boolean?,
    ): Boolean {
        val HTTPS = "intent://"
        if (link.startsWith(HTTPS)) {
            if (enable != null && enable) {
                try {
                    val intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing the component and selector make the parsed
                    // intent resolve only to activities that accept browsable implicit intents,
                    // never to a component named in the link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // The current load is stopped before any launch or fallback.
                    webview?.stopLoading()
                    val resolveInfo =
                        webview?.context?.packageManager?.resolveActivity(intent,PackageManager.MATCH_DEFAULT_ONLY)
                    if (resolveInfo != null) {
                        //找到了接收该action的activity
                        var activity: Activity? = null
                        // Unwraps ContextWrapper layers until an Activity is found. The loop stops
                        // with null at the first context that is not a wrapper, in which case
                        // nothing is started.
                        var context: Context? = webview?.context
                        try {
                            while (true) {
                                if (context !is ContextWrapper) {
                                    break
                                }
                                if (context is Activity) {
                                    activity = context
                                    break
                                }
                                context = (context as ContextWrapper).baseContext
                            }
                        } catch (ex: Throwable) {
                            CommonLog.e(ex)
                        }
                        if (activity != null) {
                            activity.startActivity(intent)
                        }
                    } else {
                        // When no activity resolves, the link's browser_fallback_url extra is
                        // loaded through WebviewLoader if it is present and non-empty.
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (!fallbackUrl.isNullOrEmpty()) {
                            WebviewLoader.loadFallback(webview, fallbackUrl)
                        } else {
                            AppLog.logger.d("parseIntent fallbackUrl is null")
                        }
                    }
                } catch (e: Throwable) {
                    // A parse or launch failure is logged, and the link still counts as handled.
                    AppLog.logger.e("safeThrowable:${"parseIntent"}", e)
                }
            } else {
                AppLog.logger.d("parseIntent canParseIntent is false")
            }
        } else {
            return false
        }
        return true
    }

    abstract fun shouldOverrideLink(
        webView:WebView?,
        link: String
    ): Boolean

    /**
     * Receives the outcome from onPageFinished: false when the recorded failure URL equals the
     * finished URL or when an exception occurred, true otherwise.
     */
    abstract fun onPageFinishedResult(webView:WebView?,isSuccess:Boolean)
}
