/*
 * Decodes a byte response envelope. When its code is positive, it shows the prompt and code in a
 * toast, then hands the code to the callback.
 */
package com.galvavik.android.room.base

import app.event.callback.ValueCallback
import com.base.widget.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ResponseEnvelope

internal suspend fun handleBigEmotionResponse(data: ByteArray, callback: ValueCallback<Int>) {
    val commonRsp = ResponseEnvelope.parseFrom(data)
    if (commonRsp.rspHead.code > 0) {
        ToastUtil.showToast("${commonRsp.rspHead.prompt} - ${commonRsp.rspHead.code}")
    }
    // Every code reaches the callback, and the callback runs on the main thread.
    withContext(Dispatchers.Main) {
        callback.call(commonRsp.rspHead.code)
    }
}
