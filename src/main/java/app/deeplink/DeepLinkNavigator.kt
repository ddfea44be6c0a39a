/*
 * Consumes the cached outside-page link and dispatches it only if it is non-empty and an
 * app-scheme link.
 */
package app.deeplink

import androidx.fragment.app.FragmentActivity
import com.base.sys.link.LinkDispatcher

/**
 * 类名：DeepLinkNavigator
 * 功能说明：从 Activity 发起深链跳转，收口缓存读取与分发判定
 *
 */
object DeepLinkNavigator {
    /** 消费缓存的外部页链接并分发 scheme 链接。 */

    @JvmStatic
    fun navigateCachedOutpage(activity: FragmentActivity?) {
        // The cache is cleared before the check, so a link that fails it is dropped.
        val link = DeepLinkCache.getOutpageLinkAndClear()
        if (link.isNotEmpty() && LinkDispatcher.isAppSchemeLink(link)) {
            LinkDispatcher.dispatch(activity, link)
        }
    }
}
