/*
 * Parses the cancel-admin reply, then on the main thread toasts its success text and reports true,
 * or reports false and toasts prompt and code.
 */
package com.galvavik.android.room.base

import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback
import com.base.widget.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.IconButtonToast

fun cancelAdminSuccess(data: ByteArray, roomContext: BaseRoomContextImpl, callback: ValueCallback<Boolean>?) {
    val rsp = IconButtonToast.parseFrom(data)
    roomContext.viewModelScope.launch(Dispatchers.Main) {
        // Only code 0 counts as success; any nonzero code fails.
        if (rsp.rspHead.code == 0) {
            ToastUtil.showToast(rsp.successToast)
            callback?.call(true)
        } else {
            callback?.call(false)
            ToastUtil.showToast("${rsp.rspHead.prompt} - ${rsp.rspHead.code}")
        }
    }
}
