/*
 * After a 500 ms wait, builds a bottom dialog from the link's id and type and shows it on the
 * current top activity if that activity is a FragmentActivity. Any error is logged and swallowed.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.main.me.dialog.GloryListBottomDialog
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

/**
# 荣耀榜
 */
internal suspend fun showGloryListDialog(uri: Uri, path: String) {
    delay(500)
    try {
        // A missing id or type becomes 0, but a non-numeric value throws into the catch.
        val id = uri.getQueryParameter("id")?.toInt() ?: 0
        val type = uri.getQueryParameter("type")?.toInt() ?: 0
        val fragment =
            GloryListBottomDialog(BagGoodBean().also { it.goodsSubType = id; it.type = type }, 1001)
        if (GalvavikApplication.app.topActivity !is FragmentActivity) return
        (GalvavikApplication.app.topActivity as? FragmentActivity)?.let {
            fragment.showInActivity(it, path)
        }
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
