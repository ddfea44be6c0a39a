package app.web

import com.galvavik.android.sys.AppLog
import android.app.Activity
import android.content.Intent
import android.net.Uri

object BrowserUtils {
    /**
     * Open in external webbrowser
     * @param activity context
     * @param httpUrl a link can be open in web browser
     * @return true if operation success, otherwise, false
     */
    @JvmStatic
    fun openInBrowser(activity: Activity?, httpUrl: String?): Boolean {
        // A null activity or an empty URL returns false without starting anything.
        if (activity == null || httpUrl.isNullOrEmpty()) {
            AppLog.log.d("startWebBrowser failed:$httpUrl")
            return false
        }
        return try {
            // The URL is reduced to its recognised web link and given an http or https scheme
            // before it is parsed.
            val filterHttpUrl = UrlUtils.filterHttpUrl(httpUrl);
            AppLog.log.d("startWebBrowser httpUrl:$httpUrl,filterHttpUrl:$filterHttpUrl")
            val uri = Uri.parse(filterHttpUrl)
            val intent = Intent()
            // NEW_TASK starts the browser in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            activity.startActivity(intent) //打开浏览器
            true
        } catch (error: Throwable) {
            AppLog.log.e(error)
            false
        }
    }
}
