/*
 * Hides loading, and on a failed call request clears the calling flag, then opens recharge for a
 * matching error code or else toasts the error message; success does nothing more.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker

internal fun SingleChatActivity.handleCallResult(response: ResponseDTO<Any>) {
    showLoading(false)
    if (response.isFailure) {
        GalvavikBizMkv.setCalling(false)
        if (ErrorCodeChecker.matches(response.errorCode)) {
            SingleChatActivity.Companion.openRecharge(this, 1152)
        } else {
            ToastUtil.showToast(response.errorMsg)
        }
    }
}
