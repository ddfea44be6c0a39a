/*
 * Shared plumbing for the config services. setup installs the signing interceptor and the server
 * host. fetchOnlineConfig sends a GET through ConfigHttpService, and ConfigResponseCallback stores
 * the response's "data" field in ConfigMkv. resolveConfigValue then reads that stored value back
 * synchronously. Both the write path and the read path key the entry by groupName when it is given
 * and by key otherwise, so they find the same entry. Call setup before fetching, so that the first
 * HTTP client built carries the interceptor and the host.
 */
package libx.apm.config

import libx.android.common.JsonWrapper
import libx.apm.config.net.ApiHeaderInterceptor
import libx.apm.config.net.ConfigHttpService
import libx.apm.config.net.ConfigMkv
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseConfigService {
    /**
     * Retrofit callback that saves a successful response under the same name that
     * resolveConfigValue later reads.
     */
    class ConfigResponseCallback(
        configApiInterfaceCallback: ConfigApiCallback?,
        private val groupName: String?,
        private val key: String?,
    ) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
            ApmConfigLog.d("getAPMOnlineConfig onFailure:$t")
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>?,
        ) {
            // A null response gives a null code, which fails the 200 check below and takes the
            // failure path.
            val httpCode = response?.code()
            val responseData = response?.body()?.string()
            ApmConfigLog.d("getAPMOnlineConfig onResponse:$httpCode,$responseData")
            if (httpCode != 200) {
                ApmConfigLog.d("getAPMOnlineConfig onFailure: response code error")
                // Failure handling only logs, so any previously stored value for this name stays
                // in place.
                onFailure(call, null)
                return
            }
            val json = JsonWrapper(responseData)
            if (!json.isValid()) {
                ApmConfigLog.d("getAPMOnlineConfig onFailure: response failed:$responseData")
                onFailure(call, null)
                return
            }
            val configString = json.getString("data")
            // groupName takes precedence over key; when both are null, nothing is saved.
            if (groupName != null) {
                ConfigMkv.saveConfig(groupName, configString)
            } else if (key != null) {
                ConfigMkv.saveConfig(key, configString)
            }
        }

    }

    fun fetchOnlineConfig(key: String?, groupName: String?, configApiInterfaceCallback: ConfigApiCallback?) {
        ConfigHttpService.collectBizRequest(
            ConfigResponseCallback(
                configApiInterfaceCallback,
                groupName = groupName,
                key = key
            )
        ) {
            it.fetchConfig(key, groupName)
        }
    }

    /**
     * When both names are null the result is an empty string, which is the same value ConfigMkv
     * returns when nothing has been saved.
     */
    fun resolveConfigValue(key: String?, groupName: String?): String {
        return if (groupName != null) {
            ConfigMkv.getConfig(groupName)
        } else if (key != null) {
            ConfigMkv.getConfig(key)
        } else
            ""
    }

    fun setup(configSecureInterceptor: ApiHeaderInterceptor, host: String?) {
        ConfigHttpService.setNetworkInterceptor(configSecureInterceptor)
        // A null host keeps the stored host. A valid host that differs from the stored one makes
        // ConfigMkv.saveCollectHost reset the cached Retrofit.
        host?.let {
            ConfigMkv.saveCollectHost(host)
        }
    }

}
