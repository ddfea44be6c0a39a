/*
 * Wraps the social, matching and voice-call endpoints of LiveSocialApiService in callback-style
 * functions. Each public function builds a JsonApiCallback subclass and passes it to
 * SecureApiClient.request, along with a lambda that turns the supplied LiveSocialApiService into a
 * Retrofit Call. Most of those lambdas put their arguments into a JSONObject and send it as a
 * UTF-8 JSON body. Most callbacks turn an API error into a ResponseDTO that carries only errorCode
 * and errorMsg, so callers handle success and failure in one lambda. The call and match actions
 * that take no lambda report failure only as a toast. Several entry points choose between text and
 * voice endpoints by comparing a matchType string.
 */
package com.galvavik.android.main.social.api

import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.main.social.model.MatchTimesConfig
import com.galvavik.android.main.social.model.RecommendNewbieResponse
import com.galvavik.android.main.social.model.SignalConfigResponse
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import unnamed.VoiceCallOuterClass.VoiceCallStatus

/**
 * Has no fields, so each call builds its own callback and request and shares no state with other
 * calls through this object.
 */
object SocialApiService {


    /**
     * Sends no body. The result or the error reaches callBack; if callBack is null the outcome is
     * dropped.
     */
    fun getRecommendNewbie2(callBack: ((ResponseDTO<RecommendNewbieResponse>) -> Unit)?) {
        val callback = RecommendNewbieCallback(callBack)
        SecureApiClient.request(callback) { api -> recommendNewbieRequest(api) }
    }

    /**
     * This shape is reused by most callbacks below. onApiError wraps the code and message into a
     * ResponseDTO with no data, so an error arrives through the same lambda as a success.
     * handleData forwards the DTO as it is, so checking whether it succeeded is left to the
     * caller.
     */
    class RecommendNewbieCallback(
        private val callBack: ((ResponseDTO<RecommendNewbieResponse>) -> Unit)?
    ) : JsonApiCallback<RecommendNewbieResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<RecommendNewbieResponse>) {
            callBack?.invoke(data)
        }
    }

    private fun recommendNewbieRequest(it: LiveSocialApiService): Call<ResponseBody> =
        it.getRecommendNewbie()

    /**
     * 获取S型号相关配置
     */
    fun getSMatchConfig2(callBack: ((ResponseDTO<SignalConfigResponse>) -> Unit)?) {
        // Decodes into the same SignalConfigResponse type as getSignalConfig2 but calls
        // getSMatchConfig, so both share a callback shape while reaching different endpoints.
        val callback = SignalConfigCallback(callBack)
        SecureApiClient.request(callback) { api -> sMatchConfigRequest(api) }
    }

    class SignalConfigCallback(
        private val callBack: ((ResponseDTO<SignalConfigResponse>) -> Unit)?
    ) : JsonApiCallback<SignalConfigResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<SignalConfigResponse>) {
            callBack?.invoke(data)
        }
    }

    private fun sMatchConfigRequest(it: LiveSocialApiService): Call<ResponseBody> =
        it.getSMatchConfig()

    /**
     * 获取Signal配置信息
     */
    fun getSignalConfig2(callBack: ((ResponseDTO<SignalConfigResponse>) -> Unit)?) {
        // Calls getSignalConfig with no body; the result type matches getSMatchConfig2, so callers
        // can't tell the two sources apart from the type alone.
        val callback = SignalConfigFetchCallback(callBack)
        SecureApiClient.request(callback) { api -> signalConfigRequest(api) }
    }

    class SignalConfigFetchCallback(
        private val callBack: ((ResponseDTO<SignalConfigResponse>) -> Unit)?
    ) : JsonApiCallback<SignalConfigResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<SignalConfigResponse>) {
            callBack?.invoke(data)
        }
    }

    private fun signalConfigRequest(it: LiveSocialApiService): Call<ResponseBody> =
        it.getSignalConfig()


    /**
     * 直接拨打语音电话，toUID 是接受方uid，拨打方uid是fromUID
     */
    fun sendVoiceCalling(
        toUID: Long,
        fromUID: Long,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        // Starts a call without a roomId; only the two uids and the Calling status are sent.
        val apiCallback = VoiceCallCallback(callBack)
        SecureApiClient.request(apiCallback) { api -> voiceCallingRequest(toUID, fromUID, api) }
    }

    class VoiceCallCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    /**
     * The parameter named roomUid receives toUID. For toUID 42 and fromUID 7 the body is
     * {"toUID":42,"fromUID":7,"status":n}, where n is the protobuf number of
     * VoiceCallStatus.Calling.
     */
    private fun voiceCallingRequest(roomUid: Long, fromUid: Long, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("toUID", roomUid)
            put("fromUID", fromUid)
            put("status", VoiceCallStatus.Calling.number)
        }
        // String.toRequestBody encodes with the charset named in the media type, here UTF-8; every
        // JSON request in this object uses the same content type.
        return it.imVoiceCall(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 接受语音通话，通知后台状态为 Accept
     */
    fun acceptVoiceCall(
        toUID: Long,
        fromUID: Long,
        roomID: String,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        // roomID goes first because acceptVoiceCallRequest takes the room id before the two uids;
        // keep the order in step if either signature changes.
        val apiCallback = VoiceCallRoomCallback(callBack)
        SecureApiClient.request(apiCallback) { api -> 
            acceptVoiceCallRequest(roomID, toUID, fromUID, api) 
        }
    }

    class VoiceCallRoomCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun acceptVoiceCallRequest(
        callKitRoomId: String,
        roomUid: Long,
        fromUid: Long,
        it: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("roomId", callKitRoomId)
            put("toUID", roomUid)
            put("fromUID", fromUid)
            // Only the status value tells the server whether this is an accept, cancel, reject or
            // no-answer; those four bodies otherwise carry the same keys.
            put("status", VoiceCallStatus.Accept.number)
        }
        return it.imVoiceCall(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 主动取消，失败时提示错误信息
     */
    fun cancelVoiceCall(
        toUID: Long,
        fromUID: Long,
        roomID: String
    ) {
        // Takes no callBack, so the caller can't learn the outcome. Only errors that reach
        // onApiError become visible, as a toast.
        val callback = CancelVoiceCallToastCallback()
        SecureApiClient.request(callback) { api -> 
            cancelVoiceCallRequest(toUID, fromUID, roomID, api) 
        }
    }

    /**
     * Shows a toast only on the onApiError path. A ResponseDTO that reaches handleData is ignored
     * even if it reports failure.
     */
    class CancelVoiceCallToastCallback : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            ToastUtil.showToast(errorMsg)
        }

        override fun handleData(data: ResponseDTO<Any>) {
            // Nothing to do
        }
    }

    private fun cancelVoiceCallRequest(
        roomUid: Long,
        fromUid: Long,
        callKitRoomId: String,
        it: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("toUID", roomUid)
            put("fromUID", fromUid)
            put("status", VoiceCallStatus.Cancel.number)
            put("roomId", callKitRoomId)
        }
        return it.imVoiceCall(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 结束通话，传入拨打方和被拨打方uid和结束原因
     */
    fun finishVoiceCall(
        toUID: Long?,
        fromUID: Long?,
        roomID: String?,
        endReason: Int?,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        // All arguments are nullable, unlike the other call actions, so this can be sent when the
        // uids or room are unknown.
        val apiCallback = FinishVoiceCallCallback(callBack)
        SecureApiClient.request(apiCallback) { api -> 
            finishVoiceCallRequest(toUID, roomID, endReason, fromUID, api) 
        }
    }

    class FinishVoiceCallCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun finishVoiceCallRequest(
        roomUid: Long?,
        callKitRoomId: String?,
        endReason: Int?,
        fromUid: Long?,
        it: LiveSocialApiService
    ): Call<ResponseBody> {
        // With Android's org.json, put with a null value leaves the key out. If every argument is
        // null the body is just {"status":n} with the Finish number, because status is never null.
        val params = JSONObject().apply {
            put("toUID", roomUid)
            put("roomId", callKitRoomId)
            put("status", VoiceCallStatus.Finish.number)
            put("endReason", endReason)
            put("fromUID", fromUid)
        }
        return it.imVoiceCall(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 被呼叫方操作：「拒绝」
     * 失败时提示错误信息
     */
    fun rejectVoiceCall(
        toUID: Long,
        fromUID: Long,
        roomID: String
    ) {
        // Same flow as cancelVoiceCall; only the status value in the body differs.
        val callback = RejectVoiceCallToastCallback()
        SecureApiClient.request(callback) { api -> 
            rejectVoiceCallRequest(toUID, fromUID, roomID, api) 
        }
    }

    class RejectVoiceCallToastCallback : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            ToastUtil.showToast(errorMsg)
        }

        override fun handleData(data: ResponseDTO<Any>) {
            // Nothing to do
        }
    }

    private fun rejectVoiceCallRequest(
        roomUid: Long,
        fromUid: Long,
        callKitRoomId: String,
        it: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("toUID", roomUid)
            put("fromUID", fromUid)
            // Reject status; the keys match cancelVoiceCallRequest exactly.
            put("status", VoiceCallStatus.Reject.number)
            put("roomId", callKitRoomId)
        }
        return it.imVoiceCall(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * （未应答）
     * 失败时提示错误信息
     */
    fun notAnswerVoiceCall(
        toUID: Long,
        fromUID: Long,
        roomID: String
    ) {
        // Same toast-on-error flow as cancelVoiceCall and rejectVoiceCall, sending the NotAnswer
        // status.
        val callback = NotAnswerVoiceCallToastCallback()
        SecureApiClient.request(callback) { api -> 
            notAnswerVoiceCallRequest(toUID, fromUID, roomID, api) 
        }
    }

    class NotAnswerVoiceCallToastCallback : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            ToastUtil.showToast(errorMsg)
        }

        override fun handleData(data: ResponseDTO<Any>) {
            // Nothing to do
        }
    }

    private fun notAnswerVoiceCallRequest(
        roomUid: Long,
        fromUid: Long,
        callKitRoomId: String,
        it: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("toUID", roomUid)
            put("fromUID", fromUid)
            // NotAnswer status; toUID, fromUID and roomId are sent just as in reject and cancel.
            put("status", VoiceCallStatus.NotAnswer.number)
            put("roomId", callKitRoomId)
        }
        return it.imVoiceCall(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    // 取消随机匹配的类型
    enum class MatchCancelType(val code: Int) {
        /**
         * The codes are 0, 1, 2 and 4, so a code can't be derived from the ordinal: ERROR has
         * ordinal 3 but code 4.
         */
        DEFAULT(0),
        Initiative(1),
        Backstage(2),
        ERROR(4)
    }

    /**
     * 直播社交-随机匹配-取消视频匹配
     */
    private fun cancelVideoMatchingRequest(action: Int, source: Int, it: LiveSocialApiService): Call<ResponseBody> =
        it.cancelVideoMatching(action, source)


    /**
     * 直播社交-随机匹配-取消视频匹配
     */
    fun cancelVideoMatching2(action: Int, source: Int = 0, callBack: ((ResponseDTO<Any>) -> Unit)? = null) {
        // action and source are passed to cancelVideoMatching as arguments, not in a JSON body.
        // source defaults to 0 and callBack to null, so cancelVideoMatching2(1) sends action 1 and
        // discards the result.
        val callback = CancelVideoMatchingCallback(callBack)
        SecureApiClient.request(callback) { api -> cancelVideoMatchingRequest(action, source, api) }
    }

    class CancelVideoMatchingCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    /**
     * 设置 仅看男、仅看女、男女都可以 选项，可以为空
     */
    fun setMatchGender(socialSelectGender: Int?, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // socialSelectGender may be null; see matchGenderRequest for how that is sent.
        val callback = MatchGenderCallback(callBack)
        SecureApiClient.request(callback) { api -> matchGenderRequest(socialSelectGender, api) }
    }

    class MatchGenderCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun matchGenderRequest(socialSelectGender: Int?, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            // A null gender leaves the key out, so the body becomes {} rather than a JSON null.
            put("socialSelectGender", socialSelectGender)
        }
        return it.matchGenderSet(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 是否花钱购买加速匹配多少次
     */
    fun matchSpeedUp2(matchType: String?, pay: Boolean, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // pay is always sent as a JSON boolean; matchType may be null.
        val callback = MatchSpeedUpCallback(callBack)
        SecureApiClient.request(callback) { api -> matchSpeedUpRequest(matchType, pay, api) }
    }

    class MatchSpeedUpCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun matchSpeedUpRequest(matchType: String?, isPay: Boolean, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            // A null matchType is left out of the body, while pay is always present.
            put("matchType", matchType)
            put("pay", isPay)
        }
        return it.matchSpeedUp(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 匹配邀请：文字匹配走 text 接口，其余走 voice 接口
     */
    fun sendMatchInvite(matchType: String, matchID: String, invite_type: Int, selectResult: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // The comparison is exact and case-sensitive. "text" goes to the text endpoint; "voice",
        // "Text" or any other value goes to the voice endpoint.
        if (matchType == "text") {
            sendTextMatchInvite(matchType, matchID, invite_type, selectResult, callBack)
        } else {
            sendVoiceMatchInvite(matchType, matchID, invite_type, selectResult, callBack)
        }
    }

    private fun sendTextMatchInvite(matchType: String, matchID: String, inviteType: Int, selectResult: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        val callback = MatchInviteTextCallback(callBack)
        // selectResult is passed before inviteType to match matchInviteTextRequest's parameter
        // order, which differs from the public signature.
        SecureApiClient.request(callback) { api -> matchInviteTextRequest(matchType, matchID, selectResult, inviteType, api) }
    }

    class MatchInviteTextCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun matchInviteTextRequest(matchType: String, matchID: String, selectResult: Int, inviteType: Int, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("matchType", matchType)
            put("matchID", matchID)
            put("selectResult", selectResult)
            put("inviteType", inviteType)
        }
        return it.matchingInviteText(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    private fun sendVoiceMatchInvite(matchType: String, matchID: String, inviteType: Int, selectResult: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        val callback = MatchInviteVoiceCallback(callBack)
        // Same argument reordering as the text branch. The body keys are the same too; only the
        // endpoint differs.
        SecureApiClient.request(callback) { api -> matchInviteVoiceRequest(matchType, matchID, selectResult, inviteType, api) }
    }

    class MatchInviteVoiceCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun matchInviteVoiceRequest(matchType: String, matchID: String, selectResult: Int, inviteType: Int, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("matchType", matchType)
            put("matchID", matchID)
            put("selectResult", selectResult)
            put("inviteType", inviteType)
        }
        return it.matchingInviteVoice(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 直播间邀请社交
     */
    fun sendRoomInvite(roomId: Long?, selectResult: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // Has no matchType branch; every room invite uses the text invite endpoint.
        val callback = RoomInviteCallback(callBack)
        SecureApiClient.request(callback) { api -> roomInviteRequest(roomId, selectResult, api) }
    }

    class RoomInviteCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    /**
     * Reuses matchingInviteText but sends no matchType or matchID. The room key is spelled roomID,
     * unlike roomId in the voice-call bodies, and a null roomId is left out.
     */
    private fun roomInviteRequest(roomId: Long?, selectResult: Int, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("roomID", roomId)
            put("selectResult", selectResult)
            // inviteType is always 2 here, whatever the caller wants, so this function can't send
            // any other invite type.
            put("inviteType", 2)
        }
        return it.matchingInviteText(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 开始匹配（文字或语音）
     */
    fun startMatching(matchType: String, pay: Boolean, callBack: ((ResponseDTO<MatchTimesConfig>) -> Unit)?) {
        // Same exact "text" test as sendMatchInvite, so any value other than "text" starts voice
        // matching.
        if (matchType == "text") {
            sendTextMatchTimes(pay, callBack)
        } else {
            sendVoiceMatchTimes(pay, callBack)
        }
    }

    private fun sendTextMatchTimes(isPay: Boolean, callBack: ((ResponseDTO<MatchTimesConfig>) -> Unit)?) {
        val callback = TextMatchTimesCallback(callBack)
        SecureApiClient.request(callback) { api -> textMatchTimesRequest(isPay, api) }
    }

    class TextMatchTimesCallback(
        private val callBack: ((ResponseDTO<MatchTimesConfig>) -> Unit)?
    ) : JsonApiCallback<MatchTimesConfig>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<MatchTimesConfig>) {
            callBack?.invoke(data)
        }
    }

    private fun textMatchTimesRequest(isPay: Boolean, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            // matchType is fixed rather than taken from the caller, so only the dispatch in
            // startMatching decides which kind is sent.
            put("matchType", "text")
            put("pay", isPay)
        }
        return it.startTextMatching(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 开始视频匹配
     */
    fun startVideoMatching2(callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // Sends no body and is separate from startMatching, so video matching is not chosen
        // through the matchType string.
        val callback = StartVideoMatchingCallback(callBack)
        SecureApiClient.request(callback) { api -> startVideoMatchingRequest(api) }
    }

    class StartVideoMatchingCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun startVideoMatchingRequest(it: LiveSocialApiService): Call<ResponseBody> =
        it.startVideoMatching()

    private fun sendVoiceMatchTimes(isPay: Boolean, callBack: ((ResponseDTO<MatchTimesConfig>) -> Unit)?) {
        val callback = VoiceMatchTimesCallback(callBack)
        SecureApiClient.request(callback) { api -> voiceMatchTimesRequest(isPay, api) }
    }

    class VoiceMatchTimesCallback(
        private val callBack: ((ResponseDTO<MatchTimesConfig>) -> Unit)?
    ) : JsonApiCallback<MatchTimesConfig>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<MatchTimesConfig>) {
            callBack?.invoke(data)
        }
    }

    private fun voiceMatchTimesRequest(isPay: Boolean, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            // Fixed to "voice". A caller passing "video" to startMatching therefore reaches this
            // endpoint with matchType "voice".
            put("matchType", "voice")
            put("pay", isPay)
        }
        return it.startVoiceMatching(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * The test is the reverse of startMatching: only exactly "voice" goes to the voice endpoint
     * and everything else goes to text. For "video", startMatching reaches the voice endpoint
     * while stopMatching reaches the text one.
     */
    fun stopMatching(matchType: String, action: Int) {
        if (matchType == "voice") {
            sendStopVoiceMatching(action)
        } else {
            sendStopTextMatching(action)
        }
    }

    private fun sendStopTextMatching(action: Int) {
        val callback = StopTextMatchingCallback()
        SecureApiClient.request(callback) { api -> stopTextMatchingRequest(action, api) }
    }

    /**
     * 停止文字匹配的回调，失败时提示错误信息
     */
    class StopTextMatchingCallback : JsonApiCallback<Any>() {
        /**
         * Errors that arrive through onApiError are dropped silently. The toast appears only when
         * handleData receives a DTO whose isFailure is true.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Nothing to do
        }

        override fun handleData(data: ResponseDTO<Any>) {
            if (data.isFailure) {
                ToastUtil.showToast(data.errorMsg)
            }
        }
    }

    private fun stopTextMatchingRequest(action: Int, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("matchType", "text")
            // action is sent as a JSON string, so action 1 becomes "1", unlike
            // cancelVideoMatching, which receives an Int.
            put("action", action.toString())
        }
        return it.stopTextMatching(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 停止语音匹配的回调，失败时提示错误信息
     */
    class StopVoiceMatchingCallback : JsonApiCallback<Any>() {
        /**
         * Same split as the text variant: onApiError is silent, and only a failed DTO in
         * handleData shows a toast.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Nothing to do
        }

        override fun handleData(data: ResponseDTO<Any>) {
            if (data.isFailure) {
                ToastUtil.showToast(data.errorMsg)
            }
        }
    }

    private fun sendStopVoiceMatching(action: Int) {
        val callback = StopVoiceMatchingCallback()
        SecureApiClient.request(callback) { api -> stopVoiceMatchingRequest(action, api) }
    }

    private fun stopVoiceMatchingRequest(action: Int, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("matchType", "voice")
            // As in the text variant, action is turned into a string before it goes into the body.
            put("action", action.toString())
        }
        return it.stopVoiceMatching(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }


    /**
     * 上传本地GPS位置
     */
    fun uploadUserLocation(
        latitude: Double? = 0.0,
        longitude: Double? = 0.0,
        isAllow: Boolean = false,
        callBack: ((ResponseDTO<Any>) -> Unit)? = null
    ) {
        // With no arguments it sends zero coordinates and isAllow false. A null latitude or
        // longitude is left out of the body instead of being sent as 0.
        val callback = UserLocationUploadCallback(callBack)
        SecureApiClient.request(callback) { api -> 
            userLocationUploadRequest(latitude, longitude, isAllow, api) 
        }
    }

    class UserLocationUploadCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun userLocationUploadRequest(
        latitude: Double?,
        longitude: Double?,
        isAllow: Boolean,
        it: LiveSocialApiService
    ): Call<ResponseBody> {
        val params = JSONObject().apply {
            // Android's JSONObject.put throws JSONException for NaN or infinite numbers, so such a
            // coordinate fails while the request is being built.
            put("latitude", latitude)
            put("longitude", longitude)
            put("isAllow", isAllow)
        }
        return it.userLocationUpload(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * 语音通话心跳
     */
    fun sendVoiceCallHeartbeat(toUID: Long, roomID: String, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // Unlike the other voice-call requests, this sends no status or fromUID and uses its own
        // heartbeat endpoint.
        val apiCallback = VoiceCallHeartbeatCallback(callBack)
        SecureApiClient.request(apiCallback) { api -> 
            voiceCallHeartbeatRequest(toUID, roomID, api) 
        }
    }

    class VoiceCallHeartbeatCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    private fun voiceCallHeartbeatRequest(opponent: Long, callKitId: String, it: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            // The parameter named opponent receives toUID, and callKitId is sent under the key
            // roomId.
            put("toUID", opponent)
            put("roomId", callKitId)
        }
        return it.voiceCallHeartbeat(params.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * Returns what SecureApiClient.request returns, a nullable Call, so the caller can keep the
     * request; most other entry points discard it.
     */
    fun getFeatureUserList2(exposedUids: LongArray?, callBack: ((ResponseDTO<ArrayList<FeatureUserModel>>) -> Unit)?): Call<okhttp3.ResponseBody>? {
        val callback = FeatureUserListCallback(callBack)
        return SecureApiClient.request(callback) { api -> featureUserListRequest(exposedUids, api) }
    }

    class FeatureUserListCallback(
        private val callBack: ((ResponseDTO<ArrayList<FeatureUserModel>>) -> Unit)?
    ) : JsonApiCallback<ArrayList<FeatureUserModel>>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<ArrayList<FeatureUserModel>>) {
            callBack?.invoke(data)
        }
    }

    private fun featureUserListRequest(exposeUids: LongArray?, it: LiveSocialApiService): Call<okhttp3.ResponseBody> {
        // A null array still yields an empty JSONArray, so exposedUids is always present. For
        // longArrayOf(5, 7) the body is {"exposedUids":[5,7]}, and for null it is
        // {"exposedUids":[]}.
        val uids = JSONArray()
        exposeUids?.forEach {
            uids.put(it)
        }
        val params = JSONObject().apply {
            put("exposedUids", uids)
        }.toString()
        return it.getFeatureUserList(params.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }

    /**
     * Same shape as getFeatureUserList2: it returns the nullable Call and decodes a list of
     * SignalResponse instead.
     */
    fun getRecommendUserListNoRoom2(exposedUids: LongArray?, callBack: ((ResponseDTO<ArrayList<SignalResponse>>) -> Unit)?): Call<okhttp3.ResponseBody>? {
        val callback = SignalListCallback(callBack)
        return SecureApiClient.request(callback) { api -> recommendUserListNoRoomRequest(exposedUids, api) }
    }

    class SignalListCallback(
        private val callBack: ((ResponseDTO<ArrayList<SignalResponse>>) -> Unit)?
    ) : JsonApiCallback<ArrayList<SignalResponse>>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<ArrayList<SignalResponse>>) {
            callBack?.invoke(data)
        }
    }

    private fun recommendUserListNoRoomRequest(exposeUids: LongArray?, it: LiveSocialApiService): Call<okhttp3.ResponseBody> {
        // As in featureUserListRequest, a null array is sent as [], so the server always receives
        // the key.
        val uids = JSONArray()
        exposeUids?.forEach {
            uids.put(it)
        }
        val params = JSONObject().apply {
            put("exposedUids", uids)
        }.toString()
        return it.getRecommendUserListNoRoom(params.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
    }
}
