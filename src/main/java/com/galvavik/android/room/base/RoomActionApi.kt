/*
 * Declares what room screens call to act on the current room and read its state: seats and seat
 * layout, messages, gifts, ranks, settings, lock and password, and manager roles. It also extends
 * PkController, CoinPotController and roomlifecycle.RoomLifecycle, so one implementation serves
 * all four contracts. Most writes report back through a callback, and some of these callbacks are
 * nullable. Some reads, such as fetchMiniCard, getRoomSetting and fetchHideStatus, both take a
 * callback and return a nullable value, so callers must handle a null return and the callback
 * separately. Room events flow back to LantaRenListener handlers registered through
 * addMessageHandler.
 */
package com.galvavik.android.room.base

import androidx.lifecycle.LiveData
import app.config2.ResponseCallback
import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback
import com.lanvalix.gim.sdk.im.BytesCallback
import com.galvavik.android.room.bean.GiftSendData
import com.galvavik.android.room.bean.RedPackageInfo
import com.galvavik.android.room.bean.RoomMiniCard
import com.galvavik.android.room.bean.LantaRenSettingResponse
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.coinpot.CoinPotController
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.room.pridelix.model.PrideLixModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.redpacket.model.RedPacketModel
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.room.ui.type.RoomSeatModelType
import kotlinx.coroutines.flow.MutableStateFlow
import newbie.award.NewbieOnMicAwardInfo
import pk.PkController
import functions.ResultCallback
import callback.BiCallback
import room.model2.RoomSeatResponse
import listener.ActionCallback
import listener.ConfirmCallback
import listener.OnConfirmListener
import listener.RoomSeatDialogListener
import listener.RoomSeatTypeListener
import unnamed.HeadResponse
import unnamed.HideStatus
import unnamed.GoldBalanceResponse
import unnamed.PartyBillboard
import unnamed.PartyCommon.PTOperatorType
import unnamed.PartyRoom.PTJoinRoomSwitch
import unnamed.RoomInfo
import unnamed.RoomInfo2
import unnamed.PartyTag
import unnamed.RoomUserList
import unnamed.Source.SourceFrom
import unnamed.UserBrief
import java.util.TreeMap

interface RoomActionApi: PkController, CoinPotController, roomlifecycle.RoomLifecycle {
    fun setBannerVisible(show: Boolean)
    fun setVoiceState(voiceState: Boolean)
    fun refreshSeats()
    fun getGiftCount(): Int
    /**
     * The nullable return comes on top of the callback; getMiniCard below returns a RoomMiniCard?
     * and takes no callback.
     */
    fun fetchMiniCard(uid: Long, callback: ValueCallback<RoomMiniCard>): RoomMiniCard?
    fun getRoomConfig(): RoomSeatResponse?
    fun getSeatUsers(): Map<Long, NewbieOnMicAwardInfo>
    fun getMiniCard(uid: Long): RoomMiniCard?
    fun loadRankByIndex(
        index: String,
        callback: ValueCallback<RoomUserList>
    )
    fun reportCpResult(
        source: Int,
        cpID: Long,
        result: Int,
        senderUid: Long,
        callBack: ResultCallback<Int>?
    )
    fun setRoomPassword(password: String, roomLockSuccessCallBack: OnConfirmListener)
    fun playBigEmotion(
        emotionId: LantaRenSeatBigEmotionModel?,
        isVIP: Boolean,
        callback: ValueCallback<Int>
    )
    fun refreshRoomInfo()
    fun setRoomCover(
        cover: String?,
        callback: BiCallback<Boolean, String>?
    )
    fun setRoomTitle(
        title: String?,
        callback: BiCallback<Boolean, String>?
    )
    /**
     * It has the same index and callback shape as loadRankByIndex, plus a top5 flag.
     */
    fun loadRank(top5: Boolean, index: String, callback: ValueCallback<RoomUserList>)
    fun setBottomBarVisible(show: Boolean)
    /**
     * A TreeMap iterates in ascending Long key order. The signature does not say whether the map
     * is a copy.
     */
    fun getMsgList():TreeMap<Long, LantaRenMsgEntity>
    fun isUserOnSeat(): Boolean
    fun setRoomLockState(roomLockState: Boolean)
    fun getJoinEffectUsers(): TreeMap<Long, JoinRoomEffectUserModel>
    fun isRoomSoundOn(): Boolean
    /**
     * Kotlin overrides inherit this default and cannot restate it, so a call of exitRoom() on any
     * implementation passes destroySW = true.
     */
    fun exitRoom(destroySW: Boolean = true)
    fun dismissDialogs()
    fun getRoomLevel(): Int
    fun getOperatorType(): PTOperatorType?
    fun clearRoomData()
    fun unlockSeat(position: Int)
    /**
     * The return type is nullable, so callers must treat null as a case separate from false.
     */
    fun isRoomFreeJoin(): Boolean?
    fun refreshRoomSettings()
    fun setFollowState(
        uid: Long,
        follow: Boolean,
        callback: ((success: Int) -> Unit)?
    )
    fun setManager(uid: Long, callback: ValueCallback<Boolean>?)
    fun isRoomAdmin(): Boolean
    fun switchJoinRoom(
        joinSwitch: PTJoinRoomSwitch?,
        callback: BiCallback<Boolean, String>?
    )
    fun lockSeat(position: Int)
    fun setSeatUser(position: Int, uid: Long)
    /*
    * 是否静音 麦位
    * */
    fun isAllMicMuted(): Boolean
    fun setSeatModelType(roomSeatModelTypeCode: Int)
    fun showRoomLevelCenter(roomLevelCenterModel: RoomLevelCenterModel)
    /**
     * Handlers are bounded by LantaRenListener, so each one also carries the PkListener and
     * CoinPotChangeListener callbacks.
     */
    fun <T : LantaRenListener> addMessageHandler(handler: T)
    /*
    * 关闭房间
    * */
    fun setRoomOpen(open: Boolean)
    fun setRoomLevel(roomLevel: Int)
    fun getRoomInnerRankTotalContribution(): String
    fun sendCardMessage(
        source: SourceFrom,
        tabID: Int,
        ringID: Long,
        uid: Long,
        useWritten: Boolean,
        title: String,
        content: String,
        callback: TriValueCallback<Int, String, Long>?
    )

    fun isRoomLocked(): Boolean
    fun setGiftPanelVisible(show: Boolean)
    fun getRoomLevelCenter():RoomLevelCenterModel?
    fun setRoomBackground(
        roomBg: RoomInfo2?,
        callback: BiCallback<Boolean, String>?
    )
    fun getRoomBillboard(): PartyBillboard?
    fun getGiftSendData():GiftSendData
    /**
     * Since time is Int? with default 0, an omitted time arrives as 0, while an explicit null is
     * still allowed.
     */
    fun opMiniCard(uid: Long, opId: Int, time: Int? = 0, high: Boolean)
     fun getRoomNotice(): String
      fun getOnlineCount(): Int
      fun getRoomInfo(): RoomInfo?
      fun clearMsgs()

      fun isInRoom():Boolean
   fun getRedPacket():RedPacketModel?
   fun inviteMember(memberId: Long?, source: Int, callback:(()->Unit)?)

   fun sendGift(
        source: SourceFrom,
        tabID: Int,
        giftID: Long,
        uids: List<Long>,
        count: Int,
        tabType: Int,
        allMic: Boolean,
        allUser: Boolean,
        callback: ValueCallback<GoldBalanceResponse>?
    )
 /**
  * This is a suspend function, so it can only be called from a coroutine or another suspend
  * function, and it may suspend before returning.
  */
 suspend  fun isMemberOnlyRoom(onlyMember:Boolean): Boolean

   fun setRoomTag(
        roomTag: PartyTag?,
        callback: BiCallback<Boolean, String>?
    )
     fun changeRoomPassword(password: String, roomLockSuccessCallBack: OnConfirmListener)

    /**
     * It takes the same bounded type as addMessageHandler; to stop callbacks, pass the same
     * handler instance that was added.
     */
    fun <T : LantaRenListener> removeMessageHandler(handler: T)

   fun setBillboard(billboard:String,callback: BiCallback<Boolean, String>?)

 fun unfollowRoom(source:Int,callback: (() -> Unit)?)

   fun loadSeatModelType(roomSeatModelTypeCallBack: RoomSeatDialogListener)

   fun sendRedPacket(redPacketModel: RedPacketModel)
   fun changeSeatCount(
        roomSeatCount: Int, roomSeatModelChangeCallBack: RoomSeatTypeListener
    )
 fun tryLockRoom(roomTryLockCallBack: ActionCallback)

  fun showPrideLix(prideLixModel: PrideLixModel)
  fun getPrideLix(): PrideLixModel?
  fun getSeatCountLiveData(): LiveData<Int>
   /**
    * Its shape matches setManager's, uid plus an optional ValueCallback<Boolean>. giveUpManager
    * takes no uid.
    */
   fun cancelManager(uid: Long, callback: ValueCallback<Boolean>?)
    fun unlockRoom(roomUnLockSuccessCallBack: ConfirmCallback)
  fun changeSeatModel(roomSeatModelType: RoomSeatModelType, roomSeatModelChangeCallBack: RoomSeatTypeListener)
     /**
      * Because the type is MutableStateFlow, callers can write to it as well as collect it. A
      * StateFlow skips values equal to the current one, so setting the same Set again does not
      * notify collectors.
      */
     fun observeOnlineUids(): MutableStateFlow<Set<Long>>
  fun isRoomOwner(): Boolean


    fun openShop(source: Int, callback: ((success: Int) -> Unit)?)
    fun followRoom(source:Int,callback: (() -> Unit)?)
    fun fetchRedPackages(callback: ResponseCallback<List<RedPackageInfo>>)
    fun getRoomSetting(callback: ResponseCallback<LantaRenSettingResponse>?):LantaRenSettingResponse?
    fun giveUpManager(callback: ValueCallback<HeadResponse>?)
    fun fetchHideStatus(callback: ValueCallback<HideStatus>?): HideStatus?
    fun fetchRocketStatus(roomId: String?, ownerUid: Long?, callback: ResponseCallback<RocketStatusModel>)

    fun getJoinRoomSwitch(): PTJoinRoomSwitch?
    fun sendMsg(msg: String, atUserList: List<UserBrief>?, callback: BytesCallback? = null)
    /**
     * Defaults let callers pass only position, with invitorID null and isFromGuide false.
     */
    fun upSeat(position: Int, invitorID: Long? = null, isFromGuide: Boolean = false)
    fun hideRedPacket()
    fun getPlayedJoinSeqs(): MutableList<Long>
    fun updateMicUsers(dataList: MutableList<NewbieOnMicAwardInfo>, isReplace: Boolean)
    /**
     * The override marks getSeatCount as declared in one of the supertypes; it is listed again
     * here with the same signature.
     */
    override fun getSeatCount(): Int
    fun getMemberCount(): Int
    fun getRoomId(): String

    /**
     * The room owner's uid as text, "0" while unknown; screens pass it on as owner_uid.
     */
    fun getOwnerId(): String

    /**
     * The user's relation to the room: 0 none, 1 follows it, 2 applied to join.
     */
    fun getRoomStatus(): Int
    /**
     * The return type is a non-null String, as it is for getRoomNotice and getRoomId.
     */
    fun getRoomPassword(): String
}
