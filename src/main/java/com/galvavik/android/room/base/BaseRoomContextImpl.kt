/*
 * Turns the room's server pushes and the user's room actions into calls on shared room state and
 * on the room's handlers. The init block fills two maps from the base helper. micSeatBytesMap
 * takes the raw bytes of a room notify, decodes a ModuleSyncMessage, applies its changed modules
 * and hands it on through micSeatStatusMap, keyed by content type. Each entry there parses the
 * content and reaches a notify method, mostly on the main thread. Most overrides build a protobuf
 * request around buildRoomHeader() or identityRequest(), log it and send it with sendRoomMsg under
 * a command number; follow, mini-card and join requests go through LantaRenApi or UserApiService
 * instead. Their handlers parse the reply and, mostly, switch to Dispatchers.Main in
 * viewModelScope before touching state, toasts or callbacks, often through a small ...Success
 * class whose run() fixes the order of those steps.
 */
package com.galvavik.android.room.base

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.room.bean.RoomMiniCard
import unnamed.PopupsResponse
import unnamed.ResponseEnvelope
import unnamed.RoomUserList
import unnamed.RankList
import unnamed.SeatInfoResponse
import unnamed.TeamPkTimeInfo
import listener.RoomSeatDialogListener
import listener.RoomSeatTypeListener
import com.galvavik.android.room.evvinor.model.RoomSeatModelDialogBean
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import app.event.callback.TriValueCallback
import app.room.callback.ImResultHandler
import unnamed.GoldBalanceResponse
import unnamed.HideStatus
import unnamed.IconButtonToast
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.SeatPkStatusPush
import listener.ActionCallback
import listener.ConfirmCallback
import listener.OnConfirmListener
import callback.BiCallback
import app.bonus.RedPacketStartEvent
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkBegin
import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingAcceptOrRefuse
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import unnamed.CpLetter
import unnamed.InitMessage
import unnamed.PkMessage
import unnamed.PkResult
import unnamed.PopupStatus
import com.galvavik.android.sys.EventBusProxy
import unnamed.BonusRecord
import unnamed.ChatMessage
import unnamed.ModuleSyncMessage
import unnamed.GiftMessage
import unnamed.UserRankList
import unnamed.RedEnvelope
import unnamed.`PartyCommon$PTNtyType` as PTNtyType
import com.lanvalix.gim.sdk.im.BytesCallback
import unnamed.ChatMessage3
import com.galvavik.android.login.api.UserApiService
import app.config2.ResponseCallback
import com.galvavik.android.room.bean.LantaRenIdentity
import cylatia.LantaRenApi
import unnamed.IdentityTag
import unnamed.PkConfigInfo
import unnamed.SendGiftRequest
import unnamed.Source.SourceFrom
import unnamed.IdentityRequest
import unnamed.JoinRoomSwitchRequest
import unnamed.PartyRoom.PTJoinRoomSwitch
import unnamed.PartySeatIdentity
import unnamed.PasswordRequest
import unnamed.PayOrder
import unnamed.SeatInvite
import unnamed.TimedInviteRequest
import unnamed.UserBrief
import functions.ResultCallback
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import unnamed.`PartyRoom$PTRoomMetadataUpdateInfo`
import unnamed.CpOperationResult
import unnamed.EmotionBetInfo
import unnamed.GiftRingMessage
import unnamed.HeadResponse
import unnamed.`PartySeat$PTControlSeatCmd` as PTControlSeatCmd
import unnamed.PartyTag
import unnamed.RoomInfo2
import unnamed.RoomMetadataUpdate
import unnamed.SeatCommand
import unnamed.TargetedIdentity
import unnamed.UserEmotion
import unnamed.PartySeat
import unnamed.PartySeatConfigUpdate
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Abstract, so only subclasses are created. Each instance registers its push handlers in init, and
 * its request methods share the helper's maps, state setters and sendRoomMsg.
 */
abstract class BaseRoomContextImpl :BaseRoomContextHelper(){
    /**
     * The entries are put in the maps while the object is built. Each key holds one callback, so a
     * later put under the same key would replace the one set here.
     */
    init {
        // A room notify is a ModuleSyncMessage: its changed modules are taken in (the seat views hear
        // of the seats), then it goes to the notify handler of its content type, shown now (1).
        micSeatBytesMap[ROOM_NOTIFY_CMD] = ValueCallback { data ->
            val notify = ModuleSyncMessage.fromBytes(data)
            // Modules are applied in list order, so if two carry the same id, the later one wins.
            notify.changedModulesList.forEach { applyModule(it.moduleId, it.data) }
            if (notify.changedModulesList.isNotEmpty()) {
                // The seat views are told once per notify, however many modules changed. An empty
                // module list skips this step but still dispatches below.
                viewModelScope.launch(Dispatchers.Main) { notifySeatInfo() }
            }
            // A content type with no entry in micSeatStatusMap is dropped without a trace, because
            // of the ?. call.
            micSeatStatusMap[notify.contentType]?.onResult(notify, 1)
        }
        micSeatStatusMap[PTNtyType.PTNtyTypePlainText.number] = BiCallback { notify, type ->
            val chat = ChatMessage.parseFrom(notify.content)
            val sender = chat.senderInfo
            // The seq comes first, so the chat line keeps the push's order number. Levels become
            // decimal strings: a charmLevel of 12 is passed as "12".
            val text = LantaRenMsgUserText(
                notify.seq, sender.userProfile, null, 0, sender.charmLevel.toString(),
                sender.richLevel.toString(), sender.richBadge, chat.plainText, chat.atUserList, null
            )
            // The type passed on is the one the room notify dispatch supplied (1), so
            // notifyUserTextMsg can tell this source from other callers.
            viewModelScope.launch(Dispatchers.Main) { notifyUserTextMsg(notify, type, text) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeSendGift.number] = BiCallback { notify, _ ->
            val gift = GiftMessage.parseFrom(notify.content)
            // The handler gets this context with the parsed gift, so it can read the room's state
            // while it shows the gift.
            viewModelScope.launch(Dispatchers.Main) { notifyGiftReceived(this@BaseRoomContextImpl, gift) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeTop5RankUser.number] = BiCallback { notify, _ ->
            val users = UserRankList.parseFrom(notify.content)
            // The parsed list goes to notifyUsersUpdate on the main thread.
            viewModelScope.launch(Dispatchers.Main) { notifyUsersUpdate(users) }
        }
        // Unlike most entries, the rain start is posted to the event bus straight from the thread
        // the push arrives on, with no switch to Main.
        micSeatStatusMap[PTNtyType.PTNtyTypeRedEnvelopesRainSend.number] = BiCallback { notify, _ ->
            EventBusProxy.post(RedPacketStartEvent(RedEnvelope.parseFrom(notify.content)))
        }
        // One callback serves both delayed rain types, room and region. Each parses a BonusRecord
        // for postBonusRecord, again without a switch to Main.
        val delayedRain = BiCallback<ModuleSyncMessage, Int?> { notify, _ -> postBonusRecord(BonusRecord.parseFrom(notify.content)) }
        micSeatStatusMap[PTNtyType.PTNtyTypeRedEnvelopesRainDelayRoomSend.number] = delayedRain
        micSeatStatusMap[PTNtyType.PTNtyTypeRedEnvelopesRainDelayRegionSend.number] = delayedRain
        // The room's info changed (it was locked or unlocked, its total contribution grew): the
        // handlers hear of its lock, then refresh what they show of the room.
        micSeatStatusMap[PTNtyType.PTNtyTypeRoomModuleUpdate.number] = BiCallback { _, _ ->
            getRoomInfoState()?.let { info ->
                viewModelScope.launch(Dispatchers.Main) { applyRoomInfo(info); notifyRoomStateChanged(this@BaseRoomContextImpl) }
            }
        }
        // The owner invites this user to a seat: the handlers offer it.
        micSeatStatusMap[PTNtyType.PTNtyTypeInviteSeatdown.number] = BiCallback { notify, _ ->
            val invite = PayOrder.parseFrom(notify.content)
            // The invite's content is parsed as a PayOrder before notifySeatDown gets it together
            // with this context.
            viewModelScope.launch(Dispatchers.Main) { notifySeatDown(this@BaseRoomContextImpl, invite) }
        }
        // A PK's start and end (a seat PK's, a team PK's), a team PK's prepare or its close, a ring
        // sent, its answer and the coin pot's change go to their handlers on the main thread.
        micSeatStatusMap[PTNtyType.PTNtyTypeBeginSeatPK.number] = BiCallback { notify, type ->
            val pk = PkMessage.parseFrom(notify.content)
            // The arguments, pkBegin's chat line included, are evaluated inside the launched
            // block, so the line is built on the main thread just before handlePkBegin runs. A
            // team PK's start takes the same path but goes to dispatchPkStart.
            viewModelScope.launch(Dispatchers.Main) { handlePkBegin(this@BaseRoomContextImpl, notify, pk, type, pkBegin(notify, pk)) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeTeamBeginSeatPK.number] = BiCallback { notify, type ->
            val pk = PkMessage.parseFrom(notify.content)
            // The team start parses the same PkMessage and builds the same chat line as a seat
            // PK's start. Only the receiving method differs.
            viewModelScope.launch(Dispatchers.Main) { dispatchPkStart(this@BaseRoomContextImpl, notify, pk, type, pkBegin(notify, pk)) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeFinishSeatPK.number] = BiCallback { notify, type ->
            val result = PkResult.parseFrom(notify.content)
            // A seat PK's end: the PkResult and the chat line from pkEnd go to dispatchPkEnd.
            viewModelScope.launch(Dispatchers.Main) { dispatchPkEnd(this@BaseRoomContextImpl, notify, result, type, pkEnd(notify, result)) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeTeamFinishSeatPK.number] = BiCallback { notify, type ->
            val result = PkResult.parseFrom(notify.content)
            // A team PK's end differs from a seat PK's only in its handler, dispatchPkFinish.
            viewModelScope.launch(Dispatchers.Main) { dispatchPkFinish(this@BaseRoomContextImpl, notify, result, type, pkEnd(notify, result)) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeTeamPkInitChange.number] = BiCallback { notify, type ->
            val init = InitMessage.parseFrom(notify.content)
            // The team PK init change builds no chat line. Note that the InitMessage comes before
            // the notify in dispatchPkBegin's arguments.
            viewModelScope.launch(Dispatchers.Main) { dispatchPkBegin(this@BaseRoomContextImpl, init, notify, type) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeSendRing.number] = BiCallback { notify, _ ->
            val ring = CpLetter.parseFrom(notify.content)
            val sender = ring.sender
            // The sender is the chat line's author and the accepting user is its receiver. ringId
            // and totalCharm are widened to Long for the message model.
            val sent = LantaRenMsgRingSent(
                notify.seq, sender.userProfile, null, 0, sender.charmLevel.toString(), sender.richLevel.toString(),
                sender.richBadge, null, ring.accept.userProfile, ring.content, ring.ringImg, ring.cpId, ring.keyText,
                ring.letterId, ring.ringId.toLong(), ring.action, ring.totalCharm.toLong()
            )
            // recordRingSent runs on the main thread with the notify and the built line.
            viewModelScope.launch(Dispatchers.Main) { recordRingSent(notify, sent) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypeAcceptOrRefuleConfession.number] = BiCallback { notify, _ ->
            val letter = CpLetter.parseFrom(notify.content)
            val accept = letter.accept
            // Here the roles swap: the accepting user is the author, and the sender's profile
            // fills the receiver slot. isAccept carries the answer.
            val answer = LantaRenMsgRingAcceptOrRefuse(
                notify.seq, accept.userProfile, null, 0, accept.charmLevel.toString(), accept.richLevel.toString(),
                accept.richBadge, null, letter.sender.userProfile, letter.content, letter.cpId, letter.keyText,
                letter.letterId, letter.ringId.toLong(), letter.action, letter.isAccept, letter.totalCharm.toLong()
            )
            // Unlike the ring-sent case, the handler also gets the parsed letter itself.
            viewModelScope.launch(Dispatchers.Main) { recordRingAcceptOrRefuse(notify, letter, answer) }
        }
        micSeatStatusMap[PTNtyType.PTNtyTypePiggyBankStatusChange.number] = BiCallback { notify, _ ->
            val status = PopupStatus.parseFrom(notify.content)
            // The piggy bank's change is parsed as a PopupStatus and handed with this context to
            // dispatchPopupStatus.
            viewModelScope.launch(Dispatchers.Main) { dispatchPopupStatus(this@BaseRoomContextImpl, status) }
        }
    }

    /**
     * Builds the PK-start chat line: the notify's seq, the PK's text and a UserBrief holding only
     * the creator's uid and name.
     */
    private fun pkBegin(notify: ModuleSyncMessage, pk: PkMessage) = LantaRenMsgPkBegin(notify.seq, pk.content,
        UserBrief.newBuilder().setUid(pk.creator.userProfile.uid).setNickname(pk.creator.userProfile.name).build())

    /**
     * Builds the PK-end chat line: the closer as a uid-and-name brief, plus the PK id, the result
     * list, the team info and hasTeamPkInfo(). The last one lets a reader tell an absent team
     * block from a default one.
     */
    private fun pkEnd(notify: ModuleSyncMessage, result: PkResult) = LantaRenMsgPkEnd(notify.seq, result.content,
        UserBrief.newBuilder().setUid(result.closer.userProfile.uid).setNickname(result.closer.userProfile.name).build(),
        result.pkId, result.resultList, result.teamPkInfo, result.hasTeamPkInfo())

    companion object {
        /** The command the server pushes room notifies under (a guess: no caller names it). */
        const val ROOM_NOTIFY_CMD = 199936
    }

    /**
     * Reply handler for changeSeatCount. On success it tells the listener which seat layout is now
     * in force, decoding the count it was built with.
     */
    private class SeatModelCallback(
        private val listener: RoomSeatTypeListener,
        private val seatType: Int
    ) : ImResultHandler() {
        override fun onSuccess(data: ByteArray?) {
            super.onSuccess(data)
            var rsp = ResponseEnvelope.parseFrom(data)
            // A code of zero or below counts as success here. A positive code leaves the listener
            // uncalled and shows no toast. No switch to Main happens, so the listener runs on the
            // reply's thread.
            if (rsp.rspHead.code <= 0) {
                listener.onSeatTypeSelected(RoomSeatModelType.valueOf(seatType))
            }
        }
    }
    /**
     * Logs the reply and forwards its raw bytes to the byte callback stored under 199988, all on
     * the main thread. A null reply forwards nothing.
     */
    private inner class DownSeatCallback : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                 viewModelScope.launch(Dispatchers.Main) {
                     logInfo("callback data: $data")
                     super.onSuccess(data)
                     data?.let {
                         micSeatBytesMap[199988]?.call(it)
                     }
                 }
            }
    }
    /**
     * Reply handler for loadSeatModelType. It turns the server's current seat count, available
     * counts and all counts into the dialog bean the listener confirms with.
     */
    private class DialogBeanCallback(
        private val listener: RoomSeatDialogListener
    ) : ImResultHandler() {
        override fun onSuccess(data: ByteArray?) {
            super.onSuccess(data)
            val rsp = SeatInfoResponse.parseFrom(data)
            listener.onSeatDialogConfirm(
                RoomSeatModelDialogBean(
                    rsp.nowSeatNum, rsp.availableSeatNumsList, rsp.allSeatNumsList
                )
            )
        }
    }
    /**
     * Passes the exit reply's bytes to the byte callback under 199974, if one is registered. A
     * null reply does nothing.
     */
    private inner class ExitRoomSuccess(
        private val data: ByteArray?
    ) {
        fun run() {
            data?.let { micSeatBytesMap[199974]?.call(it)  }
        }
    }
    /**
     * Result of followRoom, run on the main thread. Local follow status and handlers are updated
     * first, then the caller's callback, then the toast.
     */
    private inner class FollowRoomSuccess(
        private val dto: ResponseDTO<RoomMiniCard>,
        private val callback: (() -> Unit)?
    ) {
        fun run() {
            if (dto.isSuccess) {
                // Status 1 marks the room as followed. unfollowRoom sets 0.
                setRoomStatus(1)

                roomActionHandlers.forEach {
                    it.onFollowChanged(true)
                }
            }

            // The callback runs on success and on failure alike, before any toast.
            callback?.invoke()

            // A failure shows the server's message and stops. Any other result shows the
            // follow-success string.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return
            } else {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.follow_room_success))
            }
        }
    }
    /**
     * Result of setFollowState. The callback gets the relation type, or null when the reply
     * carries no data; a failure toast follows it.
     */
    private inner class FollowUserSuccess(
        private val callback:  ((Int?) -> Unit)?,
        private val dto: ResponseDTO<UpdateRelationModel>
    ) {
        fun run() {
            // The callback comes before the failure toast, so on failure it gets null or whatever
            // data the reply still holds.
            callback?.invoke(dto.data?.relationType)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }
    /**
     * Result of loadTips on the main thread. Background and activity config are stored before the
     * callback, so the callback can read them.
     */
    private inner class CoinPotInfoSuccess(
        private val potInfo: PopupsResponse,
        private val callback: ValueCallback<PopupsResponse>
    ) {
        fun run() {
            // This is the one-argument setRoomBackground that takes the whole PopupsResponse. It
            // is not the two-argument override further down, which sends a metadata update.
            setRoomBackground(potInfo)
            setActivityConfig(potInfo.popups)
            callback.call(potInfo)
        }
    }
    /**
     * Result of loadRankByIndex. The bytes are parsed inside run(), which loadRankByIndex calls on
     * the main thread.
     */
    private inner class InviteUsersListSuccess(
        private val data: ByteArray,
        private val callback: ValueCallback<RoomUserList>
    ) {
        fun run() {
            val userList = RoomUserList.parseFrom(data)
            logInfo("getInviteUsersList: $userList")
            callback.call(userList)
        }
    }
    /**
     * Result of fetchMiniCard on the main thread. It caches a good card per uid before passing the
     * card on.
     */
    private inner class MiniCardInfoSuccess(
        private val dto: ResponseDTO<RoomMiniCard>,
        private val uid: Long,
        private val callback: ValueCallback<RoomMiniCard?>
    ) {
        fun run() {
            if (dto.isFailure) {
                // The toast carries the code always and the message only when it is not empty.
                // Error code 404 with no message shows "404"; message "busy" with code 3 shows
                // "busy-3".
                ToastUtil.showToast(
                    if (TextUtils.isEmpty(dto.errorMsg)) {
                        "${dto.errorCode}"
                    } else {
                        "${dto.errorMsg}-${dto.errorCode}"
                    }
                )
                // On failure the callback is not called at all, so the caller hears nothing back.
                return
            }
            logInfo("getMiniCardInfo: ${dto.data}")

            // Only a successful reply with data is cached. The callback still gets dto.data even
            // when it is null, and fetchMiniCard's wrapper drops that null.
            if (dto.isSuccess && dto.data != null)
                miniCardCache[uid] = dto.data
            callback.call(dto.data)
        }
    }
    /**
     * Stores the PK config with setPkConfig before the callback runs, so getPkConfig already
     * returns it inside the callback.
     */
    private inner class PkConfigSuccess(
        private val pkConfig: TeamPkTimeInfo,
        private val callback: ValueCallback<TeamPkTimeInfo>
    ) {
        fun run() {
            setPkConfig(pkConfig)
            callback.call(pkConfig)
        }

    }
    /**
     * Reply handler for opMiniCard. Parsing and toasts run on the main thread through the
     * context's viewModelScope.
     */
    class OpMiniCardCallback(private val baseRoomContextImpl: BaseRoomContextImpl) : ImResultHandler() {

        override fun onSuccess(data: ByteArray?) {
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                super.onSuccess(data)
                val iconButtonToast = IconButtonToast.parseFrom(data)
                val rspHeadCode = iconButtonToast.rspHead.code
                // Unlike most handlers here, which treat zero or below as success, this one
                // accepts exactly 0 or 200. Code 5 with prompt "x" shows "x - 5".
                if (rspHeadCode == 0 || rspHeadCode == 200) {
                    ToastUtil.showToast(iconButtonToast.successToast)
                } else {
                    ToastUtil.showToast(iconButtonToast.rspHead.prompt + " - " + rspHeadCode)
                }
            }
        }
    }

    /**
     * Reply handler for setSeatUser. The bytes overload only logs and calls the base on the main
     * thread.
     */
    class InviteUpSeatCallback(private val baseRoomContextImpl: BaseRoomContextImpl) : ImResultHandler() {

        override fun onSuccess(data: ByteArray?) {
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                baseRoomContextImpl.logInfo("callback data: $data")
                super.onSuccess(data)
            }
        }

        /**
         * The argument-less onSuccess shows the invited toast whenever ImResultHandler calls it.
         */
        override fun onSuccess() {
            super.onSuccess()
            ToastUtil.showToastRes(ResourceIds3.room_user_invited)
        }

    }

    /**
     * Reply handler shared by lockSeat and unlockSeat. It only logs and calls the base handler on
     * the main thread.
     */
    class LockSeatCallback(private val baseRoomContextImpl: BaseRoomContextImpl) : ImResultHandler() {

        override fun onSuccess(data: ByteArray?) {
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                baseRoomContextImpl.logInfo("callback data: $data")
                super.onSuccess(data)
            }
        }
    }

    /**
     * Reply handler for tryLockRoom. It runs the action only when the reply code is zero or below;
     * a positive code does nothing, with no toast.
     */
    class EmptyCountCallback : ImResultHandler {
        private val noAnswerCallback: ActionCallback

        constructor(noAnswerCallback: ActionCallback) {
            this.noAnswerCallback = noAnswerCallback
        }

        override fun onSuccess(data: ByteArray?) {
            super.onSuccess(data)
            val envelope = ResponseEnvelope.parseFrom(data)
            if (envelope.rspHead.code <= 0) {
                noAnswerCallback.onAction()
            }

        }
    }

    /**
     * Reply handler for sendCardMessage. It does not call super.onSuccess, so the base handler's
     * success steps are skipped.
     */
    class PromptCallback : ImResultHandler {

        private val callback: TriValueCallback<Int, String, Long>?

        constructor(callback: TriValueCallback<Int, String, Long>?) {
            this.callback = callback
        }

        override fun onSuccess(data: ByteArray?) {
            val goldBalanceResponse = GoldBalanceResponse.parseFrom(data)
            callback?.let {
                val code = goldBalanceResponse.rspHead.code
                val prompt = goldBalanceResponse.rspHead.prompt
                // The code, prompt and remaining gold go to the callback whatever the code is; the
                // caller decides what a positive code means.
                it.accept(code, prompt, goldBalanceResponse.subGold)
            }
        }
    }

    /**
     * Reply handler for sendGift. The cover callback hears of both outcomes: null on failure, the
     * parsed balance on success.
     */
    class ToastErrorCallback : ImResultHandler {

        private val cover: ValueCallback<GoldBalanceResponse?>?
        private val baseRoomContextImpl: BaseRoomContextImpl?

        constructor(cover: ValueCallback<GoldBalanceResponse?>?, baseRoomContextImpl: BaseRoomContextImpl) {
            this.cover = cover
            this.baseRoomContextImpl = baseRoomContextImpl
        }

        override fun onFailure(errCode: Int, errDesc: String?) {
            super.onFailure(errCode, errDesc)
            // Cover gets null before the toast, so the caller can close its UI first.
            cover?.call(null)
            // With errDesc "no gold" and code 7 the toast reads "7 - no gold"; with an empty
            // description it reads "7".
            ToastUtil.showToast(if (!TextUtils.isEmpty(errDesc)) "$errCode - $errDesc" else errCode.toString())
        }

        override fun onSuccess(data: ByteArray?) {
            val goldBalanceResponse = GoldBalanceResponse.parseFrom(data)
            cover?.call(goldBalanceResponse)
            if (data != null) {
                // Forward the raw response to the callback registered for this command
                val receive =
                    baseRoomContextImpl!!.micSeatBytesMap.get(199954) as ValueCallback<ByteArray>?
                receive?.call(data)
            }
        }
    }

    /**
     * Reply handler for requestPkInfo. superTransfer, taken from its tips flag, decides whether
     * the base handler's error and success steps run.
     */
    class GetPkConfigCallback : ImResultHandler {
        private val superTransfer: Boolean
        private val baseRoomContextImpl: BaseRoomContextImpl?
        private val callback: ValueCallback<TeamPkTimeInfo?>

        constructor(
            superTransfer: Boolean,
            baseRoomContextImpl: BaseRoomContextImpl,
            callback: ValueCallback<TeamPkTimeInfo?>
        ) {
            this.superTransfer = superTransfer
            this.baseRoomContextImpl = baseRoomContextImpl
            this.callback = callback
        }

        override fun onError() {
            if (superTransfer) {
                // With superTransfer false the base onError is skipped, so any error handling it
                // does stays quiet.
                super.onError()
            }
        }

        override fun onSuccess(data: ByteArray?) {
            if (superTransfer) {
                super.onSuccess(data)
            }
            // The reply is parsed on the reply's thread; only the storing and the callback move to
            // Main.
            val teamPkTimeInfo = TeamPkTimeInfo.parseFrom(data)

            baseRoomContextImpl!!.logInfo("getPKConfig-rsp-parseDataL$teamPkTimeInfo:")
            // pkConfigSuccess runs on the main thread: its callback lays out the PK lengths.
            baseRoomContextImpl.viewModelScope.launch(Dispatchers.Main) {
                baseRoomContextImpl.pkConfigSuccess(
                    teamPkTimeInfo, callback
                )
            }

        }
    }

    /**
     * Adapts the nullable-typed callback that GetPkConfigCallback carries to the non-null one
     * PkConfigSuccess takes, then runs it.
     */
    fun pkConfigSuccess(pkConfig: TeamPkTimeInfo, callback: ValueCallback<TeamPkTimeInfo?>) {
        PkConfigSuccess(pkConfig) { callback.call(it) }.run()
    }

    /**
     * Called by loadRank on the main thread, so parsing and the callback both run there.
     */
    fun usersListSuccess(data: ByteArray, callback: ValueCallback<RoomUserList>) {
        val roomUserList: RoomUserList = RoomUserList.parseFrom(data)
        logInfo("getUsersList: $roomUserList")
        callback.call(roomUserList)
    }

    // Applies the received scoreboard state and passes it on
    fun scoreBoardStateSuccess(
        state: HideStatus,
        callback: ValueCallback<HideStatus>?
    ) {
        // The hide state is set first, so the callback sees the new state.
        setHideStatus(state)
        callback?.call(state)

    }

    fun pkInfoSuccess(
        pkInfo: SeatPkStatusPush,
        callback: ValueCallback<SeatPkStatusPush>
    ) {
        // The left time is refreshed only while a seat or team PK is running. Every other status
        // still reaches the callback unchanged.
        if (pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_PKING || pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_TEAM_PKING) {
            updateLeftTime(pkInfo.leftTime)
        }
        callback.call(pkInfo)
    }


    /**
     * Request body holding only the room header, shared by the commands that need no other field.
     */
    private fun identityRequest(): ByteArray =
        IdentityRequest.newBuilder().setIdentity(buildRoomHeader()).build().toByteArray()

    /** Runs onSuccess when the reply's code is zero or below, else shows the server's prompt. */
    private inner class EnvelopeCallback(private val onSuccess: () -> Unit) : ImResultHandler() {
        override fun onSuccess(data: ByteArray?) {
            super.onSuccess(data)
            val rsp = ResponseEnvelope.parseFrom(data)
            // The reply is parsed on the reply's thread and judged on Main. Code 0 runs onSuccess;
            // code 12 with prompt "p" shows "p - 12".
            viewModelScope.launch(Dispatchers.Main) {
                if (rsp.rspHead.code <= 0) {
                    onSuccess.invoke()
                } else {
                    ToastUtil.showToast("${rsp.rspHead.prompt} - ${rsp.rspHead.code}")
                }
            }
        }
    }

    /**
     * A null mention list is sent as empty. The caller's BytesCallback goes straight to
     * sendRoomMsg, so this class does not parse the reply.
     */
    override fun sendMsg(msg: String, atUserList: List<UserBrief>?, callback: BytesCallback?) {
        val req = ChatMessage3.newBuilder()
            .setIdentity(buildRoomHeader())
            .setText(msg)
            .addAllAtUserList(atUserList ?: emptyList())
            .build()
        logSendCmd(199937, req.toString())
        sendRoomMsg(199937, req.toByteArray(), callback)
    }

    /**
     * A null inviter is sent as 0. The reply goes to upSeatSuccess after the base handler has run.
     */
    override fun upSeat(position: Int, invitorID: Long?, isFromGuide: Boolean) {
        val req = SeatInvite.newBuilder()
            .setIdentity(buildRoomHeader())
            .setSeatIndex(position)
            .setInviterUid(invitorID ?: 0L)
            .setIsFromGuide(isFromGuide)
            .build()
        logSendCmd(199985, req.toString())
        sendRoomMsg(199985, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                upSeatSuccess(data)
            }
        })
    }

    /** Tells the server the user leaves, then leaves locally. */
    override fun exitRoom(destroySW: Boolean) {
        // Logs getRoomNotice() rather than the request text.
        logSendCmd(199973, getRoomNotice())
        sendRoomMsg(199973, identityRequest(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                ExitRoomSuccess(data).run()
            }
        })
        // super.exitRoom runs once sendRoomMsg returns, not from the reply handler, so the local
        // exit does not wait on the server.
        super.exitRoom(destroySW)
    }

    override fun tryLockRoom(roomTryLockCallBack: ActionCallback) {
        // The lock check sends only the room header. The action runs only if the server answers
        // with a code of zero or below.
        sendRoomMsg(200005, identityRequest(), EmptyCountCallback(roomTryLockCallBack))
    }

    override fun setRoomPassword(password: String, roomLockSuccessCallBack: OnConfirmListener) {
        val req = PasswordRequest.newBuilder().setIdentity(buildRoomHeader()).setPassword(password).build()
        // The local password and lock state change only after the server accepts, then the
        // listener hears of it. A refusal toasts the prompt and leaves both as they were.
        sendRoomMsg(200001, req.toByteArray(), EnvelopeCallback {
            setRoomLockPassword(password)
            setRoomLockState(true)
            roomLockSuccessCallBack.onSuccess()
        })
    }

    /**
     * Changing the password sends the same set-password command; there is no separate request for
     * a change.
     */
    override fun changeRoomPassword(password: String, roomLockSuccessCallBack: OnConfirmListener) =
        setRoomPassword(password, roomLockSuccessCallBack)

    override fun unlockRoom(roomUnLockSuccessCallBack: ConfirmCallback) {
        // On success the local password is cleared to "" and the lock state to false, before the
        // listener.
        sendRoomMsg(200003, identityRequest(), EnvelopeCallback {
            setRoomLockPassword("")
            setRoomLockState(false)
            roomUnLockSuccessCallBack.onSuccess()
        })
    }

    override fun switchJoinRoom(joinSwitch: PTJoinRoomSwitch?, callback: BiCallback<Boolean, String>?) {
        val builder = JoinRoomSwitchRequest.newBuilder().setIdentity(buildRoomHeader())
        // A null switch leaves the field unset in the request.
        joinSwitch?.let { builder.setJoinRoomSwitch(it) }
        sendRoomMsg(199975, builder.build().toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                // The success path does not parse the reply, so any delivered reply reports true.
                // A failure reports its description, or "" when there is none.
                callback?.onResult(true, "")
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                super.onFailure(errCode, errDesc)
                callback?.onResult(false, errDesc ?: "")
            }
        })
    }

    override fun opMiniCard(uid: Long, opId: Int, time: Int?, high: Boolean) {
        // A null time is sent as 0 seconds.
        val req = TimedInviteRequest.newBuilder()
            .setIdentity(buildRoomHeader())
            .setTargetUid(uid)
            .setOpId(opId)
            .setSeconds(time ?: 0)
            .setFromHighValueOp(high)
            .build()
        logSendCmd(200065, req.toString())
        sendRoomMsg(200065, req.toByteArray(), OpMiniCardCallback(this))
    }

    override fun fetchHideStatus(callback: ValueCallback<HideStatus>?): HideStatus? {
        // The fresh status arrives later through scoreBoardStateSuccess, which stores it before
        // calling back.
        sendRoomMsg(200009, identityRequest(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                val state = HideStatus.parseFrom(data)
                viewModelScope.launch(Dispatchers.Main) {
                    scoreBoardStateSuccess(state, callback)
                }
            }
        })
        // Returns the cached status at once, which may be older than the reply still on its way.
        return getHideStatus()
    }

    override fun requestSeatStatus(callback: ValueCallback<SeatPkStatusPush>) {
        sendRoomMsg(200089, identityRequest(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                // The push is parsed on the reply's thread, and pkInfoSuccess runs on Main.
                val pkInfo = SeatPkStatusPush.parseFrom(data)
                viewModelScope.launch(Dispatchers.Main) {
                    pkInfoSuccess(pkInfo, callback)
                }
            }
        })
    }

    override fun loadSeatModelType(roomSeatModelTypeCallBack: RoomSeatDialogListener) {
        sendRoomMsg(199989, identityRequest(), DialogBeanCallback(roomSeatModelTypeCallBack))
    }

    override fun changeSeatCount(roomSeatCount: Int, roomSeatModelChangeCallBack: RoomSeatTypeListener) {
        // The count goes in the type field. On success SeatModelCallback turns the same number
        // back into a RoomSeatModelType.
        val req = PartySeatIdentity.newBuilder().setIdentity(buildRoomHeader()).setType(roomSeatCount).build()
        logSendCmd(199991, req.toString())
        sendRoomMsg(199991, req.toByteArray(), SeatModelCallback(roomSeatModelChangeCallBack, roomSeatCount))
    }

    /**
     * Sends the layout's code, so the listener gets back the layout with that code.
     */
    override fun changeSeatModel(roomSeatModelType: RoomSeatModelType, roomSeatModelChangeCallBack: RoomSeatTypeListener) =
        changeSeatCount(roomSeatModelType.code, roomSeatModelChangeCallBack)


    /** Gives a gift to the chosen users, or to everyone on a seat when allMic is set. */
    override fun sendGift(
        source: SourceFrom,
        tabID: Int,
        giftID: Long,
        uids: List<Long>,
        count: Int,
        tabType: Int,
        allMic: Boolean,
        allUser: Boolean,
        callback: ValueCallback<GoldBalanceResponse>?
    ) {
        // With allMic set, the current seat uids replace the chosen uids. allUser is sent
        // separately as the all-room flag.
        val req = SendGiftRequest.newBuilder()
            .setIdentity(buildRoomHeader())
            .setGiftId(giftID)
            .setCount(count)
            .addAllToUids(if (allMic) getSeatUids() else uids)
            .setAllRoom(allUser)
            .setSource(source)
            .setTagType(tabType)
            .build()
        logSendCmd(199953, req.toString())
        // The wrapper drops the null ToastErrorCallback passes on failure, so the caller's
        // callback hears only of parsed replies. Failures reach the user only as a toast.
        sendRoomMsg(199953, req.toByteArray(), ToastErrorCallback(ValueCallback<GoldBalanceResponse?> { rsp -> rsp?.let { callback?.call(it) } }, this))
    }

    override fun loadRank(top5: Boolean, index: String, callback: ValueCallback<RoomUserList>) {
        val builder = RankList.newBuilder().setIdentity(buildRoomHeader()).setStartIndex(index)
        // With top5 the count is fixed at 5; otherwise it is left unset.
        if (top5) {
            builder.setCount(5)
        }
        sendRoomMsg(200019, builder.build().toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                // A null reply ends quietly, and the callback is never called.
                data ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    usersListSuccess(data, callback)
                }
            }
        })
    }

    override fun requestPkInfo(tips: Boolean, callback: ValueCallback<TeamPkTimeInfo>): TeamPkTimeInfo? {
        // tips decides whether the base handler runs on error and success. The wrapper drops a
        // null config.
        sendRoomMsg(200083, identityRequest(), GetPkConfigCallback(tips, this) { info -> info?.let { callback.call(it) } })
        // Returns the config cached before this request. The new one comes through the callback
        // after setPkConfig stores it.
        return getPkConfig()
    }

    /** Starts a seat PK, or a team PK when team is set, lasting time. */
    override fun startPk(team: Boolean, time: Int) {
        // A team PK uses command 200093 and PK type 2; a seat PK uses 200085 and type 1.
        val cmd = if (team) 200093 else 200085
        val req = PkConfigInfo.newBuilder()
            .setIdentity(buildRoomHeader())
            .setTimeConfig(time)
            .setPkType(if (team) 2 else 1)
            .build()
        logSendCmd(cmd, req.toString())
        // A plain ImResultHandler handles the reply, so nothing here reacts to its result. The
        // PK's start arrives as a push instead.
        sendRoomMsg(cmd, req.toByteArray(), ImResultHandler())
    }

    override fun stopPk() {
        // Stopping and cancelling send only the room header under different commands. Their
        // replies are not used here either.
        sendRoomMsg(200087, identityRequest(), ImResultHandler())
    }

    override fun cancelPk() {
        sendRoomMsg(200097, identityRequest(), ImResultHandler())
    }

    override fun loadTips(tips: Boolean, callback: ValueCallback<PopupsResponse>): PopupsResponse? {
        sendRoomMsg(200099, identityRequest(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                // tips decides whether the base success handler runs. The pot info is stored and
                // passed on either way.
                if (tips) {
                    super.onSuccess(data)
                }
                val potInfo = PopupsResponse.parseFrom(data)
                viewModelScope.launch(Dispatchers.Main) {
                    CoinPotInfoSuccess(potInfo, callback).run()
                }
            }
        })
        // Returns the cached tips at once; the fresh ones arrive through CoinPotInfoSuccess.
        return getCoinPotTips()
    }

    /** Asks whether the coin pot of tagId can be paid into. */
    override fun addTag(tagId: String, callback: ValueCallback<Boolean>) {
        val req = IdentityTag.newBuilder().setIdentity(buildRoomHeader()).setTagId(tagId).build()
        sendRoomMsg(200101, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                val rsp = ResponseEnvelope.parseFrom(data)
                // Zero or below means the pot can be paid into. Unlike removeTag, these calls run
                // on the reply's thread, without a switch to Main.
                if (rsp.rspHead.code <= 0) canPayOnSuccess(callback) else canPayOnFailure(callback)
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                super.onFailure(errCode, errDesc)
                canPayOnFailure(callback)
            }
        })
    }

    /** Reports that the payment into the coin pot of tagId went through. */
    override fun removeTag(tagId: String, callback: ValueCallback<Boolean>) {
        val req = IdentityTag.newBuilder().setIdentity(buildRoomHeader()).setTagId(tagId).build()
        sendRoomMsg(200103, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                val rsp = ResponseEnvelope.parseFrom(data)
                viewModelScope.launch(Dispatchers.Main) {
                    // Zero or below counts as a reported payment; any positive code goes to the
                    // failure path.
                    if (rsp.rspHead.code <= 0) reportPaySuccess(callback) else reportPayFailure(callback)
                }
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                super.onFailure(errCode, errDesc)
                viewModelScope.launch(Dispatchers.Main) {
                    reportPayFailure(callback)
                }
            }
        })
    }

    override fun dismissDialogs() {
        // Each registered handler is told, in list order.
        roomActionHandlers.forEach { it.onDismiss() }
    }

    override fun setGiftPanelVisible(show: Boolean) {
        roomActionHandlers.forEach { it.onPanelVisible(show) }
    }

    override fun refreshSeats() {
        roomActionHandlers.forEach { it.onSeatsRefresh() }
    }


    /** Returns the cached card, if any, and delivers the fetched one through the callback. */
    override fun fetchMiniCard(uid: Long, callback: ValueCallback<RoomMiniCard>): RoomMiniCard? {
        // The identity is built from the room notice and the owner's uid.
        LantaRenApi.getMiniCardInfo(uid, LantaRenIdentity(getRoomNotice(), getOwnerUid()), ResponseCallback { dto ->
            viewModelScope.launch(Dispatchers.Main) {
                MiniCardInfoSuccess(dto, uid, ValueCallback<RoomMiniCard?> { card -> card?.let { callback.call(it) } }).run()
            }
        })
        // The returned card is the one cached before this fetch, so the first call for a uid
        // returns null and later calls return the card from an earlier successful fetch.
        return miniCardCache[uid]
    }


    /** Follows or unfollows a user; the callback gets the new relation type. */
    override fun setFollowState(uid: Long, follow: Boolean, callback: ((success: Int) -> Unit)?) {
        UserApiService.updateRelation(uid, follow) { dto ->
            @Suppress("UNCHECKED_CAST")
            val result = dto as ResponseDTO<UpdateRelationModel>
            viewModelScope.launch(Dispatchers.Main) {
                // The wrapper calls the caller only when a relation type is present. A failed
                // reply with no data still toasts but calls nobody.
                FollowUserSuccess({ relation -> relation?.let { callback?.invoke(it) } }, result).run()
            }
        }
    }


    /** Sends one change of the room's billboard; the callback gets whether the server took it. */
    private fun updateMetadata(
        info: `PartyRoom$PTRoomMetadataUpdateInfo`,
        callback: BiCallback<Boolean, String>?,
        onSuccess: () -> Unit
    ) {
        // Each request carries exactly one update entry.
        val req = RoomMetadataUpdate.newBuilder()
            .setIdentity(buildRoomHeader())
            .addAllUpdateInfo(listOf(info))
            .build()
        logSendCmd(199979, req.toString())
        sendRoomMsg(199979, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                val rsp = ResponseEnvelope.parseFrom(data)
                viewModelScope.launch(Dispatchers.Main) {
                    if (rsp.rspHead.code <= 0) {
                        // The local billboard is updated before the caller hears true, so the
                        // caller already sees the new value.
                        onSuccess()
                        callback?.onResult(true, "")
                    } else {
                        callback?.onResult(false, rsp.rspHead.prompt)
                    }
                }
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                super.onFailure(errCode, errDesc)
                viewModelScope.launch(Dispatchers.Main) {
                    // A transport failure with no description reports "".
                    callback?.onResult(false, errDesc ?: "")
                }
            }
        })
    }

    override fun setRoomTitle(title: String?, callback: BiCallback<Boolean, String>?) {
        // A null title is sent and stored as "".
        val info = `PartyRoom$PTRoomMetadataUpdateInfo`.newBuilder().setTitle(title ?: "").build()
        updateMetadata(info, callback) { updateBillboard { it.setTitle(title ?: "") } }
    }

    override fun setRoomCover(cover: String?, callback: BiCallback<Boolean, String>?) {
        val info = `PartyRoom$PTRoomMetadataUpdateInfo`.newBuilder().setNewCoverFid(cover ?: "").build()
        updateMetadata(info, callback) { updateBillboard { it.setNewCover(cover ?: "") } }
    }

    override fun setRoomTag(roomTag: PartyTag?, callback: BiCallback<Boolean, String>?) {
        val builder = `PartyRoom$PTRoomMetadataUpdateInfo`.newBuilder()
        roomTag?.let { builder.setPartyTag(it) }
        // A null tag sends an empty update. On success it changes nothing locally and still
        // reports true.
        updateMetadata(builder.build(), callback) { roomTag?.let { tag -> updateBillboard { it.setPartyTag(tag) } } }
    }

    override fun setBillboard(billboard: String, callback: BiCallback<Boolean, String>?) {
        val info = `PartyRoom$PTRoomMetadataUpdateInfo`.newBuilder().setBillboard(billboard).build()
        // Only the server is updated: the empty block leaves the local billboard as it was.
        updateMetadata(info, callback) {}
    }

    override fun setRoomBackground(roomBg: RoomInfo2?, callback: BiCallback<Boolean, String>?) {
        val builder = `PartyRoom$PTRoomMetadataUpdateInfo`.newBuilder()
        roomBg?.let { builder.setBackgroundFid(it) }
        // A null background sends an empty update, as in setRoomTag.
        updateMetadata(builder.build(), callback) { roomBg?.let { bg -> updateBillboard { it.setBackgroundFid(bg) } } }
    }

    /** Locks the seat at position (the owner's and admins' seat menu). */
    override fun lockSeat(position: Int) = controlSeat(position, PTControlSeatCmd.kPTControlLock_VALUE)

    /** Unlocks the seat at position. */
    override fun unlockSeat(position: Int) = controlSeat(position, PTControlSeatCmd.kPTControlUnlock_VALUE)

    /**
     * Lock and unlock share command 199997 and differ only in the control command value.
     */
    private fun controlSeat(position: Int, cmd: Int) {
        val req = SeatCommand.newBuilder()
            .setIdentity(buildRoomHeader())
            .setCmd(cmd)
            .setSeatIndex(position)
            .build()
        logSendCmd(199997, req.toString())
        sendRoomMsg(199997, req.toByteArray(), LockSeatCallback(this))
    }

    /** Invites the user uid to the seat at position. */
    override fun setSeatUser(position: Int, uid: Long) {
        // The target seat goes in the invite index. Unlike opMiniCard, no seconds are set.
        val req = TimedInviteRequest.newBuilder()
            .setIdentity(buildRoomHeader())
            .setTargetUid(uid)
            .setInviteIndex(position)
            .build()
        logSendCmd(199993, req.toString())
        sendRoomMsg(199993, req.toByteArray(), InviteUpSeatCallback(this))
    }

    /** The room's viewers from index on, for the invite-to-seat list. */
    override fun loadRankByIndex(index: String, callback: ValueCallback<RoomUserList>) {
        // Uses command 200017, not loadRank's 200019, and sets no count.
        val req = RankList.newBuilder().setIdentity(buildRoomHeader()).setStartIndex(index).build()
        sendRoomMsg(200017, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                // A null reply ends quietly without calling back.
                data ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    InviteUsersListSuccess(data, callback).run()
                }
            }
        })
    }

    /** Accepts (result 1) or refuses the couple ring cpID that senderUid sent. */
    override fun reportCpResult(source: Int, cpID: Long, result: Int, senderUid: Long, callBack: ResultCallback<Int>?) {
        val req = CpOperationResult.newBuilder()
            .setIdentity(buildRoomHeader())
            .setSource(source)
            .setCpId(cpID)
            .setResult(result)
            .setSenderUid(senderUid)
            .build()
        logSendCmd(199959, req.toString())
        sendRoomMsg(199959, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                val rsp = ResponseEnvelope.parseFrom(data)
                viewModelScope.launch(Dispatchers.Main) {
                    // The callback gets the server's code on a reply and the transport's errCode
                    // on a failure. Both arrive through the same callback, on Main.
                    callBack?.call(rsp.rspHead.code)
                }
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                super.onFailure(errCode, errDesc)
                viewModelScope.launch(Dispatchers.Main) {
                    callBack?.call(errCode)
                }
            }
        })
    }

    /** Sends the couple ring ringID to uid with its card text. */
    override fun sendCardMessage(
        source: SourceFrom,
        tabID: Int,
        ringID: Long,
        uid: Long,
        useWritten: Boolean,
        title: String,
        content: String,
        callback: TriValueCallback<Int, String, Long>?
    ) {
        // tabID is sent as the gift tab type. The reply goes to PromptCallback, which passes on
        // code, prompt and remaining gold.
        val req = GiftRingMessage.newBuilder()
            .setIdentity(buildRoomHeader())
            .setGiftTabType(tabID)
            .setRingId(ringID)
            .setReceiver(uid)
            .setUserWritten(useWritten)
            .setTitle(title)
            .setContent(content)
            .build()
        logSendCmd(199955, req.toString())
        sendRoomMsg(199955, req.toByteArray(), PromptCallback(callback))
    }

    /** Shows the big emotion emotionId on the user's seat; the callback gets the server's code. */
    override fun sendBigEmotion(emotionId: Int, containEffect: Boolean, callback: ValueCallback<Int>) {
        // The request carries the uid from GalvavikConfigSp and no room header.
        val req = UserEmotion.newBuilder()
            .setUid(GalvavikConfigSp.getUid())
            .setEmotion(EmotionBetInfo.newBuilder().setEmotionId(emotionId).build())
            .build()
        logSendCmd(199949, req.toString())
        sendRoomMsg(199949, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                super.onSuccess(data)
                val rsp = ResponseEnvelope.parseFrom(data)
                // The callback gets the reply code, or the errCode on failure, on the main thread.
                viewModelScope.launch(Dispatchers.Main) { callback.call(rsp.rspHead.code) }
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                super.onFailure(errCode, errDesc)
                viewModelScope.launch(Dispatchers.Main) { callback.call(errCode) }
            }
        })
    }

    override fun playBigEmotion(emotionId: LantaRenSeatBigEmotionModel?, isVIP: Boolean, callback: ValueCallback<Int>) {
        // A null model returns without calling the callback.
        emotionId ?: return
        sendBigEmotion(emotionId.emotionId, isVIP, callback)
    }

    /** Makes uid an admin of the room; the callback gets whether it worked. */
    override fun setManager(uid: Long, callback: ValueCallback<Boolean>?) =
        adminRequest(200047, uid, callback)

    /** Takes the admin role from uid; the callback gets whether it worked. */
    override fun cancelManager(uid: Long, callback: ValueCallback<Boolean>?) =
        adminRequest(200049, uid, callback)

    /**
     * setManager and cancelManager differ only in command. Neither path calls the base handler.
     */
    private fun adminRequest(cmd: Int, uid: Long, callback: ValueCallback<Boolean>?) {
        val req = TargetedIdentity.newBuilder().setIdentity(buildRoomHeader()).setTargetUid(uid).build()
        logSendCmd(cmd, req.toString())
        sendRoomMsg(cmd, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                // A null reply returns without calling back. A delivered reply goes to
                // cancelAdminSuccess on the reply's thread, while failures move to Main first.
                data ?: return
                cancelAdminSuccess(data, this@BaseRoomContextImpl, callback)
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                viewModelScope.launch(Dispatchers.Main) { cancelAdminFail(errDesc, errCode, callback) }
            }
        })
    }

    /** The user gives up the own admin role. */
    override fun giveUpManager(callback: ValueCallback<HeadResponse>?) {
        // Targets the user's own uid with 200049, the same command cancelManager sends for another
        // user.
        val req = TargetedIdentity.newBuilder()
            .setIdentity(buildRoomHeader())
            .setTargetUid(GalvavikConfigSp.getUid())
            .build()
        logSendCmd(200049, req.toString())
        // There is no onFailure override, so a failed request never reaches the callback. A null
        // reply returns quietly too.
        sendRoomMsg(200049, req.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                data ?: return
                cancelSelfAdminSuccess(data, this@BaseRoomContextImpl, callback)
            }
        })
    }

    /** Follows the room. */
    override fun followRoom(source: Int, callback: (() -> Unit)?) {
        // The room is named by getRoomNotice(). FollowRoomSuccess runs the outcome on the main
        // thread.
        LantaRenApi.followRoom(getRoomNotice(), source, ResponseCallback { dto ->
            viewModelScope.launch(Dispatchers.Main) { FollowRoomSuccess(dto, callback).run() }
        })
    }

    /** Unfollows the room. */
    override fun unfollowRoom(source: Int, callback: (() -> Unit)?) {
        // Mirrors FollowRoomSuccess with status 0 but shows no success toast. The callback runs on
        // both outcomes.
        LantaRenApi.unfollowRoom(getRoomNotice(), source, ResponseCallback { dto ->
            viewModelScope.launch(Dispatchers.Main) {
                if (dto.isSuccess) {
                    setRoomStatus(0)
                    roomActionHandlers.forEach { it.onFollowChanged(false) }
                } else {
                    ToastUtil.showToast(dto.errorMsg)
                }
                callback?.invoke()
            }
        })
    }

    /** Applies to join the room's members; the handlers get the new relation. */
    override fun inviteMember(memberId: Long?, source: Int, callback: (() -> Unit)?) {
        // The reply goes with the callback and this context to auditJoinRoomResult on the main
        // thread.
        LantaRenApi.sendJoinRoom2(getRoomNotice(), source, ResponseCallback { dto ->
            viewModelScope.launch(Dispatchers.Main) { auditJoinRoomResult(callback, dto, this@BaseRoomContextImpl) }
        })
    }

    /** Joins the room's members; the callback gets the join state (1: joined). */
    override fun openShop(source: Int, callback: ((success: Int) -> Unit)?) {
        // Same API call as inviteMember; here the reply's status is applied directly.
        LantaRenApi.sendJoinRoom2(getRoomNotice(), source, ResponseCallback { dto ->
            viewModelScope.launch(Dispatchers.Main) {
                // The status falls back to 0 when the reply has no data. Success with status 1
                // stores 1, tells each handler 1 and calls back with 1. A failure with no data
                // calls back with 0 and leaves the stored status as it was.
                val status = dto.data?.status ?: 0
                if (dto.isSuccess) {
                    setRoomStatus(status)
                    roomActionHandlers.forEach { it.onRoomStatusChange(status) }
                }
                callback?.invoke(status)
            }
        })
    }

    /**
     * Lets only the room's members (onlyMember) or anyone take a seat; true once the server took
     * the change.
     */
    override suspend fun isMemberOnlyRoom(onlyMember: Boolean): Boolean =
        suspendCancellableCoroutine { cont ->
            val req = PartySeatConfigUpdate.newBuilder()
                .setIdentity(buildRoomHeader())
                .addUpdateInfo(PartySeat.PTSeatConfigUpdateInfo.newBuilder().setOnlyMember(onlyMember).build())
                .build()
            // Same command as changeSeatCount, but with a PartySeatConfigUpdate body that carries
            // one update entry.
            logSendCmd(199991, req.toString())
            sendRoomMsg(199991, req.toByteArray(), object : ImResultHandler() {
                override fun onSuccess(data: ByteArray?) {
                    super.onSuccess(data)
                    val ok = ResponseEnvelope.parseFrom(data).rspHead.code <= 0
                    // Zero or below resumes true. The isActive check drops the result if the
                    // caller's coroutine was cancelled, so the continuation is resumed at most
                    // once from this handler.
                    if (cont.isActive) cont.resume(ok)
                }

                override fun onFailure(errCode: Int, errDesc: String?) {
                    super.onFailure(errCode, errDesc)
                    // A transport failure resumes false, under the same cancellation guard.
                    if (cont.isActive) cont.resume(false)
                }
            })
        }
}
