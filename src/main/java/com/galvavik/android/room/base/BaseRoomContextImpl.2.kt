package com.galvavik.android.room.base

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback2
import app.room.callback.ImResultHandler
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.GoldBalanceResponse
import unnamed.HideStatus
import unnamed.IconButtonToast
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.ResponseEnvelope
import unnamed.RoomUserList
import unnamed.SeatPkStatusPush
import unnamed.TeamPkTimeInfo
import listener.ActionCallback

class BaseRoomContextImpl : ViewModel() {

    class OpMiniCardCallback(private val baseRoomContextImpl: BaseRoomContextImpl) : ImResultHandler() {

        override fun onSuccess(data: ByteArray?) {
            // The base handling and the toast both run later on the main thread, after this method
            // has returned.
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                super.onSuccess(data)
                val iconButtonToast = IconButtonToast.parseFrom(data)
                val rspHeadCode = iconButtonToast.rspHead.code
                // Both 0 and 200 count as success; any other code shows the server prompt with the
                // code appended, e.g. "Seat full - 403".
                if (rspHeadCode == 0 || rspHeadCode == 200) {
                    ToastUtil.showToast(iconButtonToast.successToast)
                } else {
                    ToastUtil.showToast(iconButtonToast.rspHead.prompt + " - " + rspHeadCode)
                }
            }
        }
    }

    class InviteUpSeatCallback(private val baseRoomContextImpl: BaseRoomContextImpl) : ImResultHandler() {

        override fun onSuccess(data: ByteArray) {
            // The base handling is posted to the main thread, so it runs after this method
            // returns.
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                baseRoomContextImpl.logInfo("callback data: $data")
                super.onSuccess(data)
            }
        }

        override fun onSuccess() {
            super.onSuccess()
            ToastUtil.showToastRes(ResourceIds3.room_user_invited)
        }

    }

    class LockSeatCallback(private val baseRoomContextImpl: BaseRoomContextImpl) : ImResultHandler() {

        override fun onSuccess(data: ByteArray) {
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                baseRoomContextImpl.logInfo("callback data: $data")
                super.onSuccess(data)
            }
        }
    }

    class EmptyCountCallback : ImResultHandler {
        private val noAnswerCallback: ActionCallback

        constructor(noAnswerCallback: ActionCallback) {
            this.noAnswerCallback = noAnswerCallback
        }

        override fun onSuccess(data: ByteArray?) {
            super.onSuccess(data)
            val envelope = ResponseEnvelope.parseFrom(data)
            // Only a zero or negative code fires noAnswerCallback; positive codes do nothing.
            if (envelope.rspHead.code <= 0) {
                noAnswerCallback.onAction()
            }

        }
    }

    class PromptCallback : ImResultHandler {

        private val callback: TriValueCallback<Int, String, Long>?

        constructor(callback: TriValueCallback<Int, String, Long>?) {
            this.callback = callback
        }

        override fun onSuccess(data: ByteArray) {
            val goldBalanceResponse = GoldBalanceResponse.parseFrom(data)
            // The response is parsed even when no callback was given.
            callback?.let {
                val code = goldBalanceResponse.rspHead.code
                val prompt = goldBalanceResponse.rspHead.prompt
                it.accept(code, prompt, goldBalanceResponse.subGold)
            }
        }
    }

    class ToastErrorCallback : ImResultHandler {

        private val cover: ValueCallback2<GoldBalanceResponse?>?
        private val baseRoomContextImpl: BaseRoomContextImpl?

        constructor(cover: ValueCallback2<GoldBalanceResponse?>?, baseRoomContextImpl: BaseRoomContextImpl) {
            this.cover = cover
            this.baseRoomContextImpl = baseRoomContextImpl
        }

        override fun onFailure(errCode: Int, errDesc: String?) {
            super.onFailure(errCode, errDesc)
            // Passing null tells the listener that the request failed.
            cover?.call(null)
            // With errCode 500 and errDesc "busy" this shows "500 - busy"; with a null or empty
            // errDesc it shows just "500".
            ToastUtil.showToast(if (!TextUtils.isEmpty(errDesc)) "$errCode - $errDesc" else errCode.toString())
        }

        override fun onSuccess(data: ByteArray?) {
            val goldBalanceResponse = GoldBalanceResponse.parseFrom(data)
            // The listener gets the parsed response before the null check below, so it is called
            // even when data is null.
            cover?.call(goldBalanceResponse)
            if (data != null) {
                // Forward the raw response to the callback registered for this command
                val receive =
                    baseRoomContextImpl!!.micSeatBytesMap.get(199954) as ValueCallback2<ByteArray>?
                receive?.call(data)
            }
        }
    }

    class GetPkConfigCallback : ImResultHandler {
        private val superTransfer: Boolean
        private val baseRoomContextImpl: BaseRoomContextImpl?
        private val callback: ValueCallback2<TeamPkTimeInfo?>

        constructor(
            superTransfer: Boolean,
            baseRoomContextImpl: BaseRoomContextImpl,
            callback: ValueCallback2<TeamPkTimeInfo?>
        ) {
            this.superTransfer = superTransfer
            this.baseRoomContextImpl = baseRoomContextImpl
            this.callback = callback
        }

        /**
         * Base error handling runs only when superTransfer is set.
         */
        override fun onError() {
            if (superTransfer) {
                super.onError()
            }
        }

        override fun onSuccess(data: ByteArray?) {
            if (superTransfer) {
                super.onSuccess(data)
            }
            // Parsing and pkConfigSuccess run whether or not superTransfer is set.
            val teamPkTimeInfo = TeamPkTimeInfo.parseFrom(data)

            baseRoomContextImpl!!.logInfo("getPKConfig-rsp-parseDataL$teamPkTimeInfo:")
            // pkConfigSuccess runs on a background dispatcher, not on the main thread.
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Default) {
                baseRoomContextImpl.pkConfigSuccess(
                    teamPkTimeInfo, callback
                )
            }

        }
    }

    fun usersListSuccess(data: ByteArray, callback: ValueCallback2<RoomUserList>) {
        val roomUserList: RoomUserList = RoomUserList.parseFrom(data)
        logInfo("getUsersList: $roomUserList")
        callback.call(roomUserList)
    }

    // Applies the received scoreboard state and passes it on
    fun scoreBoardStateSuccess(
        state: HideStatus,
        callback: ValueCallback2<HideStatus>?
    ) {
        // The room status is set first, so the callback sees the new state.
        setRoomStatus(state)
        callback?.call(state)

    }

    fun pkInfoSuccess(
        pkInfo: SeatPkStatusPush,
        callback: ValueCallback2<SeatPkStatusPush>
    ) {
        // The remaining time is updated only while a seat or team PK is running; the callback is
        // called in every state.
        if (pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_PKING || pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_TEAM_PKING) {
            updateLeftTime(pkInfo.leftTime)
        }
        callback.call(pkInfo)
    }


}
