/*
 * Keeps one out-page link in memory; saving a null or empty link leaves the previous value in
 * place.
 */
package com.base.sys.link

object LinkCache {
    private var pendingLink: String = ""
    private var outPageLink: String = ""

    @JvmStatic
    fun saveOutPageLink(cacheLink: String?) {
        if (!cacheLink.isNullOrEmpty()) {
            DeepLinkLog.d("deeplink saveOutPageLink:$cacheLink")
            outPageLink = cacheLink
        }
    }

}
