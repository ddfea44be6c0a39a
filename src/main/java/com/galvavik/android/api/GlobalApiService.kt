/*
 * Sends a fixed set of requests through SecureApiClient and turns each reply into local effects.
 * Every public method builds a JSON body from its arguments and pairs the call with its own
 * private callback class. Most callbacks forward the server's ResponseDTO to the caller's optional
 * ResponseCallback. On failure they forward a ResponseDTO with null data plus the code and
 * message, so callers handle both outcomes in one onResult. The base config callback calls back no
 * one: it writes the result into DownloadPathResolver, GlobalConfig, DeviceMkv and the beauty and
 * avatar stores, and may trigger further fetches.
 */
package com.galvavik.android.api

import android.text.TextUtils
import avatar.AvatarRecommendStore
import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.model.CommonConfigBean
import com.galvavik.android.model.CommonRules
import com.galvavik.android.model.MediaConfig
import com.galvavik.android.model.RallaLiaImg
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.RallaLiaAPI
import com.galvavik.android.video.beauty.mkv.BeautyMmkvStore
import com.galvavik.android.video.beauty.model.net.fetchVideoConfig
import crash.CrashReporter
import download.DownloadPathResolver
import org.json.JSONArray
import org.json.JSONObject
import app.request.JsonRequestBody
import app.settings.DeviceMkv
import settings.GlobalConfig

object GlobalApiService {
    /**
     * The body carries id, msg, the numeric status of contentType and reportType; the caller's
     * callback gets a Boolean result.
     */
    fun report(
        id: Long,
        detail: String,
        imgs: List<String>?,
        reportType: Int,
        contentType: ReportContent,
        callback: ResponseCallback<Boolean>?,
    ) {
        SecureApiClient.request(ReportCallback(callback)) {
            it.report(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                        put("id", id)
                        put("msg", detail)
                        put("contentType", contentType.status)
                        put("reportType", reportType)
                        val array = JSONArray()
                        // imgs?.forEach yields null when imgs is null and Unit otherwise, so the
                        // also block below adds fids only for a non-null list. An empty list still
                        // sends an empty fids array; a null list omits the key.
                        imgs?.forEach {
                            array.put(it)
                        }?.also {
                            put("fids", array)
                        }
                    }.toString(),
                ),
            )
        }
    }

    /**
     * 公共配置
     */
    fun loadCommonConfig(callback: ResponseCallback<CommonConfigBean>?) {
        // No fields are put, so the request body is an empty JSON object.
        SecureApiClient.request(CommonConfigCallback(callback)) {
            it.getCommonConfig(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                    }.toString(),
                ),
            )
        }
    }

    /**
     * 通用规则
     */
    fun loadCommonRules(callback: ResponseCallback<CommonRules>?) {
        SecureApiClient.request(CommonRulesCallback(callback)) {
            it.getCommonRules(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                        // Every rules request carries needPiggyBankRules set to true; the caller
                        // cannot change it.
                        put("needPiggyBankRules", true)
                    }.toString(),
                ),
            )
        }
    }

    /**
     * 聊天配置
     */
    fun loadChatFunction(
        toUID: Long,
        callback: ResponseCallback<ChatConf>?,
    ) {
        // A zero toUID makes no request and never invokes the callback, so callers waiting on
        // onResult get nothing.
        if (toUID == 0L) {
            // 参数错误，直接返回
            return
        }
        SecureApiClient.request(ChatFunctionCallback(callback)) {
            it.getChatFunction(
                JsonRequestBody.createJsonBody(
                    JSONObject().apply {
                        put("toUID", toUID)
                    }.toString(),
                ),
            )
        }
    }

    /**
     * 上报 Appsflyer 配置
     */
    fun reportAppsflyerConfig(mapString: String) {
        SecureApiClient.request(
            AppsflyerConfigCallback(),
        ) {
            // The caller's string is parsed inside the request lambda and sent on unchanged, so
            // its keys are not checked here.
            val params = JSONObject(mapString)
            it.appsflyerConfig(
                JsonRequestBody.createJsonBody(
                    params.toString(),
                ),
            )
        }
    }

    /**
     * 获取基础配置信息
     */
    fun loadBaseConfig() {
        SecureApiClient.request(BaseConfigCallback()) {
            // Unlike the other calls, this one sends no body and reads the baseConfig property of
            // the API.
            it.baseConfig
        }
    }

    private class ReportCallback(
        private val callback: ResponseCallback<Boolean>?,
    ) : BaseResponseCallback<Boolean>() {
        override fun onSuccess(data: ResponseDTO<Boolean>) {
            callback?.onResult(data)
        }

        override fun onFailure(
            code: Int,
            msg: String?,
        ) {
            // A failure becomes a ResponseDTO with null data, so callers must check the result
            // rather than assume data is present.
            callback?.onResult(ResponseDTO(null, code, msg))
        }
    }

    /**
     * 公共配置
     */
    private class CommonConfigCallback(
        private val callback: ResponseCallback<CommonConfigBean>?,
    ) : BaseResponseCallback<CommonConfigBean>() {
        override fun onSuccess(data: ResponseDTO<CommonConfigBean>) {
            callback?.onResult(data)
        }

        override fun onFailure(
            code: Int,
            msg: String?,
        ) {
            callback?.onResult(ResponseDTO(null, code, msg))
        }
    }

    /**
     * 通用规则
     */
    private class CommonRulesCallback(
        private val callback: ResponseCallback<CommonRules>?,
    ) : BaseResponseCallback<CommonRules>() {
        override fun onSuccess(data: ResponseDTO<CommonRules>) {
            callback?.onResult(data)
        }

        override fun onFailure(
            code: Int,
            msg: String?,
        ) {
            callback?.onResult(ResponseDTO(null, code, msg))
        }
    }

    private class ChatFunctionCallback(
        private val callback: ResponseCallback<ChatConf>?,
    ) : BaseResponseCallback<ChatConf>() {
        override fun onSuccess(data: ResponseDTO<ChatConf>) {
            callback?.onResult(data)
        }

        override fun onFailure(
            code: Int,
            msg: String?,
        ) {
            callback?.onResult(
                ResponseDTO(
                    null,
                    code,
                    msg,
                ),
            )
        }
    }

    /**
     * 上报 Appsflyer 配置
     */
    private class AppsflyerConfigCallback : BaseResponseCallback<CommonConfigBean>() {
        /**
         * The Appsflyer report result is ignored on both success and failure.
         */
        override fun onSuccess(data: ResponseDTO<CommonConfigBean>) {
        }

        override fun onFailure(
            code: Int,
            msg: String?,
        ) {
        }
    }

    private class BaseConfigCallback : BaseResponseCallback<CommonConfigBean>() {
        override fun onSuccess(data: ResponseDTO<CommonConfigBean>) {
            // A reply marked as failure is sent to CrashReporter, and none of the local state
            // below is touched.
            if (data.isFailure) {
                CrashReporter.report(
                    Exception(
                        "base config error",
                    ),
                )
                return
            }
            // 1. 图片 URL 前缀和 gif KEY
            DownloadPathResolver.update(data.data?.hosts?.image, data.data?.keys?.gif)
            // refresh runs after update, so it works from the image prefix and gif key just
            // stored.
            DownloadPathResolver.refresh()
            // 2. 域名、国家列表和链接配置
            GlobalConfig.updateHosts(data.data?.hosts)
            GlobalConfig.updateCountry(data.data?.country)
            GlobalConfig.updateLinker(data.data?.linker)
            // 3. 更新信息
            GlobalConfig.updateUpgrade(data.data?.upgrade)
            // 4. 更新推荐形象 & 美颜配置
            val media = data.data?.media
            // 1. 更新推荐形象
            if (media == null || media.rallaLiaRecommendConfVersion != DeviceMkv.getRecommendConfVersion()) {
                RallaLiaAPI.getRallaLiaGuideImg { updateRecommendAvatars(media, it) }
            }
            // With no media, the beauty config is fetched and the saved version is cleared to
            // null, so any later non-null version will differ and trigger another fetch.
            if (media == null) {
                // 是否更新美颜
                fetchVideoConfig()
                BeautyMmkvStore.saveConfVersion(null)
            } else if (media.videoBeautyConfVersion != BeautyMmkvStore.getConfVersion() ||
                TextUtils.isEmpty(BeautyMmkvStore.getString("TAG_LIVE_STYLE_MAKE_UP_ST")) ||
                TextUtils.isEmpty(BeautyMmkvStore.getString("TAG_LIVE_PARTIAL_MAKEUP_ST")) ||
                TextUtils.isEmpty(BeautyMmkvStore.getString("TAG_LIVE_FILTER_ST"))
            ) {
                // 是否更新美颜
                fetchVideoConfig()
                BeautyMmkvStore.saveConfVersion(media.videoBeautyConfVersion)
            }
            // The free-match popup flag is stored only when media is present; otherwise the
            // previous value stays.
            if (media != null) {
                // 是否展示多次免费随机匹配弹窗
                DeviceMkv.savePopWindowOnMultiFreeMatch(media.popWindowOnMultiFreeMatch)
            }
        }

        /**
         * On success the avatar list is written to DeviceMkv even if it is null. The recommend
         * version and AvatarRecommendStore are updated only when data is non-null, so a null
         * payload keeps the old version and the next base config fetches again.
         */
        private fun updateRecommendAvatars(
            config: MediaConfig?,
            rsp: ResponseDTO<RallaLiaImg?>,
        ) {
            if (rsp.isSuccess) {
                DeviceMkv.saveRecommendAvatars(rsp.data?.recommendAvatars)
                rsp.data?.let { newData ->
                    DeviceMkv.saveRecommendConfVersion(config?.rallaLiaRecommendConfVersion)
                    AvatarRecommendStore.saveAvatars(newData.recommendAvatars)
                }
            }
        }

        /**
         * Transport failures are silently dropped here, unlike the isFailure path in onSuccess,
         * which reports to CrashReporter.
         */
        override fun onFailure(
            code: Int,
            msg: String?,
        ) {
        }
    }
}
