/*
 * Runs a voice room on top of the shared room context. It owns an audio controller, a music player
 * and a list of LantaRenHandler listeners, and it turns seat snapshots and pushed messages into
 * audio-engine calls and handler callbacks. The init block registers two decoders, one for an
 * emotion push and one for a token response, and then schedules a delayed pack dialog. Entering a
 * room installs speakerListener as the interceptor, and exiting puts streamListener back. The
 * micEnabled and micClosed flags are restored in onRoomReset and decide whether publishing is
 * paused or refreshed.
 */
package com.galvavik.android.room.voice.context

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds3
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.music.MusicContextImpl
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.base.audio.AbstractStreamEventListener
import com.galvavik.android.room.base.audio.AudioEngineManager
import com.galvavik.android.room.base.audio.RoomAudioController
import com.galvavik.android.room.bigEmoji.model.PTNtyEmotion
import com.galvavik.android.room.msg.repository.model.LantaRenOfficialSysMsg
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.emotion.toBigEmotionModel
import app.event.callback.ValueCallback
import app.room.callback.ImResultHandler
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import room.model2.RoomSeatResponse
import unnamed.ModuleSyncMessage
import unnamed.SeatInfo
import unnamed.StreamIdentity
import unnamed.TokenResponse2
import unnamed.UserEmotion
import callback.BiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 语音房上下文（继承房间基类上下文）
 * 负责房间音频引擎、麦位状态与事件分发。
 */
class LantaRenContextImpl : BaseRoomContextImpl(), LantaRenContext {
    /**
     * Every audio step in this class goes through this one controller, and destroy() calls its
     * release().
     */
    private val audioEngine: RoomAudioController = AudioEngineManager()

    /**
     * Holds the delayed pack-dialog coroutine. It stays null when any pre-check in
     * startDailyPackageDialog returns early, and release2() cancels it so the dialog cannot appear
     * after release.
     */
    private var rechargeDialogJob: Job? = null   // 充值弹窗，打开房间5分钟
    /**
     * Local listeners kept alongside the base class's roomActionHandlers. addHandler keeps only
     * one copy of each, and every callback in this class is sent by walking this list.
     */
    private val actionHandlers = mutableListOf<LantaRenHandler>()

    // 麦位开关（仅上麦用户才有）
    private var micEnabled = true
    /**
     * Created eagerly from the live service's media player. handleExitRoom stops and releases it
     * but keeps the reference, so getMusicPlayer still returns it afterwards.
     */
    private var musicContext: MusicPlayer? = MusicContextImpl(GalvavikLiveService.getMediaPlayer())
    /**
     * Copies the mic-off flag of the local user's seat and is set only in onRoomReset. When it is
     * true, onRoomReset pauses publishing and onStreamChanged skips refresh().
     */
    private var micClosed = false

    init {
        logInfo("$this init")
        // Decodes the payload as a UserEmotion and builds a PTNtyEmotion. Handlers are told on the
        // main thread only when code equals 1, so a null or different code still parses and logs,
        // but the emotion is dropped.
        micSeatStatusMap[305] = BiCallback { notify: ModuleSyncMessage, code: Int? ->
            val emotionInfo = UserEmotion.parseFrom(notify.content)
            val uid = emotionInfo.uid
            val bigEmotion = toBigEmotionModel(emotionInfo.emotion)
            val ptNtyEmotion = PTNtyEmotion(uid, bigEmotion)
            logInfo("BaseRoomContextImpl-PTNtyTypeEmotion,PTNtyEmotion:$ptNtyEmotion")
            code?.takeIf { code == 1 }?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    actionHandlers.forEach {
                        it.onEmotionSelected(ptNtyEmotion)
                    }
                }
            }
        }

        // One callback serves both server pushes and the reply to requestZegoToken, which calls
        // this entry directly. On the main thread, the token is stored on the room first and then
        // passed to the audio engine.
        micSeatBytesMap[200082] = ValueCallback { data ->
            val rsp = TokenResponse2.parseFrom(data)
            logInfo("PTTokenUpdateRsp-rsp:$rsp")
            viewModelScope.launch(Dispatchers.Main) {
                setRoomToken(rsp.token)
                audioEngine.updateZEGOToken(rsp.token)
            }
        }
        // Called once, while the context is being built, so the delay is counted from
        // construction.
        startDailyPackageDialog()
    }

    // 停止麦克风推流
    private fun closeMicEngine() {
        logInfo("closeMicEngine")
        val player = getMusicPlayer()
        // The flag is true only when a player exists and is not open. Example: with a player whose
        // isOpen() is false, this calls setPublishPaused(true); with no player, it calls
        // setPublishPaused(false).
        audioEngine.setPublishPaused(player != null && !player.isOpen())
    }

    // 打开麦克风推流
    private fun openMicEngine() {
        logInfo("openMicEngine")
        // The token is updated only when the local user holds a seat and a room id is set.
        if (!isInRoom2() || TextUtils.isEmpty(getRoomId())) {
            return
        }
        audioEngine.updateStreamToken(getRoomId(), getRoomTopic())
    }

    override fun requestMicPermission(activity: FragmentActivity, action: ValueCallback<Boolean>?) {
        // Asks for the audio and phone-state permission set and forwards only the overall granted
        // flag. The granted and denied lists are ignored, and with a null action nobody learns the
        // result.
        PermissionService.requestFromActivity(activity, PermissionService.getAudioPhoneStatePermissions(), object : PermissionService.PermissionCallback() {
            override fun onPermissionResult(weakActivity: FragmentActivity?, isGrantedSuccess: Boolean, grantedList: List<String>, deniedList: List<String>) {
                action?.call(isGrantedSuccess)
            }
        })
    }

    /**
     * Three checks must all pass before anything is scheduled: the pack can be bought, it can be
     * shown, and it has not been shown today. A failing check logs its tag and leaves
     * rechargeDialogJob null.
     */
    private fun startDailyPackageDialog() {
        //不可购买每日礼包，不弹出
        if (!GalvavikBizMkv.canBuyDailyPack) {
            AppLog.infoWithTag("LantaRenContextImpl", "canBuyDailyPackage")
            return
        }
        //不可展示每日礼包，不弹出
        if (!GalvavikBizMkv.canShowDailyPack) {
            AppLog.infoWithTag("LantaRenContextImpl", "canShowDailyPackage")
            return
        }
        //是否当日弹出过
        if (DeviceMkv.isDailyPackageShownToday()) {
            AppLog.infoWithTag("LantaRenContextImpl", "todayShowDailyPackage")
            return
        }
        rechargeDialogJob = viewModelScope.launch(Dispatchers.Main) {
            // 300000 ms is five minutes. After this wait every flag below is read again, so
            // changes made in the meantime count.
            delay(300000)
            // If the top activity is not a FragmentActivity when the wait ends, no dialog is
            // shown.
            if (GalvavikApplication.getApplication().getTopActivity() !is FragmentActivity) {
                return@launch
            }
            val activity = GalvavikApplication.getApplication().getTopActivity() as? FragmentActivity
            // baseActivity is null when the top activity is a FragmentActivity but not a
            // BaseActivity, and it is passed on as null.
            val baseActivity = if (activity is BaseActivity) {
                activity as BaseActivity?
            } else {
                null
            }
            // The recharge dialog wins when the pay pack can be bought and today the daily pack
            // has not been closed and the recharge dialog has not been shown. Otherwise the daily
            // dialog appears only if its pack can still be bought and shown and was neither closed
            // nor shown today.
            if (GalvavikBizMkv.canBuyPayPack && !DeviceMkv.isDailyPackageClosedToday()
                    && !DeviceMkv.isRechargePackDialogShownToday()) {
                //可以购买充值礼包
                RechargePackHelper.showRechargePackDialog(baseActivity, 1028, 2)
            } else {
                //可以购买每日礼包
                if (GalvavikBizMkv.canBuyDailyPack && GalvavikBizMkv.canShowDailyPack) {
                    //今日是否关闭过弹窗，当日不再弹出
                    if (!DeviceMkv.isDailyPackageClosedToday()) {
                        if (!DeviceMkv.isDailyPackageShownToday()) {
                            RechargePackHelper.showDailyPackDialog(baseActivity, 1028, 2)
                        }
                    }
                }
            }
        }
        rechargeDialogJob?.start()
    }

    /**
     * Clears the local handlers and cancels the pending dialog before the base class releases.
     */
    override fun release2() {
        actionHandlers.clear()
        rechargeDialogJob?.cancel()
        super.release2()
    }

    override fun getContextType(): ContextType {
        return ContextType.ROOM_VOICE
    }

    override fun handleEnterRoom() {
        super.handleEnterRoom()
        logInfo("handleEnterRoom, start enter zego: ${getRoomInfoState()?.zegoroom}")
        // Nothing happens without room info, vjInfo and an owner profile. enterRoom also needs a
        // non-null zegoroom, but the microphone mode and the app notification are applied whenever
        // the owner profile exists.
        getRoomInfoState()?.let {
            it.vjInfo?.userProfile?.let { ownerInfo ->
                getRoomInfoState()?.zegoroom?.let { zegoRoom ->
                    audioEngine.removeStreamListener(streamListener)
                    //给与上层添加一个拦截，来控制Stream的处理逻辑
                    audioEngine.setRoomInterceptor(speakerListener)
                    // The stream listener is removed and the interceptor is set before enterRoom.
                    // handleExitRoom undoes both before it calls exitRoom.
                    audioEngine.enterRoom(zegoRoom, ownerInfo.uid, GalvavikConfigSp.getUid(),
                        getRoomTopic())
                }
                // Microphone enabling follows the stored audio-mode flag, not the seat state.
                audioEngine.enableMicrophone(AppCommonSp.isAudioModeL3())
                GalvavikApplication.getApplication().startLantaRenNotify()
            }
        }
    }

    override fun handleExitRoom(destroySW: Boolean) {
        logInfo("handleExitRoom, start exit zego")
        // The base exit runs first. Then music stops and is released, the listener is re-added and
        // the interceptor cleared. exitRoom is called last, and only when an owner profile exists.
        super.handleExitRoom(destroySW)
        musicContext?.let {
            it.stop()
        }
        musicContext?.release()
        audioEngine.addStreamListener(streamListener)
        audioEngine.setRoomInterceptor(null)
        getRoomInfoState()?.vjInfo?.userProfile?.let { ownerInfo ->
            audioEngine.exitRoom(ownerInfo.uid)
        }
    }

    /**
     * Does nothing unless the local user has a seat and a room id is set.
     */
    override fun refresh() {
        if (!isInRoom2() || TextUtils.isEmpty(getRoomId())) {
            return
        }
        audioEngine.updateStreamToken(getRoomId(), getRoomTopic())
        sendMicOn()
    }

    /**
     * Here "in room" means the local uid holds a seat in the latest seat snapshot.
     */
    override fun isInRoom2(): Boolean = getSeatPosition(GalvavikConfigSp.getUid()) != null

    override fun getMusicPlayer(): MusicPlayer? {
        return musicContext
    }

    override fun setVoiceState(voiceState: Boolean) {
        super.setVoiceState(voiceState)
        // After the base class records the voice state, the flag is also passed to the player's
        // shuffle setting.
        musicContext?.setShuffle(voiceState)
    }

    /**
     * Joins nothing itself; it only passes the join on to every local handler.
     */
    override fun joinRoom(uid: Long?, lantaRenContext: LantaRenContext, source: Int) {
        actionHandlers.forEach {
            it.onUserJoined(uid, lantaRenContext, source)
        }
    }

    /**
     * Scans the current seats in order. A seat with a matching stream id counts only when its uid
     * is positive, so an empty seat that still carries the id gives null.
     */
    fun findSeatIdByStreamId(streamID: String): Int? {
        getRoomSeatInfo()?.getSeatsList()?.forEach {
            if (it != null && it.getStreamId().equals(streamID)) {
                if (it.getUid() > 0L) {
                    return it.getSeatIndex()
                }
            }
        }
        return null
    }

    /**
     * Returns the index of the first seat with this uid, or null when there is no snapshot or no
     * match.
     */
    override fun getSeatPosition(uid: Long): Int? {
        getRoomSeatInfo()?.getSeatsList()?.forEach {
            if (it != null && it.getUid() == uid) {
                return it.getSeatIndex()
            }
        }
        return null
    }

    override fun isUserOnMic(uid: Long?): Boolean {
        // A null uid counts as not on mic.
        uid ?: return false
        return getSeatPosition(uid) != null
    }

    override fun onSeatChanged(oldPTSeat: RoomSeatResponse?, newPTSeat: RoomSeatResponse?) {
        // Runs on the main thread and compares only the two snapshots passed in.
        viewModelScope.launch(Dispatchers.Main) {
            //移除的
            oldPTSeat?.getSeatsList()?.forEach { old ->
                val newSeat = newPTSeat?.getSeatsList()?.firstOrNull { new ->
                    new?.getStreamId().equals(old?.getStreamId())
                }
                // A stream is stopped and its user's cache removed only when no new seat has the
                // same stream id. If newPTSeat is null, every old stream stops. Example: old
                // streams a and b, new stream b only, so stream a stops.
                old?.getStreamId()?.let { streamId ->
                    if (newSeat == null) {
                        audioEngine.stopPullStream(streamId)
                        //其他用户下麦的信息缓存，移除信息
                        removeUserCache(old.getUid())
                    }
                }
            }
            //自己的麦位状态有变化时，通知音频引擎
            val uid = GalvavikConfigSp.getUid()
            // The engine hears only transitions. Going from on-seat false to true, or true to
            // false, calls setOnSeat; moving between seats sends nothing.
            val oldSeat = oldPTSeat?.getSeatsList()?.firstOrNull { it != null && it.getUid() == uid }
            val old = oldSeat != null
            val newSeat = newPTSeat?.getSeatsList()?.firstOrNull { it != null && it.getUid() == uid }
            val new = newSeat != null
            if (old != new) {
                audioEngine.setOnSeat(new)
            }
        }
    }

    fun sendMicOff() {
        // Sends nothing when the local user has no seat. The message carries the room header, the
        // seat index and micOff=true, with no result handler.
        getSeatPosition(GalvavikConfigSp.getUid())?.let { seatIndex ->
            val seatInfo = SeatInfo.newBuilder()
                    .setIdentity(buildRoomHeader())
                    .setMicOff(true)
                    .setSeatIndex(seatIndex)
                    .build()
            logSendCmd(199995, seatInfo.toString())
            sendRoomMsg(199995, seatInfo.toByteArray(), null)
        }
    }

    fun sendMicOn() {
        // Sends the same message as sendMicOff but with micOff=false; refresh() calls it after the
        // token update.
        getSeatPosition(GalvavikConfigSp.getUid())?.let { seatIndex ->
            val seatInfo = SeatInfo.newBuilder()
                    .setIdentity(buildRoomHeader())
                    .setMicOff(false)
                    .setSeatIndex(seatIndex)
                    .build()
            logSendCmd(199995, seatInfo.toString())
            sendRoomMsg(199995, seatInfo.toByteArray(), null)
        }
    }

    /**
     * Attached in handleExitRoom and detached in handleEnterRoom. Added and play-state events map
     * to onSeatLongClicked, and removals map to onSeatClicked. All of them go through
     * findSeatIdByStreamId, so streams that are not on an occupied seat are ignored.
     */
    private val streamListener = object : AbstractStreamEventListener() {
        override fun onStreamAdded(streamID: String) {
            findSeatIdByStreamId(streamID)?.let { seatId ->
                actionHandlers.forEach { it.onSeatLongClicked(seatId) }
            }
        }

        override fun onStreamRemoved(streamID: String) {
            findSeatIdByStreamId(streamID)?.let { seatId ->
                actionHandlers.forEach { it.onSeatClicked(seatId) }
            }
        }

        override fun onStreamUpdated(streamID: String) {
        }

        override fun onStreamExtraInfoUpdated(streamID: String) {
            //与房间流 ID 相同时跳过
            if (!TextUtils.equals(getRoomId(), streamID)) {
                audioEngine.startPlaying(streamID, isInRoom2())
            }
        }

        override fun onRoomDisconnected() {
            // Asks for a new token, and the reply goes through the 200082 decoder into
            // setRoomToken and the engine.
            requestZegoToken()
        }

        override fun onStreamPlayStateChanged(streamID: String) {
            findSeatIdByStreamId(streamID)?.let { seatId ->
                actionHandlers.forEach { it.onSeatLongClicked(seatId) }
            }
        }
    }

    /**
     * Installed as the room interceptor on enter. isStreamPlaying tells whether the stream is on
     * an occupied seat, and isStreamMuted tells whether it is on the local user's seat.
     */
    private val speakerListener = object : StreamStatusChecker {
        // 判断指定的 streamID 是否在有人的麦位上
        override fun isStreamPlaying(streamID: String?): Boolean {
            streamID ?: return false
            // 复用底层工具方法，根据 streamID 查找座位号
            return findSeatIdByStreamId(streamID) != null
        }

        // 判断指定的 streamID 所在麦位是否为当前用户
        override fun isStreamMuted(streamID: String?): Boolean {
            val seatInfo = getRoomSeatInfo()
            val seats = seatInfo?.getSeatsList() ?: return false
            // Uses ==, so a null streamID matches only a seat whose stream id is also null.
            val targetSeat = seats.firstOrNull { it != null && it.getStreamId() == streamID }
            if (targetSeat == null) {
                // 找不到对应的座位
                return false
            } else {
                // 进一步校验该座位上的用户 UID 是否有效
                if (targetSeat.getUid() <= 0L) {
                    // 无效的 UID 意味着麦位为空（空闲麦位），因此为 false
                    return false
                }
                // 有效的 UID，比较是否为当前用户的 ID
                return targetSeat.getUid() == GalvavikConfigSp.getUid()
            }
        }
    }

    /**
     * Removes the handler from both the base list and the local list.
     */
    override fun removeHandler(handler: LantaRenHandler) {
        super.removeRoomAction(handler)
        actionHandlers.remove(handler)
        logInfo("removeRoomAction: $handler, after size: ${actionHandlers.size}")
    }

    /**
     * The base registration runs before the duplicate check. A repeated handler is still passed to
     * addRoomActionHandler, while the local list keeps a single copy.
     */
    override fun addHandler(handler: LantaRenHandler) {
        super.addRoomActionHandler(handler)
        if (actionHandlers.contains(handler)) {
            return
        }
        actionHandlers.add(handler)
        logInfo("observeRoomAction: $handler, after size: ${actionHandlers.size}")
    }

    // 流 ID 变化后，按麦位状态关闭或恢复推流
    override fun onStreamChanged(oldStreamID: String?) {
        super.onStreamChanged(oldStreamID)
        // Playback of the room-id stream stops first. With an empty room id, open() pauses
        // publishing and sends mic-off. Otherwise refresh runs only when the id changed and the
        // mic is enabled and not closed.
        audioEngine.stopPlaying(getRoomId())
        if (TextUtils.isEmpty(getRoomId())) {
            open()
        } else {
            if (oldStreamID != getRoomId() && micEnabled && !micClosed) {
                refresh()
            }
        }
    }

    override fun reconnect() {
        // Only stops every stream; nothing here reconnects.
        audioEngine.stopAllStreams()
    }

    override fun pause() {
        // Stops publishing, then tells each local handler that the mic state changed.
        audioEngine.stopPublishing()
        actionHandlers.forEach {
            it.onMicStateChanged()
        }
    }

    override fun resume() {
        // Clears the message list and seeds it at key 0 with one official message stamped with the
        // current time. That message is shown to the base roomActionHandlers, not to the local
        // list.
        getMsgList().clear()
        val msg = LantaRenOfficialSysMsg(System.currentTimeMillis(), ResourceUtils.resourceString(ResourceIds3.lantaRenOfficialMsg))
        getMsgList()[0L] = msg
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
    }

    override fun destroy() {
        // The engine is released before handlers get onRoomLeft. Unlike release2, the handlers are
        // not cleared here.
        audioEngine.release()
        actionHandlers.forEach { it.onRoomLeft() }
    }

    override fun reloadRoomConfig() {
        super.reloadRoomConfig()
    }

    /**
     * Uses the same pause rule as closeMicEngine, then sends mic-off if the user has a seat.
     */
    override fun open() {
        // 暂停推流并上报闭麦
        val player = getMusicPlayer()
        audioEngine.setPublishPaused(player != null && !player.isOpen())
        sendMicOff()
    }

    /**
     * Only resumes publishing; no mic-on message is sent.
     */
    override fun release() {
        // 恢复推流
        audioEngine.startPublishing()
    }

    override fun onRoomReset() {
        super.onRoomReset()
        // Without a seat, micEnabled resets to true and micClosed keeps its old value. With a
        // seat, both come from its mic-off flag. Example: isMicOff() true gives micClosed=true and
        // micEnabled=false, so publishing pauses and the method returns.
        if (getSeatPosition(GalvavikConfigSp.getUid()) == null) {
            // 没有上麦，需要重置空麦状态
            micEnabled = true
        }
        getRoomSeatInfo()?.getSeatsList()?.firstOrNull { seat ->
            seat?.getUid() == GalvavikConfigSp.getUid()
        }?.let {
            micClosed = it.isMicOff()
            micEnabled = !it.isMicOff()
        }
        if (micClosed) {
            closeMicEngine()
            return
        }
        // Publishing reopens only when the mic is enabled and the user holds a seat.
        if (micEnabled) {
            if (isInRoom2()) {
                openMicEngine()
            }
        }
    }

    override fun isRoomLocked2(): Boolean {
        // Reports micEnabled, which is true by default and again after a reset with no seat.
        return micEnabled
    }

    override fun isHost(): Boolean {
        // Comes from the engine's publishing state, not from who owns the room.
        return audioEngine.isPublishing()
    }

    override fun setMicEnabled(micState: Boolean) {
        // Only stores the flag; the engine follows on the next onRoomReset or onStreamChanged.
        micEnabled = micState
    }

    fun requestZegoToken() {
        // A null room id is sent as an empty stream id.
        val request = StreamIdentity.newBuilder()
                .setStreamId(getRoomId() ?: "")
                .setIdentity(buildRoomHeader())
                .build()
        logInfo("PTTokenUpdateReq-send:$request")
        sendRoomMsg(200081, request.toByteArray(), object : ImResultHandler() {
            override fun onSuccess(data: ByteArray?) {
                // The reply is handled on the IO dispatcher and passed to the 200082 decoder,
                // which switches to main for the token update. A null payload is logged and goes
                // no further than the base onSuccess.
                viewModelScope.launch(Dispatchers.IO) {
                    logInfo("callback data: $data")
                    super.onSuccess(data)
                    data?.let {
                        // 处理 token 刷新后的数据
                        micSeatBytesMap[200082]?.call(it)
                    }
                }
            }
        })
    }

    override fun handleToken(token: String) {
        // Passes the token straight to the engine; unlike the 200082 decoder, it does not call
        // setRoomToken.
        audioEngine.updateZEGOToken(token)
    }
}
