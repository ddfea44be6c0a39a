/*
 * Turns an IM request's outcome into toasts. onFailure toasts a transport error. onSuccess parses
 * the bytes as a ResponseEnvelope and passes its head to handleRspHead, which toasts any server
 * error and then calls the onError or onSuccess hook that subclasses override.
 */
package app.room.callback

import android.text.TextUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.BytesCallback
import com.galvavik.android.ResourceIds3
import unnamed.PromptInfo
import unnamed.ResponseEnvelope

/**
 * 简单处理结果 只提示toast
 */
open class ImResultHandler : BytesCallback {
    override fun onFailure(errCode: Int, errDesc: String?) {
        // A description wins over the code. An error code of 0 with no description shows only the
        // failure text, while (5, null) shows the failure text followed by " - 5".
        if (!TextUtils.isEmpty(errDesc)) {
            ToastUtil.showToast(errDesc)
        } else if (errCode != 0) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.request_failed) + " - " + errCode)
        } else {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.request_failed))
        }
    }

    override fun onSuccess(data: ByteArray?) {
        val rspEnvelope: ResponseEnvelope = ResponseEnvelope.parseFrom(data)
        val rspHead: PromptInfo = rspEnvelope.rspHead
        handleRspHead(rspHead)
    }

    protected fun handleRspHead(rspHead: PromptInfo) {
        // code > 0 视为失败
        if (rspHead.code > 0) {
            // Only code 2 falls back to the failure text when the prompt is empty; any other
            // positive code shows prompt + " - " + code, e.g. "Busy - 7".
            if (rspHead.code == 2) {
                if (TextUtils.isEmpty(rspHead.prompt)) {
                    ToastUtil.showToastRes(ResourceIds3.request_failed)
                } else {
                    ToastUtil.showToast(rspHead.prompt + " - " + rspHead.code)
                }
            } else {
                ToastUtil.showToast(rspHead.prompt + " - " + rspHead.code)
            }
            onError()
        } else {
            onSuccess()
        }
    }

    open fun onSuccess() {}

    open fun onError() {}
}
