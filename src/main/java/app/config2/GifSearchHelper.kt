/*
 * Starts GIF searches and trending loads through BizService. Each builds a TenorApi call and hands
 * the response to a GifSearchCallback, with type 2 for search and 1 for trending. Both calls pass
 * the DeviceMkv path and ask for 20 results.
 */
package app.config2

import app.settings.AppCommonSp
import app.settings.DeviceMkv
import com.base.okhttp.api.biz.BizService
import com.base.okhttp.api.biz.TenorApi
import libx.android.common.AppInfoUtils
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Gif请求
 */
object GifSearchHelper {

    fun searchGifs(sender: Any?, str: String?) {
        BizService.request(GifSearchCallback(sender, 2, str)) {
            buildSearchCall(str, it)
        }
    }

    private fun buildSearchCall(str: String?, tenorApi: TenorApi): Call<ResponseBody> {
        val newg = DeviceMkv.getConfigBeautyPath()
        val newcontentfilter = ""
        val t = 20
        val US = AppInfoUtils.getSysCountryCode()
        val locale = AppCommonSp.getCurrentSupportLanguage()
        val zh_CN = locale?.language
        // Search also sends the system country code and the current language code, which is null
        // when no language is set.
        return tenorApi.tenorSearch(newg, str, newcontentfilter, t, US, zh_CN)
    }

    fun loadTrending(sender: Any?) {
        BizService.request(GifSearchCallback(sender, 1, "")) {
            buildTrendingCall(it)
        }
    }

    private fun buildTrendingCall(tenorApi: TenorApi): Call<ResponseBody> {
        val newg = DeviceMkv.getConfigBeautyPath()
        val newcontentfilter = ""
        val t = 20
        val US = newg
        val zh_CN = newcontentfilter
        return tenorApi.tenorTrending(US, zh_CN, t)
    }

    /**
     * Does nothing, so the invalid-key branch changes no state.
     */
    fun clearApiKey() = Unit
}
