/*
 * Keeps live-stream beauty settings in the keyed store it extends. Default strengths and modes per
 * beauty type are held in memory, and a server config's "st" node is laid over them. User-chosen
 * filter, makeup, style and avatar values are stored under keys built from their paths or types.
 * The init block loads the defaults and then reparses the stored config, so the maps are filled
 * before first use. saveConfig stores a new config only when it differs from the stored one or a
 * device flag forces it, then rebuilds the maps. Licence handling records md5 and url and starts a
 * download when the file is not yet valid.
 */
package beauty

import android.text.TextUtils
import androidx.core.math.MathUtils
import app.config.AppContext
import com.google.gson.Gson
import com.galvavik.android.okhttp.download.MakeUpItemHelper
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import config.ServerConfig
import app.files.getBeautyBundlePath
import app.kv.KeyedMkv
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import libx.android.okhttp.isDownloading
import app.biz.log.BizLog
import app.beauty.model.FilterEntity
import app.settings.DeviceMkv

internal object LiveBeautyCache : KeyedMkv("LiveBeautyMkv") {
    private val gson = Gson()
    /**
     * The setter writes to storage only when the value actually changes; liveBeautyLicUrl below
     * follows the same rule.
     */
    private var liveBeautyLicMd5: String = getString("LIVE_BEAUTY_LIC_MD5", "")
        set(value) {
            if (field != value) {
                field = value
                put("LIVE_BEAUTY_LIC_MD5", value)
            }
        }
    private var liveBeautyLicUrl: String = getString("LIVE_BEAUTY_LIC_URL", "")
        set(value) {
            if (field != value) {
                field = value
                put("LIVE_BEAUTY_LIC_URL", value)
            }
        }

    /**
     * Read once from storage, defaulting to on; setBeautyOn keeps this copy and storage in step.
     */
    private var beautyOn: Boolean = getBoolean("ST_BEAUTY_ON", true)
    private val strengthMap = HashMap<Int, Float>() //<beautyType,strength>
    private val modeMap = HashMap<Int, Int>() //<beautyType,mode>
    /**
     * Holds only the types whose strength came from a parsed config, never the built-in defaults,
     * in the order they were parsed.
     */
    private val beautyTypes = mutableListOf<Int>()

    // Version prefix stored in front of the saved config
    private val keyPrefix: String by lazy { "${AppContext.getVersionName()}-" }

    /**
     * Defaults must load first so the parsed config can overwrite them. If parsing throws,
     * clearConfig resets the maps and blanks the stored config, so the same bad value is not
     * parsed again on the next start.
     */
    init {
        loadDefaultValues()
        try {
            getStoredConfig().takeIf { it.isNotEmpty() }?.let { JsonWrapper(it) }?.let { parseConfig(it) }
        } catch (t: Throwable) {
            AppLog.errorWithTag("LiveBeautyMkv init error", t)
            clearConfig()
        }
    }

    /**
     * resPack is the licence md5, which names the bundle file. The path is recorded in DeviceMkv
     * even when the file is not yet valid, so getResourceDir can return a path whose file is still
     * downloading. The method returns "" in that case and starts a download unless one for the url
     * is already running.
     */
    private fun checkBeautyLic(resPack: String, fileUrl: String): String {
        val path = getBeautyBundlePath(resPack) ?: ""
        val url = ServerConfig.buildUrl(fileUrl)
        val exists = OkHttpDownloadRequest.isFileValid(path, resPack)
        BizLog.d("LibxAvLog checkBeautyLic path:$path, $exists")
        DeviceMkv.setBeautyLicPath(path)
        if (exists) {
            return path
        } else {
            if (!url.isDownloading()) {
                MakeUpItemHelper.download(url, resPack)
            }
            return ""
        }
    }

    /**
     * For example, type 101 gives "st_beauty_strength_101".
     */
    private fun strengthKey(beautyType: Int) = "st_beauty_strength_$beautyType"

    private fun clearConfig() {
        loadDefaultValues()
        put("LIVE_NEW_BEAUTY_CONFIG", "")
    }

    /**
     * Type 102 has a strength but no mode, and 605 has a mode but no strength, so getStrength(605)
     * is null unless a config adds it.
     */
    private fun loadDefaultValues() {
        strengthMap.clear()
        modeMap.clear()
        beautyTypes.clear()
        //strength
        strengthMap.put(101, 0.5f)
        strengthMap.put(102, 0.6f)
        strengthMap.put(103, 0.56f)

        //modeMap
        modeMap.put(101, 0)
        modeMap.put(103, 2)
        modeMap.put(605, 0)
    }

    fun setAvatar(avatar: FilterEntity?) {
        put("TAG_BEAUTY_AVATAR_LOCAL_PATH", gson.toJson(avatar))
    }

    fun setBeautyOn(value: Boolean) {
        if (beautyOn != value) {
            beautyOn = value
            put("ST_BEAUTY_ON", value)
        }
    }

    fun setFilterPath(filterPath: String?) {
        put("TAG_BEAUTY_FILTER_LOCAL_PATH", filterPath ?: "")
    }

    fun setFilterStrength(filterPath: String, filterStrength: Float) {
        put("${filterPath}_strength", filterStrength)
    }

    fun setPartialStrength(makeupPath: String, strength: Float) {
        put("partial_strength_$makeupPath", strength)
    }

    fun setPartialMakeupPath(makeUpType: Int, makeupPath: String?) {
        put("partial_makeup_$makeUpType", makeupPath ?: "")
    }

    fun setStyleFilterStrength(stylePath: String, strength: Float) {
        put("${stylePath}_filter_strength", strength)
    }

    fun setStyleMakeupStrength(stylePath: String, strength: Float) {
        put("${stylePath}_makeup_strength", strength)
    }

    fun setStylePath(stylePath: String?) {
        put("TAG_BEAUTY_STYLE_LOCAL_PATH", stylePath ?: "")
    }

    fun getAvatar(): FilterEntity? {
        val s = getString("TAG_BEAUTY_AVATAR_LOCAL_PATH", "")
        if (TextUtils.isEmpty(s)) return null
        if (!JsonWrapper(s).isValid) return null
        return gson.fromJson(s, FilterEntity::class.java)
    }

    fun getStrength(beautyType: Int): Float? {
        return strengthMap[beautyType]
    }

    fun getMode(beautyType: Int): Int? {
        return modeMap[beautyType]
    }

    fun getStrengthTypes(): List<Int> {
        return beautyTypes
    }

    /**
     * Only types with an in-memory strength can return a saved value. Type 101 with nothing saved
     * gives 0.5, while 605 gives null even if a value was stored for it.
     */
    fun getBeautyStrength(beautyType: Int): Float? {
        val default = getStrength(beautyType) ?: return null
        return getFloat(strengthKey(beautyType), default)
    }

    fun getFilterStrength(filterPath: String): Float? {
        // -100 marks "never saved", so an unset key comes back as null; the same sentinel is used
        // by the partial and style strength getters.
        return getFloat("${filterPath}_strength", -100f).takeIf { it != -100f }
    }

    fun getResourceDir(): String {
        return DeviceMkv.getBeautyLicPath()
    }

    fun getPartialStrength(makeupPath: String?): Float? {
        // A null or empty makeup path counts as full strength 1.
        if (makeupPath.isNullOrEmpty()) return 1f
        return getFloat("partial_strength_${makeupPath}", -100f).takeIf { it != -100f }
    }

    fun getStoredConfig(): String {
        // Only the current version's prefix is removed; a value saved under another version name
        // keeps its prefix.
        return getString("LIVE_NEW_BEAUTY_CONFIG", "").replace(keyPrefix, "")
    }

    fun getFilterPath(): String {
        return getString("TAG_BEAUTY_FILTER_LOCAL_PATH", "")
    }

    fun getPartialMakeupPath(makeUpType: Int): String {
        return getString("partial_makeup_$makeUpType", "")
    }

    fun getStyleFilterStrength(stylePath: String): Float? {
        return getFloat("${stylePath}_filter_strength", -100f).takeIf { it != -100f }
    }

    fun getStyleMakeupStrength(stylePath: String): Float? {
        return getFloat("${stylePath}_makeup_strength", -100f).takeIf { it != -100f }
    }

    fun getStylePath(): String {
        return getString("TAG_BEAUTY_STYLE_LOCAL_PATH", "")
    }

    fun isBeautyOn(): Boolean {
        return beautyOn
    }

    /**
     * An empty url or md5 returns before any state is changed.
     */
    fun parseBeautyLic(fileMd5: String, fileUrl: String) {
        try {
            AppLog.info("parseBeautyLic fileUrl:$fileUrl")
            if (fileUrl.isEmpty()) return
            if (fileMd5.isEmpty()) return
            liveBeautyLicMd5 = fileMd5
            liveBeautyLicUrl = fileUrl
            checkBeautyLic(fileMd5, fileUrl)
        } catch (t: Throwable) {
            AppLog.errorWithTag("parseBeautyLic error", t)
        }
    }

    /**
     * The stored config is stripped of the prefix and then prefixed again, so a config saved under
     * another version name never matches. For example, stored "1.0-{..}" against prefix "1.1-"
     * gives needReInit true, and the config is rewritten and reparsed.
     */
    fun saveConfig(beautyConfig: JsonWrapper) {
        try {
            val forceUpdate = DeviceMkv.getFlag("LIVE_NEED_RE_INIT_BEAUTY_CONFIG", false)
            val currentConfig = "${keyPrefix}${beautyConfig}"
            val needReInit = forceUpdate || "${keyPrefix}${getStoredConfig()}" != currentConfig
            AppLog.info("save beauty config:needReInit:$needReInit;forceUpdate:$forceUpdate;$currentConfig")
            if (needReInit) {
                // The force flag is cleared so it triggers only one re-init.
                if (forceUpdate) DeviceMkv.setFlag("LIVE_NEED_RE_INIT_BEAUTY_CONFIG", false)
                put("LIVE_NEW_BEAUTY_CONFIG", currentConfig)
                // Resetting first stops modes, strengths and types from an earlier config from
                // lingering.
                loadDefaultValues()
                parseConfig(beautyConfig)
            }
        } catch (t: Throwable) {
            // Blanking the stored config makes the next call see any config as changed.
            AppLog.errorWithTag("saveDefaultValues error", t)
            clearConfig()
        }
    }

    /**
     * A missing "st" node leaves the defaults in place. Every mode entry is applied, but a
     * strength entry is applied only when its value is present. The error is rethrown after
     * logging so that the init block's or saveConfig's catch can run clearConfig.
     */
    private fun parseConfig(beautyConfig: JsonWrapper?) {
        if (beautyConfig == null || !beautyConfig.isValid) return
        try {

            val st = beautyConfig.getJsonNode("st") ?: return
            st.getJsonNodeList("mode").forEach {
                modeMap.put(it.getInt("type"), it.getInt("value"))
            }
            st.getJsonNodeList("strength").forEach {
                it.getDouble("value", -100.0).takeIf { it != -100.0 }?.let { value ->
                    val type = it.getInt("type")
                    strengthMap.put(type, value.toFloat())
                    beautyTypes.add(type)
                }
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            throw t
        }
    }

    fun saveBeautyStrength(beautyType: Int, value: Float) {
        // Clamped to [-1, 1], so 1.4 is stored as 1; the log line shows the unclamped value.
        put(strengthKey(beautyType), MathUtils.clamp(value, -1f, 1f))
        AppLog.debug("saveBeautyParams:$beautyType=$value")
    }
}
