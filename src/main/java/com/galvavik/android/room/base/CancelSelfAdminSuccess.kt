/*
 * Parses the self-removal reply and, on the main thread, hands it to the callback before updating
 * admin status.
 */
package com.galvavik.android.room.base

import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HeadResponse

fun cancelSelfAdminSuccess(data: ByteArray, roomContext: BaseRoomContextImpl, callback: ValueCallback<HeadResponse>?) {
    val rsp = HeadResponse.parseFrom(data)
    roomContext.viewModelScope.launch(Dispatchers.Main) {
        callback?.call(rsp)
        // Runs whatever the reply code, passing false with the stored uid.
        roomContext.onAdminStatusChanged(false, GalvavikConfigSp.instance.uid)
    }
}
