/*
 * Routes page navigation: app-scheme links go to the link dispatcher, and other links may redirect
 * the WebView to an intent's fallback page. Resource requests are first offered to a shared
 * interceptor. Page-finished handling is empty, and shouldOverrideLink returns false for every
 * link.
 */
package com.base.sys.web.core

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.webview2.WebResourceInterceptor
import com.base.sys.link.LinkDispatcher
import com.galvavik.android.sys.AppLog
import libx.android.common.CommonLog
import web.client.BaseWebViewClient

open class AppWebViewClient(canParseIntent: Boolean = false): BaseWebViewClient(canParseIntent) {

    override fun onPageFinishedResult(view: WebView?, success: Boolean) {

    }

    override fun shouldOverrideLink(view: WebView?, link: String): Boolean {
        return when (link) {
            else -> false
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        val webResponse: WebResourceResponse? = WebResourceInterceptor.shouldInterceptRequest(request)
        // A non-null response from the interceptor wins; otherwise the base client decides.
        return if (webResponse != null)webResponse else super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, link: String): Boolean {
        return try {
            if (LinkDispatcher.isAppSchemeLink(link)) {
                // Walks the ContextWrapper chain from the WebView's context until it reaches a
                // FragmentActivity; if none is found, dispatch still runs with a null activity.
                var activity: android.app.Activity? = null
                try {
                    var ctx: android.content.Context? = view?.context
                    while (ctx is android.content.ContextWrapper) {
                        if (ctx is androidx.fragment.app.FragmentActivity) {
                            activity = ctx
                            break
                        }
                        ctx = ctx.baseContext
                    }
                } catch (e: Throwable) {
                    CommonLog.e(e)
                }
                LinkDispatcher.dispatch(activity as? androidx.fragment.app.FragmentActivity, link)
                return true
            }
            // Other links are parsed as intent URIs, and a plain web link parses as well. Only an
            // intent carrying a browser_fallback_url extra makes the WebView load that fallback
            // and report the navigation as handled.
            val intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            if (fallbackUrl != null && view != null) {
                view.loadUrl(fallbackUrl)
                return true
            }
            return false
        } catch (e: Throwable) {
            AppLog.error(e)
            return super.shouldOverrideUrlLoading(view, link)

        }
    }

}
