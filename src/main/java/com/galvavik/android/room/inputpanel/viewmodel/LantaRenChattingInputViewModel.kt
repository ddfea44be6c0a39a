package com.galvavik.android.room.inputpanel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LantaRenSendMsg
import com.base.widget.toast.ToastUtil
import cylatia.LantaRenApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.UserBrief

/**
 * The room input panel's sends. Chat text goes out through sendMsgFlow, which the panel hands on
 * to the room screen; a bullet chat goes to the server. The returned code tells the input what to
 * do: 1 clears it and closes the keyboard, -1 only clears it, 0 (nothing to send) keeps it.
 */
class LantaRenChattingInputViewModel : ViewModel() {

    private val sendMsg = MutableSharedFlow<LantaRenSendMsg>()

    val sendMsgFlow: SharedFlow<LantaRenSendMsg>
        get() = sendMsg

    fun sendText(content: CharSequence?, atUserList: List<UserBrief>?): Int {
        if (content.isNullOrBlank()) return 0
        val msg = LantaRenSendMsg(content.toString(), atUserList)
        viewModelScope.launch { sendMsg.emit(msg) }
        return 1
    }

    /** [databaseId] is the bullet chat type (InputMode.type) the server gets. */
    fun sendDanmu(roomId: String?, content: CharSequence?, databaseId: Int): Int {
        if (content.isNullOrBlank()) return 0
        LantaRenApi.sendDanmu(roomId, content.toString(), databaseId) { dto ->
            if (dto.isFailure) {
                viewModelScope.launch { ToastUtil.showToast(dto.errorMsg) }
            }
        }
        return -1
    }
}
