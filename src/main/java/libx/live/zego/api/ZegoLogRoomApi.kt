/*
 * Tracks one Zego room login or room switch at a time, retries failed login completions, and turns
 * the returned streams into LiveStreamInfo records for listeners. loginRoom and switchRoom drop a
 * repeat request for the room that is still waiting for a result. Otherwise they call
 * clearLoginRetry to cancel the previous attempt and start a fresh ZegoLoginCompletionCallback.
 * The shared loginRoomId and isLoginingRoom fields let each completion check whether it still
 * belongs to the current room. zegoPlayingApi and zegoLiveRoom are lateinit and must be assigned
 * before any method is called.
 */
package libx.live.zego.api

import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback
import com.zego.zegoliveroom.entity.ZegoStreamInfo
import java.util.Timer
import java.util.TimerTask
import libx.live.service.global.LiveStreamInfo
import libx.live.service.global.saveStreamInfo
import libx.live.zego.global.convertZegoStream
import libx.live.zego.global.zegoLogD
import libx.live.zego.global.zegoLogE
import live.core.LiveHub
import livestream.RoomStreamInfoCallback
import live.statistics.LiveStatisticReporterHolder
import live.statistics.events.MediaLoginReportData

class ZegoLogRoomApi() {

    companion object {
        /**
         * A failed completion is retried at most 5 times, each 3000 ms later, so the listener is
         * told of failure on the sixth non-zero code in a row.
         */
        private const val RETRY_LOGIN_TIMES = 5
    }

    /**
     * Set when a request starts and cleared when its completion arrives or the direct call returns
     * false; together with loginRoomId it filters duplicate requests.
     */
    private var isLoginingRoom = false
    private var loginRoomId: String? = null

    private var zegoLoginCompletionCallback: ZegoLoginCompletionCallback? = null
    lateinit var zegoPlayingApi: ZegoPlayingApi
    lateinit var zegoLiveRoom: ZegoLiveRoom

    /**
     * Cancels the current callback's pending retry timer and resets the request state, so a timer
     * scheduled by the old callback cannot fire again.
     */
    private fun clearLoginRetry() {
        zegoLogD("clearLoginRetry:${loginRoomId}")
        try {
            zegoLoginCompletionCallback?.clear()
        } catch (e: Throwable) {
            zegoLogE("clearLoginRetry", e)
        }
        zegoLoginCompletionCallback = null
        loginRoomId = null
        isLoginingRoom = false
    }

    /**
     * 退出房间
     * 观众端只重置拉流并直接返回 true，其他角色会调用 logoutRoom
     *
     * @return logoutRoom 的结果
     */
    fun loginOutRoom(roomRole: Int, previewedStreamId: String?): Boolean {
        // Only the audience role (0) passes its previewed stream id to reset; every other role
        // passes null.
        zegoPlayingApi.reset(if (roomRole == 0) previewedStreamId else null);
        clearLoginRetry()
        if (roomRole == 0) {
            return true;
        }
        // apply only logs the boolean from logoutRoom and still returns it.
        return zegoLiveRoom.logoutRoom().apply { zegoLogD("loginOutRoom:$this") }
    }

    /**
     * 登录房间
     * 同一房间的登录结果未回调之前，会过滤后续登录同一房间的请求
     *
     * @param roomRole 房间角色，主播还是观众
     */

    fun loginRoom(roomId: String?, @ZEGO_ROOM_ROLE roomRole: Int, loginResultListener: RoomStreamInfoCallback?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        // Only a second request for the same id that is still unanswered is dropped; a different
        // room, or the same room after its result arrived, starts over.
        if (roomId == loginRoomId && isLoginingRoom) {
            zegoLogE("loginRoom 在登录房间结果未回调之前，过滤后续登录同一房间请求：roomId=$roomId;roomRole=$roomRole")
            return
        }
        clearLoginRetry()
        loginRoomId = roomId
        isLoginingRoom = true

        val callback = ZegoLoginCompletionCallback(roomId, roomRole, loginResultListener)
        callback.loginRoom()
        zegoLoginCompletionCallback = callback
    }

    /**
     * 切换房间
     */
    fun switchRoom(roomId: String?, @ZEGO_ROOM_ROLE roomRole: Int, loginResultListener: RoomStreamInfoCallback?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        if (roomId == loginRoomId && isLoginingRoom) {
            zegoLogE("switchRoom 在首次登录房间结果未回调之前，过滤后续登录同一房间请求：roomId=$roomId;roomRole=$roomRole")
            return
        }

        clearLoginRetry()
        loginRoomId = roomId
        isLoginingRoom = true

        val callback = ZegoLoginCompletionCallback(roomId, roomRole, loginResultListener)
        // true makes the first attempt go through zegoLiveRoom.switchRoom; timer retries call
        // loginRoom() with the default false, so they use zegoLiveRoom.loginRoom instead.
        callback.loginRoom(true)
        zegoLoginCompletionCallback = callback
    }

    /**
     * One instance per request, with its own retry count, error history and timer, reading and
     * writing the outer loginRoomId and isLoginingRoom.
     */
    inner class ZegoLoginCompletionCallback(
        private val roomId: String,
        @ZEGO_ROOM_ROLE private val roomRole: Int,
        private val zegoLoginResultListener: RoomStreamInfoCallback?
    ) : IZegoLoginCompletionCallback {

        private var errorTryTime = 0
        private val errorCodes = mutableListOf<Int>()
        /**
         * After clear() this is null, and a later failed completion only logs instead of
         * scheduling a retry.
         */
        private var delayLoginTimer: Timer? = Timer()



        private fun zegoRoomRoleName(@ZEGO_ROOM_ROLE roomRole: Int): String {
            return when (roomRole) {
                1 -> "主播端"
                0 -> "观众端"
                else -> ""
            }
        }

        // 上报用的角色值：观众端为 2，其他为 1
        private fun zegoRoomRole(@ZEGO_ROOM_ROLE roomRole: Int): Int {
            return if (roomRole == 0) 2 else 1
        }

        fun clear() {
            try {
                delayLoginTimer?.cancel()
            } catch (e: Throwable) {
                zegoLogE("resetLoginData", e)
            }
            delayLoginTimer = null
        }

        fun loginRoom(isSwitchRoom: Boolean = false) {
            try {
                zegoLogD("${zegoRoomRoleName(roomRole)}登录:$roomId,错误重试次数:${errorTryTime},isSwitchRoom:$isSwitchRoom")
                val result = if (isSwitchRoom)
                    // Role 1 is passed to the SDK as 1 and any other role as 2, in both the switch
                    // and login calls.
                    zegoLiveRoom.switchRoom(roomId, "", if (roomRole == 1) 1 else 2, this)
                else
                    zegoLiveRoom.loginRoom(
                        roomId,
                        if (roomRole == 1) 1
                        else 2,
                        this
                    )
                zegoLogD("loginRoom ${zegoRoomRoleName(roomRole)}登录直接结果:$result,isSwitchRoom:$isSwitchRoom")
                // A false direct result is reported to the listener at once, with no retry;
                // isLoginingRoom is cleared only if this room is still the current one.
                if (!result) {
                    if (roomId.equals(loginRoomId, true)) {
                        isLoginingRoom = false
                    }
                    onResultListener(false, roomId, null);
                }
            } catch (e: Throwable) {
                zegoLogE("loginRoom", e)
            }
        }

        override fun onLoginCompletion(
            retCode: Int,
            zegoStreamInfos: Array<out ZegoStreamInfo>?
        ) {
            // Every completion is reported when resourcePath is non-empty, including each retry
            // and results for a room that is no longer current.
            if (LiveHub.resourcePath.isNotEmpty()) {
                LiveStatisticReporterHolder.getInstance().reportConferenceStart(
                    MediaLoginReportData(
                        LiveHub.resourcePath,
                        zegoRoomRole(roomRole),
                        roomId,
                        retCode
                    )
                )
            }

            val roomRoleName = zegoRoomRoleName(roomRole)
            zegoLogD("${roomRoleName}登陆结果:$retCode,roomId:$roomId,连麦数:${zegoStreamInfos?.size}")
            // Case-insensitive match against the current room; a mismatch means a newer request
            // has taken over, so the result is only logged.
            if (roomId.equals(loginRoomId, true)) {
                if (retCode == 0) {
                    //登录成功
                    onResultListener(true, roomId, zegoStreamInfos)
                } else {
                    // Example: the first failure stores its code, sets errorTryTime to 1 and
                    // retries after 3 s; after the fifth retry errorTryTime is 5, so the next
                    // failure goes to the else branch.
                    if (errorTryTime < RETRY_LOGIN_TIMES) {
                        errorCodes.add(retCode)
                        errorTryTime += 1
                        // schedule returns Unit, so the elvis branch runs only when the timer has
                        // already been cleared to null.
                        delayLoginTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                loginRoom()
                            }
                        }, 3000)
                            ?: zegoLogD("${roomRoleName}登陆结果 delayLoginTimer is null")
                    } else {
                        //登录失败-错误重试次数已达上限
                        zegoLogD("${roomRoleName}登陆错误已经达到重试上限:$roomId")
                        onResultListener(false, roomId, null)
                    }
                }
                // This is cleared even while a retry is pending, so a new request for the same
                // room during the 3 s wait is not filtered and replaces this callback.
                isLoginingRoom = false
            } else {
                zegoLogD("${zegoRoomRoleName(roomRole)}登陆结果 failed roomid has changed:${loginRoomId}")
            }
        }


        private fun onResultListener(
            flag: Boolean,
            roomId: String,
            zegoStreamInfos: Array<out ZegoStreamInfo>?
        ) {
            zegoLogD("${zegoRoomRoleName(roomRole)}登录 onResultListener:$flag,errorCodes:$errorCodes")
            // A null or empty array gives the listener null rather than an empty list.
            val liveStreams = if (zegoStreamInfos.isNullOrEmpty()) {
                null
            } else {
                ArrayList<LiveStreamInfo>()
            }
            zegoStreamInfos?.apply {
                forEach {
                    val stream = convertZegoStream(roomId, it)
                    // A stream is marked as the anchor's when zegoPlayingApi recognises its uin.
                    if (zegoPlayingApi.isAnchorStream(stream.uin)) {
                        stream.isAnchorStream = true
                    }
                    zegoLogD("${zegoRoomRoleName(roomRole)}登录 $stream")
                    liveStreams?.add(stream)
                    // Each stream is saved by uin and sent to the callbacks in
                    // LiveHub.liveEventCallbacks and to the live entries of
                    // LiveHub.liveEventCallbackRefs, before the result listener is called.
                    saveStreamInfo(stream.uin, stream)
                    LiveHub.liveEventCallbacks.forEach {
                        it.onStreamPrepared(stream)
                    }
                    LiveHub.liveEventCallbackRefs.forEach {
                        it.get()?.onStreamPrepared(stream)
                    }
                }
            }
            // The flag goes out with the possibly null list; errorCodes in the log above holds
            // every failure code collected before the retry limit was reached.
            zegoLoginResultListener?.onRoomStreamsReceived(
                flag,
                roomId,
                roomRole,
                liveStreams
            ) ?: zegoLogD("${zegoRoomRoleName(roomRole)}登录 onResultListener zegoLoginResultListener is null")
        }
    }

}
