package app.web

import com.galvavik.android.sys.AppLog
import android.net.Uri
import android.text.util.Linkify
import android.util.Patterns
import java.util.regex.Matcher

object UrlUtils {

    /**
     *
     * @param originUrl input url
     */
    @JvmStatic
    fun filterHttpUrl(originUrl: String?, isHttps: Boolean = false): String {
        // Null or empty input returns an empty string. Text with no accepted match is returned
        // unchanged.
        if (originUrl.isNullOrEmpty()){
            return ""
        }
        var url: String = originUrl
        AppLog.log.d("filterHttpLink:$originUrl")
        val pattern = Patterns.WEB_URL
        val m: Matcher = pattern.matcher(originUrl)
        while (m.find()) {
            val start: Int = m.start()
            val end: Int = m.end()
            // When Linkify supplies no match filter, every match is accepted.
            val matchFilter = Linkify.sUrlMatchFilter
            val flag =
                    matchFilter == null || matchFilter.acceptMatch(originUrl, start, end)
            if (flag) {
                var subUrl = m.group(0)
                if (!subUrl.isNullOrEmpty()) {
                    url = ensureScheme(subUrl, arrayOf("http://", "https://"), isHttps)
                    AppLog.log.d("filterHttpLink::url=$url,subUrl:$subUrl")
                }
            }
        }
        return url
    }

    @JvmStatic
    fun isFullPage(url: String?): Boolean {
        var bRet = false
        return try {
            if (!url.isNullOrEmpty()) {
                // Only the value "true", in any letter case, sets the result, because parseBoolean
                // returns false for everything else. A missing parameter, or a URL whose parsing
                // throws, leaves false.
                val versionStr = Uri.parse(url).getQueryParameter("fullPage")
                if (!versionStr.isNullOrEmpty()) {
                    /**是否全面屏加载*/
                    bRet = java.lang.Boolean.parseBoolean(versionStr)
                }
            }
            AppLog.log.d("isFullPage:$url,isFullPage:$bRet")
            bRet
        } catch (thr: Throwable) {
            AppLog.log.e("safeThrowable:isFullPage", thr)
            bRet
        }
    }

    private fun ensureScheme(originUrl: String, prefixes: Array<String>, isHttps: Boolean): String {
        var bTrueUrl = false
        var _url = originUrl
        for (prefix in prefixes) {
            if (originUrl.regionMatches(0, prefix, 0, prefix.length, ignoreCase = true)) {
                bTrueUrl = true
                // normalize the scheme's letter case to the prefix's
                if (!originUrl.regionMatches(0, prefix, 0, prefix.length, ignoreCase = false)) {
                    val suffix = originUrl.substring(prefix.length)
                    _url = prefix + suffix
                }
                break
            }
        }
        if (!bTrueUrl) {
            _url = if (isHttps) {
                prefixes[1] + originUrl
            } else {
                prefixes[0] + originUrl
            }
        }
        return _url
    }

}
