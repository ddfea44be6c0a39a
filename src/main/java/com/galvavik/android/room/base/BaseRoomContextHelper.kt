package com.galvavik.android.room.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback
import app.social.proto.ProtoModelParser
import callback.BiCallback
import com.galvavik.android.room.bean.RoomMiniCard
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.BytesCallback
import com.lanvalix.gim.sdk.im.transfer.TransferListener
import com.lanvalix.gim.sdk.im.transfer.TransferService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pk.PkListener
import room.model2.RoomSeatResponse
import androidx.lifecycle.LiveData
import app.config2.ResponseCallback
import com.galvavik.android.room.bean.LantaRenSettingResponse
import com.galvavik.android.room.bean.RedPackageInfo
import cylatia.LantaRenApi
import androidx.lifecycle.MutableLiveData
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import newbie.award.NewbieOnMicAwardInfo
import room.model2.RoomSeatInfo
import unnamed.CoinInfo
import unnamed.HideStatus
import unnamed.ModuleSyncMessage
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.PartyRoom.PTJoinRoomSwitch
import unnamed.PkMessage
import unnamed.PkResult
import unnamed.PopupsResponse
import unnamed.RoomEnterResponse
import unnamed.TeamPkTimeInfo
import unnamed.RoomInfo
import unnamed.RoomUserRequest
import java.util.TreeMap
import com.galvavik.android.room.bean.GiftSendData
import com.galvavik.android.room.bigEmoji.model.LantaRenEmotionListResult
import com.galvavik.android.room.bigEmoji.viewmodel.EmotionListCallback
import com.galvavik.android.room.pridelix.model.PrideLixModel
import com.galvavik.android.room.redpacket.model.RedPacketModel
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import kotlinx.coroutines.flow.MutableStateFlow
import rocket.RocketRequests
import unnamed.PartyBillboard
import unnamed.PartyCommon.PTOperatorType
import unnamed.`PartyCommon$PTModuleID` as PTModuleID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state every room context shares: the room's identity and seats, the message history, the
 * registered handlers and the reply handlers keyed by command, and the plumbing that sends room
 * commands and routes the server's replies to those handlers.
 */
abstract class BaseRoomContextHelper : ViewModel(), BaseRoomContext {

    /** Screens and controllers that follow the room; copied on write so handlers may leave while notified. */
    val roomActionHandlers: MutableList<LantaRenListener> = CopyOnWriteArrayList()

    /** PK-only listeners, told of PK start and results beside the room handlers. */
    val listeners: MutableList<PkListener> = CopyOnWriteArrayList()

    /** Room messages by their sequence number, oldest first. */
    val msgHistory = TreeMap<Long, LantaRenMsgEntity>()

    /** Users whose join effect is shown, by message sequence number. */
    private val joinEffectUsers = TreeMap<Long, JoinRoomEffectUserModel>()

    /** Sequence numbers of the join records whose enter effect has already played. */
    private val playedJoinSeqs = mutableListOf<Long>()

    /** Reply handlers by command number; serverMsgHandler passes each reply to its command's handler. */
    val micSeatBytesMap = mutableMapOf<Int, ValueCallback<ByteArray>>()

    /** Notify handlers by notify type; the second value is the delivery type (1: show it now). */
    val micSeatStatusMap = mutableMapOf<Int, BiCallback<ModuleSyncMessage, Int?>>()

    val miniCardCache = mutableMapOf<Long, RoomMiniCard?>()

    /** Set while an enter-room command is on its way. */
    val processing = AtomicBoolean(false)

    var roomPosition = 0
    var roomMode = 0
    var roomVisible = true

    private var roomIdValue = ""
    private var roomTopic = ""
    private var roomToken = ""
    private var roomSeatInfo: RoomSeatResponse? = null
    private var roomInfoState: RoomInfo? = null
    private var destroySw = false
    private var roomLevel = 0
    private var roomLocked = false
    private var roomLockPassword = ""
    private var innerRankTotalContribution = ""
    private var roomSoundOn = true
    private var onlineCount = 0
    private var roomStatus = 0
    private var hideStatus: HideStatus? = null
    private var pkConfig: TeamPkTimeInfo? = null
    private var coinPotTips: PopupsResponse? = null
    private var coinPotInfo: CoinInfo? = null
    private var roomLevelCenter: RoomLevelCenterModel? = null
    private var roomSetting: LantaRenSettingResponse? = null
    private var pkStatusValue = PTSeatPKStatus.SEAT_PK_STATUS_DEFAULT
    private val seatCount = MutableLiveData(0)
    private val micUsers = mutableMapOf<Long, NewbieOnMicAwardInfo>()
    private var operatorType: PTOperatorType? = null
    private var roomOpen = true
    private var seatModelType = 0
    private var bannerVisible = true
    private var redPacketModel: RedPacketModel? = null
    private var prideLixModel: PrideLixModel? = null
    private var giftSendData = GiftSendData()
    private val onlineUids = MutableStateFlow<Set<Long>>(emptySet())
    private var roomBillboard: PartyBillboard? = null

    override var countdown = 0

    override val pkStatus: PTSeatPKStatus
        get() = pkStatusValue

    val serverMsgHandler = object : TransferListener {
        override fun onData(cmd: Int, data: ByteArray?) {
            data ?: return
            micSeatBytesMap[cmd]?.call(data)
        }
    }

    fun logInfo(msg: String) {
        AppLog.infoWithTag("RoomContext", msg)
    }

    fun logSendCmd(cmd: Int, content: String) {
        logInfo("sendCmd $cmd: $content")
    }

    /** The room's id: what the room screens pass on as the room id. */
    override fun getRoomNotice(): String = roomIdValue

    fun setRoomId(roomId: String) {
        roomIdValue = roomId
    }

    /** The stream the current user publishes from a seat; empty while the user holds none. */
    override fun getRoomId(): String = getRoomSeatState()?.getStreamId() ?: ""

    fun getRoomTopic(): String = roomTopic

    fun setRoomTopic(topic: String) {
        roomTopic = topic
    }

    fun getRoomToken(): String = roomToken

    fun setRoomToken(token: String) {
        roomToken = token
    }

    fun getRoomSeatInfo(): RoomSeatResponse? = roomSeatInfo

    fun getRoomInfoState(): RoomInfo? = roomInfoState

    override fun getRoomConfig(): RoomSeatResponse? = roomSeatInfo

    /** True when every taken seat has its mic off. */
    override fun isAllMicMuted(): Boolean =
        roomSeatInfo?.getSeatsList()?.filter { it.getUid() > 0L }?.all { it.isMicOff() } ?: false


    fun applyDestroySw(destroySW: Boolean) {
        destroySw = destroySW
    }

    /** The header each room command carries: who sends it, in which room. */
    fun buildRoomHeader(): RoomUserRequest =
        RoomUserRequest.newBuilder()
            .setUid(GalvavikConfigSp.getUid())
            .setRoomId(getRoomNotice().toLongOrNull() ?: 0L)
            .setPtid(roomInfoState?.ptid ?: 0L)
            .build()

    fun sendRoomMsg(cmd: Int, data: ByteArray, callback: BytesCallback?) {
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            sendCmd(this@BaseRoomContextHelper as BaseRoomContextImpl, cmd, data, 0, callback, startTime)
        }
    }

    fun addRoomActionHandler(handler: LantaRenListener) {
        if (!roomActionHandlers.contains(handler)) {
            roomActionHandlers.add(handler)
        }
    }

    fun removeRoomAction(handler: LantaRenListener) {
        roomActionHandlers.remove(handler)
    }

    override fun <T : LantaRenListener> addMessageHandler(handler: T) = addRoomActionHandler(handler)

    override fun <T : LantaRenListener> removeMessageHandler(handler: T) = removeRoomAction(handler)

    override fun getMsgList(): TreeMap<Long, LantaRenMsgEntity> = msgHistory

    override fun getJoinEffectUsers(): TreeMap<Long, JoinRoomEffectUserModel> = joinEffectUsers

    override fun getMiniCard(uid: Long): RoomMiniCard? = miniCardCache[uid]

    override fun clearMsgs() {
        msgHistory.clear()
    }

    override fun isInRoom(): Boolean = getRoomNotice().isNotEmpty()

    override fun getRoomInfo(): RoomInfo? = roomInfoState

    /** Applies what the server sent on entering the room. */
    fun onEnterRoom(rsp: RoomEnterResponse) {
        roomLevel = rsp.roomLevel
        roomToken = rsp.token
        roomLockPassword = rsp.password
        roomLocked = rsp.password.isNotEmpty()
        innerRankTotalContribution = rsp.totalContribution
        onlineCount = rsp.viewerNum
        roomStatus = rsp.relationOfRoom
        operatorType = PTOperatorType.forNumber(rsp.memberType)
        rsp.dataModulesList.forEach { applyModule(it.moduleId, it.data) }
    }

    /** Takes in one of the room's data modules: the room's info, its billboard or its seats. */
    fun applyModule(moduleId: Int, data: ByteString) {
        when (moduleId) {
            PTModuleID.kPTStaticModuleRoom_VALUE -> updateRoomInfo(RoomInfo.parseFrom(data))
            PTModuleID.kPTStaticModuleRoomMeta_VALUE -> roomBillboard = PartyBillboard.parseFrom(data)
            PTModuleID.kPTStaticModuleSeat_VALUE -> updateSeatInfo(ProtoModelParser.parseTeamPkMessage(data))
        }
    }

    /**
     * Sets the context up for the room just entered (RoomManager calls it off the main thread):
     * the room's identity and the entry response, then the server's room messages start to flow
     * to the reply handlers, and the context joins the room's audio.
     */
    fun initData(roomId: String, rsp: RoomEnterResponse) {
        setRoomId(roomId)
        onEnterRoom(rsp)
        TransferService.getInstance().addListener(serverMsgHandler)
        viewModelScope.launch(Dispatchers.Main) {
            handleEnterRoom()
        }
    }

    /** Leaves the room locally: room messages stop and the audio is left. */
    override fun exitRoom(destroySW: Boolean) {
        handleExitRoom(destroySW)
    }

    /** Forgets what belonged to the previous visit; the handlers get a clean message list. */
    fun resetRoomData() {
        msgHistory.clear()
        joinEffectUsers.clear()
        playedJoinSeqs.clear()
        miniCardCache.clear()
        roomActionHandlers.forEach {
            it.onDataReset()
        }
    }

    fun setRoomLockPassword(password: String) {
        roomLockPassword = password
    }

    fun getRoomLockPassword(): String = roomLockPassword

    fun setRoomInnerRankTotalContribution(totalContribution: String) {
        innerRankTotalContribution = totalContribution
    }

    override fun setRoomLockState(roomLockState: Boolean) {
        roomLocked = roomLockState
    }

    override fun isRoomLocked(): Boolean = roomLocked

    override fun getRoomLevel(): Int = roomLevel

    override fun setRoomLevel(roomLevel: Int) {
        this.roomLevel = roomLevel
    }

    override fun getOnlineCount(): Int = onlineCount

    override fun setVoiceState(voiceState: Boolean) {
        roomSoundOn = voiceState
    }

    override fun isRoomSoundOn(): Boolean = roomSoundOn

    /** The user's relation to the room (1: follows it). */
    fun setRoomStatus(status: Int) {
        roomStatus = status
    }

    override fun getRoomStatus(): Int = roomStatus

    /** The scoreboard's hide state, as fetchHideStatus last received it. */
    fun setHideStatus(state: HideStatus) {
        hideStatus = state
    }

    fun getHideStatus(): HideStatus? = hideStatus

    /** The PK durations the room offers, as last received. */
    fun setPkConfig(pkConfig: TeamPkTimeInfo) {
        this.pkConfig = pkConfig
    }

    fun getPkConfig(): TeamPkTimeInfo? = pkConfig

    /** The coin pot's last tips response. */
    fun setRoomBackground(potInfo: PopupsResponse) {
        coinPotTips = potInfo
    }

    fun getCoinPotTips(): PopupsResponse? = coinPotTips

    fun setActivityConfig(coinInfo: CoinInfo) {
        coinPotInfo = coinInfo
    }

    override fun getCoinPotInfo(): CoinInfo? = coinPotInfo

    override fun getTagId(): String = coinPotInfo?.tagId ?: ""

    fun updateLeftTime(leftTime: Long) {
        countdown = leftTime.toInt()
    }

    /** A PK began: its state and remaining time come from the start message. */
    fun onStartInfo(msg: PkMessage) {
        pkStatusValue = PTSeatPKStatus.SEAT_PK_STATUS_PKING
        updateLeftTime(msg.leftTime)
    }

    fun dispatchEndInfo(msg: PkResult) {
        pkStatusValue = PTSeatPKStatus.SEAT_PK_STATUS_END
        countdown = 0
    }

    override fun showRoomLevelCenter(roomLevelCenterModel: RoomLevelCenterModel) {
        roomLevelCenter = roomLevelCenterModel
    }

    override fun getRoomLevelCenter(): RoomLevelCenterModel? = roomLevelCenter

    override fun getJoinRoomSwitch(): PTJoinRoomSwitch? = roomInfoState?.joinRoomSwitch

    /** The current user's seat, or null when the user holds none. */
    fun getRoomSeatState(): RoomSeatInfo? =
        roomSeatInfo?.getSeatsList()?.firstOrNull { it.getUid() == GalvavikConfigSp.getUid() }

    override fun isUserOnSeat(): Boolean = getRoomSeatState() != null

    override fun getPlayedJoinSeqs(): MutableList<Long> = playedJoinSeqs

    /** The uids of the users on the seats. */
    fun getSeatUids(): List<Long> =
        roomSeatInfo?.getSeatsList()?.map { it.getUid() }?.filter { it > 0L } ?: emptyList()

    override fun getSeatCount(): Int = roomSeatInfo?.getSeatsCount() ?: 0

    override fun getSeatCountLiveData(): LiveData<Int> = seatCount

    override fun getSeatUsers(): Map<Long, NewbieOnMicAwardInfo> = micUsers

    /** Keeps the newcomers' on-mic award progress by uid; isReplace drops the old entries first. */
    override fun updateMicUsers(dataList: MutableList<NewbieOnMicAwardInfo>, isReplace: Boolean) {
        if (isReplace) {
            micUsers.clear()
        }
        dataList.forEach {
            micUsers[it.uid] = it
        }
    }

    fun getOwnerUid(): Long = roomInfoState?.vjInfo?.userProfile?.uid ?: 0L

    override fun getOwnerId(): String = getOwnerUid().toString()

    /** The number of users in the room, as the room's count pushes last told it. */
    override fun getGiftCount(): Int = roomMode

    /** The user's role in the room, as the room entry told it. */
    override fun getOperatorType(): PTOperatorType? = operatorType

    override fun isRoomAdmin(): Boolean = operatorType == PTOperatorType.kPTOperatorAdmin

    /** The room's password, "" while the room is not locked. */
    override fun getRoomPassword(): String = getRoomLockPassword()

    /** The room's total contribution, as the room entry and info pushes told it. */
    override fun getRoomInnerRankTotalContribution(): String = innerRankTotalContribution

    /** Whether anyone may take a seat; false when only members may. */
    override fun isRoomFreeJoin(): Boolean? = roomSeatInfo?.isOnlyMember()?.not()

    override fun getMemberCount(): Int = roomSeatInfo?.getSeatsList()?.count { it.getUid() > 0L } ?: 0

    override fun setSeatModelType(roomSeatModelTypeCode: Int) {
        seatModelType = roomSeatModelTypeCode
    }

    override fun setRoomOpen(open: Boolean) {
        roomOpen = open
    }

    override fun setBannerVisible(show: Boolean) {
        bannerVisible = show
    }

    override fun setBottomBarVisible(show: Boolean) {
        roomActionHandlers.forEach { it.onMicVisible(show) }
    }

    override fun getGiftSendData(): GiftSendData = giftSendData

    override fun getRedPacket(): RedPacketModel? = redPacketModel

    /** Keeps the red packet panel's data, so the panel shows it at once when opened again. */
    override fun sendRedPacket(redPacketModel: RedPacketModel) {
        this.redPacketModel = redPacketModel
    }

    override fun hideRedPacket() {
        redPacketModel = null
    }

    /** Keeps the lucky moment's data, so its dialog shows it at once. */
    override fun showPrideLix(prideLixModel: PrideLixModel) {
        this.prideLixModel = prideLixModel
    }

    override fun getPrideLix(): PrideLixModel? = prideLixModel

    /** The seqs of the room messages the message list has already shown. */
    override fun observeOnlineUids(): MutableStateFlow<Set<Long>> = onlineUids

    override fun clearRoomData() {
        resetRoomData()
        redPacketModel = null
        prideLixModel = null
        onlineUids.value = emptySet()
    }

    /**
     * The room screen asks at the end of its own refresh; the room info comes with the enter answer
     * and each module sync, and no request fetches it again. Telling the handlers to refresh here
     * sent the screen round again without end.
     */
    override fun refreshRoomInfo() {}

    override fun refreshRoomSettings() {
        getRoomSetting(null)
    }

    /** The room's billboard: title, cover, tag and announcement, as this user last set them. */
    override fun getRoomBillboard(): PartyBillboard? = roomBillboard

    /** Applies one change of the room's billboard that the server accepted. */
    fun updateBillboard(change: (PartyBillboard.Builder) -> Unit) {
        val builder = roomBillboard?.toBuilder() ?: PartyBillboard.newBuilder()
        change(builder)
        roomBillboard = builder.build()
    }

    /** The room's big emotions, as the app config last stored them. */
    override fun loadEmotionList(callback: EmotionListCallback): LantaRenEmotionListResult? {
        val result = LantaRenEmotionListResult(GalvavikBizMkv.getEmotionTabs() ?: emptyList())
        callback.onEmotionList(result)
        return result
    }

    override fun fetchRocketStatus(roomId: String?, ownerUid: Long?, callback: ResponseCallback<RocketStatusModel>) {
        RocketRequests.fetchStatus(roomId, ownerUid, callback)
    }

    override fun fetchRedPackages(callback: ResponseCallback<List<RedPackageInfo>>) {
        LantaRenApi.getPartyCoinsEnvelopeList(getRoomNotice(), callback)
    }

    /** Returns the settings last fetched and fetches them again; the callback gets the new ones. */
    override fun getRoomSetting(callback: ResponseCallback<LantaRenSettingResponse>?): LantaRenSettingResponse? {
        LantaRenApi.getRoomSettings(getOwnerUid().toString(), getRoomNotice()) { dto ->
            if (dto.isSuccess) {
                roomSetting = dto.data
            }
            callback?.onResponse(dto)
        }
        return roomSetting
    }

    override fun isRoomOwner(): Boolean =
        roomInfoState?.vjInfo?.userProfile?.uid == GalvavikConfigSp.getUid()

    /** The user's seat index, or -1 when the user holds no seat. */
    fun onAdminStatusChanged(admin: Boolean, uid: Long) {
        val seatIndex = roomSeatInfo?.getSeatsList()?.firstOrNull { it.getUid() == uid }?.getSeatIndex() ?: -1
        roomActionHandlers.forEach {
            it.onAdminChange(admin, uid, seatIndex)
        }
    }

    fun removeUserCache(uid: Long) {
        miniCardCache.remove(uid)
    }

    /** Stores a new seat list and tells the context what changed. */
    fun updateSeatInfo(seatInfo: RoomSeatResponse?) {
        val old = roomSeatInfo
        roomSeatInfo = seatInfo
        seatCount.postValue(seatInfo?.getSeatsCount() ?: 0)
        onSeatChanged(old, seatInfo)
    }

    fun updateRoomInfo(roomInfo: RoomInfo?) {
        roomInfoState = roomInfo
    }

    override fun onStreamChanged(oldStreamID: String?) {}

    override fun onRoomReset() {}

    override fun reloadRoomConfig() {}

    override fun handleEnterRoom() {}

    override fun handleExitRoom(destroySW: Boolean) {
        TransferService.getInstance().removeListener(serverMsgHandler)
        applyDestroySw(destroySW)
    }

    /** Drops what the context holds; the handlers go first so no one is told of the teardown. */
    override fun release2() {
        roomActionHandlers.clear()
        listeners.clear()
        micSeatBytesMap.clear()
        micSeatStatusMap.clear()
        msgHistory.clear()
        joinEffectUsers.clear()
        playedJoinSeqs.clear()
        miniCardCache.clear()
    }

    override fun onCleared() {
        TransferService.getInstance().removeListener(serverMsgHandler)
        release2()
        super.onCleared()
    }
}
