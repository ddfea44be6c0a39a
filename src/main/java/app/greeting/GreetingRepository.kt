/*
 * Turns two callback-based secure API calls, one reading the user's greeting list and one
 * replacing it, into suspending functions. Each function suspends on a cancellable coroutine and
 * hands SecureApiClient a JsonApiCallback plus a lambda that issues the call on the API object it
 * is given. The caller is then resumed with a ResponseDTO: the received one on success, or one
 * built from the error on an API error.
 */
package app.greeting

import app.common.resumeSafely
import R.JsonApiCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.chat.model.MyGreetingListResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

class GreetingRepository {

    suspend fun fetchMyGreetingList() = suspendCancellableCoroutine<ResponseDTO<MyGreetingListResponse>> { cont ->
        SecureApiClient.request(
            object : JsonApiCallback<MyGreetingListResponse>() {
                override fun handleData(data: ResponseDTO<MyGreetingListResponse>) {
                    cont.resumeSafely( data)
                }

                override fun onApiError(errorCode: Int, errorMsg: String?) {
                    // Null data with the error code and message lets callers detect failure by
                    // checking the same DTO type they get on success.
                    cont.resumeSafely(ResponseDTO(null, errorCode, errorMsg))
                }
            },
            { it.fetchMyGreetingList() }
        )
    }

    suspend fun updateMyGreetingList(list: List<String>) = suspendCancellableCoroutine<ResponseDTO< Any >> { cont ->
        SecureApiClient.request(
            object : JsonApiCallback<Any>() {
                override fun handleData(data: ResponseDTO<Any>) {
                    cont.resumeSafely(data)
                }

                override fun onApiError(errorCode: Int, errorMsg: String?) {
                    cont.resumeSafely(ResponseDTO(null, errorCode, errorMsg))
                }
            },
            {
                // Request body: {"msgs": [ ...greeting texts ]}
                val jsonObject = JSONObject()
                jsonObject.put("msgs", JSONArray().apply {
                    // Texts are added in list order, and an empty list sends an empty msgs array.
                    list.forEach { put(it) }
                })
                it.updateMyGreetingList(JsonRequestBody.createJsonBody(jsonObject.toString()))
            }
        )
    }
}
