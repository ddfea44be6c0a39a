package com.galvavik.android.setting.justpay.api

import androidx.fragment.app.FragmentActivity
import app.billing.BillingManager
import app.network.HttpClientProvider
import app.settings.AppCommonSp
import com.galvavik.android.setting.justpay.model.WalletBalanceResponse
import com.galvavik.android.sys.net.ResponseDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.lang.reflect.Type

/**
 * The client of the app's pay server (the pay-in host of the app's settings,
 * [AppCommonSp.hostPayInHost]): the credentials that set up the payment SDK, the wallet balance,
 * the recharge banners and packs and the pay records. Each answer comes back as a [ResponseDTO];
 * a request that fails on the way answers errorCode -1 with the reason.
 */
class PayApiClient {

    private interface PayApi {
        @POST("api/payToken")
        fun payToken(): Call<ResponseBody>

        @POST("api/walletBalance")
        fun walletBalance(): Call<ResponseBody>

        @POST("api/payChannelBanner")
        fun payChannelBanner(): Call<ResponseBody>

        @POST("api/dailyPackage")
        fun dailyPackage(): Call<ResponseBody>

        @POST("api/rechargePacks")
        fun rechargePacks(): Call<ResponseBody>

        @POST("api/payRecords")
        fun payRecords(@Body body: RequestBody): Call<ResponseBody>
    }

    /** What the payment SDK is set up with for the signed-in user. */
    data class PayToken(
        val pdid: String = "",
        val appID: String = "",
        val pcred: String = ""
    )

    private val gson = Gson()

    /** Built for each request from the pay host setting, which can change while the app runs. */
    private val api: PayApi
        get() {
            val host = AppCommonSp.hostPayInHost
            val withScheme = if (host.contains("://")) host else "https://$host"
            return Retrofit.Builder()
                .baseUrl(if (withScheme.endsWith("/")) withScheme else "$withScheme/")
                .client(HttpClientProvider.createClient())
                .build()
                .create(PayApi::class.java)
        }

    /**
     * Fetches the pay credentials and sets up the payment SDK with them (its channels and goods
     * are then open to [libx.android.billing.JustPay]). The answer carries the credentials.
     */
    suspend fun channels(activity: FragmentActivity): ResponseDTO<PayToken> {
        val ret = call<PayToken>(PayToken::class.java) { it.payToken() }
        val token = ret.data
        if (ret.isSuccess && token != null) {
            withContext(Dispatchers.Main) {
                BillingManager.startPayment(activity, AppCommonSp.hostPayInHost, token.pdid, token.appID, token.pcred)
            }
        }
        return ret
    }

    suspend fun walletBalance(): ResponseDTO<WalletBalanceResponse> =
        call(WalletBalanceResponse::class.java) { it.walletBalance() }

    suspend fun payChannelBanner(): ResponseDTO<ArrayList<PayApiService.PayChannelBannerResponse>> =
        call(listType(PayApiService.PayChannelBannerResponse::class.java)) { it.payChannelBanner() }

    suspend fun dailyPackage(): ResponseDTO<PayApiService.DailyPackageResponse> =
        call(PayApiService.DailyPackageResponse::class.java) { it.dailyPackage() }

    suspend fun rechargePacks(): ResponseDTO<ArrayList<PayApiService.RechargePackResponse>> =
        call(listType(PayApiService.RechargePackResponse::class.java)) { it.rechargePacks() }

    /**
     * One page of the pay records between two dates, of one classify (0 for all).
     */
    suspend fun payRecords(page: Int, dateFrom: String?, dateTo: String?, classify: Int): ResponseDTO<PayApiService.PayRecordsResponse> {
        val body = JSONObject().apply {
            put("page", page)
            put("dateFrom", dateFrom)
            put("dateTo", dateTo)
            put("classify", classify)
        }.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        return call(PayApiService.PayRecordsResponse::class.java) { it.payRecords(body) }
    }

    private fun listType(item: Type): Type = TypeToken.getParameterized(ArrayList::class.java, item).type

    private suspend fun <T> call(dataType: Type, build: (PayApi) -> Call<ResponseBody>): ResponseDTO<T> =
        withContext(Dispatchers.IO) {
            try {
                val response = build(api).execute()
                val json = response.body()?.string()
                if (!response.isSuccessful || json.isNullOrEmpty()) {
                    ResponseDTO(null, response.code(), response.message())
                } else {
                    val type = TypeToken.getParameterized(ResponseDTO::class.java, dataType).type
                    gson.fromJson<ResponseDTO<T>>(json, type)
                }
            } catch (e: Exception) {
                ResponseDTO(null, -1, e.message)
            }
        }
}
