/*
 * Hides loading, then reports a pin option response as a toast.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog

internal fun SingleChatActivity.pinOptionResultFlow(
    it: ResponseDTO<Any?>,
    dialog: BottomOptionDialog,
) {
    showLoading(false)
    // On failure the response's error message is shown and the dialog stays open.
    if (it.isFailure) {
        ToastUtil.showToast(it.errorMsg)
        return
    }
    ToastUtil.showToastRes(ResourceIds3.toastOperationSuccess)
    dialog.dismissDialog()
}
