/*
 * Issues callback-based network requests through SecureApiClient. Each public method wraps the
 * caller's lambda in the matching JsonApiCallback subclass and passes a builder that, given the
 * LiveSocialApiService, produces the Retrofit Call. The private builders put their arguments into
 * a JSONObject, turn it into a request body with JsonRequestBody.createJsonBody, and pick the
 * service endpoint; the pretty page request sends no body. The object keeps no state of its own
 * between calls.
 */
package velberio

import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.commercialization.bag.model.VelbeRioCardResponse
import com.galvavik.android.main.me.ui.pretty.model.VelbeRioDetailResponse
import com.galvavik.android.main.me.ui.pretty.model.RefreshVelbeRioResultResponse
import com.galvavik.android.main.me.ui.pretty.model.SearchVelbeRioResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

object VelbeRioApi {
    fun fetchCardList(level: Int, callBack: ((ResponseDTO<VelbeRioCardResponse>) -> Unit)?) {
        // SecureApiClient supplies the service instance to this lambda, which only builds the
        // Call; results reach callBack through CardListCallback.
        SecureApiClient.request(CardListCallback(callBack)) { api ->
            buildCardListCall(level, api)
        }
    }

    fun fetchPrettyPage(callBack: ((ResponseDTO<VelbeRioDetailResponse>) -> Unit)?) {
        SecureApiClient.request(PrettyPageCallback(callBack)) { api ->
            buildPrettyPageCall(api)
        }
    }

    fun refreshVelbeRio(
        classify: String,
        callBack: ((ResponseDTO<RefreshVelbeRioResultResponse>) -> Unit)?,
    ) {
        SecureApiClient.request(RefreshCallback(callBack)) { api ->
            buildRefreshCall(classify, api)
        }
    }

    fun searchVelbeRio(
        velbeRio: String,
        level: Int,
        classify: String,
        callBack: ((ResponseDTO<SearchVelbeRioResultResponse>) -> Unit)?,
    ) {
        // The public signature takes level before classify, while buildSearchCall takes classify
        // before level, so the arguments are reordered here. Because the body uses named JSON
        // keys, the order does not matter on the wire.
        SecureApiClient.request(SearchCallback(callBack)) { api ->
            buildSearchCall(velbeRio, classify, level, api)
        }
    }

    fun seizeVelbeRio(velbeRio: String, level: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        SecureApiClient.request(SeizeCallback(callBack)) { api ->
            buildSeizeCall(velbeRio, level, api)
        }
    }

    /**
     * Builds its Call with buildUseCardCall, which posts to the service's useVelbeRioCard
     * endpoint.
     */
    fun useVelbeRioCard2(velbeRio: String, id: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        SecureApiClient.request(UseCardCallback(callBack)) { api ->
            buildUseCardCall(velbeRio, id, api)
        }
    }

    private fun buildCardListCall(level: Int, api: LiveSocialApiService): Call<ResponseBody> {
        // JSONObject.put with an Int writes a JSON number, so a level of 3 gives the body
        // {"level":3}.
        val params = JSONObject().apply {
            put("level", level)
        }
        // toString gives the compact JSON text that createJsonBody wraps into the request body.
        return api.getVelbeRioCardList(JsonRequestBody.createJsonBody(params.toString()))
    }

    /**
     * Unlike the other builders, no JSON body is built here, because getPrettyPage takes no
     * arguments.
     */
    private fun buildPrettyPageCall(api: LiveSocialApiService): Call<ResponseBody> {
        return api.getPrettyPage()
    }

    private fun buildRefreshCall(classify: String, api: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("classify", classify)
        }
        return api.prettyRefresh(JsonRequestBody.createJsonBody(params.toString()))
    }

    private fun buildSearchCall(
        velbeRio: String,
        classify: String,
        level: Int,
        api: LiveSocialApiService,
    ): Call<ResponseBody> {
        // Example body: {"velbeRio":"x","classify":"y","level":2}.
        val params = JSONObject().apply {
            put("velbeRio", velbeRio)
            put("classify", classify)
            put("level", level)
        }
        return api.prettySearch(JsonRequestBody.createJsonBody(params.toString()))
    }

    /**
     * Sends velbeRio as a string and level as a number, for example {"velbeRio":"a","level":1}, to
     * the prettySeize endpoint.
     */
    private fun buildSeizeCall(velbeRio: String, level: Int, api: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("velbeRio", velbeRio)
            put("level", level)
        }
        return api.prettySeize(JsonRequestBody.createJsonBody(params.toString()))
    }

    private fun buildUseCardCall(velbeRio: String, id: Int, api: LiveSocialApiService): Call<ResponseBody> {
        val params = JSONObject().apply {
            put("velbeRio", velbeRio)
            // id goes out as a JSON number next to the velbeRio string.
            put("id", id)
        }
        return api.useVelbeRioCard(JsonRequestBody.createJsonBody(params.toString()))
    }
}
