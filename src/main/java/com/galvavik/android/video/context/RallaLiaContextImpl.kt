/*
 * Runs one video match session as a ViewModel: it starts and cancels matching through the server
 * APIs, turns incoming call notifications into session state, and passes events to registered
 * listeners, while media work goes to the wrapped VideoEngine. handleNotify begins a call: it
 * parses the call content, records start time and status, cancels pending countdowns, and starts
 * the per-second timer and the heartbeat ping loop. messageHandlers maps a room action status to
 * the listener callback it triggers, and the entries for 6, 8 and 10 also freeze elapsed and stop
 * the timer. The heartbeat, no-answer, thinking, waiting and recharge jobs all run in
 * viewModelScope, so destroy ends them by cancelling that scope, while the Timer is stopped on its
 * own. resetState clears one call's data and returns status to PREPARE, whereas dispose also
 * cancels the scope and releases the engine.
 */
package com.galvavik.android.video.context

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DurationFormatter
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.RefreshMatchConfigEvent
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.QueryRecordVideoResp
import com.galvavik.android.video.bean.UploadRecordVideoResp
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.bean.VideoNotifyRsp
import com.galvavik.android.video.engine.VideoEngine
import com.galvavik.android.video.engine.VideoEngineManager
import com.galvavik.android.video.match.RallaLiaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import app.settings.AppCommonSp
import app.settings.FeedMkv
import unnamed.RoomActionNotify
import unnamed.ShareLinkInfo
import unnamed.UserVideoCameraStatus
import unnamed.VideoCallStatus
import unnamed.Media
import unnamed.VideoCallNotify
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume

/**
 * 视频匹配 Context 具体实现。
 * 封装视频匹配的完整业务流程，包括匹配、通话、录制、奖励等。
 *
 * [videoEngine] 视频引擎，默认使用 VideoEngineManager。
 */
class RallaLiaContextImpl(
    private val videoEngine: VideoEngine = VideoEngineManager()
) : ViewModel(), RallaLiaContext, VideoEngine by videoEngine {
    //region field
    private val logTag = "RallaLiaContextImpl"
    private val ioDispatcher = Dispatchers.IO
    internal val mainDispatcher = Dispatchers.Main
    /**
     * Fallback heartbeat interval in milliseconds, used by startHeartJob when the call content
     * gives no positive heartbeatPeriod.
     */
    private val defaultHeartDelay = 10000L

    /**
     * Parsed content of the current call, set by handleNotify or setBeginContent; callId, matchId,
     * callState and the ping arguments all read it, and they give empty or null values while it is
     * null.
     */
    private var beginContent: VideoCallNotify? = null
    /**
     * Extra call settings parsed from the extra bytes of beginContent; channelId and roomId choose
     * between its two image fields.
     */
    private var beginConfig: ShareLinkInfo? = null
    internal var status: MatchingStatus = MatchingStatus.PREPARE
    /**
     * Number of failed pings in a row; a successful ping sets it back to 0, and so does destroy.
     */
    private var failCount: Int = 0
    /**
     * The myRole value of the current call content; the value 1 makes channelId and roomId swap
     * sides.
     */
    private var contentType = 0

    /**
     * Wall-clock start of the current call in milliseconds; 0 means no call has started, and every
     * elapsed calculation then gives 0.
     */
    internal var startTime: Long = 0L
    private var paySuccess: Int = -1
    /**
     * The reward values stay at -1, -1 and empty until showReward sets them, and resetState puts
     * them back.
     */
    private var rewardCount: Int = -1
    private var rewardType: Int = -1
    private var rewardUnit: String = ""
    private var isPay = false
    /**
     * Camera state of the peer. onPushNotify updates it only for operators other than the current
     * user, and isSelfMatched returns it.
     */
    private var cameraOpen = true
    private var videoVisible = false
    private var selfInMain = false
    /**
     * Call length in milliseconds, written by the per-second timer, by hangUp and by the finishing
     * handlers; retryCount exposes it.
     */
    internal var elapsed = 0

    private var heartJob: Job? = null
    private var noAnswerJob: Job? = null
    private var thinkingJob: Job? = null
    private var waitingJob: Job? = null
    private var rechargeJob: Job? = null

    /**
     * Listeners for call events. addEventListener skips duplicates, and every dispatch iterates
     * over a copy, so a listener can remove itself while it is being called.
     */
    internal val handlers = mutableListOf<RallaLiaListener>()
    /**
     * Callbacks that receive each new call content from handleNotify, on the main thread.
     */
    private val actions = mutableListOf<ValueCallback<VideoCallNotify>>()
    internal val messageHandlers = mutableMapOf<Int, ValueCallback<RoomActionNotify>>()

    /**
     * Chooses report type 2 (when set) or 1 for the waiting-duration report sent by stopMatching
     * and handleNotify.
     */
    private var isMatch = true
    /**
     * Match source from requestMatch. It is sent again with the cancel request and passed to the
     * loading screen on auto-rematch.
     */
    private var source: Int = 0
    /** 用于计算匹配等待时长上报 */
    private var enterTime: Long = System.currentTimeMillis()
    private val pickModels = ArrayList<RallaLiaPickModel>()

    /**
     * Seconds shown in the waiting text. Only stopCall sets it back to 0, so a repeated beginCall
     * keeps counting from where it stopped.
     */
    private var waitingSeconds: Int = 0
    /**
     * Timer behind startTimeIncrease. It is not a coroutine, so cancelling viewModelScope does not
     * stop it and stopTimeCountDown must.
     */
    private var timer: Timer? = null

    /**
     * observeRoomId returns this flow, and beginCall emits the formatted waiting text into it once
     * a second.
     */
    private val messageFlow by lazy { MutableSharedFlow<String>() }
    /**
     * Exposed through observeTips as pairs of a number and styled text.
     */
    internal val countdownFlow by lazy { MutableSharedFlow<Pair<Int, Spannable>>() }
    //endregion

    init {
        // The VAD and DTX audio flags are read from saved settings and applied once, when the
        // context is built.
        setVadAndDtx(AppCommonSp.isAudioModeVad(), AppCommonSp.isAudioModeDtx())

        // Handlers are keyed by RoomActionNotify.newStatus. handleNotify drops values with no entry,
        // such as 9, and drops every type once destroy clears this map.
        messageHandlers[0] = ValueCallback { data ->
            handlers.toList().forEach { it.onMatchCancel(data) }
        }
        messageHandlers[1] = ValueCallback { data ->
            handlers.toList().forEach { it.onCallTimeout(data) }
        }
        messageHandlers[2] = ValueCallback { data ->
            handlers.toList().forEach { it.onCallRejected(data) }
        }
        messageHandlers[3] = ValueCallback { data ->
            handlers.toList().forEach { it.onCallFailed(data) }
        }
        messageHandlers[4] = ValueCallback { data ->
            handlers.toList().forEach { it.onCallConnected(data) }
        }
        messageHandlers[5] = ValueCallback { data ->
            handlers.toList().forEach { it.onRecordStop(data) }
        }
        messageHandlers[6] = ValueCallback { data ->
            status = MatchingStatus.FINISHING
            // Measured from the startTime that handleNotify set. Example: a call started 45 s ago
            // gives 45000, and a startTime reset to 0 gives 0 instead of the full epoch time.
            elapsed = if (startTime == 0L) 0 else (System.currentTimeMillis() - startTime).toInt()
            // The per-second timer also writes elapsed, so it is stopped here to keep the final
            // value from being overwritten by a later tick.
            stopTimeCountDown()
            handlers.toList().forEach { it.onNotifyPushed(data) }
        }
        // Status 7 maps to a callback that has no effect.
        messageHandlers[7] = ValueCallback { _ -> }
        // Status 8 runs the same finishing steps as status 6, but listeners get onMatchEnd.
        messageHandlers[8] = ValueCallback { data ->
            status = MatchingStatus.FINISHING
            elapsed = if (startTime == 0L) 0 else (System.currentTimeMillis() - startTime).toInt()
            stopTimeCountDown()
            handlers.toList().forEach { it.onMatchEnd(data) }
        }
        // Status 10 runs the same finishing steps again and ends in onRecordStart.
        messageHandlers[10] = ValueCallback { data ->
            status = MatchingStatus.FINISHING
            elapsed = if (startTime == 0L) 0 else (System.currentTimeMillis() - startTime).toInt()
            stopTimeCountDown()
            handlers.toList().forEach { it.onRecordStart(data) }
        }
    }

    //region Match Control
    override fun setMatchState(isMatch: Boolean) {
        this.isMatch = isMatch
    }

    override fun isMatching(): Boolean {
        return isMatch
    }

    override fun setMatchingStatus(status: MatchingStatus) {
        this.status = status
    }

    override val matchingStatus: MatchingStatus
        get() = status

    override fun requestMatch(user: RallaLiaPickModel?, source: Int, callback: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?) {
        // The source is kept for stopMatching and for the rematch intent in beginCall. With no
        // user, the uid is sent as null and the match method as 1.
        this.source = source
        VideoApi.startRallaLia(
            user?.uid,
            source,
            1,
            user?.matchMethod ?: 1,
            callback
        )
    }

    override fun queryUserStatus(callback: ((ResponseDTO<Any>) -> Unit)?) {
        SocialApiService.startVideoMatching2 { response ->
            viewModelScope.launch(mainDispatcher) {
                // Only a successful response restarts enterTime, so the waiting duration reported
                // later counts from the latest successful start. The callback runs on the main
                // thread for every result.
                if (response.isSuccess) {
                    enterTime = System.currentTimeMillis()
                }
                callback?.invoke(response)
            }
        }
    }

    override fun stopMatching(action: Int, callback: ValueCallback<Boolean>?) {
        // The cancel is sent with the source saved by requestMatch, and the waiting duration is
        // reported whatever the cancel returns.
        SocialApiService.cancelVideoMatching2(action, source)
        // 上报匹配等待时长
        val reportType = if (isMatch) 2 else 1
        AppEventReporter.reportMatchWaitingDuration(System.currentTimeMillis() - enterTime, "video", reportType)
    }
    //endregion

    //region Event Listeners
    override fun addEventListener(listener: RallaLiaListener) {
        if (handlers.contains(listener)) {
            return
        }
        handlers.add(listener)
    }

    override fun removeEventListener(listener: RallaLiaListener) {
        handlers.remove(listener)
    }

    override fun subscribeContent(action: ValueCallback<VideoCallNotify>) {
        if (actions.contains(action)) {
            return
        }
        actions.add(action)
    }

    /**
     * A null action removes every content subscriber; a non-null one removes only that subscriber.
     */
    override fun unCollectInitData(action: ValueCallback<VideoCallNotify>?) {
        if (action != null) {
            actions.remove(action)
            return
        }
        actions.clear()
    }

    override fun observeRoomId(): MutableSharedFlow<String> {
        return messageFlow
    }

    override fun observeTips(): MutableSharedFlow<Pair<Int, Spannable>> {
        return countdownFlow
    }
    //endregion

    //region Notify
    override fun onSysNotify(notify: SingleSysNotify) = handleMatchFail(notify)

    /**
     * A camera switch of either side: the peer's state is kept for isSelfMatched, and the
     * listeners get the status on the main thread.
     */
    override fun onPushNotify(notify: SingleSysNotify) {
        // Parsing runs on the IO dispatcher, and the state change and the dispatch move to the
        // main thread.
        launchIO {
            val bean = VideoCallStatus.parseFrom(notify.content)
            logDebug("onPushNotify: $bean")
            viewModelScope.launch(mainDispatcher) {
                // Pushes for another room are dropped. While callId is empty because no call
                // content is set, every push passes this check.
                if (!TextUtils.isEmpty(callId) && bean.roomID != callId) return@launch
                // The current user's own camera switches leave cameraOpen unchanged, but listeners
                // still receive them.
                if (!GalvavikConfigSp.isCurrentUser(bean.operatorUID)) {
                    cameraOpen = bean.videoCameraSettingStatus == Media.VideoCameraSettingStatus.CameraOpen
                }
                handlers.toList().forEach { it.onRewardReceived(bean) }
            }
        }
    }

    override fun onNotifyReceived(notify: SingleSysNotify) = handleNotify(notify)

    @Throws(InvalidProtocolBufferException::class)
    override fun handleNotify(notify: SingleSysNotify, isMatch: Boolean) {
        logDebug("handleNotify: $notify")

        // startTime is set first so the elapsed calculations in the handlers and in hangUp see a
        // nonzero start.
        startTime = System.currentTimeMillis()
        this.isMatch = isMatch
        this.status = MatchingStatus.VIDEOING

        // 上报匹配等待时长
        val reportType = if (isMatch) 2 else 1
        // enterTime comes from the last successful queryUserStatus, or from construction, so this
        // measures from there to the start of the call.
        AppEventReporter.reportMatchWaitingDuration(System.currentTimeMillis() - enterTime, "video", reportType)

        // The pending countdowns are cancelled because the call has begun. Each cancel reaches
        // only the job currently stored in its field.
        noAnswerJob?.cancel()
        thinkingJob?.cancel()
        waitingJob?.cancel()
        rechargeJob?.cancel()

        // Parsing comes after the state changes above. If either parse throws, those changes
        // remain and beginContent keeps its earlier value.
        val content = VideoCallNotify.parseFrom(notify.content)
        val config = ShareLinkInfo.parseFrom(content.extra)

        this.beginContent = content
        this.beginConfig = config
        contentType = content.myRole

        // Subscribers get the content on the main thread, through a copy of the list.
        viewModelScope.launch(mainDispatcher) {
            actions.toList().forEach { it.call(content) }
        }

        logDebug("beginContent:$beginContent, beginConfig:$beginConfig,isMatch = $isMatch, linkDuration = ${config.linkDuration}")

        // The timer and the heartbeat start after beginContent is set, because the heartbeat
        // period and the ping ids are read from it.
        startTimeIncrease()
        startHeartJob()

        // 当前用户一方无需付费时记录
        if ((!isMuted() || config.fromUserPayGold <= 0L) && (isMuted() || config.toUserPayGold <= 0L)) {
            // Example: the current user is the from side (isMuted true) and fromUserPayGold is 0,
            // so both clauses hold and the show is recorded. If the current user is the to side
            // and toUserPayGold is 50, the second clause fails and nothing is recorded.
            FeedMkv.recordDailyShow()
        }

        // Only sessions with isMatch set post the match-config refresh event.
        if (isMatch) {
            RefreshMatchConfigEvent().post()
        }
    }
    //endregion

    //region Call State
    override fun isSelfMatched(): Boolean {
        return cameraOpen
    }

    override fun setVideoEnabled(open: Boolean) {
        cameraOpen = open
    }

    override val isVideoOpen: Boolean
        get() = videoVisible

    override fun setVideoVisible(show: Boolean) {
        videoVisible = show
    }

    override fun isCallActive(): Boolean = selfInMain

    override fun setSelfInMain(selfInMain: Boolean) {
        this.selfInMain = selfInMain
    }

    override fun showReward(rewardCount: Int, rewardType: Int, rewardUnit: String, isPay: Boolean) {
        this.rewardCount = rewardCount
        this.rewardType = rewardType
        this.rewardUnit = rewardUnit
        this.isPay = isPay
    }

    /**
     * matchCount, remainTime, sessionId and isConnected return rewardCount, rewardType, rewardUnit
     * and isPay exactly as showReward stored them.
     */
    override val matchCount: Int get() = rewardCount

    override val remainTime: Int get() = rewardType

    override val sessionId: String get() = rewardUnit

    override fun isConnected(): Boolean = isPay

    override val retryCount: Int get() = elapsed

    /**
     * endContent and currentContent both return beginContent, so both become null after
     * resetState.
     */
    override val endContent: VideoCallNotify? get() = beginContent

    override val currentContent: VideoCallNotify? get() = beginContent

    override fun setBeginContent(beginContent: VideoCallNotify?) {
        this.beginContent = beginContent
    }

    /**
     * Gives an empty string when no call content is set.
     */
    override val callId: String get() = beginContent?.videoCall?.roomID ?: ""

    override val matchId: String? get() {
        // When the current user is the from side, matchId is the from stream id; otherwise it is
        // the to stream id.
        if (isMuted()) {
            return beginContent?.videoCall?.fromStreamID
        }
        return beginContent?.videoCall?.toStreamID
    }

    override val channelId: String? get() {
        // Example: myRole 1 gives channelId the to-side image and roomId the from-side image. Any
        // other role, including the default 0, swaps them.
        return if (contentType == 1) {
            beginConfig?.toUserTearingImg
        } else {
            beginConfig?.fromUserTearingImg
        }
    }

    override val roomId: String? get() {
        return if (contentType == 1) {
            beginConfig?.fromUserTearingImg
        } else {
            beginConfig?.toUserTearingImg
        }
    }

    private fun getSelfRoom(): UserVideoCameraStatus? {
        return beginContent?.fromUserInfo
    }

    private fun getPeerRoom(): UserVideoCameraStatus? {
        return beginContent?.toUserInfo
    }

    override fun isMuted(): Boolean {
        // True when the from-side user of the call content is the current user; with no content,
        // the uid passed is null.
        return GalvavikConfigSp.isCurrentUser(getSelfRoom()?.user?.uid)
    }

    /** The other side of the call. */
    override val callState: UserVideoCameraStatus?
        get() = if (isMuted()) getPeerRoom() else getSelfRoom()

    /** The current user's side of the call. */
    override val currentState: UserVideoCameraStatus?
        get() = if (!isMuted()) getPeerRoom() else getSelfRoom()
    //endregion

    //region Call Control
    override fun cancelCall(roomId: String?, callback: TriValueCallback<Boolean, String?, VideoNotifyRsp?>?) {
        // Both cancel methods clear elapsed and videoVisible before the request and send the other
        // side's uid; they differ only in the endpoint they call. The callback receives the
        // no-data success flag, the error message and the data.
        elapsed = 0
        videoVisible = false
        logDebug("cancelCall")
        val uid = callState?.user?.uid
        VideoApi.endRallaLia(uid, roomId) { response ->
            callback?.accept(response.isSuccessWithNoData, response.errorMsg, response.data)
        }
    }

    override fun cancelCallByNoAnswer(roomId: String?, callback: TriValueCallback<Boolean, String?, VideoNotifyRsp?>?) {
        elapsed = 0
        videoVisible = false
        logDebug("cancelCall")
        val uid = callState?.user?.uid
        VideoApi.cancelRallaLia(uid, roomId) { response ->
            callback?.accept(response.isSuccessWithNoData, response.errorMsg, response.data)
        }
    }

    override fun hangUp(callback: TriValueCallback<Boolean, String?, VideoNotifyRsp?>?) {
        // elapsed is fixed at hang-up time from startTime. When beginContent is null, no request
        // is sent and the callback is never called.
        elapsed = if (startTime == 0L) 0 else (System.currentTimeMillis() - startTime).toInt()
        logDebug("hangUp: $beginContent")
        beginContent?.let { content ->
            VideoApi.reportVideoEnd(
                content.fromUserInfo.user.uid,
                content.toUserInfo.user.uid,
                content.videoCall.roomID,
                6,
                6,
            ) { response ->
                callback?.accept(response.isSuccessWithNoData, response.errorMsg, response.data)
            }
        }
    }

    override fun setAudioEnabled(open: Boolean) {
        logDebug("notifyCamera: $open \uff0c matchingStatus = $status")
        // The third argument is true in every status except VIDEOING. The response's error message
        // is shown as a toast for every result.
        VideoApi.changeVideoConfig2(callId, open, status != MatchingStatus.VIDEOING) { response ->
            logDebug("notify camera result: ${response.isSuccess}")
            ToastUtil.showToast(response.errorMsg)
        }
    }

    override fun dispose() {
        // destroy runs first, and the engine is released only when it is a VideoEngineManager.
        destroy()
        (videoEngine as? VideoEngineManager)?.release()
    }

    fun destroy() {
        logDebug("destroy-start")
        status = MatchingStatus.FINISHING
        // Cancelling viewModelScope ends the heartbeat, countdown, waiting and recharge jobs, and
        // any later launch in that scope is cancelled at once. The Timer is not part of the scope
        // and is stopped below.
        viewModelScope.cancel()
        failCount = 0
        GalvavikApplication.getInstance().removeModuleContext(ContextType.VIDEO_MATCH)
        stopTimeCountDown()
        stopHeartJob()
        handlers.clear()
        actions.clear()
        messageHandlers.clear()
        waitingJob?.cancel()
        rechargeJob?.cancel()
        logDebug("destroy-finish")
    }
    //endregion

    //region Timers
    fun beginNoAnswerTimeCountDown() {
        // After 60 s, unless handleNotify cancels it first, the call is cancelled as unanswered
        // and listeners get onRecordStop with an empty notice.
        noAnswerJob = viewModelScope.launch {
            delay(60_000)
            cancelCallByNoAnswer(callId)
            ToastUtil.showToastRes(R.string.video_match_no_answer)
            handlers.toList().forEach { it.onRecordStop(RoomActionNotify.newBuilder().build()) }
        }
        noAnswerJob?.start()
    }

    override fun beginCall() {
        waitingJob?.cancel()
        // Any previous waiting job is cancelled first, so only one loop emits at a time.
        waitingJob = viewModelScope.launch {
            repeat(Int.MAX_VALUE) {
                // The text is emitted before the increment. The first emit shows 0 seconds, and
                // the check after the 30th tick, about 30 s in, reaches the limit.
                messageFlow.emit(
                    ResourceUtils.resourceString(R.string.video_match_waiting_time, DurationFormatter.formatSeconds(waitingSeconds))
                )
                waitingSeconds++
                delay(1000)
                // 等待超过 30 秒时取消本次通话并重新进入匹配
                if (GalvavikConfigSp.isAutoRematchEnabled() && waitingSeconds >= 30) {
                    ToastUtil.showToast(ResourceUtils.getResString(R.string.video_match_waiting_timeout))
                    // dispose cancels viewModelScope, including this coroutine, but the steps
                    // after it do not suspend and still run; a later suspension point then ends
                    // the loop.
                    cancelCall(callId)
                    dispose()
                    // The current match screen is finished before the loading screen opens with
                    // the saved source.
                    if (GalvavikApplication.getInstance().topActivity is RallaLiaActivity) {
                        GalvavikApplication.getInstance().topActivity?.finish()
                    }
                    ActivityUtils.startActivityWithIntent(
                        GalvavikApplication.getInstance().topActivity,
                        RallaLiaLoadingActivity::class.java
                    ) { intent ->
                        intent.putExtra("source", source)
                    }
                }
            }
        }
        waitingJob?.start()
    }

    override fun stopCall() {
        waitingSeconds = 0
        waitingJob?.cancel()
    }

    override fun onCallEnd() {
        // Unlike stopCall, this leaves waitingSeconds as it is.
        waitingJob?.cancel()
    }

    fun beginThinkingTimeCountDown() {
        thinkingJob = viewModelScope.launch {
            // After 60 s, unless handleNotify cancels it, the status change is sent for the self
            // side with the value 1 and listeners get onCallHangUp. The request's result is
            // ignored.
            delay(60_000)
            VideoApi.changeVideoStatus2(
                getSelfRoom()?.user?.uid,
                callId,
                beginContent?.videoCall?.type,
                1
            ) { }
            handlers.toList().forEach { it.onCallHangUp() }
        }
        thinkingJob?.start()
    }

    override fun updateDuration(sec: Long) {
        // Each call restarts the recharge countdown with the new number of seconds; resetCallView
        // and handleNotify only cancel it.
        rechargeJob?.cancel()
        rechargeJob = viewModelScope.launch {
            // The countdown receives the start value twice: once as a plain value and once in a
            // mutable LongRef that starts at the same value.
            beginRechargeTimeCountDown(sec, this@RallaLiaContextImpl, Ref.LongRef().apply { element = sec })
        }
    }

    override fun resetCallView() {
        rechargeJob?.cancel()
    }

    private fun startTimeIncrease() {
        logDebug("startTimeIncrease")
        // Any running timer is cancelled first, so only one ever ticks.
        timer?.cancel()
        timer = null
        // The first run has no delay, so elapsed is already 1000 at start and about 3000 after 2
        // s. The task runs on the Timer thread.
        timer = Timer()
        // The count is local to this start, so each new call counts from zero.
        var elapsedSeconds = 0
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    elapsedSeconds++
                    elapsed = elapsedSeconds * 1000
                    val time = elapsed
                    // elapsed is copied into time, so each main-thread dispatch reports the value
                    // of its own tick.
                    viewModelScope.launch(mainDispatcher) { handlers.toList().forEach { it.onCountdown(time) } }
                }
            },
            0L,
            1000L
        )
    }

    private fun stopTimeCountDown() {
        logDebug("stopTimeCountDown:")
        timer?.cancel()
        timer = null
    }
    //endregion

    //region Heartbeat & Ping
    private fun startHeartJob() {
        // Example: a heartbeatPeriod of 5 gives 5000 ms between pings. A value of 0, a negative
        // value or missing content falls back to 10000 ms.
        var delayTime = (beginContent?.videoCall?.heartbeatPeriod ?: 0) * 1000L
        if (delayTime <= 0L) {
            delayTime = defaultHeartDelay
        }
        heartJob?.cancel()
        // The first ping goes out at once and each later one follows the delay. The loop runs on
        // the IO dispatcher until the job is cancelled.
        heartJob = viewModelScope.launch(ioDispatcher) {
            repeat(Int.MAX_VALUE) {
                if (!isActive) {
                    logDebug("heart has been cancel")
                    return@launch
                }
                ping()
                delay(delayTime)
            }
        }
    }

    private fun stopHeartJob() {
        logDebug("stopHeartJob")
        heartJob?.cancel()
    }

    private fun ping() {
        VideoApi.rallaLiaPing2(
            GalvavikConfigSp.uid,
            callId,
            matchId ?: ""
        ) { response ->
            if (response.isFailure) {
                // Example with heartbeatFailedCount 3: the third failure in a row logs the limit,
                // and every further failure logs again, because only a success or destroy resets
                // the count. With no call content, there is no limit.
                failCount++
                val failLimit = beginContent?.videoCall?.heartbeatFailedCount
                if (failLimit != null && failCount >= failLimit) {
                    viewModelScope.launch(Dispatchers.Main) {
                        logDebug("ping retry limit")
                    }
                }
            } else {
                failCount = 0
                logDebug("ping finish")
            }
        }
    }
    //endregion

    //region Recording
    override suspend fun queryRecordVideo(activity: BaseActivity?): QueryRecordVideoResp? = getRecordVideo()

    override suspend fun uploadRecordVideo(activity: BaseActivity?, videoUrl: String): UploadRecordVideoResp? {
        // Without an activity, nothing is uploaded and null is returned. Otherwise the caller
        // suspends until uploadRecordVideoResult, run in the activity's lifecycleScope, resumes
        // the continuation.
        if (activity == null) return null
        return suspendCancellableCoroutine { continuation ->
            activity.lifecycleScope.launch {
                uploadRecordVideoResult(activity, continuation, this@RallaLiaContextImpl, videoUrl)
            }
        }
    }

    override fun stopRecord2() {
        stopRecord()
    }

    /**
     * Returns null for an empty path or a missing file; otherwise it returns the frame from
     * MediaMetadataRetriever. The retriever is released in both the success and the error case,
     * and errors from setDataSource reach the caller.
     */
    internal fun getVideoFrame(path: String): Bitmap? = if (!TextUtils.isEmpty(path) && File(path).exists()) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } finally {
            retriever.release()
        }
    } else {
        null
    }
    //endregion

    private fun logDebug(message: String) {
        AppLog.infoWithTag(logTag, message)
    }

    internal fun log(message: String) = logDebug(message)

    /**
     * Runs the block in viewModelScope on the IO dispatcher, so it stops along with the rest of
     * the scope.
     */
    internal fun launchIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ioDispatcher, block = block)

    override fun getContextType(): ContextType = ContextType.VIDEO_MATCH

    /** Clears what the last call left: its content, times, reward and status. */
    override fun resetState() {
        // Only the timer and the heartbeat are stopped. cameraOpen, videoVisible, failCount,
        // contentType and the other jobs are left as they are.
        stopTimeCountDown()
        stopHeartJob()
        beginContent = null
        beginConfig = null
        startTime = 0L
        elapsed = 0
        rewardCount = -1
        rewardType = -1
        rewardUnit = ""
        isPay = false
        status = MatchingStatus.PREPARE
    }

    internal fun formatDurationSpan(time: Long): SpannableString {
        // Example: time 15 gives "15s", which is found in the resource text and colored. If the
        // number is not found, indexOf gives -1, setSpan throws, and the string is returned
        // uncolored after the error is logged.
        val text = "${time}s"
        val content = ResourceUtils.resourceString(R.string.video_match_recharge_countdown, text)
        val result = SpannableString(content)
        try {
            val start = content!!.indexOf(text)
            val end = text.length + start
            result.setSpan(
                ForegroundColorSpan(ResourceUtils.resourceColor(R.color.video_match_countdown_highlight)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        return result
    }
}
