/*
 * Wraps five room red-packet endpoints: dialog info, result, reward list, click report and
 * sending. Each public method wraps the caller's ResponseCallback in a private adapter. It then
 * passes SecureApiClient.request a block that builds a JSON body from the method's arguments and
 * calls the matching api method. The adapters pass a successful ResponseDTO on unchanged and turn
 * a failure code and message into a ResponseDTO with null data, so callers get both outcomes
 * through onResult alone. The object keeps no state, so calls need no set order.
 */
package com.galvavik.android.room.redpacket.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.room.redpacket.model.RedPacketModel
import com.galvavik.android.room.redpacket.model.RedPacketResultModel
import com.galvavik.android.room.redpacket.model.RedPacketRewordModel
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import org.json.JSONObject

object RedPacketApiService {

    /**
     * The request body holds only roomID, as in {"roomID": "r1"}.
     */
    fun fetchRedPacketDialogInfo(roomID: String, callback: ResponseCallback<RedPacketModel>) {
        val callbackWrapper = DialogInfoCallback(callback)
        // The body is built inside the request block, so it is created only when SecureApiClient runs
        // the block with the api.
        SecureApiClient.request(callbackWrapper) { api ->
            val replayJson = JSONObject().apply {
                put("roomID", roomID)
            }
            return@request api.fetchRedPacketDialogInfo(JsonRequestBody.createJsonBody(replayJson.toString()))
        }
    }

    /**
     * bonusID is written as a JSON number next to roomID, as in {"roomID": "r1", "bonusID": 42}.
     */
    fun fetchRedPacketResult(roomID: String, bonusID: Long, callback: ResponseCallback<RedPacketResultModel>) {
        val callbackWrapper = ResultCallback(callback)
        SecureApiClient.request(callbackWrapper) { api ->
            val replayJson = JSONObject().apply {
                put("roomID", roomID)
                put("bonusID", bonusID)
            }
            return@request api.fetchRedPacketResult(JsonRequestBody.createJsonBody(replayJson.toString()))
        }
    }

    /**
     * nextID is sent unchanged beside roomID and bonusID; this method does no paging of its own.
     */
    fun fetchRedPacketRewardList(roomID: String, bonusID: Long, nextID: Long, callback: ResponseCallback<RedPacketRewordModel>) {
        val callbackWrapper = RewardListCallback(callback)
        SecureApiClient.request(callbackWrapper) { api ->
            val replayJson = JSONObject().apply {
                put("roomID", roomID)
                put("bonusID", bonusID)
                put("nextID", nextID)
            }
            return@request api.redPacketRewardList(JsonRequestBody.createJsonBody(replayJson.toString()))
        }
    }

    /**
     * count goes into the body as a JSON integer together with roomID and bonusID; the reply
     * carries a Boolean in ResponseDTO.
     */
    fun redPacketClickReport(roomID: String, count: Int, bonusID: Long, callback: ResponseCallback<Boolean>) {
        val callbackWrapper = ClickReportCallback(callback)
        SecureApiClient.request(callbackWrapper) { api ->
            val replayJson = JSONObject().apply {
                put("roomID", roomID)
                put("count", count)
                put("bonusID", bonusID)
            }
            return@request api.redPacketClickReport(JsonRequestBody.createJsonBody(replayJson.toString()))
        }
    }

    /**
     * id is an Int here, while the other calls send bonusID as a Long; both end up as plain JSON
     * numbers.
     */
    fun sendRedPacket(roomID: String, id: Int, callback: ResponseCallback<Boolean>) {
        val callbackWrapper = SendRedPacketCallback(callback)
        SecureApiClient.request(callbackWrapper) { api ->
            val replayJson = JSONObject().apply {
                put("roomID", roomID)
                put("id", id)
            }
            return@request api.sendRedPacket(JsonRequestBody.createJsonBody(replayJson.toString()))
        }
    }

    /**
     * The Boolean adapters for sending and click reporting share this exact shape. On failure the
     * caller gets a ResponseDTO whose data is null, so it must check the code or data instead of
     * waiting for a separate error callback.
     */
    private class SendRedPacketCallback(private val callback: ResponseCallback<Boolean>) :
        BaseResponseCallback<Boolean>() {

        override fun onSuccess(data: ResponseDTO<Boolean>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            // msg may be null, and it is passed on as given.
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    private class ClickReportCallback(private val callback: ResponseCallback<Boolean>) :
        BaseResponseCallback<Boolean>() {

        override fun onSuccess(data: ResponseDTO<Boolean>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    /**
     * The success path forwards the server's ResponseDTO as is, with no check that the
     * RedPacketModel inside is non-null.
     */
    private class DialogInfoCallback(private val callback: ResponseCallback<RedPacketModel>) :
        BaseResponseCallback<RedPacketModel>() {

        override fun onSuccess(data: ResponseDTO<RedPacketModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    /**
     * Same adapter pattern for RedPacketResultModel: success passes through and failure becomes
     * ResponseDTO(null, code, msg).
     */
    private class ResultCallback(private val callback: ResponseCallback<RedPacketResultModel>) :
        BaseResponseCallback<RedPacketResultModel>() {

        override fun onSuccess(data: ResponseDTO<RedPacketResultModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    /**
     * This adapter for the reward list also reports failure only through a null-data ResponseDTO
     * carrying the failure code and message.
     */
    private class RewardListCallback(private val callback: ResponseCallback<RedPacketRewordModel>) :
        BaseResponseCallback<RedPacketRewordModel>() {

        override fun onSuccess(data: ResponseDTO<RedPacketRewordModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

}
