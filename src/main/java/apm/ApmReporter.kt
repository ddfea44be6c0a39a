/*
 * Collects app performance and business events into a sampled reporting pipeline, and starts
 * device monitors from remotely fetched flags. init must run first. It sets up the config
 * services, builds the monitor from boolean flags, creates the sampler from integer flags and may
 * open a diagnosis WebSocket. Until then every report method does nothing, because the sampler is
 * null. Each report method builds a fresh map of fields and passes it to the sampler under a fixed
 * event key, while file and download results go to InsightMonitor instead.
 */
package apm

import android.content.Context
import apm.monitor.InsightMonitor
import apm.monitor.MonitorConfig
import app.apm.stat.PageLifecycleReporter
import app.apm.stat.ReportDispatcher
import app.network.RequestHeaders
import app.settings.AppCommonSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.JsonWrapper
import libx.android.common.deviceAndroidId
import libx.android.okhttp.download.FileDownloadAnalysis
import libx.apm.config.ApmConfigService
import libx.apm.config.PrireRexConfigService
import libx.apm.config.net.ApiHeaderInterceptor
import libx.apm.prirerex.ws.PrireRexWebSocketManager
import libx.apm.stat.sample.LibxApmStatSampler
import libx.apm.stat.sample.frequency.SampleFrequencyConfig

/**
 * Being a singleton object, its state is shared by every caller in the process.
 */
object ApmReporter {
    /**
     * Set at most once, by startDiagnosisWebSocket, and never cleared here, so later start
     * requests are ignored once it holds a manager.
     */
    private var prireRexManager: PrireRexWebSocketManager? = null
    /**
     * Null until init runs, so every report call made earlier is dropped by the safe calls.
     */
    private var sampler: LibxApmStatSampler? = null
    /**
     * Source of the monitor and sampling flags read by getIntFlag and getBoolFlag.
     */
    private val apmConfig: ApmConfigService = ApmConfigService()
    /**
     * Holds the JSON that startPrireRex reads to decide whether to open the diagnosis socket.
     */
    private val diagnosisConfig: PrireRexConfigService = PrireRexConfigService()

    /**
     * Reports an event to the APM sampler.
     *
     * @param eventKey Custom event key (e.g., "apm_biz_enterroom").
     * @param tag Description of the event operation.
     * @param success Whether the operation succeeded or not.
     * @param msg Human-readable message or error description.
     * @param duration Duration of the operation.
     * @param ip Request IP address; AppCommonSp.getIp() is used when null.
     * @param host Host address, optional.
     * @param path Path information, optional.
     * @param code Result code, optional.
     * @param isH5Preload Indicates whether H5 preload is enabled.
     */
    private fun reportEvent(
        eventKey: String,
        tag: String,
        success: Boolean,
        msg: String?,
        duration: Long,
        ip: String? = null,
        host: String? = null,
        path: String? = null,
        code: Int? = null,
        isH5Preload: Boolean? = false,
    ) {
        // Shared builder for the enter-room and H5 load events; success is stored as 1 or 0 here,
        // unlike the Boolean stored by the API and socket reports.
        val data = HashMap<String, Any?>()
        data["tag"] = tag
        data["success"] = if (success) 1 else 0
        if (msg != null) {
            data["msg"] = msg
        }
        // The stored IP is written first as a default, then replaced below by any non-null ip
        // argument, including an empty string.
        data["request_ip"] = AppCommonSp.getIp()
        data["duration"] = duration

        if (ip != null) data["request_ip"] = ip

        if (host != null) data["host"] = host
        if (path != null) data["path"] = path
        if (code != null) data["code"] = code
        // With the default false this key is always written; for example reportEnterRoom sends
        // isH5Preload=false, and the key is left out only when a caller passes null explicitly.
        if (isH5Preload != null) data["isH5Preload"] = isH5Preload

        // Sampled with first argument 0, unlike the API, DNS and socket reports, which pass 2.
        sampler?.onEventSample(0, eventKey, data)
    }

    fun reportBizApi(
        tag: String,
        isSuccess: Boolean,
        errMsg: String?,
        duration: Long,
        size: Int?,
    ) {
        // Unlike reportBizApiFail, this reports every call whatever errMsg holds, and the IP
        // always comes from AppCommonSp.
        val data = HashMap<String, Any?>()
        data["tag"] = tag
        data["success"] = isSuccess
        if (errMsg != null) {
            data["msg"] = errMsg
        }
        data["duration"] = duration
        if (size != null) {
            data["size"] = size
        }
        data["request_ip"] = AppCommonSp.getIp()

        sampler?.onEventSample(2, "apm_biz_api", data)
    }

    fun reportBizApiFail(
        tag: String?,
        isSuccess: Boolean,
        errMsg: String?,
        duration: Long,
        size: Int? = 0,
        code: Int? = 0,
    ) {
        // Calls with a null or empty message are dropped, so a failure without a message is never
        // reported.
        if (errMsg.isNullOrEmpty()) return
        val data = HashMap<String, Any?>()
        if (tag != null) data["tag"] = tag
        data["success"] = isSuccess
        if (!errMsg.isNullOrEmpty()) {
            data["msg"] = errMsg
        }
        data["duration"] = duration
        if (size != null) {
            data["size"] = size
        }
        // size and code default to 0, so both keys are present unless a caller passes null.
        if (code != null) {
            data["code"] = code
        }
        data["request_ip"] = AppCommonSp.getIp()

        sampler?.onEventSample(2, "apm_biz_api_fail", data)
    }

    /**
     * Google Age Signals
     */
    fun reportGoogleAgeSignals(
        isSuccess: Boolean,
        errMsg: String,
        userStatus: String? = "",
        ageLower: Int? = 0,
        ageUpper: Int? = 0,
        mostRecentApprovalDate: String? = "",
        installId: String? = "",
        retryCount: Int? = 0,
        duration: Long? = 0,
    ) {
        // Each nullable argument is replaced with an empty string or 0, so every key always
        // appears in the map even when a caller passes null.
        val data = HashMap<String, Any?>()
        data["success"] = isSuccess
        data["msg"] = errMsg
        data["userStatus"] = userStatus ?: ""
        data["ageLower"] = ageLower ?: 0
        data["ageUpper"] = ageUpper ?: 0
        data["mostRecentApprovalDate"] = mostRecentApprovalDate ?: ""
        data["installId"] = installId ?: ""
        data["retryCount"] = retryCount ?: 0
        data["duration"] = duration ?: 0L
        sampler?.onEventSample(
            0,
            "apm_biz_google_age_signals", data
        )
    }

    /**
     * Relies on reportEvent's defaults: stored IP, no host, path or code, and isH5Preload=false.
     */
    fun reportEnterRoom(tag: String, success: Boolean, msg: String?, duration: Long) {
        reportEvent("apm_biz_enterroom", tag, success, msg, duration)
    }


    fun reportH5Load(
        tag: String,
        success: Boolean,
        msg: String?,
        duration: Long,
        ip: String? = "",
        host: String? = "",
        path: String? = "",
    ) {
        // True when a preload link is stored; a null or empty link counts as no preload.
        val isH5Preload = GalvavikBizMkv.getH5PreloadLink().isNullOrEmpty().not()
        // ip, host and path default to empty strings rather than null, so all three keys are
        // written and an empty ip replaces the stored IP unless the caller passes a value or null.
        reportEvent("apm_biz_h5load", tag, success, msg, duration, ip, host, path,
            isH5Preload = isH5Preload
        )
    }

    fun reportHttpDns(
        tag: String,
        msg: String?,
        host: String,
    ) {
        // Carries no duration or IP, only the tag, the optional message and the host.
        val data = HashMap<String, Any?>()
        data["tag"] = tag
        if (msg != null) {
            data["msg"] = msg
        }
        data["host"] = host

        sampler?.onEventSample(2, "apm_biz_httpdns", data)
    }

    fun reportSocket(
        uri: Int,
        isSuccess: Boolean,
        errMsg: String?,
        duration: Long,
        size: Int?,
    ) {
        // Zero or negative durations are dropped before any map is built; for example duration=0
        // sends nothing.
        if (duration <= 0) return
        val data = HashMap<String, Any?>()
        // The numeric uri is used as the tag.
        data["tag"] = uri
        data["success"] = isSuccess
        if (errMsg != null) {
            data["msg"] = errMsg
        }
        data["request_ip"] = AppCommonSp.getIp()
        data["duration"] = duration
        if (size != null) {
            // fixed offset added to the reported size
            data["size"] = size + 163
        }
        sampler?.onEventSample(2, "apm_biz_socket", data)
    }

    fun reportSocketFail(
        uri: Int,
        isSuccess: Boolean,
        errMsg: String?,
        duration: Long,
        size: Int?,
        code: Int?,
    ) {
        // Same filter and fields as reportSocket, plus the optional code and a first sampler
        // argument of 0 instead of 2.
        if (duration <= 0) return
        val data = HashMap<String, Any?>()
        data["tag"] = uri
        data["success"] = isSuccess
        if (errMsg != null) {
            data["msg"] = errMsg
        }
        data["request_ip"] = AppCommonSp.getIp()
        data["duration"] = duration
        if (size != null) {
            // Same offset as in reportSocket; for example size 100 is sent as 263.
            data["size"] = size + 163
        }
        if (code != null) {
            data["code"] = code
        }
        sampler?.onEventSample(0, "apm_biz_socket_fail", data)
    }

    fun reportContinuousEvent(
        actionStep: String? = null,
        data: HashMap<String, Any?>? = null,
        isFinish: Boolean = false,
        type: Int = -1,
        identity: String? = null,
    ) {
        // Every continuous event is filed under the fixed "appinit" group; the other arguments
        // pass through unchanged.
        sampler?.collectContinuousEvent("appinit", actionStep, data, isFinish, type, identity)
    }

    private fun startPrireRex(context: Context) {
        JsonWrapper(diagnosisConfig.getPrireRexConfig()).run {
            // Only the exact value 1 enables the socket; a missing key reads as 0.
            val enable = getInt("ws_diagnosis_enable", 0) == 1
            val baseUrl = getString("ws_diagnosis_baseurl", "")
            if (enable) {
                // A missing URL reads as empty, which startDiagnosisWebSocket rejects, so the
                // enable flag alone is not enough.
                ApmReporter.startDiagnosisWebSocket(
                    context, baseUrl, GalvavikConfigSp.uid.toString(),
                )
            }
        }
    }


    private fun clearConfigs() {
        // Called by initConfig right after apmConfig.setup, so both fetch calls happen only once
        // the header interceptor and host are in place.
        apmConfig.fetchApmConfig(null)
        diagnosisConfig.fetchPrireRexConfig(null)
    }

    private fun getIntFlag(key: String): Int {
        // A missing key reads as 1, so an absent on/off flag counts as enabled and an absent
        // percent reads as 1.
        return JsonWrapper(apmConfig.getApmConfig()).getInt(key, 1)
    }

    private fun getBoolFlag(key: String): Boolean {
        // A missing key reads as 0, so a monitor whose flag is absent stays disabled; only the
        // value 1 turns it on.
        return JsonWrapper(apmConfig.getApmConfig()).getInt(key, 0) == 1
    }

    private fun setupDownloadAnalysis() {
        FileDownloadAnalysis.setOnAnalysisCallback(object :
            FileDownloadAnalysis.OnAnalysisCallback {
            override fun onFinish(
                url: String,
                length: Long,
                cost: Long,
                success: Boolean,
                msg: String?,
                first: Long,
            ) {
                // Skipped when InsightMonitor has no instance; the last argument is always null.
                InsightMonitor.getInstance()?.apply {
                    onCdnMonitorFinish(url, length, cost, success, msg, first, null)
                }
            }
        })
    }

    fun reportFileAnalysis(path: String?, exist: Boolean) {
        // Reports the last two path segments of the file.
        (path ?: "").run {
            // Worked examples: "/data/app/x/lib.so" splits into five parts and gives ("x",
            // "lib.so"); "x/lib.so" has only two parts and gives ("", "x/lib.so"); a null path
            // gives ("", "").
            split("/").let {
                if (it.size > 2) {
                    Pair(it[it.size - 2], it[it.size - 1])
                } else Pair("", this)
            }
        }.let { (apk, so) ->
            InsightMonitor.getInstance()?.reportFileExist(apk, so, exist)
        }
    }

    fun initConfig() {
        // userInfo is read once here and captured by the interceptor, so country, uid and user id
        // keep this value until initConfig runs again, while language and device id are read on
        // each call.
        val userInfo = GalvavikConfigSp.userInfo
        apmConfig.setup(object : ApiHeaderInterceptor() {
            override fun getCountry(): String {
                return userInfo?.country ?: ""
            }

            override fun getLanguage(): String {
                return AppCommonSp.getCurrentSupportLanguage()?.language ?: ""
            }

            override fun getAfid(): String {
                return RequestHeaders.getAppsFlyerId()
            }

            override fun getAppId(): String {
                return "YOUR_APP_ID"
            }

            override fun getDeviceId(): String {
                return deviceAndroidId()
            }

            override fun getPackageName(): String {
                return "com.galvavik.android"
            }

            override fun getSecureKey(): String {
                return "YOUR_SECURE_KEY"
            }

            override fun getUid(): String {
                return userInfo?.sid.toString()
            }

            override fun getUserId(): String {
                return userInfo?.uid.toString()
            }

            override fun getVersionCode(): String {
                return "23800"
            }

            override fun getVersionName(): String {
                return "2.38.0"
            }
        }, AppCommonSp.getApmConfigHost())
        clearConfigs()
    }

    fun init(context: Context) {
        // initConfig runs first so the flag reads below see apmConfig after its setup.
        initConfig()
        val config = MonitorConfig.Builder()
            .enableCpu(getBoolFlag("enableCpuMonitor")) // CPU 监控
            .enableThread(getBoolFlag("enableThreadMonitor")) // 线程监控
            .enableMemory(getBoolFlag("enableMemoryMonitor")) // 内存监控
            .enableBattery(getBoolFlag("enableBatteryMonitor")) // 电池监控
            .enableMedia(getBoolFlag("enableMediaMonitor")) // 媒体监控
            .enableCdn(getBoolFlag("enableCDNMonitor")) // CDN 监控
            .enableBase(getBoolFlag("enableBaseMonitor")) // 基础监控
            .enableFileUsage(getBoolFlag("enableFileUsageMonitor")) // 文件使用监控
            .enablePage(true, PageLifecycleReporter())
            .build()
        // The dispatcher is attached to the instance that init returns; setupDownloadAnalysis
        // follows, so download results are wired only after the monitor is created.
        InsightMonitor.init(context, config).listener = ReportDispatcher()
        setupDownloadAnalysis()
        // The on/off flags are compared with 1, while the two percent flags pass through as read,
        // so an absent percent becomes 1 through getIntFlag.
        sampler = LibxApmStatSampler(
            SampleFrequencyConfig(
                getIntFlag("stat_enable") == 1,
                getIntFlag("stat_userEnable") == 1,
                getIntFlag("stat_eventFrequencyPercent"),
                getIntFlag("stat_userAndEventEnable") == 1,
                getIntFlag("stat_userAndEventFrequencyPercent")
            )
        )
        // Start Net Diagnosis WebSocket
        startPrireRex(context)
    }

    fun startDiagnosisWebSocket(context: Context, baseUrl: String, uid: String) {
        // Starts at most once; an empty URL, an empty uid or the uid "0" leaves the manager null,
        // so a later call can still start it.
        if (prireRexManager == null && baseUrl.isNotEmpty() && uid.isNotEmpty() && uid != "0") {
            prireRexManager = PrireRexWebSocketManager().apply {
                start(
                    context,
                    baseUrl,
                    "GalvaVik",
                    uid
                )
            }
        }
    }
}
