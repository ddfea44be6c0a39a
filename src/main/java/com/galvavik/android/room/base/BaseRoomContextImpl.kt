package com.galvavik.android.room.base

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback2
import request.RequestCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.room.bean.RoomMiniCard
import unnamed.PopupsResponse
import unnamed.ResponseEnvelope
import unnamed.RoomUserList
import unnamed.SeatInfoResponse
import unnamed.TeamPkTimeInfo
import listener.RoomSeatDialogListener
import listener.RoomSeatTypeListener
import com.galvavik.android.room.evvinor.model.RoomSeatModelDialogBean
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseRoomContextImpl :BaseRoomContextHelper(){
    private class SeatModelCallback(
        private val listener: RoomSeatTypeListener,
        private val seatType: Int
    ) : RequestCallback() {
        override fun onSuccess(data: ByteArray) {
            super.onSuccess(data)
            var rsp = ResponseEnvelope.parseFrom(data)
            // Any code of zero or below counts as success; a positive code leaves the listener
            // uncalled, so the seat type stays unchanged.
            if (rsp.rspHead.code <= 0) {
                listener.onSeatTypeSelected(RoomSeatModelType.fromType(seatType))
            }
        }
    }
    private inner class DownSeatCallback : RequestCallback() {
            override fun onSuccess(data: ByteArray?) {
                 // The handler runs later on the main thread, and not at all once viewModelScope
                 // is cancelled. super.onSuccess runs inside the coroutine, not before the launch.
                 viewModelScope.launch(Dispatchers.Main) {
                     logInfo("callback data: $data")
                     super.onSuccess(data)
                     data?.let {
                         // Null data or no handler registered under this key means nothing is
                         // forwarded.
                         micSeatBytesMap[199988]?.call(it)
                     }
                 }
            }
    }
    private class DialogBeanCallback(
        private val listener: RoomSeatDialogListener
    ) : RequestCallback() {
        override fun onSuccess(data: ByteArray) {
            super.onSuccess(data)
            val rsp = SeatInfoResponse.parseFrom(data)
            listener.onSeatDialogConfirm(
                RoomSeatModelDialogBean(
                    rsp.nowSeatNum, rsp.availableSeatNumsList, rsp.allSeatNumsList
                )
            )
        }
    }
    private inner class ExitRoomSuccess(
        private val data: ByteArray?
    ) {
        fun run() {
            // Nothing is forwarded when data is null or no handler is registered under this key.
            data?.let { micSeatBytesMap[199974]?.call(it)  }
        }
    }
    private inner class FollowRoomSuccess(
        private val dto: ResponseDTO<RoomMiniCard>,
        private val callback: (() -> Unit)?
    ) {
        fun run() {
            if (dto.isSuccess) {
                // Room status and the action handlers change only on success.
                setRoomStatus(1)

                getRoomActionHandlers().forEach {
                    it.onFollowChanged(true)
                }
            }

            // The callback runs before the toast, whether or not the request succeeded.
            callback?.invoke()

            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return
            } else {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.follow_room_success))
            }
        }
    }
    private inner class FollowUserSuccess(
        private val callback:  ((Int?) -> Unit)?,
        private val dto: ResponseDTO<UpdateRelationModel>
    ) {
        fun run() {
            // The callback also runs on failure, and gets null when there is no data.
            callback?.invoke(dto.data?.relationType)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }
    private inner class CoinPotInfoSuccess(
        private val potInfo: PopupsResponse,
        private val callback: ValueCallback2<PopupsResponse>
    ) {
        fun run() {
            setRoomBackground(potInfo)
            setActivityConfig(potInfo.popups)
            callback.call(potInfo)
        }
    }
    private inner class InviteUsersListSuccess(
        private val data: ByteArray,
        private val callback: ValueCallback2<RoomUserList>
    ) {
        fun run() {
            // A parse failure throws here, so the callback is never called.
            val userList = RoomUserList.parseFrom(data)
            logInfo("getInviteUsersList: $userList")
            callback.call(userList)
        }
    }
    private inner class MiniCardInfoSuccess(
        private val dto: ResponseDTO<RoomMiniCard>,
        private val uid: Long,
        private val callback: ValueCallback2<RoomMiniCard>
    ) {
        fun run() {
            if (dto.isFailure) {
                // An empty message shows only the code, e.g. "500". Otherwise it shows "Busy-500".
                ToastUtil.showToast(
                    if (TextUtils.isEmpty(dto.errorMsg)) {
                        "${dto.errorCode}"
                    } else {
                        "${dto.errorMsg}-${dto.errorCode}"
                    }
                )
                // On failure the callback is skipped.
                return
            }
            logInfo("getMiniCardInfo: ${dto.data}")

            // Only successful, non-null cards are cached. The callback can still get null.
            if (dto.isSuccess && dto.data != null)
                miniCardCache[uid] = dto.data
            callback.call(dto.data)
        }
    }
    private inner class PkConfigSuccess(
        private val pkConfig: TeamPkTimeInfo,
        private val callback: ValueCallback2<TeamPkTimeInfo>
    ) {
        fun run() {
            setRoomSettings(pkConfig)
            callback.call(pkConfig)
        }

    }
}
