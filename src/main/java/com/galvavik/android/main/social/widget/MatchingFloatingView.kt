/*
 * Turns the posted call events into a small state machine (IDLE, MATCHING, CALLING, CONNECTED)
 * that drives both the audio room and this floating status window. Each event is handled on the
 * main thread, and room login results and stream callbacks are posted back there, so the session
 * fields, playingStreams and soundJobs are only changed on that thread. The engine must be set up
 * before a room is entered: enterRoom runs initEngine itself when no EVENT_INIT came first.
 * Publishing starts only once the login result confirms that room is still the current one.
 * resetState tears down the room, sound jobs and timer together and returns the session fields to
 * their idle values.
 */
package com.galvavik.android.main.social.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.TimeFormatUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikLayoutMatchingViewBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.social.MatchVoiceWaitingActivity
import com.galvavik.android.main.social.MatchingActivity
import com.galvavik.android.main.social.MatchingVoiceActivity
import com.galvavik.android.main.social.PhoneCallMakeActivity
import com.galvavik.android.main.social.PhoneCallReceiveActivity
import com.galvavik.android.main.social.event.MineSoundLevelEvent
import com.galvavik.android.main.social.event.OtherSoundLevelEvent
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.event.ZegoInitSuccess
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.main.social.model.VoiceCallModel
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import libx.live.service.global.LiveStreamInfo
import libx.live.service.global.getStreamVoiceFlow
import live.core.LiveHub
import livestream.LiveStreamEventHandler
import livestream.RoomStreamInfoCallback
import org.greenrobot.eventbus.Subscribe

/**
 * The app-wide window of a voice match or voice call (one instance, kept by SmallWindowManager and
 * moved onto each resumed activity). It follows the steps the call screens post as
 * [ZegoCallBackEvent]s and runs the call's audio room for them: set up on EVENT_INIT, entered on
 * EVENT_ENTER_ROOM (publishing this user's voice and playing the other's), switched on mute and
 * audio route events and left on EVENT_FINISH. While a match or call goes on and its screen is not
 * in front, it shows as a small window with the state (matching, calling, or the call time); a tap
 * reopens the screen.
 */
class MatchingFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Where a voice session comes from. */
    object VoiceFromType {
        /**
         * Taken from each event's fromType; reopen uses CALL_MAKE and CALL_RECEIVE to pick the
         * screen, while a match is reopened by state MATCHING, whatever fromType holds.
         */
        const val TYPE_FROM_MATCH = 1
        const val TYPE_FROM_CALL_MAKE = 2
        const val TYPE_FROM_CALL_RECEIVE = 3
    }

    /**
     * IDLE keeps the window hidden; MATCHING and CALLING show a fixed tip; CONNECTED shows the
     * running call time through ticker.
     */
    private enum class State { IDLE, MATCHING, CALLING, CONNECTED }

    private val binding = GalvavikLayoutMatchingViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failing sound-level collector from cancelling the others; each job
     * is kept in soundJobs so resetState can cancel it.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val soundJobs = ArrayList<Job>()

    private var state = State.IDLE
    private var fromType = 0
    private var matchType: String? = null
    private var fromUser: UserInfo? = null
    private var toUser: UserInfo? = null
    private var voiceCall: VoiceCallModel? = null
    private var payInfo: DirectVideoCallPaymentInfo? = null
    private var roomId: String? = null
    private var publishStreamId: String? = null
    /**
     * Ids of the other side's streams being played; it stops a stream listed at login and then
     * announced again by onStreamPrepared from being played twice.
     */
    private val playingStreams = ArrayList<String>()
    /**
     * Wall-clock millis of the first EVENT_CONNECTED; ticker and reopen both derive the call
     * duration from it.
     */
    private var connectedAt = 0L
    /**
     * micOn and speakerOn keep the chosen routes so onRoomEntered can reapply them and reopen can
     * pass them to the call screen.
     */
    private var micOn = true
    private var speakerOn = false
    /**
     * Stays false until initEngine succeeds; until then mute and speaker events only store their
     * value.
     */
    private var engineReady = false

    /**
     * Reposts itself every second and stops by itself once state leaves CONNECTED. Example: 65,300
     * ms after connectedAt, seconds is 65.
     */
    private val ticker = object : Runnable {
        override fun run() {
            if (state != State.CONNECTED) return
            val seconds = ((System.currentTimeMillis() - connectedAt) / 1000).toInt()
            binding.tvStatus.text = TimeFormatUtils.formatSeconds(seconds)
            handler.postDelayed(this, 1000)
        }
    }

    /** Streams of the call's room: each stream of another user is played as it comes. */
    private val streamHandler = object : LiveStreamEventHandler {
        override fun onTokenWillExpired(roomID: String, remainTimeInSecond: Int) {}

        override fun onLiveEvent(event: Int, streamId: String) {}

        // Stream callbacks are moved to the main handler, where playingStreams is read and
        // changed.
        override fun onStreamDeleted(liveStreamInfo: LiveStreamInfo) {
            handler.post { stopPlaying(liveStreamInfo.streamID) }
        }

        override fun onStreamPrepared(liveStreamInfo: LiveStreamInfo) {
            handler.post { play(liveStreamInfo) }
        }

        override fun onSendLocalVideoFirstFrame() {}

        override fun onPreviewVideoFirstFrame() {}
    }

    init {
        visibility = View.GONE
        // Registration lets onZegoEvent receive every posted ZegoCallBackEvent.
        EventBusProxy.register(this)
        binding.rootView.setOnClickFunction { reopen() }
    }

    @Subscribe
    fun onZegoEvent(event: ZegoCallBackEvent) {
        // Runs inline when already on the main thread, so events posted there are handled in
        // posting order; other threads hand the event to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) handle(event) else handler.post { handle(event) }
    }

    private fun handle(event: ZegoCallBackEvent) {
        AppLog.infoWithTag(TAG, "event ${event.event} from ${event.fromType}, state $state")
        when (event.event) {
            ZegoGlobalEvent.EVENT_MATCHING -> {
                fromType = event.fromType
                matchType = event.matchType
                state = State.MATCHING
                binding.tvStatus.text = ResourceUtils.getString(ResourceIds3.matchingStatusTip)
                // No partner exists while matching, so the window shows this user's own avatar.
                binding.ivAvatar.loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
            }

            // Only a running match is cancelled; a stray cancel during a call is ignored.
            ZegoGlobalEvent.EVENT_MATCHING_CANCEL -> if (state == State.MATCHING) resetState()

            ZegoGlobalEvent.EVENT_INIT -> {
                takeCall(event)
                state = State.CALLING
                binding.tvStatus.text = ResourceUtils.getString(ResourceIds3.callingTip)
                binding.ivAvatar.loadAvatar(otherUser()?.avatar)
                initEngine()
            }

            ZegoGlobalEvent.EVENT_ENTER_ROOM -> {
                takeCall(event)
                // The event's room id wins, falling back to the call's roomID; a null or empty id
                // leaves the room untouched.
                val id = event.roomId ?: event.voiceCall?.roomID
                if (!id.isNullOrEmpty()) enterRoom(id)
            }

            ZegoGlobalEvent.EVENT_CALLING -> {
                takeCall(event)
                // A late EVENT_CALLING never moves a connected call back to the calling tip.
                if (state != State.CONNECTED) {
                    state = State.CALLING
                    binding.tvStatus.text = ResourceUtils.getString(ResourceIds3.callingTip)
                }
            }

            ZegoGlobalEvent.EVENT_CONNECTED -> {
                takeCall(event)
                // Repeated EVENT_CONNECTED keeps the first connectedAt; removing the ticker before
                // posting it keeps a single one-second chain running.
                if (state != State.CONNECTED) {
                    state = State.CONNECTED
                    connectedAt = System.currentTimeMillis()
                    handler.removeCallbacks(ticker)
                    handler.post(ticker)
                }
            }

            ZegoGlobalEvent.EVENT_MUTE_MICROPHONE -> {
                micOn = event.enable
                if (engineReady) GalvavikLiveService.enableMic(micOn)
            }

            ZegoGlobalEvent.EVENT_AUDIO_ROUTE_TO_SPEAKER -> {
                speakerOn = event.enable
                if (engineReady) GalvavikLiveService.setBuiltInSpeakerOn(speakerOn)
            }

            // EVENT_FINISH ends the session from any state.
            ZegoGlobalEvent.EVENT_FINISH -> resetState()
        }
        // Visibility is recomputed after every event, since state may have changed.
        updateVisibility()
    }

    /**
     * Only non-null users, call and payInfo overwrite the stored ones, so a later event without
     * them keeps the earlier values; fromType is always replaced.
     */
    private fun takeCall(event: ZegoCallBackEvent) {
        fromType = event.fromType
        event.fromUser?.let { fromUser = it }
        event.toUser?.let { toUser = it }
        event.voiceCall?.let { voiceCall = it }
        event.payInfo?.let { payInfo = it }
    }

    /** The user on the other side: the one of the two who is not signed in here. */
    private fun otherUser(): UserInfo? =
        if (GalvavikConfigSp.isCurrentUser(fromUser?.uid)) toUser else fromUser

    /** Sets the audio engine up for a call: microphone on, sound from the earpiece. */
    private fun initEngine() {
        // A failure is logged and leaves engineReady false; ZegoInitSuccess is posted after the
        // attempt either way.
        try {
            GalvavikLiveService.get().initAvEnvConfig(0, audioBitRate = AppCommonSp.getAudioBitrate())
            micOn = true
            speakerOn = false
            GalvavikLiveService.enableMic(true)
            GalvavikLiveService.setBuiltInSpeakerOn(false)
            engineReady = true
        } catch (e: Throwable) {
            AppLog.error(e)
        }
        ZegoInitSuccess().post()
    }

    private fun enterRoom(id: String) {
        // A repeated EVENT_ENTER_ROOM for the room already entered does not log in again.
        if (id == roomId) return
        if (!engineReady) initEngine()
        roomId = id
        val service = GalvavikLiveService.get()
        // A token is set only when the call carries a non-empty one.
        voiceCall?.zegoToken?.takeIf { it.isNotEmpty() }?.let { service.setToken(it, id) }
        LiveHub.addGlobalCallback(streamHandler)
        service.loginRoom(id, 0, object : RoomStreamInfoCallback {
            override fun onRoomStreamsReceived(
                flag: Boolean,
                originRoomId: String?,
                originRoomRole: Int,
                streamInfos: List<LiveStreamInfo>?
            ) {
                // The login result is moved to the main thread together with the id it was made
                // for, so onRoomEntered can check it is still current.
                handler.post { onRoomEntered(id, flag, streamInfos) }
            }
        })
    }

    private fun onRoomEntered(id: String, success: Boolean, streams: List<LiveStreamInfo>?) {
        AppLog.infoWithTag(TAG, "room $id entered: $success, streams ${streams?.size}")
        // A failed login, or one for a room that was left or replaced before the result came, is
        // dropped. Otherwise room "r1" and uid 42 publish as "r1_42".
        if (!success || id != roomId) return
        val streamId = "${id}_${GalvavikConfigSp.getUid()}"
        publishStreamId = streamId
        GalvavikLiveService.startPublishing(streamId)
        GalvavikLiveService.enableMic(micOn)
        GalvavikLiveService.setBuiltInSpeakerOn(speakerOn)
        observeSoundLevel(streamId, true)
        // Streams already in the room are played here; later ones arrive through onStreamPrepared.
        streams?.forEach { play(it) }
    }

    private fun play(info: LiveStreamInfo) {
        val streamId = info.streamID
        // Skips this user's own published stream, streams already playing, and any stream arriving
        // after the room was left.
        if (roomId == null || streamId == publishStreamId || playingStreams.contains(streamId)) return
        playingStreams.add(streamId)
        GalvavikLiveService.startPlayStream(streamId)
        observeSoundLevel(streamId, false)
    }

    private fun stopPlaying(streamId: String) {
        // remove returns false for ids never played, so stopPlayStream is only called for streams
        // started here.
        if (playingStreams.remove(streamId)) GalvavikLiveService.stopPlayStream(streamId)
    }

    /** Tells the call screen whenever a side speaks, as MineSoundLevelEvent or OtherSoundLevelEvent. */
    private fun observeSoundLevel(streamId: String, mine: Boolean) {
        // Collects on the Default dispatcher and posts one event per reading above SPEAKING_LEVEL:
        // a level of 12 posts, 3 does not.
        soundJobs.add(scope.launch {
            getStreamVoiceFlow(streamId).collect { level ->
                if (level > SPEAKING_LEVEL) {
                    if (mine) MineSoundLevelEvent().post() else OtherSoundLevelEvent().post()
                }
            }
        })
    }

    private fun leaveRoom() {
        // Nothing to leave when no room was entered.
        if (roomId == null) return
        // Engine errors are logged so the local room state below is still cleared.
        try {
            playingStreams.forEach { GalvavikLiveService.stopPlayStream(it) }
            if (publishStreamId != null) GalvavikLiveService.stopPublishing()
            GalvavikLiveService.logoutRoom(0)
        } catch (e: Throwable) {
            AppLog.error(e)
        }
        // Removing the callback stops stream events of the left room from reaching play or
        // stopPlaying.
        LiveHub.liveEventCallbacks.remove(streamHandler)
        playingStreams.clear()
        publishStreamId = null
        roomId = null
    }

    /** Ends whatever match or call the window stands for and hides it. */
    fun resetState() {
        // The room is left before the session fields are cleared, while roomId and the stream
        // lists still name what to stop.
        leaveRoom()
        soundJobs.forEach { it.cancel() }
        soundJobs.clear()
        handler.removeCallbacks(ticker)
        state = State.IDLE
        engineReady = false
        fromType = 0
        matchType = null
        fromUser = null
        toUser = null
        voiceCall = null
        payInfo = null
        connectedAt = 0L
        visibility = View.GONE
    }

    /** Puts the window on an activity's decor view, above its content. */
    fun attachToActivity(decorView: ViewGroup) {
        (parent as? ViewGroup)?.removeView(this)
        decorView.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // With no drag yet (savedY 0) the window sits vertically centred on the saved side, right
        // by default; after a drag to y 300 on the left it gets LEFT|TOP with a top margin of 300.
        val lp = (binding.rootView.layoutParams as? LayoutParams)
            ?: LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val savedY = SmallWindowDragLayoutContainer.getSavedY()
        val left = SmallWindowDragLayoutContainer.isSavedLeft()
        lp.gravity = (if (left) Gravity.LEFT else Gravity.RIGHT) or (if (savedY > 0) Gravity.TOP else Gravity.CENTER_VERTICAL)
        lp.topMargin = if (savedY > 0) savedY else 0
        binding.rootView.layoutParams = lp
        updateVisibility()
    }

    /** Shown while a match or call goes on, except over its own screens. */
    private fun updateVisibility() {
        val top = GalvavikApplication.getApplication().getTopActivity()
        // Hidden when idle, or when the front activity is one of the match or call screens that
        // already show the session.
        visibility = if (state != State.IDLE && !isCallScreen(top)) View.VISIBLE else View.GONE
    }

    private fun isCallScreen(activity: Activity?): Boolean =
        activity is MatchingActivity || activity is MatchingVoiceActivity || activity is MatchVoiceWaitingActivity ||
            activity is PhoneCallMakeActivity || activity is PhoneCallReceiveActivity

    /** Opens the screen of the match or call again, where it stands now. */
    private fun reopen() {
        val activity = GalvavikApplication.getApplication().getTopActivity() ?: return
        // Milliseconds since connection, or 0 before the call is connected.
        val duration = if (state == State.CONNECTED) System.currentTimeMillis() - connectedAt else 0L
        when {
            // A running match is reopened first, whatever fromType holds; with any other fromType
            // no screen opens.
            state == State.MATCHING -> MatchingActivity.start(activity, matchType, FROM_FLOATING)
            fromType == VoiceFromType.TYPE_FROM_CALL_MAKE -> PhoneCallMakeActivity.start(
                activity, fromUser, toUser, voiceCall, FROM_FLOATING, duration, micOn, speakerOn,
                accept = state == State.CONNECTED, payInfo = payInfo
            )
            fromType == VoiceFromType.TYPE_FROM_CALL_RECEIVE -> PhoneCallReceiveActivity.start(
                activity, fromUser, toUser, voiceCall, FROM_FLOATING, duration, micOn, speakerOn, payInfo = payInfo
            )
        }
        // Hidden after a tap; the next event or attach recomputes visibility.
        visibility = View.GONE
    }

    private companion object {
        const val TAG = "MatchingFloatingView"

        /** The "from" of a screen reopened from this window, so it goes on with the session. */
        const val FROM_FLOATING = "floating"

        /** A sound level above this counts as speaking. */
        const val SPEAKING_LEVEL = 5f
    }
}
