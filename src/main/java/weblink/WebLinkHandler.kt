package weblink

import android.content.Intent
import android.net.Uri
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog

/**
 * Links to the app store's page: they leave the app for the store instead of opening in a web
 * page.
 */
object WebLinkHandler {

    private const val STORE_HOST = "play.google.com"

    fun canHandle(link: String): Boolean {
        val uri = Uri.parse(link)
        return uri.scheme == "market" || uri.host == STORE_HOST
    }

    /** Opens the link in whatever app handles it (the store); a failure is only logged. */
    fun handle(link: String) {
        val context = AppInfoUtils.appContext ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /** The store page of this app, where it is updated. */
    fun openUpgradePage() = openStorePage()

    /** The store page of this app, where it is rated. */
    fun openRateLink() = openStorePage()

    private fun openStorePage() {
        val packageName = AppInfoUtils.appContext?.packageName ?: return
        handle("market://details?id=$packageName")
    }
}
