/*
 * Retrofit description of the single config endpoint: a GET to /api/config with key and groupName
 * query parameters, where Retrofit leaves out any that are null.
 */
package libx.apm.config.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

internal interface ConfigApi {
    @GET("/api/config")
    @Headers("Content-Type:application/json;charset=UTF-8")
    fun fetchConfig(@Query("key") did: String?, @Query("groupName") group: String?): Call<ResponseBody>
}
