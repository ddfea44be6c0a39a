/*
 * ConfigRepository sends configuration fetches and reports to the server. Each public method pairs
 * a JsonApiCallback with a lambda that builds a retrofit Call from the LiveSocialApiService handed
 * to it by SecureApiClient.request. Some callbacks pass the ResponseDTO straight to the caller's
 * ResponseCallback, turning API errors into a ResponseDTO with null data. Others write the payload
 * into shared stores such as AppCommonSp, GalvavikBizMkv and LiveBizCache. Some callbacks start
 * further work: the common-config callback calls fetchEmojiConfig, and the base-config callback
 * may call fetchVideoConfig.
 */
package app.config2

import android.text.TextUtils
import app.analytics.AnalyticsUserIdSetter
import app.beauty2.fetchVideoConfig
import app.deeplink.DeepLinkCache
import app.evrovia.PrireRexManager
import app.request.JsonRequestBody
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import beauty.LiveBeautyCache
import beauty.LiveBizCache
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.okhttp.api.biz.BizService
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.lanvalix.gim.sdk.im.GimManager
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.model.ApiConfigBean
import com.galvavik.android.model.CommonConfigBean
import com.galvavik.android.model.EmojiConfigResponse
import com.galvavik.android.model.SobotConfigBean
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.apm.prirerex.ApiHostName
import libx.android.common.md5
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import R.JsonApiCallback
import retrofit2.Call

/**
 * Fetches various configurations (base config, common config, etc.)
 * and sends reports.
 * Callers specify their own callback if needed.
 */
object ConfigRepository {

    /**
     * Fetches the net API config and applies the detected hosts.
     */
    fun fetchNetApiConfig() {
        // This callback takes no caller callback, so the result shows up only in the stored hosts
        // and in the diagnosis run it starts.
        val callback = NetDetectCallback()
        // The lambda only builds the Call for this endpoint; SecureApiClient.request is handed
        // both the lambda and the callback that receives the outcome.
        SecureApiClient.request(callback) { api ->
            netApiConfigCall(api)
        }
    }

    /**
     * Fetches sobot (客服/support) config
     */
    fun fetchSobotConfig(callback: ResponseCallback<SobotConfigBean>?) {
        // The caller's callback may be null, in which case the wrapper drops both the response and
        // any error.
        val wrapper = SobotConfigCallback(callback)
        SecureApiClient.request(wrapper) { api ->
            sobotConfigCall(api)
        }
    }

    /**
     * Send log report
     */
    fun sendLogReport(scene: Int, fileName: String, callback: ResponseCallback<Any>?) {
        // The scene and file name go into the JSON body built by logReportCall.
        val c = LogReportCallback(callback)
        SecureApiClient.request(c) { api ->
            logReportCall(scene, fileName, api)
        }
    }

    /**
     * Send common report
     */
    fun sendReport(
        id: Long,
        detail: String,
        imgs: List<String>?,
        reportType: Int,
        contentType: ReportContent,
        callback: ResponseCallback<Boolean>?
    ) {
        // The arguments reach reportCall in a different order than they are declared here: detail
        // becomes msg and imgs becomes the fid list.
        val c = ReportResultCallback(callback)
        SecureApiClient.request(c) { api ->
            reportCall(id, detail, contentType, reportType, imgs, api)
        }
    }

    /**
     * Send appsflyer config
     */
    fun sendAppsflyerConfig(mapString: String) {
        // An empty string returns before any request is made. A string that is not a JSON object
        // makes the JSONObject constructor in appsflyerConfigCall throw JSONException when the
        // lambda runs.
        if (TextUtils.isEmpty(mapString)) return
        val cb = SilentCommonConfigCallback() // ignoring success/failure
        SecureApiClient.request(cb) { api ->
            appsflyerConfigCall(mapString, api)
        }
    }

    /**
     * Report app status
     */
    fun reportAppStatus(appStatus: Int, callback: ResponseCallback<Any>? = null) {
        // The callback defaults to null, so most callers can fire the status report without
        // waiting for its result.
        val c = AppStatusCallback(callback)
        SecureApiClient.request(c) { api ->
            commonReportStatusCall(appStatus, api)
        }
    }

    /**
     * Fetch base config
     */
    fun fetchBaseConfig() {
        // Nothing is returned to the caller; BaseConfigCallback writes the result into local
        // storage.
        val callback = BaseConfigCallback()
        SecureApiClient.request(callback) { api ->
            baseConfigCall(api)
        }
    }

    /**
     * Fetch chat function config
     */
    fun fetchChatFunction(toUID: Long, callback: ResponseCallback<ChatConf>?) {
        // A zero UID returns at once, without a request and without calling the callback, so a
        // caller waiting on the callback never hears back.
        if (toUID == 0L) return
        val wrapper = ChatFunctionCallback(callback)
        SecureApiClient.request(wrapper) { api ->
            chatFunctionCall(toUID, api)
        }
    }

    /**
     * Fetch common config
     */
    fun fetchCommonConfig(callback: ResponseCallback<CommonConfigBean>?) {
        // The caller is notified first; CommonConfigCallback then writes the many settings it
        // holds.
        val c = CommonConfigCallback(callback)
        SecureApiClient.request(c) { api ->
            commonConfigCall(api)
        }
    }

    /**
     * CommonConfigCallback calls this with no argument, so the default null callback means only
     * the stored emotion config is updated.
     */
    fun fetchEmojiConfig(
        callback: ResponseCallback<EmojiConfigResponse>? = null
    ) {
        val c = EmojiConfigCallback(callback)
        SecureApiClient.request(c) { api ->
            emojiConfigCall(api)
        }
    }

    //-----------------------
    // Internal callbacks
    //-----------------------

    /**
     * Callback for NetApiConfig: stores the detected hosts and runs the net diagnosis
     */
    private class NetDetectCallback : JsonApiCallback<ApiConfigBean>() {
        override fun handleData(data: ResponseDTO<ApiConfigBean>) {
            // A failed response returns here without running the diagnosis, unlike onApiError,
            // which still runs it.
            if (data.isFailure) {
                return
            }
            // parse netApiConfigBean, store or override local domain config
            val detectItems = data.data?.netDetect?.detectItems
            // A null or empty detect list leaves every stored host unchanged and skips the
            // diagnosis too.
            if (detectItems.isNullOrEmpty()) return
            // The whole detect list is saved before the check below, whatever that check decides.
            AppCommonSp.setApmHostConfig(detectItems)
            // When isDefaultHostChanged reports true, none of the host setters below run and only
            // the diagnosis is started.
            if (AppCommonSp.isDefaultHostChanged()) {
                PrireRexManager.runDiagnosis()
                return
            }
            // 更换host domain
            SecureApiClient.reset()
            // The API client and the biz service are both reset before the loop writes the new
            // hosts.
            BizService.reset()
            // Names that match no case are ignored. Each setting takes the first host of its list; a
            // null or empty list is passed on as null, which the setters ignore.
            for (o in detectItems) {
                when (o.name) {
                    ApiHostName.API.value() -> {
                        AppCommonSp.setApiHost(o.hosts?.firstOrNull())
                    }
                    ApiHostName.IMAGE.value() -> {
                        AppCommonSp.setHostImage(o.hosts?.firstOrNull())
                    }
                    ApiHostName.WEB.value() -> {
                        AppCommonSp.setHostH5(o.hosts?.firstOrNull())
                    }
                    ApiHostName.APM_CONFIG.value() -> {
                        AppCommonSp.setApmConfigHost(o.hosts?.firstOrNull())
                    }
                    ApiHostName.PAY_IN.value() -> {
                        AppCommonSp.setHostPayInHost(o.hosts?.firstOrNull())
                    }
                    ApiHostName.IM.value() -> {
                        AppCommonSp.setHostIm(o.hosts?.firstOrNull())
                        // The IM address is read back from AppCommonSp right after the host is
                        // set, and GimManager gets it as a one-element list, so it receives
                        // whatever the getter builds from the stored host.
                        GimManager.getInstance().setServiceAddrs(mutableListOf(AppCommonSp.getImSsoAddress()))
                    }
                    ApiHostName.MIDDLE.value() -> {
                        AppCommonSp.setHostMid(o.hosts?.firstOrNull())
                    }
                    ApiHostName.BLUED.value() -> {
                        AppCommonSp.setBluedHost(o.hosts?.firstOrNull())
                    }
                    ApiHostName.EVENT.value() -> {
                        AppCommonSp.setHostPayEvent(o.hosts?.firstOrNull())
                    }
                }
            }
            // The diagnosis runs after every matching host has been written.
            PrireRexManager.runDiagnosis()
        }

        /**
         * Errors still run the diagnosis, using the hosts already stored.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            PrireRexManager.runDiagnosis()
        }
    }

    /**
     * Used by sendAppsflyerConfig, whose result nobody reads.
     */
    private class SilentCommonConfigCallback : JsonApiCallback<CommonConfigBean>() {
        override fun handleData(data: ResponseDTO<CommonConfigBean>) {
            // ignoring success/failure
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // do nothing
        }
    }

    private class SobotConfigCallback(
        private val callback: ResponseCallback<SobotConfigBean>?
    ) : JsonApiCallback<SobotConfigBean>() {

        override fun handleData(data: ResponseDTO<SobotConfigBean>) {
            // The DTO is passed on unchanged, including failure responses, since handleData does
            // not check isFailure.
            callback?.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // An API error reaches the caller as a ResponseDTO with null data, carrying the error
            // code and message.
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class LogReportCallback(
        private val callback: ResponseCallback<Any>?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            // Passes the response through unchanged, as the Sobot wrapper does.
            callback?.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Errors are turned into a null-data ResponseDTO, so the caller handles both outcomes
            // in a single onResponse.
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class ReportResultCallback(
        private val callback: ResponseCallback<Boolean>?
    ) : JsonApiCallback<Boolean>() {
        override fun handleData(data: ResponseDTO<Boolean>) {
            // The Boolean payload is passed through as is; a null data field is not turned into
            // false here.
            callback?.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    /** Use for the result of "report app status" */
    private class AppStatusCallback(
        private val callback: ResponseCallback<Any>?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            callback?.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Same error mapping as the other pass-through callbacks.
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class BaseConfigCallback : JsonApiCallback<CommonConfigBean>() {

        override fun handleData(data: ResponseDTO<CommonConfigBean>) {
            if (data.isFailure) {
                // A failed base config is reported as an exception, and none of the settings below
                // are written.
                AnalyticsUserIdSetter.reportException(Exception("base config error"))
                return
            }
            // Each value may be null because of the safe calls, and it is passed to the setter as
            // is.
            AppCommonSp.setGiftSdkKey(data.data?.keys?.gif)
            AppCommonSp.setCountry(data.data?.country)
            AppCommonSp.setLinkConfig(data.data?.linker)
            AppCommonSp.saveUpgradeConfig(data.data?.upgrade)
            val media = data.data?.media
            // Beauty assets are fetched again when the server version differs from the cached one
            // or any of the four cached style strings is empty. For example, server 5 and cache 5
            // with all strings present skips the fetch, while cache 4 fetches and then stores 5. A
            // null media block compares null to the cached version.
            if (media?.videoBeautyConfVersion != LiveBizCache.getBeautyConfigVersion() ||
                TextUtils.isEmpty(LiveBizCache.getStringOrDefault("TAG_LIVE_STYLE_MAKE_UP_ST")) ||
                TextUtils.isEmpty(LiveBizCache.getStringOrDefault("TAG_LIVE_PARTIAL_MAKEUP_ST")) ||
                TextUtils.isEmpty(LiveBizCache.getStringOrDefault("TAG_LIVE_FILTER_ST")) ||
                TextUtils.isEmpty(LiveBizCache.getStringOrDefault("TAG_LIVE_AVATAR_ST"))
            ) {
                fetchVideoConfig()
                // The new version is stored right after fetchVideoConfig returns; this method does
                // not check whether the fetch succeeded.
                LiveBizCache.setBeautyConfigVersion(media?.videoBeautyConfVersion)
            }
        }

        /**
         * Errors are ignored, so the stored config and the beauty cache keep their old values.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
        }
    }

    private class ChatFunctionCallback(
        private val callback: ResponseCallback<ChatConf>?
    ) : JsonApiCallback<ChatConf>() {

        override fun handleData(data: ResponseDTO<ChatConf>) {
            // The caller is notified before unlockChatConf is saved; a null unlockChatConf leaves
            // the stored value as it was.
            callback?.onResponse(data)
            data.data?.unlockChatConf?.let { AppCommonSp.setUnlockChatConf(it) }
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class CommonConfigCallback(
        private val callback: ResponseCallback<CommonConfigBean>?
    ) : JsonApiCallback<CommonConfigBean>() {
        override fun handleData(data: ResponseDTO<CommonConfigBean>) {
            // The caller always receives the DTO first; with null data, nothing below runs.
            callback?.onResponse(data)
            val en = data.data ?: return
            // Inside apply, setters without a receiver resolve to GalvavikBizMkv, while the
            // AppCommonSp and DeviceMkv calls are named explicitly.
            GalvavikBizMkv.apply {
                en.launch?.let { launch ->
                    setLauncherFid(launch.fid)
                    setLauncherLink(launch.link)
                    // Prefetches the launch image at original size; an empty fid is skipped in
                    // loadOriginImage.
                    loadOriginImage(launch.fid)
                }
                // Banner and chat questions are written only when present, so a missing field
                // keeps the stored value. Fields such as homePage are written even when null.
                if (en.banner !== null) {
                    setBannerInfo(en.banner)
                }
                if (en.chatQuestions !== null) {
                    setQuestionInfo(en.chatQuestions)
                }
                DeviceMkv.setNeedShowAppRate(en.scoreOpen)
                setAbPage(en.homePage)
                DeepLinkCache.saveCachedLink(en.homePage)
                // 客服配置 & faq
                if (en.sobotCfg != null) {
                    // The Sobot app key is written only when non-empty and the FAQ id only when
                    // non-zero, so blank or zero values never overwrite stored ones.
                    if (!TextUtils.isEmpty(en.sobotCfg.appKey)) {
                        setSobotAppKey(en.sobotCfg.appKey)
                    }
                    if (en.sobotCfg.faqID != 0) {
                        setSobotFaqId(en.sobotCfg.faqID)
                    }
                }
                // The audio settings are written only when the response carries an avSetting
                // block.
                en.avSetting?.also {
                    AppCommonSp.apply {
                        setAudioBitrate(it.audioBitRate)
                        setAudioModeL3(it.streamModeL3)
                        setAudioModeDtx(it.enableDtx)
                        setAudioModeVad(it.enableVad)
                    }
                }
                setFeedPostInterval(en.feedPublishGuideTime)
                setOldSeatModeConfig(en.oldMicSeatCfg)
                setPartyLevelOpenCost(en.partyOpenCost)
                setPartyMatchOpen(en.partyMatchOpen)
                AppCommonSp.setGameGlobalConfig(en.gameGlobalConfigs)
                setH5PreloadLink(en.h5PreloadLink)
                en.adConfig?.also {
                    // The recharge reward ad config is written only when both adConfig and its
                    // rechargeRewardADConf are present.
                    if (it.rechargeRewardADConf != null) {
                        setRechargeRewardAdConf(it.rechargeRewardADConf )
                    }
                }
                setFeedPattern(en.feedPattern)
                //设置美颜license
                LiveBeautyCache.parseBeautyLic(md5(en.videoBeautyLic),en.videoBeautyLic)

                setUserCanSetAge(en.canSetAge)
                setUserIsUnderAge(en.isUnderageUser)
                setOtherCfg(en.otherCfg)
                if (getEmotionVersion() != en.emotionVersion
                    || getEmotionTabs().isNullOrEmpty()
                    || getEmotionFastExpressions().isNullOrEmpty()
                ) {
                    setEmotionVersion(en.emotionVersion)
                    fetchEmojiConfig()
                }
                setEmotionVersion(en.emotionVersion)
                fetchEmojiConfig()
            }
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private class EmojiConfigCallback(
        private val callback: ResponseCallback<EmojiConfigResponse>?
    ) : JsonApiCallback<EmojiConfigResponse>() {
        /**
         * The caller is notified first; then setEmotionConfig receives data.data as is, including
         * null when the response has no data.
         */
        override fun handleData(data: ResponseDTO<EmojiConfigResponse>) {
            callback?.onResponse(data)
            GalvavikBizMkv.setEmotionConfig(data.data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }

    private fun appsflyerConfigCall(mapString: String, api: LiveSocialApiService): Call<ResponseBody> {
        // The text is parsed and serialized again, so the body is the JSONObject's
        // re-serialization of it, and text that is not a JSON object throws JSONException.
        val json = JSONObject(mapString)
        return api.appsflyerConfig(JsonRequestBody.createJsonBody(json.toString()))
    }

    // 2) commonReportStatus
    private fun commonReportStatusCall(appStatus: Int, api: LiveSocialApiService): Call<ResponseBody> {
        // The body is {"appStatus": n}, for example {"appStatus":1} when called with 1.
        val json = JSONObject().apply {
            put("appStatus", appStatus)
        }
        return api.commonReportStatus(JsonRequestBody.createJsonBody(json.toString()))
    }

    // 3) baseConfig
    private fun baseConfigCall(api: LiveSocialApiService): Call<ResponseBody> {
        return api.getBaseConfig()
    }

    // 4) chatFunction
    private fun chatFunctionCall(toUID: Long, api: LiveSocialApiService): Call<ResponseBody> {
        // The body is {"toUID": id}; fetchChatFunction never sends zero.
        val json = JSONObject().apply {
            put("toUID", toUID)
        }
        return api.getChatFunction(JsonRequestBody.createJsonBody(json.toString()))
    }

    // 5) commonConfig
    private fun commonConfigCall(api: LiveSocialApiService): Call<ResponseBody> {
        // Empty body
        val json = JSONObject()
        // The body is the literal "{}".
        return api.getCommonConfig(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun emojiConfigCall(api: LiveSocialApiService): Call<ResponseBody> {
        return api.getEmojiConfig()
    }

    private fun netApiConfigCall(api: LiveSocialApiService): Call<ResponseBody> {
        return api.getNetApiConfig()
    }

    private fun sobotConfigCall(api: LiveSocialApiService): Call<ResponseBody> {
        return api.getSobotConfig()
    }
    private fun logReportCall(scene: Int, fileName: String, api: LiveSocialApiService): Call<ResponseBody> {
        // For scene 2 and file "a.log" the body is {"scene":2,"fileName":"a.log"}.
        val json = JSONObject().apply {
            put("scene", scene)
            put("fileName", fileName)
        }
        return api.logReport(JsonRequestBody.createJsonBody(json.toString()))
    }

    // 7) reportCall
    private fun reportCall(
        id: Long,
        msg: String,
        contentType: ReportContent,
        reportType: Int,
        fid: List<String>?,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        // For id 7, msg "x", reportType 2 and fids ["a","b"], the body is
        // {"id":7,"msg":"x","contentType":status,"reportType":2,"fids":["a","b"]}.
        val json = JSONObject().apply {
            put("id", id)
            put("msg", msg)
            put("contentType", contentType.status)
            put("reportType", reportType)
            val jsonFid = JSONArray().apply {
                fid?.forEach {
                    put(it)
                }
            }
            // A null fid list leaves out the fids key, while an empty list sends "fids":[].
            if (fid != null) {
                put("fids", jsonFid)
            }
        }
        return api.report(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun loadOriginImage(fid: String?) {
        // Null or empty fids are skipped, so no image request is made for them.
        if (TextUtils.isEmpty(fid)) {
            return
        }
        // Requests the original-size image; the third argument is passed as null.
        PictureLoader.fetchImage(fid, ImageSourceType.ORIGIN_IMAGE, null)
    }
}
