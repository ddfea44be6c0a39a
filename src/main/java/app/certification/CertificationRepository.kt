/*
 * Sends certification API calls through SecureApiClient.request, giving it a callback object and a
 * lambda that picks the endpoint on the supplied api. Each method maps both outcomes onto one
 * optional callback. API errors become a ResponseDTO with null data plus the error code and
 * message, and successful data is passed on unchanged. Nothing is kept between calls, so results
 * reach callers only through that callback.
 */
package app.certification

import R.JsonApiCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.setting.certification.model.CertificationModels
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONArray
import org.json.JSONObject

object CertificationRepository {

    /**
     * Builds the JSON body by hand. For example, listOf("a","b") with the default scene gives
     * {"fids":["a","b"],"scene":"featured_task"}, and an empty list still sends an empty fids
     * array.
     */
    fun uploadFids(
        fidList: List<String>,
        scene: String = "featured_task",
        callBack: ((ResponseDTO<CertificationModels.CertificationPageResponse>) -> Unit)? = null
    ) {
        SecureApiClient.request(
            object : JsonApiCallback<CertificationModels.CertificationPageResponse>() {
                override fun onApiError(errorCode: Int, errorMsg: String?) {
                    // With a null callBack, both errors and data are dropped silently.
                    callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
                }

                override fun handleData(data: ResponseDTO<CertificationModels.CertificationPageResponse>) {
                    callBack?.invoke(data)
                }
            }
        ) { api ->
            val json = JSONObject().apply {
                put("fids", JSONArray().apply { fidList.forEach { put(it) } })
                put("scene", scene)
            }.toString()
            api.certificationLiveUpload(JsonRequestBody.createJsonBody(json))
        }
    }

    /**
     * CertificationCoroutines.getFeaturedStatus wraps this loader, so its callback must be invoked
     * exactly once per request.
     */
    fun loadFeaturedStatus(callBack: ((ResponseDTO<Boolean>) -> Unit)?) {
        SecureApiClient.request(
            object : JsonApiCallback<Boolean>() {
                override fun onApiError(errorCode: Int, errorMsg: String?) {
                    callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
                }

                override fun handleData(data: ResponseDTO<Boolean>) {
                    callBack?.invoke(data)
                }
            }
        ) { api -> api.featuredCertificate() }
    }

    fun loadCertificationData(callBack: ((ResponseDTO<CertificationModels.CertificationPageResponse>) -> Unit)?) {
        SecureApiClient.request(
            object : JsonApiCallback<CertificationModels.CertificationPageResponse>() {
                override fun onApiError(errorCode: Int, errorMsg: String?) {
                    callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
                }

                override fun handleData(data: ResponseDTO<CertificationModels.CertificationPageResponse>) {
                    callBack?.invoke(data)
                }
            }
        ) { api -> api.getCertificationData() }
    }
}
