/*
 * Handles an invite link: it reports the click, shows loading, asks UnionInviteApi whether the
 * union can be joined, then clears loading and either toasts the error or dispatches the returned
 * link.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.invite.UnionInviteApi
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.launch

fun Uri.bindUnionInvite(activity: FragmentActivity) {
    // A missing uic becomes the string "null" through Kotlin's nullable toString, and the report
    // and request still run with it.
    val uic = getQueryParameter("uic").toString()
    AppEventReporter.reportInviteLinkClick(uic)
    (activity as? BaseActivity)?.setLoading(true)

    UnionInviteApi.checkUnionJoin(uic) {
        // The API callback is moved onto the activity's lifecycle scope, which runs the loading
        // and toast updates on the main dispatcher.
        activity.lifecycleScope.launch {
            (activity as? BaseActivity)?.setLoading(false)
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
            } else {
                LinkDispatcher.dispatch(activity, it.data?.link)
            }
        }
    }
}
