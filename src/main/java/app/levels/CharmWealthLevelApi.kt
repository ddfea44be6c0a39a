/*
 * Requests charm and wealth level data through SecureApiClient. The lambda builds a JSON body and
 * the matching Call, and the level callback adapters deliver each outcome to a ResponseCallback.
 */
package app.levels

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.charmandwealthlevel.model.CharmLevelModel
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import org.json.JSONObject

object CharmWealthLevelApi {

    fun loadCharmLevel(source: Int, callback: ResponseCallback<CharmLevelModel>) {
        SecureApiClient.request(
            CharmLevelCallback(callback)
        ) { api ->
            val body = JSONObject().apply {
                // source is sent as a JSON number, e.g. 3 gives {"source":3}.
                put("source", source)
            }
            api.fetchCharmLevelInfo(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    /**
     * withoutRule comes before callback and has a default, so a caller that omits it must pass
     * callback by name.
     */
    fun loadWealthLevel(
        withoutRule: Boolean = false,
        callback: ResponseCallback<WealthLevelModel>
    ) {
        SecureApiClient.request(
            WealthLevelCallback(callback)
        ) { api ->
            val body = JSONObject().apply {
                // The default sends {"withoutRule":false}, so the flag is always in the body.
                put("withoutRule", withoutRule)
            }
            api.fetchWealthLevelInfo(JsonRequestBody.createJsonBody(body.toString()))
        }
    }
}
