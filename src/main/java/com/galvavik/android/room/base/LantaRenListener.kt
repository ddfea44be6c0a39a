/*
 * Declares the callbacks that room code implements to hear about room events: seat data and seat
 * changes, chat messages and bullet chat, gifts, users joining and leaving, lock and admin
 * changes, and room open, close and level changes. Because it extends PkListener and
 * CoinPotChangeListener, every implementer must handle those callbacks too. The interface itself
 * fixes no order in which the callbacks arrive.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.coinpot.CoinPotChangeListener
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.pridelix.model.RoomPrideLixUpdate
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import pk.PkListener
import room.model2.RoomSeatResponse
import unnamed.BulletChatMessage
import unnamed.Broadcast
import unnamed.CoinRewardStats
import unnamed.ForbidTalkInfo
import unnamed.GiftMessage
import unnamed.LevelBadge
import unnamed.OperatorToast
import unnamed.PayOrder
import unnamed.ToastMessage
import unnamed.UserRankList

/**
 * Instances reach the room through RoomActionApi.addMessageHandler and are dropped with
 * removeMessageHandler, whose type bounds both require this interface.
 */
interface LantaRenListener: PkListener, CoinPotChangeListener {
    fun onSeatInfo(seatInfo: RoomSeatResponse)
    fun onPrideLixUpdate(roomPrideLixUpdate: RoomPrideLixUpdate)
    fun onDataReset()
    fun onDismiss()
    fun onGiftUpdate()
    fun onDataUpdate(data: LevelBadge)
    fun onRoomStatusChange(status:Int)
    fun onInviteReply(accept: Boolean, fromUID: Long, toUID:Long)
    fun onChestOpen(chestID: Long)
     fun onSetupComplete()
    fun onCountChange(count: Int)

    fun onLuckyGift(luckyGift: CoinRewardStats)
    /**
     * onSeatChange and onSeatStateChange take the same ForbidTalkInfo type, so an implementer can
     * tell them apart only by which callback fires.
     */
    fun onSeatChange(
        change:ForbidTalkInfo
    )
    fun onMsgReceived(msg: LantaRenMsgEntity)
      fun onFollowChanged(follow: Boolean)
      fun onEnterRoom()

    fun onSeatsRefresh()
    fun onLockChange(roomLockState:Boolean)
    fun onAdminChange(
        admin:Boolean,
        uid: Long,
        seatIndex: Int
    )
    fun onSeatStateChange(change: ForbidTalkInfo)
    fun onBroadcast(code: Int, broadcast: Broadcast)
    fun onPanelVisible(show: Boolean)


    fun onUsersUpdate(users: UserRankList)
    fun onSeatDown(seatDown: PayOrder)
    fun onJoinEffect(joinRoomEffectUserModel: JoinRoomEffectUserModel)
    fun onSeatsCleared()
     fun onRoomClosed()
    fun onAllMicClosed()

    fun onRefresh()
    fun onCancel()
     fun onUserLeave(user: OperatorToast)
     fun onUserJoin(user: ToastMessage)

    fun onMicVisible(show: Boolean)
    fun onLeaveRoom()
    fun onGiftReceived(gift: GiftMessage)

    fun showDanmu(danMu: BulletChatMessage)

    fun onRoomLevelChange(roomLevel: Int)
}
