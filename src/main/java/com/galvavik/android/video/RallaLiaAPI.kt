/*
 * A singleton of request helpers for a video-call flow, where each function builds a JSON body,
 * passes SecureApiClient.request an adapter callback, and calls one endpoint method on the
 * lambda's receiver. The adapter turns success and failure alike into one ResponseDTO for the
 * caller, so a failure arrives as a DTO holding only errorCode and errorMsg. The call-state
 * functions share changeVideoStatus and differ in the numeric status they send and in whether
 * source or roomId goes with it. The object holds no fields, so the caller decides the order of
 * call, accept, cancel and reject.
 */
package com.galvavik.android.video

import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.model.RallaLiaImg
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.bean.VideoNotifyRsp
import org.json.JSONObject
import app.request.JsonRequestBody

object RallaLiaAPI {

    /**
     * Starts a call; it is the only status request that sends source and no roomId, and with a
     * null callBack the result is dropped.
     */
    fun videoCall(toUID: Long?, source: Int, callBack: ((ResponseDTO<VideoNotifyRsp>)->Unit)?) {
        val callback = object : BaseResponseCallback<VideoNotifyRsp>() {
            override fun onSuccess(data: ResponseDTO<VideoNotifyRsp>) {
                callBack?.invoke(data)
            }

            // Failures are wrapped rather than thrown, so the caller must check errorCode instead
            // of assuming data is present.
            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                // toUID is nullable and resolves to JSONObject.put(String, Object), where a null
                // value removes the key, so a null id is omitted from the body rather than sent as
                // null.
                put("toUID", toUID)
                // status 0: call
                put("status", 0)
                put("source", source)
            }.toString()
            it.changeVideoStatus(JsonRequestBody.createJsonBody(json))
        }

    }

    /**
     * Accepts a call by sending status 1 with the room id; a null roomID drops the roomId key the
     * same way a null toUID does.
     */
    fun videoCallAccept(toUID: Long?, roomID: String?, callBack: ((ResponseDTO<VideoNotifyRsp>)->Unit)?) {
        val callback = object : BaseResponseCallback<VideoNotifyRsp>() {
            override fun onSuccess(data: ResponseDTO<VideoNotifyRsp>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("toUID", toUID)
                // status 1: accept
                put("status", 1)
                put("roomId", roomID)
            }.toString()
            it.changeVideoStatus(JsonRequestBody.createJsonBody(json))
        }

    }

    /**
     * Same body shape as accept, but status 4 marks the call as cancelled.
     */
    fun videoCallCancel(toUID: Long?, roomID: String?, callBack: ((ResponseDTO<VideoNotifyRsp>)->Unit)?) {
        val callback = object : BaseResponseCallback<VideoNotifyRsp>() {
            override fun onSuccess(data: ResponseDTO<VideoNotifyRsp>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("toUID", toUID)
                // status 4: cancel
                put("status", 4)
                put("roomId", roomID)
            }.toString()
            it.changeVideoStatus(JsonRequestBody.createJsonBody(json))
        }

    }

    /**
     * Same body shape as accept, but status 2 marks the call as rejected.
     */
    fun videoCallReject(toUID: Long?, roomID: String?, callBack: ((ResponseDTO<VideoNotifyRsp>)->Unit)?) {
        val callback = object : BaseResponseCallback<VideoNotifyRsp>() {
            override fun onSuccess(data: ResponseDTO<VideoNotifyRsp>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("toUID", toUID)
                // status 2: reject
                put("status", 2)
                put("roomId", roomID)
            }.toString()
            it.changeVideoStatus(JsonRequestBody.createJsonBody(json))
        }

    }

    /**
     * Sends camera and setup flags for a room to changeVideoConfig; the response is typed Any, so
     * callers get no parsed payload.
     */
    fun rallaLiaChangeConfig(roomID: String, cameraStatus: Boolean, initSetting: Boolean, callBack: ((ResponseDTO<Any>)->Unit)?) {
        val callback = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("roomId", roomID)
                // The flag is inverted on the wire: cameraStatus true sends 0 and false sends 1.
                put("camera", if(cameraStatus)0 else 1)
                put("initSetting", initSetting)
            }
            it.changeVideoConfig(JsonRequestBody.createJsonBody(json.toString()))
        }

    }

    /**
     * Uses its own rallaLiaPing endpoint rather than changeVideoStatus, and all ids are non-null
     * here, so every key is always present.
     */
    fun rallaLiaPing(
        toUID: Long,
        roomID: String,
        streamID: String,
        callBack: ((ResponseDTO<Any>)->Unit)?
        ) {
        val callback = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("toUID", toUID)
                put("roomId", roomID)
                put("streamID", streamID)
                // action is fixed at 2 for every ping.
                put("action", 2)
            }
            it.rallaLiaPing(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    /**
     * The only status request that sends fromUID and endReason; status is passed through
     * unchecked, so any of the codes used by the other functions can be sent.
     */
    fun rallaLiaNotify(
        fromUID: Long,
        toUID: Long,
        roomID: String,
        status: Int,
        endReason: Int,
        callBack: ((ResponseDTO<VideoNotifyRsp>)->Unit)?
    ) {
        val callback = object : BaseResponseCallback<VideoNotifyRsp>() {
            override fun onSuccess(data: ResponseDTO<VideoNotifyRsp>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("fromUID", fromUID)
                put("toUID", toUID)
                put("roomId", roomID)
                put("status", status)
                put("endReason", endReason)
            }.toString()
            it.changeVideoStatus(JsonRequestBody.createJsonBody(json))
        }

    }

    /**
     * Identical to videoCallCancel except for status 5, so the server can tell a timeout apart
     * from a user cancel.
     */
    fun cancelCallByNoAnswer(
        toUID: Long?,
        roomID: String?,
        callBack: ((ResponseDTO<VideoNotifyRsp>)->Unit)?
    ) {
        val callback = object : BaseResponseCallback<VideoNotifyRsp>() {
            override fun onSuccess(data: ResponseDTO<VideoNotifyRsp>) {
                callBack?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack?.invoke(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            val json = JSONObject().apply {
                put("toUID", toUID)
                // status 5: cancelled because nobody answered
                put("status", 5)
                put("roomId", roomID)
            }.toString()
            it.changeVideoStatus(JsonRequestBody.createJsonBody(json))
        }
    }

    /**
     * Takes a non-null ResponseCallback, so unlike the other functions a result is always
     * delivered through onResult.
     */
    fun getRallaLiaGuideImg(callBack: ResponseCallback<RallaLiaImg>) {
        val callback = object : BaseResponseCallback<RallaLiaImg>() {
            override fun onSuccess(data: ResponseDTO<RallaLiaImg>) {
                callBack.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack.onResult(ResponseDTO(errorCode = code, errorMsg = msg))
            }
        }
        SecureApiClient.request(callback) {
            // No parameters are needed, so the request body is an empty JSON object.
            val json = JSONObject()
            it.getVideoGuideImgs(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

}
