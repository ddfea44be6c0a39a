/*
 * Entry activity for external deep links. onCreate hands its intent to FirebaseDeeplink, and the
 * parsed result is rewritten, stored in OutpageStore and reported to the subclass through
 * onLinkHandled before the activity finishes.
 */
package com.base.sys.link.outpage

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import apphelper.AppHelper
import com.base.sys.link.DeepLinkLog
import graphlink.GraphLinkConverter
import libx.stat.firebase.DeeplinkCallback
import libx.stat.firebase.FirebaseDeeplink
import linkstore.OutpageStore

abstract class BaseOutpageLinkActivity : BaseTransitionActivity() {

    private fun saveOutpageLink(result: String?) {
        var fixResult = result
        if (result != null) {
            if (result.startsWith("http://")) {
                if (result.contains("/pub/share/live?uid")) {
                    val link = result
                    val uri = Uri.parse(link)
                    val uid = uri.getQueryParameter("uid")?.toLongOrNull()
                    if (uid != null) {
                        fixResult = AppHelper.buildLiveShareLink(uid)
                        DeepLinkLog.d("fix facebook link:${fixResult}")
                    }
                     }

                // This check tests the original result after the live-share rewrite, so a matching
                // graph link overrides that earlier fix.
                if (result.contains("/open/graph/pub/share/circle")
                    || result.contains("/open/graph/pub/share/user" ) ) {
                    fixResult =  GraphLinkConverter.convert(result)
                }
            }
            DeepLinkLog.d("saveOutpageLink:${fixResult}")

            OutpageStore.saveLink(fixResult)
        }

        OutpageStore.saveRawLink(result)
        onLinkHandled(this)
        finish()
    }

    protected abstract fun onLinkHandled(activity: Activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DeepLinkLog.d("deepLink start")
        FirebaseDeeplink.parseLink(this, intent, object : DeeplinkCallback{
            override fun onParseResult(result: String?) {
                saveOutpageLink(result)
            }
        })
    }
}
