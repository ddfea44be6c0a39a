/*
 * Routes a link string to one destination: the web-link handler first, then registered
 * LinkProcessor objects for app-scheme links, and otherwise a WebView. Processors are added to one
 * shared list by registerProcessor and tried in registration order, so a processor must be
 * registered before dispatch for its paths to match. LinkOpener adds a "source" query parameter
 * from LinkParams before dispatching, and LinkRouter forwards to LinkOpener with no params.
 */
package com.base.sys.link

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import libx.android.common.CommonLog
import app.settings.AppCommonSp
import weblink.WebLinkHandler
import app.webview2.WebViewLauncher

object LinkDispatcher {

    /**
     * The list is never filtered, so registering the same processor twice makes it be tried twice.
     */
    private  val linkProcessorList: MutableList<LinkProcessor> = mutableListOf()

    fun isHttpLink(link: String): Boolean {
        // Prefix check only, so both http and https links match, as does any string starting with
        // those four letters.
        return link.startsWith("http")
    }

    fun isAppSchemeLink(link: String): Boolean {
        return link.startsWith(ResourceUtils.resourceString(ResourceIds3.linkScheme))
    }


    /**
     * @param linkProcessor LinkProcessor
     */
    fun registerProcessor(linkProcessor: LinkProcessor) {
        linkProcessorList.add(linkProcessor)
        DeepLinkLog.d("registerLinkProcessor:${linkProcessor.describe()}")
    }

    /**
     * 执行Link跳转，支持http拼接运营host跳转，网页跳转，app页面路由跳转
     * @param activity FragmentActivity?
     * @param link String?
     * @param halfPageStyle Boolean
     */
    fun dispatch(
        activity: FragmentActivity?,
        link: String?,
        halfPageStyle: Boolean = false
    ) {
        DeepLinkLog.d("startLinkDispatch:$link ,halfPageStyle:$halfPageStyle")
        // Null, empty or whitespace-only links do nothing, not even open a WebView.
        if (link.isNullOrBlank()) {
            return
        }

        // The web-link handler takes precedence over every other route, including app-scheme links
        // it accepts.
        if (WebLinkHandler.canHandle(link)) {
            WebLinkHandler.handle(link)
            return
        }

        if (isAppSchemeLink(link)) {
            try {
                val uri = Uri.parse(link)
                val path = uri.path
                // A parsed app-scheme link with no path is dropped silently, without the
                // not-supported toast.
                if (path.isNullOrEmpty()) {
                    return
                }
                val query = uri.query
                val linkProcessorList = linkProcessorList
                linkProcessorList.let {
                    DeepLinkLog.d("linkProcessor path:$path,query:$query,linkProcessorList:${it.size}")
                }

                var handle = false
                for (linkProcessor in linkProcessorList) {
                    // With a null activity no processor runs, so every app-scheme link then falls
                    // through to the not-supported toast.
                    handle = activity?.let { linkProcessor.handleLink(it, link, uri, path) } ?: false
                    if (handle) {
                        DeepLinkLog.d("linkProcessor process:$path,processor:${linkProcessor.describe()}")
                        break
                    }
                }

                // The first processor returning true consumes the link; the toast below shows only
                // when none did.
                if (handle) {
                    //消化link，不需要处理
                    return
                }


                // 统一的未命中处理（Toast等）
                ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.linkNotSupportedTip))
            } catch (e: Throwable) {
                // Parse or processor exceptions are logged and swallowed, so callers never see
                // them.
                CommonLog.e("safeThrowable", e)
            }
        } else {
            // Links that are neither app-scheme nor http are treated as relative paths: "/event/a"
            // becomes hostH5 followed by "/event/a", with no separator added.
            if (isHttpLink(link)) {
                WebViewLauncher.openWebView(activity, link, halfPageStyle)
            } else {
                //默认加下host
                WebViewLauncher.openWebView(activity, "${AppCommonSp.hostH5}$link", halfPageStyle)
            }
        }
    }
}

/**
 * Opens links for screens that hold a plain Activity. An app-scheme link gets the opener's
 * source as its "source" parameter unless it carries one.
 */
object LinkOpener {

    @JvmStatic
    fun canHandle(link: String): Boolean = LinkDispatcher.isAppSchemeLink(link)

    @JvmStatic
    fun isSupported(link: String): Boolean = canHandle(link)

    @JvmStatic
    fun open(activity: Activity?, link: String?, params: LinkParams?) {
        // An Activity that is not a FragmentActivity becomes null here, so its app-scheme links
        // reach no processor.
        LinkDispatcher.dispatch(activity as? FragmentActivity, withSource(link, params))
    }

    @JvmStatic
    fun openLink(activity: Activity?, link: String?, params: LinkParams?) = open(activity, link, params)

    @JvmStatic
    fun openWebLink(activity: Activity?, link: String?) = WebViewLauncher.openWebView(activity, link)

    private fun withSource(link: String?, params: LinkParams?): String? {
        // Null params, an empty link or a link that is not app-scheme pass through unchanged.
        if (link.isNullOrEmpty() || params == null || !LinkDispatcher.isAppSchemeLink(link)) return link
        val uri = Uri.parse(link)
        // An existing source parameter is kept as is, even when its value is empty.
        if (uri.getQueryParameter("source") != null) return link
        return uri.buildUpon().appendQueryParameter("source", params.source.toString()).build().toString()
    }
}

/**
 * Opens an app-scheme or web link from a screen.
 */
object LinkRouter {

    /**
     * Both methods pass null params, so no source parameter is ever added.
     */
    @JvmStatic
    fun open(activity: Activity?, link: String?) = LinkOpener.open(activity, link, null)

    @JvmStatic
    fun handleLink(activity: Activity?, link: String?) = LinkOpener.open(activity, link, null)
}
