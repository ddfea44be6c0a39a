/*
 * Wraps the task and sign-in endpoints behind callback-style calls. Each request method hands
 * SecureApiClient a lambda that picks the endpoint on its api object, together with a private
 * JsonApiCallback adapter. That adapter forwards the result to the caller's ResponseCallback for
 * both success and error. The object holds no state, so calls can be made in any order.
 */
package app.task.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.DailyTaskResponse
import com.galvavik.android.room.bean.PayTaskRewardHistoryResponse
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.room.bean.WelcomeNewbieTaskResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.config2.ResponseCallback
import R.JsonApiCallback
import org.json.JSONObject
import app.request.JsonRequestBody

object DailyTaskRepository {
    fun requestDailyTask(callback: ResponseCallback<DailyTaskResponse>) {
        SecureApiClient.request(
            callback = DailyTaskCallback(callback)
        ) { api ->
            api.getDailyTask()
        }
    }

    /**
     * The body is a JSON object with a single key, so taskID 7 sends {"taskID":7}. The anchor
     * reward call below builds the same body but calls anchorTaskGetReward with its own adapter.
     */
    fun requestDailyTaskReward(taskID: Int, callback: ResponseCallback<DailyTaskItemModel>) {
        SecureApiClient.request(
            callback = DailyTaskRewardCallback(callback)
        ) { api ->
            api.dailyTaskGetReward(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                        put("taskID", taskID)
                    }.toString()
                )
            )
        }
    }

    fun requestAnchorTaskReward(taskID: Int, callback: ResponseCallback<DailyTaskItemModel>) {
        SecureApiClient.request(
            callback = AnchorTaskRewardCallback(callback)
        ) { api ->
            api.anchorTaskGetReward(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                        put("taskID", taskID)
                    }.toString()
                )
            )
        }
    }

    /**
     * This endpoint takes no fields, so it is sent an empty JSON object, {}.
     */
    fun requestRoomSignList(callback: ResponseCallback<RoomSignList>) {
        SecureApiClient.request(
            callback = RoomSignListCallback(callback)
        ) { api ->
            api.roomSignList(
                JsonRequestBody.createJsonBody(JSONObject().toString())
            )
        }
    }

    fun requestPayTaskRewardHistory(
        page: Int,
        callback: ResponseCallback<PayTaskRewardHistoryResponse>
    ) {
        // The page size is fixed at 20 here, so callers choose only the page; getting a different
        // size means changing this call.
        SecureApiClient.request(
            callback = PayTaskHistoryCallback(callback)
        ) { api ->
            api.getPayTaskRewardHistory(page, 20)
        }
    }

    fun requestWelcomeNewbieTask(
        incomeType: Int,
        barType: Int,
        callback: ResponseCallback<WelcomeNewbieTaskResponse>
    ) {
        // incomeType and barType are forwarded unchanged to getWelcomeNewbieTask, with no checks
        // here.
        SecureApiClient.request(
            callback = WelcomeNewbieTaskCallback(callback)
        ) { api ->
            api.getWelcomeNewbieTask(incomeType, barType)
        }
    }

    /**
     * The six adapters in this object are identical apart from the response type they carry, so a
     * new endpoint needs an adapter of its own.
     */
    private class DailyTaskCallback(
        private val callback: ResponseCallback<DailyTaskResponse>
    ) : JsonApiCallback<DailyTaskResponse>() {
        override fun handleData(data: ResponseDTO<DailyTaskResponse>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Errors go through the same onResponse as successes. Here the DTO gets null as its
            // first argument, followed by the code and message, so a caller can tell failure apart
            // only by inspecting the DTO.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class DailyTaskRewardCallback(
        private val callback: ResponseCallback<DailyTaskItemModel>
    ) : JsonApiCallback<DailyTaskItemModel>() {
        override fun handleData(data: ResponseDTO<DailyTaskItemModel>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class AnchorTaskRewardCallback(
        private val callback: ResponseCallback<DailyTaskItemModel>
    ) : JsonApiCallback<DailyTaskItemModel>() {
        override fun handleData(data: ResponseDTO<DailyTaskItemModel>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class RoomSignListCallback(
        private val callback: ResponseCallback<RoomSignList>
    ) : JsonApiCallback<RoomSignList>() {
        override fun handleData(data: ResponseDTO<RoomSignList>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class PayTaskHistoryCallback(
        private val callback: ResponseCallback<PayTaskRewardHistoryResponse>
    ) : JsonApiCallback<PayTaskRewardHistoryResponse>() {
        override fun handleData(data: ResponseDTO<PayTaskRewardHistoryResponse>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class WelcomeNewbieTaskCallback(
        private val callback: ResponseCallback<WelcomeNewbieTaskResponse>
    ) : JsonApiCallback<WelcomeNewbieTaskResponse>() {
        override fun handleData(data: ResponseDTO<WelcomeNewbieTaskResponse>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }
}
