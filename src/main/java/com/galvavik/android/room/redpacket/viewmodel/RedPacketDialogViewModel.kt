/*
 * Drives the red packet dialog: fetch and send requests go through RedPacketApi, and each callback
 * is handled in a main-thread coroutine that turns the response into an emission on one of four
 * shared flows, or a toast. A successful send is instead broadcast as RedPacketSentEvent on
 * EventBusProxy. The flows keep no replay, so the UI must already be collecting when a result
 * arrives or that emission is lost.
 */
package com.galvavik.android.room.redpacket.viewmodel

import androidx.lifecycle.viewModelScope
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.redpacket.model.RedPacketModel
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import event.RedPacketSentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.redpacket.network.RedPacketApi

/**
 * 红包弹窗
 */
class RedPacketDialogViewModel : RedPacketBaseViewModel() {
    private val redPacketFlow = MutableSharedFlow<RedPacketModel>()
    val redPacketState: SharedFlow<RedPacketModel> = redPacketFlow

    private val fetchFailedFlow = MutableSharedFlow<Boolean>()
    val fetchFailedState: SharedFlow<Boolean> = fetchFailedFlow

    internal val notEnoughFlow = MutableSharedFlow<Boolean>()
    val notEnoughState: SharedFlow<Boolean> = notEnoughFlow

    private val sendFailedFlow = MutableSharedFlow<Boolean>()
    val sendFailedState: SharedFlow<Boolean> = sendFailedFlow

    // 拉取红包弹窗数据
    fun fetchRedPacketDialogInfo(roomID: String) {
        RedPacketApi.fetchRedPacketInfo(roomID) {
            it.let(this::handleFetchResult)
        }
    }

    private fun handleFetchResult(model: ResponseDTO<RedPacketModel?>) {
        // Results are moved onto the main dispatcher before emitting, and viewModelScope drops
        // this work once the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val data = model.data
            // A successful response whose data is null is still reported as a fetch failure.
            if (!model.isSuccess || data == null) {
                fetchFailedFlow.emit(true)
                return@launch
            }
            redPacketFlow.emit(data)
        }
    }

    // 发送红包
    fun sendRedPacket(roomID: String, id: Int, delayId: Int) {
        RedPacketApi.sendRedPacket2(roomID, id, delayId) {
            it.let(this::handleSendResult)
        }
    }

    private fun handleSendResult(model: ResponseDTO<Boolean?>) {
        viewModelScope.launch(Dispatchers.Main) {
            if (!model.isSuccess) {
                // Failing codes are checked in order, not-enough first and then send-failed; any
                // other failing code falls through to a toast with the server message.
                if (ErrorCodeChecker.isNotEnoughError(model.errorCode)) {
                    notEnoughFlow.emit(true)
                    return@launch
                }
                if (ErrorCodeChecker.isSendFailedError(model.errorCode)) {
                    sendFailedFlow.emit(true)
                    return@launch
                }
                ToastUtil.showToast(model.errorMsg)
                return@launch
            }
            // 发送成功
            EventBusProxy.post(RedPacketSentEvent())
        }
    }
}
