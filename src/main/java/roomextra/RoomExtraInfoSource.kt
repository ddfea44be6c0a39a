package roomextra

import R.JsonApiCallback
import app.common.resumeSafely
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.task.model.EnterRoomExtraInfoResp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Asks the server for what a room adds on entering it (the seats' newbie on-mic reward and the
 * bullet chat info). The ResponseDTO comes back as received: an API error is a DTO with null data
 * and the error code, not an exception.
 */
class RoomExtraInfoSource {
    suspend fun fetchExtraInfo(roomId: Long, ownerUid: Long): ResponseDTO<EnterRoomExtraInfoResp> =
        suspendCancellableCoroutine { continuation ->
            val callback = object : JsonApiCallback<EnterRoomExtraInfoResp>() {
                override fun onApiError(errCode: Int, errMsg: String?) {
                    continuation.resumeSafely(ResponseDTO(null, errCode, errMsg))
                }

                override fun handleData(data: ResponseDTO<EnterRoomExtraInfoResp>) {
                    continuation.resumeSafely(data)
                }
            }
            SecureApiClient.request(callback) { api ->
                val params = JSONObject().apply {
                    put("roomId", roomId)
                    put("ownerUid", ownerUid)
                }
                api.fetchEnterRoomExtraInfo(JsonRequestBody.createJsonBody(params.toString()))
            }
        }
}
