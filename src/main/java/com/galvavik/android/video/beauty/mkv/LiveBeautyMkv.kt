/*
 * Stores live-room beauty settings in a key-value store through BaseMkv2's get and put calls, and
 * keeps in-memory tables of default face-shaping strengths and modes. When the object is first
 * used, init resets these tables to built-in defaults and then applies the stored config's "st"
 * section over them. saveBeautyConfig does the same again when the config text changes or
 * BeautySettings holds a force flag. User strengths are clamped to [-1, 1], and they are read back
 * only for types that have an in-memory strength. License md5 and url are cached in memory and
 * written only when they change, and checkBeautyLic starts a download when no valid license file
 * exists.
 */
package com.galvavik.android.video.beauty.mkv

import androidx.core.math.MathUtils
import appinfo.AppInfo
import avlog.AvLog
import beautysettings.BeautySettings
import com.galvavik.android.okhttp.download.LicDownloader
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.Logger
import downloadpath.DownloadPathResolver
import filepath.FilePathHelper
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import libx.android.okhttp.isDownloading
import mkv.BaseMkv2

/**
 * 直播美颜模板
 */
object LiveBeautyMkv : BaseMkv2("LiveBeautyMkv") {
    //当前直播间美颜配置
    private const val KEY_LIVE_BEAUTY_CONFIG: String = "LIVE_NEW_BEAUTY_CONFIG"

    //美颜是否开启了
    private const val KEY_ST_BEAUTY_ON: String = "ST_BEAUTY_ON"

    //美颜lic下载链接
    private const val KEY_LIVE_BEAUTY_LIC_URL: String = "LIVE_BEAUTY_LIC_URL"

    //美颜lic的md5
    private const val KEY_LIVE_BEAUTY_LIC_MD5: String = "LIVE_BEAUTY_LIC_MD5"

    //是否需要强制重新初始化美颜配置
    private const val KEY_LIVE_BEAUTY_LIVE_TAG: String = "LIVE_NEED_RE_INIT_BEAUTY_CONFIG"

    /**
     * Prefix for per-type strength keys; for example, type 101 is stored under
     * "st_beauty_strength_101".
     */
    private const val PRE_KEY_ST_BEAUTY_STRENGTH: String = "st_beauty_strength_"

    //直播间美颜配置中的默认强度、模式与类型
    private val strengths: HashMap<Int, Float> = HashMap()
    /**
     * Maps beauty type to mode, starting from the defaults and overridden by the config's "mode"
     * entries.
     */
    private val modeMap: HashMap<Int, Int> = HashMap()
    /**
     * Lists only the types that got a strength from the config, not the built-in defaults. It is
     * cleared before each parse, so duplicates can only come from a single config.
     */
    private val strengthTypes: MutableList<Int> = ArrayList()

    /**
     * Loaded once when the object is created; setBeautyOn keeps this field and the store in sync.
     */
    private var beautyOn: Boolean = getBoolean(KEY_ST_BEAUTY_ON, true)
    private var beautyLicUrl: String = getString(KEY_LIVE_BEAUTY_LIC_URL, "")
    private var beautyLicMd5: String = getString(KEY_LIVE_BEAUTY_LIC_MD5, "")

    //判断是否需要重新配置
    private val beautyConfigPrefix by lazy { AppInfo.getAppTag() + "-" }


    /**
     * Defaults are set first, so the tables are always usable. If reading or wrapping the stored
     * config throws, the stored config is emptied and later inits skip parsing.
     */
    init {
        resetDefaultValues()

        try {
            val beautyConfig = getBeautyConfig()
            if (beautyConfig.isNotEmpty()) {
                parseBeautyConfig(JsonWrapper(beautyConfig))
            }
        } catch (t: Throwable) {
            Logger.e("LiveBeautyMkv init error", t)
            clearBeautyConfig()
        }
    }


    /**
     * 当前直播间使用的是哪个美颜配置
     */
    fun getBeautyConfig(): String {
        // The stored value starts with the app-tag prefix; removing it gives the plain config text
        // that saveBeautyConfig compares against.
        return getString(KEY_LIVE_BEAUTY_CONFIG, "").replace(beautyConfigPrefix, "")
    }


    //脸型、美型、美妆等设置
    fun saveBeautyConfig(beautyConfig: JsonWrapper) {
        try {
            //如果配置不一致或需要强制更新，则更新美颜配置
            val sessionUTagWrapper = BeautySettings
            // A force flag in BeautySettings: when true, the config is parsed again even if its
            // text is unchanged, and the flag is then cleared.
            val needReInit = sessionUTagWrapper.getBooleanValue(KEY_LIVE_BEAUTY_LIVE_TAG, false)
            val newBeautyKey: String = beautyConfigPrefix + beautyConfig
            // Both sides carry the same prefix, so this compares the stored config text with the
            // new wrapper's string form.
            val needReDownload = needReInit || (beautyConfigPrefix + getBeautyConfig()) != newBeautyKey
            Logger.d("save beauty config:needReInit:$needReDownload;forceUpdate:$needReInit;$newBeautyKey")
            if (!needReDownload) return

            //删除遗留下来的
            if (needReInit) {
                sessionUTagWrapper.putBooleanValue(KEY_LIVE_BEAUTY_LIVE_TAG, false)
            }

            put(KEY_LIVE_BEAUTY_CONFIG, newBeautyKey)
            // Resetting before parsing makes any type missing from the new config fall back to its
            // default instead of keeping the previous config's value.
            resetDefaultValues()
            parseBeautyConfig(beautyConfig)
        } catch (t: Throwable) {
            Logger.e("saveDefaultValues error", t)
            clearBeautyConfig()
        }
    }

    /**
     * Used on failure: the tables return to defaults, and the empty stored config makes the next
     * save always count as changed.
     */
    private fun clearBeautyConfig() {
        resetDefaultValues()
        put(KEY_LIVE_BEAUTY_CONFIG, "")
    }


    fun parseBeautyLic(fileMd5: String, fileUrl: String) {
        try {
            Logger.d("parseBeautyLic fileUrl:$fileUrl")
            // If either value is empty, nothing is stored or checked.
            if (fileUrl.isEmpty() || fileMd5.isEmpty()) return
            saveLicMd5(fileMd5)
            saveLicUrl(fileUrl)
            checkBeautyLic(fileMd5, fileUrl)
        } catch (t: Throwable) {
            Logger.e("parseBeautyLic error", t)
        }
    }

    //获取授权证书的沙盒路径
    private fun checkBeautyLic(licMd5: String, licUrl: String): String {
        // The local file path is keyed by md5 and checked against that md5. BeautySettings is
        // given this path whether or not the file is valid.
        val filePath = FilePathHelper.getFilePath(licMd5).orEmpty()
        val newLicFilePath = DownloadPathResolver.resolve(licUrl)
        val isLicExist = OkHttpDownloadRequest.isFileValid(filePath, licMd5)
        AvLog.d("LibxAvLog checkBeautyLic path:$filePath, $isLicExist")
        BeautySettings.saveBeautyLicPath(filePath)
        // A valid file returns its path; a download already running for the url's path returns "";
        // otherwise a download starts and "" is returned.
        when {
            isLicExist -> return filePath
            isDownloading(newLicFilePath) -> return ""
            else -> LicDownloader.download(newLicFilePath, licMd5)
        }
        return ""
    }


    /**
     * Defaults: strengths for 101, 102 and 103, and modes for 101, 103 and 605. So getMode(102)
     * and getStrength(605) are null unless the config supplies them.
     */
    private fun resetDefaultValues() {
        strengths.clear()
        modeMap.clear()
        strengthTypes.clear()
        strengths[101] = 0.5f //瘦脸
        strengths[102] = 0.6f //大眼
        strengths[103] = 0.56f //下巴

        modeMap[101] = 0 //瘦脸
        modeMap[103] = 2 //下巴
        modeMap[605] = 0
    }

    private fun parseBeautyConfig(beautyConfig: JsonWrapper?) {
        // A null or invalid wrapper leaves the current tables unchanged.
        if (beautyConfig == null || !beautyConfig.isValid()) return

        try {
            beautyConfig.getJsonNode("st")?.let { stNode ->
                stNode.getJsonNodeList("mode").forEach {
                    val type = it.getInt("type")
                    val value = it.getInt("value")
                    modeMap[type] = value
                }
                stNode.getJsonNodeList("strength").forEach {
                    // -100.0 marks a missing value; such an entry is skipped and its type is not
                    // added to strengthTypes.
                    val value = it.getDouble("value", -100.0)
                        .takeIf { v -> v != -100.0 }
                    value?.let { s ->
                        val beautyType = it.getInt("type")
                        strengths[beautyType] = s.toFloat()
                        strengthTypes.add(beautyType)
                    }
                }
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }


    fun getBeautyDir(): String = BeautySettings.getBeautyDir()


    fun savePartialMakeup(makeUpType: Int, value: String?) {
        // A null value is stored as "", so a cleared entry and an unset one both read back as "".
        put("partial_makeup_$makeUpType", value.orEmpty())
    }

    fun getPartialMakeup(makeUpType: Int): String {
        return getString("partial_makeup_$makeUpType", "")
    }

    //人像美颜
    fun saveBeautyParam(beautyType: Int, strength: Float) {
        // For example, 1.5 is stored as 1.0 and -2 as -1.0. The log shows the value before
        // clamping.
        put(getStrengthKey(beautyType), MathUtils.clamp(strength, -1f, 1f))
        Logger.i("saveBeautyParams:$beautyType=$strength")
    }

    fun getBeautyStrength(beautyType: Int): Float? {
        // Returns null for a type with no in-memory strength, even if a value was saved. Otherwise
        // it returns the saved value, or the in-memory strength if none was saved; for example,
        // type 102 with nothing saved gives 0.6.
        return getStrength(beautyType)?.let {
            getFloat(getStrengthKey(beautyType), it)
        }
    }

    /////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////
    ////////////////// 人像美颜配置 ////////////////////////

    fun getStrength(beautyType: Int): Float? = strengths[beautyType]

    fun getMode(beautyType: Int): Int? = modeMap[beautyType]

    /**
     * Returns the live list itself, which later resets and parses change.
     */
    fun getStrengthTypes(): List<Int> = strengthTypes


    private fun getStrengthKey(beautyType: Int): String = PRE_KEY_ST_BEAUTY_STRENGTH + beautyType


    //滤镜路径
    fun setFilterLocalPath(path: String?) {
        put(TAG_BEAUTY_FILTER_LOCAL_PATH, path.orEmpty())
    }

    fun getFilterLocalPath(): String = getString(TAG_BEAUTY_FILTER_LOCAL_PATH, "")

    fun saveFilterStrength(filterPath: String, percent: Float) {
        put(filterPath + "_strength", percent)
    }

    fun savePartialStrength(makeupPath: String, percent: Float) {
        put("partial_strength_$makeupPath", percent)
    }

    fun getFilterStrength(filterPath: String): Float? =
        getFloat(filterPath + "_strength", -100f).takeIf { it != -100f }

    fun getPartialStrength(makeupPath: String?): Float? =
        if (makeupPath.isNullOrEmpty()) {
            1f
        } else {
            getFloat("partial_strength_$makeupPath", -100f).takeIf { it != -100f }
        }


    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    private const val TAG_BEAUTY_FILTER_LOCAL_PATH = "TAG_BEAUTY_FILTER_LOCAL_PATH"

    private const val TAG_BEAUTY_STYLE_LOCAL_PATH = "TAG_BEAUTY_STYLE_LOCAL_PATH"

    //风格路径;这里加一个单独的风格设置
    fun setStyleLocalPath(path: String?) {
        put(TAG_BEAUTY_STYLE_LOCAL_PATH, path.orEmpty())
    }

    fun getStyleLocalPath(): String = getString(TAG_BEAUTY_STYLE_LOCAL_PATH, "")

    fun saveStyleFilterStrength(stylePath: String, percent: Float) {
        // The different suffixes keep the filter and makeup strengths of one style path apart, and
        // apart from saveFilterStrength's "_strength" key.
        put(stylePath + "_filter_strength", percent)
    }

    fun getStyleFilterStrength(stylePath: String): Float? =
        getFloat(stylePath + "_filter_strength", -100f).takeIf { it != -100f }


    fun saveStyleMakeupStrength(stylePath: String, percent: Float) {
        put(stylePath + "_makeup_strength", percent)
    }

    fun getStyleMakeupStrength(stylePath: String): Float? =
        getFloat(stylePath + "_makeup_strength", -100f).takeIf { it != -100f }


    /////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////
    private fun saveLicMd5(licMd5: String) {
        // Compares with the value cached at init and writes only when it differs, so repeated
        // license pushes cause no store writes.
        if (beautyLicMd5 != licMd5) {
            beautyLicMd5 = licMd5
            put(KEY_LIVE_BEAUTY_LIC_MD5, licMd5)
        }
    }

    private fun saveLicUrl(licUrl: String) {
        if (beautyLicUrl != licUrl) {
            beautyLicUrl = licUrl
            put(KEY_LIVE_BEAUTY_LIC_URL, licUrl)
        }
    }


    fun setBeautyOn(beautyOn: Boolean) {
        // Writes to the store only when the state really changes.
        if (this.beautyOn != beautyOn) {
            this.beautyOn = beautyOn
            put(KEY_ST_BEAUTY_ON, beautyOn)
        }
    }

    fun isBeautyOn(): Boolean = beautyOn
}
