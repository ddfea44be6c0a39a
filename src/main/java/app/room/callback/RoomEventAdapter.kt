/*
 * Gives room screens a base for LantaRenListener in which every callback listed here has a no-op
 * body. It keeps no state and imposes no order of calls. When each callback fires, and on which
 * thread, is decided by whatever delivers LantaRenListener events to the registered subclass.
 */
package app.room.callback

import com.galvavik.android.room.base.LantaRenListener
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.pridelix.model.RoomPrideLixUpdate
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import room.model2.RoomSeatResponse
import unnamed.Broadcast
import unnamed.BulletChatMessage
import unnamed.CoinRewardStats
import unnamed.ForbidTalkInfo
import unnamed.GiftMessage
import unnamed.InitMessage
import unnamed.LevelBadge
import unnamed.OperatorToast
import unnamed.PayOrder
import unnamed.PkMessage
import unnamed.PkResult
import unnamed.PopupStatus
import unnamed.ToastMessage
import unnamed.UserRankList

/**
 * Empty defaults for every LantaRenListener callback, so a subclass overrides only the events it
 * uses; an event without an override is silently dropped. The class is abstract, so it must be
 * subclassed before it can be registered as a listener.
 */
abstract class RoomEventAdapter : LantaRenListener {

    override fun showDanmu(danMu: BulletChatMessage) {}

    override fun onRoomClosed() {}

    override fun onSeatsRefresh() {}

    override fun onGiftUpdate() {}

    override fun onRoomStatusChange(status: Int) {}

    override fun onInviteReply(accept: Boolean, fromUID: Long, toUID: Long) {}

    override fun onLuckyGift(luckyGift: CoinRewardStats) {}

    override fun onChanged(changeInfo: PopupStatus) {}

    override fun onUsersUpdate(users: UserRankList) {}

    override fun onMsgReceived(msg: LantaRenMsgEntity) {}

    override fun onEnterRoom() {}

    override fun onCountdown(time: Int) {}

    override fun onSetupComplete() {}

    override fun onJoinEffect(joinRoomEffectUserModel: JoinRoomEffectUserModel) {}

    override fun onPrideLixUpdate(roomPrideLixUpdate: RoomPrideLixUpdate) {}

    /**
     * Joining users arrive here as a ToastMessage, but leaving users arrive as an OperatorToast in
     * onUserLeave, so a subclass handling both reads two payload types.
     */
    override fun onUserJoin(user: ToastMessage) {}

    override fun onAdminChange(admin: Boolean, uid: Long, seatIndex: Int) {}

    /**
     * onSeatStateChange and onSeatChange both receive a ForbidTalkInfo, so which callback fires is
     * the only way an override can tell the two kinds of change apart.
     */
    override fun onSeatStateChange(change: ForbidTalkInfo) {}

    /**
     * The code comes separately from the Broadcast payload, so an override can branch on code
     * before reading broadcast.
     */
    override fun onBroadcast(code: Int, broadcast: Broadcast) {}

    override fun onSeatChange(change: ForbidTalkInfo) {}

    override fun onRoomLevelChange(roomLevel: Int) {}

    override fun onLockChange(roomLockState: Boolean) {}

    override fun onCancel() {}

    override fun onGiftReceived(gift: GiftMessage) {}

    override fun onDataUpdate(data: LevelBadge) {}

    override fun onDataReset() {}

    override fun onCountChange(count: Int) {}

    override fun onSeatDown(seatDown: PayOrder) {}

    override fun onAllMicClosed() {}

    override fun onUserLeave(user: OperatorToast) {}

    override fun onFollowChanged(follow: Boolean) {}

    override fun onDismiss() {}

    override fun onPanelVisible(show: Boolean) {}

    override fun onPkInfo(info: InitMessage) {}

    /**
     * onPkResult and onPkStart both take an isTeam flag alongside the payload; an override that
     * ignores it handles team and non-team PK the same way.
     */
    override fun onPkResult(pkResult: PkResult, isTeam: Boolean) {}

    override fun onPkStart(startInfo: PkMessage, isTeam: Boolean) {}

    override fun onMicVisible(show: Boolean) {}

    override fun onRefresh() {}

    override fun onChestOpen(chestID: Long) {}

    override fun onSeatInfo(seatInfo: RoomSeatResponse) {}

    override fun onLeaveRoom() {}

    override fun onSeatsCleared() {}
}
