/*
 * Parses the accept-or-refuse reply, toasts any positive error code, then forwards the reply on
 * the main thread.
 */
package com.galvavik.android.room.base

import com.base.widget.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ResponseEnvelope
import functions.ResultCallback

/**
 * 接受或者拒绝爱秀请求 - 成功
 */
suspend fun acceptOrRefuseShowLoveSuccess(data: ByteArray, callBack: ResultCallback<Int>) {
    val rsp = ResponseEnvelope.parseFrom(data)
    if (rsp.rspHead.code > 0) {
        ToastUtil.showToast("${rsp.rspHead.prompt} - ${rsp.rspHead.code}")
    }
    // The reply is forwarded even after an error toast, so the callback also sees failed replies.
    withContext(Dispatchers.Main) {
        notifyAcceptOrRefuseResult(callBack, rsp)
    }
}
