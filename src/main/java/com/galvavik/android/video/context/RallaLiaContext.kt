/*
 * Declares what a video-match session offers: starting and stopping matching, starting, cancelling
 * and ending calls, taking in system and push notifications, uploading recordings, and read-only
 * session state. Results come back three ways: callbacks that are nullable or default to null and
 * may be omitted, SharedFlow streams for room ids and tips, and suspend functions for the
 * recorded-video calls.
 */
package com.galvavik.android.video.context

import android.text.Spannable
import com.base.widget.activity.BaseActivity
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.bean.QueryRecordVideoResp
import com.galvavik.android.video.bean.UploadRecordVideoResp
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.bean.VideoNotifyRsp
import com.galvavik.android.video.engine.VideoEngine
import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback
import base.BaseContext
import kotlinx.coroutines.flow.SharedFlow
import unnamed.UserVideoCameraStatus
import unnamed.VideoCallNotify

/**
 * Contract for a video-match session, built on the engine and the base video context. Events reach
 * RallaLiaListener instances registered through addEventListener.
 */
interface RallaLiaContext : VideoEngine, BaseContext {

    fun setSelfInMain(selfInMain: Boolean)

    fun setMatchingStatus(status: MatchingStatus)

    fun setMatchState(isMatch: Boolean)

    /**
     * Both the user and the callback may be null. The callback gets the whole ResponseDTO, so the
     * caller must check it for failure itself.
     */
    fun requestMatch(
        user: RallaLiaPickModel?,
        source: Int,
        callback: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?
    )

    /**
     * A SharedFlow never completes, so collecting it suspends until the collecting coroutine is
     * cancelled. Tie the collection to a lifecycle scope.
     */
    fun observeRoomId(): SharedFlow<String>

    /**
     * The callback type TriValueCallback<Boolean, String?, VideoNotifyRsp?> is shared with hangUp
     * and cancelCallByNoAnswer, so one handler can serve all three.
     */
    fun cancelCall(roomId: String?, callback: TriValueCallback<Boolean, String?, VideoNotifyRsp?>? = null)

    fun setBeginContent(beginContent: VideoCallNotify?)

    fun subscribeContent(action: ValueCallback<VideoCallNotify>)

    fun hangUp(callback: TriValueCallback<Boolean, String?, VideoNotifyRsp?>? = null)

    fun beginCall()

    fun onCallEnd()

    fun queryUserStatus(callback: ((ResponseDTO<Any>) -> Unit)?)

    /**
     * These calls suspend, so they must run in a coroutine, and callers must handle a null result.
     */
    suspend fun queryRecordVideo(activity: BaseActivity?): QueryRecordVideoResp?

    suspend fun uploadRecordVideo(activity: BaseActivity?, videoUrl: String): UploadRecordVideoResp?

    fun showReward(rewardCount: Int, rewardType: Int, rewardUnit: String, isPay: Boolean)

    fun resetCallView()

    fun stopRecord2()

    fun dispose()

    val retryCount: Int

    fun addEventListener(handler: RallaLiaListener)

    fun stopCall()

    fun cancelCallByNoAnswer(roomId: String?, callback: TriValueCallback<Boolean, String?, VideoNotifyRsp?>? = null)

    val callState: UserVideoCameraStatus?

    val remainTime: Int

    fun updateDuration(sec: Long)

    fun removeEventListener(handler: RallaLiaListener)

    fun observeTips(): SharedFlow<Pair<Int, Spannable?>>

    fun stopMatching(action: Int, callback: ValueCallback<Boolean>? = null)

    fun onSysNotify(notify: SingleSysNotify)

    @Throws(InvalidProtocolBufferException::class)
    fun handleNotify(notify: SingleSysNotify, isMatch: Boolean)

    fun onNotifyReceived(notify: SingleSysNotify)

    val currentState: UserVideoCameraStatus?

    fun unCollectInitData(action: ValueCallback<VideoCallNotify>? = null)

    fun isMuted(): Boolean
    fun isConnected(): Boolean
    val matchingStatus: MatchingStatus
    val currentContent: VideoCallNotify?

    fun isMatching(): Boolean
    fun isSelfMatched(): Boolean
    val matchId: String?
    val roomId: String?
    val callId: String
    val matchCount: Int
    val endContent: VideoCallNotify?
    val sessionId: String
    fun onPushNotify(notify: SingleSysNotify)
    val channelId: String?

    fun setVideoVisible(show: Boolean)
    fun setVideoEnabled(open: Boolean)
    fun setAudioEnabled(open: Boolean)
    val isVideoOpen:Boolean
    fun isCallActive(): Boolean

    fun resetState()

}
