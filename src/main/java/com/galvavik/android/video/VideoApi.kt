/*
 * Sends video-chat and match requests to the server and passes each reply back to the caller.
 * Every public method follows the same path. It wraps the caller's callback in one of the nested
 * JsonApiCallback subclasses, then hands that wrapper and a lambda to SecureApiClient.request. The
 * lambda calls one service endpoint with a JSON body built by a private create...RequestBody
 * helper. Six methods share the changeVideoStatus endpoint and differ only in the status code and
 * the extra fields in the body. The object keeps no state of its own between calls.
 */
package com.galvavik.android.video

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.bean.QueryRecordVideoResp
import com.galvavik.android.video.bean.UploadRecordVideoResp
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.bean.VideoNotifyRsp
import app.config2.ResponseCallback
import app.request.JsonRequestBody
import R.JsonApiCallback
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

object VideoApi {

    /**
     * 结束视频，status=4
     */
    fun endRallaLia(
        toUID: Long?,
        roomID: String?,
        callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?
    ) {
        // The wrapper is built first so that both the success reply and an API error reach
        // callBack as a ResponseDTO. When callBack is null, the reply is silently dropped.
        val callback = EndRallaLiaCallback(callBack)
        // `it` is the service object that SecureApiClient gives the lambda. This call always sends
        // status 4 together with the peer and the room.
        SecureApiClient.request(
            callback,
            { it.changeVideoStatus(createEndRallaLiaRequestBody(toUID, roomID)) }
        )
    }

    /**
     * @param status 0-提醒，1-同意，4-结束，5-取消，2-选中
     */
    fun changeVideoStatus2(
        toUID: Long?,
        roomID: String?,
        type: Int? = 0,
        matchMethod:Int? = 0,
        status: Int = 2,
        callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?
    ) {
        // status defaults to 2, so omitting it sends the selected state. Any other code from the
        // KDoc list can be passed, which makes this call behave like end, accept or cancel while
        // also sending matchMethod and type.
        val callback = ChangeVideoStatusCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.changeVideoStatus(createChangeVideoStatus2RequestBody(toUID,status, roomID,matchMethod, type)) }
        )
    }

    /**
     *  更新视频设置（视频开关、初始化）
     *  @param roomID 房间号
     *  @param cameraStatus 摄像头状态
     *  @param initSetting 是否首次设置
     */
    fun changeVideoConfig2(roomID: String, cameraStatus: Boolean, initSetting: Boolean, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // The body helper inverts cameraStatus. true is sent as camera 0 and false as camera 1,
        // while initSetting goes out as a plain boolean.
        val callback = ChangeVideoConfigCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.changeVideoConfig(createChangeVideoConfig2RequestBody(roomID, cameraStatus, initSetting)) }
        )
    }

    /**
     *  停止视频聊天通知
     */
    fun reportVideoEnd(
        fromUID: Long,
        toUID: Long,
        roomID: String,
        status: Int,
        endReason: Int,
        callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)? ) {
        // Unlike the other status calls, the caller chooses both the status and the endReason. The
        // sender's fromUID is sent as well, and every argument is non-null, so no key is ever
        // dropped from the body.
        val callback = ReportVideoEndCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.changeVideoStatus(createReportVideoEndRequestBody(fromUID,toUID, roomID, status, endReason)) }
        )
    }

    /**
     * 视频聊天打点，action 固定为 2
     * @param toUID 视频中对方的 UID
     * @param roomID 视频聊天 Room 的 id
     */
    fun rallaLiaPing2(toUID: Long, roomID: String, streamID: String, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // The reply type is Any, so the callback receives the ResponseDTO as delivered, without a
        // typed payload. The caller picks only the peer, room and stream.
        val callback = RallaLiaPingCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.rallaLiaPing(createRallaLiaPingRequestBody(toUID, roomID, streamID)) }
        )
    }

    /**
     * 取消视频匹配，status=5
     */
    fun cancelRallaLia(
        toUID: Long?,
        roomID: String?,
        callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?
    ) {
        // The body mirrors endRallaLia except that status is fixed at 5.
        val callback = CancelRallaLiaCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.changeVideoStatus(createCancelRallaLiaRequestBody(toUID, roomID)) }
        )
    }

    /**
     * 查询用户可用的录像记录
     */
    fun fetchRecordVideo(callback: ResponseCallback<QueryRecordVideoResp>) {
        // The request has no body. The reply arrives through ResponseCallback.onResponse instead
        // of a lambda, and this callback cannot be null.
        val recordCallback = RecordQueryCallback(callback)
        SecureApiClient.request(
            recordCallback,
            { it.getRecordVideo() }
        )
    }

    /**
     * 获取用户匹配结果
     * @param matchUidList 已匹配过的用户
     */
    fun getRallaLiaNext2(matchUidList: List<RallaLiaPickModel?>? = emptyList(), callback: ResponseCallback<RallaLiaPickModel>) {
        // Both the default emptyList and a null list produce an empty matchUidList array. This
        // lets the first pick be requested with no history.
        val matchCallback = MatchPickCallback(callback)
        SecureApiClient.request(
            matchCallback,
            { it.getRallaLiaNext(createGetRallaLiaNext2RequestBody(matchUidList)) }
        )
    }

    /**
     * 上传录像
     * @param videoUrl 视频生成播放地址
     */
    fun uploadRecordVideo2(videoUrl: String?, callback: ResponseCallback<UploadRecordVideoResp>) {
        val recordCallback = RecordUploadCallback(callback)
        SecureApiClient.request(
            recordCallback,
            { it.uploadRecordVideo(createUploadRecordVideoRequestBody(videoUrl)) }
        )
    }

    /**
     * 发起视频匹配，status=0
     */
    fun startRallaLia(
        toUID: Long?,
        source: Int = 1001,
        type: Int = 0,
        matchMethod: Int = 0,
        callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?
    ) {
        // No roomId is sent here. source defaults to 1001, and matchMethod and type default to 0,
        // unless the caller overrides them.
        val callback = StartRallaLiaCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.changeVideoStatus(createStartRallaLiaRequestBody(toUID, source, matchMethod, type)) }
        )
    }

    /**
     * 接受开播通知，status=1
     */
    fun acceptRallaLia(
        toUID: Long?,
        roomID: String?,
        type: Int? = 0,
        matchMethod:Int? = 0,
        callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?
    ) {
        // matchMethod and type are nullable here. A null value omits that key from the body
        // instead of sending 0.
        val callback = AcceptRallaLiaCallback(callBack)
        SecureApiClient.request(
            callback,
            { it.changeVideoStatus(createAcceptRallaLiaRequestBody(toUID, roomID,matchMethod, type)) }
        )
    }



    /**
     * endRallaLia request
     */
    private fun createEndRallaLiaRequestBody(
        toUID: Long?,
        roomID: String?
    ): RequestBody {
        val jsonBody = JSONObject()
        // org.json's put removes the key when the value is null, so a null toUID or roomID is left
        // out rather than sent as JSON null. For example, toUID 7 and roomID "r1" give a body with
        // toUID 7, status 4 and roomId r1.
        jsonBody.put("toUID", toUID);
        jsonBody.put("status", 4);
        jsonBody.put("roomId", roomID);
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    /**
     * Adapts the server result to the caller's lambda. On an API error it builds a new ResponseDTO
     * that carries only the code and message, so the caller can tell failure from success by
     * errorCode.
     */
    class EndRallaLiaCallback(private val callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?)
        : JsonApiCallback<VideoNotifyRsp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoNotifyRsp>) {
            callBack?.invoke(data)
        }
    }

    /**
     * changeVideoStatus2 request
     */
    private fun createChangeVideoStatus2RequestBody(
        toUID: Long?,
        status: Int,
        roomID: String?,
        matchMethod:Int?,
        type: Int?,
    ): RequestBody {
        val jsonBody = JSONObject()
        jsonBody.put("toUID", toUID);
        // The status value is written exactly as received. Passing 4 here produces the same status
        // field that endRallaLia sends.
        jsonBody.put("status", status);
        jsonBody.put("roomId", roomID);
        jsonBody.put("matchMethod", matchMethod)
        jsonBody.put("type", type)
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    /**
     * Shared only by changeVideoStatus2. The success reply and the error reply both go to the same
     * nullable lambda.
     */
    class ChangeVideoStatusCallback(private val callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?)
        : JsonApiCallback<VideoNotifyRsp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoNotifyRsp>) {
            callBack?.invoke(data)
        }
    }

    /**
     * changeVideoConfig2 request
     */
    private fun createChangeVideoConfig2RequestBody(
        roomId: String,
        isCameraOn: Boolean,
        isInit: Boolean,
    ): RequestBody {
        val jsonBody = JSONObject()
        jsonBody.put("roomId", roomId)
        // Example: cameraStatus true becomes camera 0, and cameraStatus false becomes camera 1.
        jsonBody.put("camera", if (!isCameraOn) 1 else 0)
        jsonBody.put("initSetting",  isInit)
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    /**
     * The reply is typed Any. handleData forwards it without reading the payload.
     */
    class ChangeVideoConfigCallback(private val callBack: ((ResponseDTO<Any>) -> Unit)?)
        : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    /**
     * reportVideoEnd request
     */
    private fun createReportVideoEndRequestBody(
        fromUID:Long,
        toUID: Long,
        roomID: String,
        status: Int,
        endReason: Int
    ): RequestBody {
        val jsonBody = JSONObject()
        // Of the status-changing bodies, only this one carries fromUID and endReason.
        jsonBody.put("fromUID", fromUID);
        jsonBody.put("toUID", toUID);
        jsonBody.put("roomId", roomID);
        jsonBody.put("status", status);
        jsonBody.put("endReason", endReason);
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    /**
     * Forwards success and error alike to the lambda given to reportVideoEnd.
     */
    class ReportVideoEndCallback(private val callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?)
        : JsonApiCallback<VideoNotifyRsp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoNotifyRsp>) {
            callBack?.invoke(data)
        }
    }

    /**
     * rallaLiaPing2 request
     */
    private fun createRallaLiaPingRequestBody(
        toUID: Long,
        roomID: String,
        streamID: String
    ): RequestBody {
        val jsonBody = JSONObject()
        jsonBody.put("toUID", toUID);
        jsonBody.put("roomId", roomID);
        // The key is spelled streamID, while the room key in the same body is roomId. The server
        // sees these two spellings as different names.
        jsonBody.put("streamID", streamID);
        // action is always 2 for this endpoint, and callers cannot change it.
        jsonBody.put("action", 2);
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    class RallaLiaPingCallback(private val callBack: ((ResponseDTO<Any>) -> Unit)?)
        : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    /**
     * cancelRallaLia request
     */
    private fun createCancelRallaLiaRequestBody(
        toUID: Long?,
        roomID: String?
    ): RequestBody {
        val jsonBody = JSONObject()
        jsonBody.put("toUID", toUID);
        // status 5 marks a cancel. The other fields match the end body.
        jsonBody.put("status", 5);
        jsonBody.put("roomId", roomID);
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    class CancelRallaLiaCallback(private val callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?)
        : JsonApiCallback<VideoNotifyRsp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoNotifyRsp>) {
            callBack?.invoke(data)
        }
    }

    /**
     * fetchRecordVideo request
     */
    class RecordQueryCallback(private val callback: ResponseCallback<QueryRecordVideoResp>)
        : JsonApiCallback<QueryRecordVideoResp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error path passes null for data, followed by the code and message, in positional
            // order.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<QueryRecordVideoResp>) {
            // Success hands the whole ResponseDTO over unchanged, including its code and message
            // fields.
            callback.onResponse(data)
        }
    }

    /**
     * getRallaLiaNext2 request
     */
    private fun createGetRallaLiaNext2RequestBody(
        matchUidList: List<RallaLiaPickModel?>?,
    ): RequestBody {
        val jsonBody = JSONObject()
        val jsonArray = JSONArray()
        // Only each model's uid is sent. Models with uid 3 and 9 give the array [3,9], and a null
        // model adds a null element rather than being skipped.
        matchUidList?.forEach {
            jsonArray.put(it?.uid)
        }
        // The array is added even when it is empty, so matchUidList is always present in the body.
        jsonBody.put("matchUidList", jsonArray)
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    class MatchPickCallback(private val callback: ResponseCallback<RallaLiaPickModel>)
        : JsonApiCallback<RallaLiaPickModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Matches RecordQueryCallback, with a null pick model on error.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RallaLiaPickModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * uploadRecordVideo2 request
     */
    private fun createUploadRecordVideoRequestBody(
        url: String?,
    ): RequestBody {
        val jsonBody = JSONObject()
        // A null url removes the key, which leaves an empty JSON object as the body.
        jsonBody.put("videoUrl", url)
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    class RecordUploadCallback(private val callback: ResponseCallback<UploadRecordVideoResp>)
        : JsonApiCallback<UploadRecordVideoResp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error path has the same null-data shape as the other ResponseCallback adapters.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<UploadRecordVideoResp>) {
            callback.onResponse(data)
        }
    }

    /**
     * startRallaLia request
     */
    private fun createStartRallaLiaRequestBody(
        toUID: Long?,
        source: Int,
        matchMethod: Int,
        type: Int,
    ): RequestBody {
        val jsonBody = JSONObject()
        jsonBody.put("toUID", toUID)
        // status 0 opens a match. There is no roomId here, because the room is not yet known to
        // this call.
        jsonBody.put("status", 0)
        jsonBody.put("source", source)
        jsonBody.put("matchMethod", matchMethod)
        jsonBody.put("type", type)
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    /**
     * Delivers the reply to startRallaLia's lambda, which may be null.
     */
    class StartRallaLiaCallback(private val callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?)
        : JsonApiCallback<VideoNotifyRsp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoNotifyRsp>) {
            callBack?.invoke(data)
        }
    }

    /**
     * acceptRallaLia request
     */
    private fun createAcceptRallaLiaRequestBody(
        toUID: Long?,
        roomID: String?,
        matchMethod:Int?,
        type: Int?,
    ): RequestBody {
        val jsonBody = JSONObject()
        jsonBody.put("toUID", toUID);
        // status 1 marks acceptance. roomId ties the acceptance to the room named in the caller's
        // notification.
        jsonBody.put("status", 1);
        jsonBody.put("roomId", roomID);
        jsonBody.put("matchMethod", matchMethod)
        jsonBody.put("type", type)
        return JsonRequestBody.createJsonBody(jsonBody.toString())
    }

    /**
     * The same pass-through pattern as the other lambda adapters, used only by acceptRallaLia.
     */
    class AcceptRallaLiaCallback(private val callBack: ((ResponseDTO<VideoNotifyRsp>) -> Unit)?)
        : JsonApiCallback<VideoNotifyRsp>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(errorCode = errorCode, errorMsg = errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoNotifyRsp>) {
            callBack?.invoke(data)
        }
    }
}
