/*
 * Ends a request from the profile dialog by turning off loading, then shows a toast on failure.
 */
package com.galvavik.android.room.ui.dialog

import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.net.ResponseDTO

fun LantaRenUserProfileDialog.handleMysteryOffResult(it: ResponseDTO<Any?>) {
    // If the context is not a BaseActivity, loading stays as it is, but a failure still shows a
    // toast.
    val activity = context as? BaseActivity
    activity?.setLoading(false)

    if (it.isFailure) {
        ToastUtil.showToast(it.errorMsg)
    }
}
