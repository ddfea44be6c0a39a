/*
 * Builds the translation call for a given service by sending the target user id and the text list
 * as the JSON body {"toUID": ..., "content": [...]}.
 */
package app.translate

import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

class TranslateRequestFunction(
    private val toUID: Long, private val content: MutableList<String>
) : Function1<LiveSocialApiService, Call<ResponseBody>> {

    override fun invoke(service: LiveSocialApiService): Call<ResponseBody> {

        val jsonObject = JSONObject().apply {
            put("toUID", toUID)
            val jsonArray = JSONArray()
            // The array keeps the list order; an empty list gives "content": [].
            content.forEach { item -> jsonArray.put(item) }
            put("content", jsonArray)
        }

        return service.translateText(JsonRequestBody.createJsonBody(jsonObject.toString()))
    }
}
