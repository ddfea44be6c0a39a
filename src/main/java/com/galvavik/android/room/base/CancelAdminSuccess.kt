package com.galvavik.android.room.base

import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback2
import com.base.widget.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.IconButtonToast

fun cancelAdminSuccess(data: ByteArray, roomContext: BaseRoomContextImpl, callback: ValueCallback2<Boolean>?) {
    val rsp = IconButtonToast.parseFrom(data)
    // Parsing happens before the launch; results are delivered inside the view model scope.
    roomContext.viewModelScope.launch(Dispatchers.c()) {
        // Only exactly 0 counts as success; negative codes also report false.
        if (rsp.rspHead.rspHead == 0) {
            ToastUtil.showToast(rsp.successToast)
            callback?.call(true)
        } else {
            callback?.call(false)
            ToastUtil.showToast("${rsp.rspHead.errMsg} - ${rsp.rspHead.rspHead}")
        }
    }
}
