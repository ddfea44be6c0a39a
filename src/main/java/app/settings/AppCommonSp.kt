/*
 * Keeps the app's common settings in one key-value store named "AppCommonMkv" and exposes each
 * entry as a typed read and write pair. Server hosts resolve in two steps: a stored override is
 * used when it is non-empty, and otherwise isApiEnv picks the dev or prod default from AppConfig.
 * clearHostOverrides undoes every host setter and the changed flag at once. Structured settings
 * (game lists, APM host items, unlock-chat and VIP config) are stored as Gson JSON strings and
 * decoded on each read. The getter-style functions at the end return the same values as the
 * properties, for callers that use that form.
 */
package app.settings

import android.text.TextUtils
import com.google.gson.Gson
import com.galvavik.android.AppConfig.apiHostDev
import com.galvavik.android.AppConfig.apiHostProd
import com.galvavik.android.AppConfig.apmConfigHostDev
import com.galvavik.android.AppConfig.apmConfigHostProd
import com.galvavik.android.AppConfig.bluedHostDev
import com.galvavik.android.AppConfig.bluedHostProd
import com.galvavik.android.AppConfig.h5HostDev
import com.galvavik.android.AppConfig.h5HostProd
import com.galvavik.android.AppConfig.imHostDev
import com.galvavik.android.AppConfig.imHostProd
import com.galvavik.android.AppConfig.imageHostDev
import com.galvavik.android.AppConfig.imageHostProd
import com.galvavik.android.AppConfig.isDevEnv
import com.galvavik.android.AppConfig.midHostDev
import com.galvavik.android.AppConfig.midHostProd
import com.galvavik.android.AppConfig.payEventHostDev
import com.galvavik.android.AppConfig.payEventHostProd
import com.galvavik.android.AppConfig.payInHostDev
import com.galvavik.android.AppConfig.payInHostProd
import com.galvavik.android.login.model.LoginType
import com.galvavik.android.main.social.model.UnlockChatConf
import com.galvavik.android.model.AppUpgradeConfig
import com.galvavik.android.model.GameConfig
import com.galvavik.android.model.GameGlobalCategory
import com.galvavik.android.model.GameGlobalConfig
import com.galvavik.android.model.Linker
import com.galvavik.android.model.PrireRexItemBean
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.setting.justpay.model.VipInfoResponse
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppLog
import libx.android.common.CommonLog
import libx.android.common.getOriginLocaleString
import libx.android.common.safeString
import libx.android.kvdb.sp.BaseSp
import org.json.JSONObject
import typeref.TypeReference

/**
 * A singleton over BaseSp, so every caller shares one store; all reads and writes go through
 * BaseSp's getString/getBoolean/getInt/getLong, put and remove.
 */
object AppCommonSp : BaseSp("AppCommonMkv") {
    /** The object as some callers name it (AppCommonSp.instance). */
    val instance: AppCommonSp
        get() = this

    /**
     * One shared Gson instance handles every JSON field below, both on write and on read.
     */
    private val gson = Gson()
    /**
     * Fixed once, when the object is first used: dev builds also offer Language.TW, while non-dev
     * builds offer four languages. currentSupportLanguage searches only this list.
     */
    val supportedLanguages = if (!isDevEnv) arrayListOf(
        Language.ARABIC, Language.TURKISH, Language.ENGLISH, Language.INDIA_HI
    ) else arrayListOf(
        Language.ARABIC, Language.TURKISH, Language.ENGLISH, Language.INDIA_HI, Language.TW
    )

    /**
     * Sets the flag read by isDefaultHostChanged; clearHostOverrides removes it again along with
     * the host overrides.
     */
    fun markDefaultHostChanged() {
        put("has_change_default_host", true)
    }

    /**
     * Removing a key makes the matching host getter fall back to the AppConfig default for the
     * current environment. The APM item list under "apm_api_host_config" is not among the removed
     * keys and stays as it was.
     */
    fun clearHostOverrides() {
        remove("host_image")
        remove("host_im")
        remove("host_mid")
        remove("host_api")
        remove("host_blued")
        remove("host_h5")
        remove("host_apm_Config")
        remove("host_pay_in_Host")
        remove("host_pay_event")
        remove("has_change_default_host")
    }

    /**
     * A null linker is ignored and the stored links are kept. Keys do not all match the Linker
     * field names: talriLixExplain goes to "link_ranking", contributeIllustrate to "roomInnerRank"
     * and richLevel to "rickLevel", and the getters below read those same keys back.
     */
    fun setLinkConfig(linker: Linker?) {
        linker ?: return
        put("link_communityConvention", linker.communityConvention)
        put("link_privacy", linker.privacy)
        put("link_terms", linker.terms)
        put("link_ranking", linker.talriLixExplain)
        put("roomLevel", linker.roomLevel)
        put("roomInnerRank", linker.contributeIllustrate)
        put("feedback", linker.feedback)
        put("charmExplain", linker.charmExplain)
        put("wealthLevel", linker.wealthLevel)
        put("prideLix", linker.prideLix)
        put("coupleNest", linker.coupleNest)
        put("rickLevel", linker.richLevel)
        put("dailyPackExplain", linker.dailyPackExplain)
    }

    val dailyPackExplain: String
        get() = getString("dailyPackExplain", "")

    val linkCommunityConvention: String
        get() = getString("link_communityConvention", "")

    val linkPrivacy: String
        get() = getString("link_privacy", "")

    val linkTerms: String
        get() = getString("link_terms", "")

    val linkRanking: String
        get() = getString("link_ranking", "")

    val roomLevel: String
        get() = getString("roomLevel", "")

    val roomInnerRank: String
        get() = getString("roomInnerRank", "")

    val feedback: String
        get() = getString("feedback", "")

    val charmExplain: String
        get() = getString("charmExplain", "")

    val wealthLevel: String
        get() = getString("wealthLevel", "")

    val prideLix: String
        get() = getString("prideLix", "")

    val coupleNest: String
        get() = getString("coupleNest", "")

    /**
     * Reads the "rickLevel" key that setLinkConfig fills from linker.richLevel.
     */
    val richLevel: String
        get() = getString("rickLevel", "")

    /**
     * Stores the name from getLoginTypeName, so any type without a mapped name is saved as an
     * empty string.
     */
    fun setLastLoginTypeClick(loginType: LoginType) {
        put("last_login_type_click", getLoginTypeName(loginType))
    }

    val lastLoginTypeClick: String
        get() = getString("last_login_type_click", "")

    /** How the user signed up: the login type whose button was tapped last (register events). */
    val registerSource: String
        get() = lastLoginTypeClick

    fun setLastLogin(loginType: LoginType) {
        put("last_login", getLoginTypeName(loginType))
    }

    /**
     * Only Facebook, Google, PHONE and Snapchat map to a name; every other LoginType yields "",
     * which setLastLogin and setLastLoginTypeClick then store.
     */
    fun getLoginTypeName(loginType: LoginType): String {
        var lastLoginType = ""
        when (loginType) {
            LoginType.Facebook -> lastLoginType = "facebook"
            LoginType.Google -> lastLoginType = "google"
            LoginType.PHONE -> lastLoginType = "phone"
            LoginType.Snapchat -> lastLoginType = "snapchat"
            else -> {}
        }
        return lastLoginType
    }

    val lastLogin: String
        get() = getString("last_login", "")

    /**
     * A null or empty id leaves the previously saved IP untouched instead of clearing it.
     */
    fun setIp(id: String?) {
        id?.let {
            if (!TextUtils.isEmpty(id)) {
                put("IP", id)
            }
        }
    }

    /**
     * Returns the override from setHostImage if one is stored; otherwise the image host for the
     * environment chosen by isApiEnv. safeString is applied only to the AppConfig defaults.
     */
    val hostImage: String
        get() {
            val hostImage = getString("host_image", "")

            if (isApiEnv) {
                if (TextUtils.isEmpty(hostImage)) {
                    return imageHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostImage)) {
                    return imageHostProd.safeString()
                }
            }

            return hostImage
        }

    fun setHostIm(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_im", host)
    }

    /**
     * A trailing slash is added on save, so setHostImage("cdn") stores "cdn/"; the default
     * returned by hostImage gets no such slash.
     */
    fun setHostImage(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_image", "$host/")
    }

    fun saveLanguage(currentLanguage: String) {
        AppLog.infoWithTag("AppCommonMkv", "saveLanguage:$currentLanguage")
        put("tag_language", currentLanguage)
    }

    fun setApiHost(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_api", host)
    }

    /**
     * Builds the IM SSO address: the stored host (or the dev/prod default when none is stored)
     * followed by the fixed ssoaddr path and appid query. For example, a stored "im" gives
     * "im/imssoaddr/ssoaddr?appid=…".
     */
    val imHostUrl: String
        get() {
            val data = getString("host_im", "")

            // The dev branch returns early; the shared suffix is added in both branches, so only
            // the base host differs between environments.
            if (isApiEnv) {
                return if (TextUtils.isEmpty(data)) {
                    imHostDev.safeString()
                } else {
                    data
                } + "/imssoaddr/ssoaddr?appid=YOUR_APP_ID"
            }

            return if (TextUtils.isEmpty(data)) {
                imHostProd.safeString()
            } else {
                data
            } + "/imssoaddr/ssoaddr?appid=YOUR_APP_ID"
        }

    fun setHostMid(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_mid", host)
    }

    /**
     * Same override-then-default resolution as hostImage, using the mid host pair from AppConfig.
     */
    val hostMid: String
        get() {
            val hostMid = getString("host_mid", "")

            if (isApiEnv) {
                if (TextUtils.isEmpty(hostMid)) {
                    return midHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostMid)) {
                    return midHostProd.safeString()
                }
            }

            return hostMid
        }

    fun setBluedHost(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_blued", host)
    }

    /**
     * The local is named hostMid but holds the "host_blued" override; an empty value falls back to
     * the blued dev or prod host.
     */
    val bluedHost: String
        get() {
            val hostMid = getString("host_blued", "")

            if (isApiEnv) {
                if (TextUtils.isEmpty(hostMid)) {
                    return bluedHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostMid)) {
                    return bluedHostProd.safeString()
                }
            }

            return hostMid
        }

    /**
     * Resolves the single APM config host; the list of APM host items is kept separately under
     * "apm_api_host_config".
     */
    val apmConfigHost: String
        get() {
            val hostMid = getString("host_apm_Config", "")

            if (isApiEnv) {
                if (TextUtils.isEmpty(hostMid)) {
                    return apmConfigHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostMid)) {
                    return apmConfigHostProd.safeString()
                }
            }

            return hostMid
        }

    fun setApmConfigHost(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_apm_Config", host)
    }

    /**
     * An empty stored string means no items. Anything else is parsed by Gson into a
     * PrireRexItemBean list, with no catch around the parse.
     */
    val apmHostConfig: List<PrireRexItemBean>
        get() {
            val host = getString("apm_api_host_config", "")

            return if (TextUtils.isEmpty(host)) {
                emptyList()
            } else {
                gson.fromJson(host, ApmHostConfigType().type)
            }
        }

    /**
     * A null or empty list is saved as "", which apmHostConfig reads back as an empty list, so
     * both cases round-trip to emptyList().
     */
    fun setApmHostConfig(data: List<PrireRexItemBean>?) {
        if (data.isNullOrEmpty()) {
            put("apm_api_host_config", "")

        } else {
            put("apm_api_host_config", gson.toJson(data))

        }
    }

    /**
     * Override-then-default resolution for the pay-in host, keyed "host_pay_in_Host".
     */
    val hostPayInHost: String
        get() {

            val hostPayInHost = getString("host_pay_in_Host", "")
            if (isApiEnv) {
                if (TextUtils.isEmpty(hostPayInHost)) {
                    return payInHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostPayInHost)) {
                    return payInHostProd.safeString()
                }
            }
            return hostPayInHost
        }

    fun setHostPayInHost(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_pay_in_Host", host)
    }

    /**
     * Override-then-default resolution for the pay event host, which setHostPayEvent fills.
     */
    val hostPayEvent: String
        get() {
            val hostPayEvent = getString("host_pay_event", "")

            if (isApiEnv) {
                if (TextUtils.isEmpty(hostPayEvent)) {
                    return payEventHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostPayEvent)) {
                    return payEventHostProd.safeString()
                }
            }
            return hostPayEvent
        }

    fun setGalvavikDebug(galvavikDebug: Boolean) {
        put("galvavik_debug", galvavikDebug)
    }

    fun setHostPayEvent(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_pay_event", host)
    }


    /**
     * Override-then-default resolution for the H5 host; setHostH5 ignores null or empty input, so
     * the default can only return through clearHostOverrides.
     */
    val hostH5: String
        get() {
            val hostH5 = getString("host_h5", "")

            if (isApiEnv) {
                if (TextUtils.isEmpty(hostH5)) {
                    return h5HostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostH5)) {
                    return h5HostProd.safeString()
                }
            }
            return hostH5
        }

    fun setHostH5(host: String?) {
        if (host.isNullOrEmpty()) return
        put("host_h5", host)
    }

    /**
     * Maps the saved language tag to an entry of supportedLanguages. It returns null when nothing
     * is saved or the tag matches no entry.
     */
    val currentSupportLanguage: Language?
        get() {
            var currentLanguage = getString("tag_language", "")
            // Outside dev builds a saved TW tag is read as English. This matters because TW is
            // missing from the non-dev supportedLanguages, so find would otherwise return null.
            if (Language.TW.language == currentLanguage && !isDevEnv) {
                currentLanguage = Language.ENGLISH.language
            }
            AppLog.infoWithTag("AppCommonMkv", "currentSupportLanguage:$currentLanguage")
            return supportedLanguages.find { it.language == currentLanguage }
        }

    /**
     * Unlike currentSupportLanguage, this and the two checks below default an unset tag to "en"
     * and compare it directly, with no mapping for dev or non-dev builds.
     */
    val isArabicLanguage: Boolean
        get() = getString("tag_language", "en") == Language.ARABIC.language

    val isTurkish: Boolean
        get() = getString("tag_language", "en") == Language.TURKISH.language

    val isTraditionalChinese: Boolean
        get() = getString("tag_language", "en") == Language.TW.language

    /**
     * A constant; no stored value affects it.
     */
    val isLanguageFilterOff: Boolean
        get() = false

    val isDefaultHostChanged: Boolean
        get() = getBoolean("has_change_default_host", false)

    val appDeviceLocale: String
        get() {
            val deviceLocal = getOriginLocaleString()
            AppLog.debug("getAppDeviceLocal:$deviceLocal")
            return deviceLocal
        }

    val isRegistered: Boolean
        get() = getBoolean("registered", false)

    fun markRegistered() {
        put("registered", true)
    }

    /**
     * A null config stores 0 for both values. A frequency of 0 then makes shouldShowUpgradeTip
     * return false.
     */
    fun saveUpgradeConfig(upgrade: AppUpgradeConfig?) {
        put("app_upgrade_force", upgrade?.type ?: 0)
        put("app_upgrade_frequency", upgrade?.frequency ?: 0L)
    }

    /**
     * Held in seconds; shouldShowUpgradeTip converts it to milliseconds for the quota window.
     */
    private val appUpgradeFrequency: Long
        get() = getLong("app_upgrade_frequency", 0)

    val appUpgradeForce: Int
        get() = getInt("app_upgrade_force", 0)

    /**
     * Returns true at most once per quota window and spends the quota when it does, so a second
     * call in the same window returns false. It only asks BaseSp's quota with a count of 1 under
     * one key.
     */
    fun shouldShowUpgradeTip(): Boolean {
        val periodicityInSec = appUpgradeFrequency
        // Zero or a negative frequency turns the tip off entirely, which is also the result after
        // saveUpgradeConfig(null).
        if (periodicityInSec <= 0) return false

        // The frequency is in seconds and the window is passed in milliseconds: a frequency of
        // 86400 gives a window of 86,400,000.
        val hasQuota = hasQuota("notification_app_upgrade_tip", 1, periodicityInSec * 1000)

        if (hasQuota) {
            consumeQuota("notification_app_upgrade_tip")
            return true
        }
        return false
    }

    val appsflyerData: String
        get() = getString("AppsFlyer_Data", "")

    val appsflyerUic: String
        get() = getString("APPSFLYER_UIC", "")

    /**
     * Flattens the map into a JSON object of strings and overwrites the stored value completely; a
     * null map leaves the previous data in place.
     */
    fun setAppsflyerData(data: Map<String, Any?>?) {
        data ?: return
        val jo = JSONObject()
        for (entry in data.entries) {
            val key = entry.key
            // Every value is turned into text with toString, so a null value is saved as the
            // string "null" and numbers or booleans lose their JSON type.
            val value = entry.value.toString()
            jo.put(key, value)
        }
        put("AppsFlyer_Data", jo.toString())
    }

    fun setAppsflyerUic(appsflyerUic: String?) {
        appsflyerUic ?: return
        put("APPSFLYER_UIC", appsflyerUic)
    }

    val ip: String
        get() = getString("IP", "")

    val country: String
        get() = getString("country", "")

    fun setCountry(country: String?) {
        put("country", country)
    }

    /**
     * Serialises the whole list under one key; the five game getters below each decode it again
     * and pick their own category.
     */
    fun setGameGlobalConfig(gameGlobalConfigs: List<GameGlobalConfig>?) {
        put("game_global_config", gson.toJson(gameGlobalConfigs))
    }

    /**
     * Decodes the stored list, takes the first entry whose location equals the Aggregation code,
     * and returns its games. An empty store, a missing category or any thrown error (such as
     * malformed JSON) all yield an empty list; errors are logged through CommonLog.
     */
    fun getAggregationGames(): List<GameConfig>? {
        try {
            val config = getString("game_global_config", "")
            if (TextUtils.isEmpty(config)) {
                return emptyList()
            } else {
                val configs: List<GameGlobalConfig> = gson.fromJson(config, AggregationGameConfigType().type)
                val found = configs.find { it.location == GameGlobalCategory.Aggregation.code }
                return if (found != null) found.games else emptyList()
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            return emptyList()
        }
    }

    /**
     * Same decode-and-pick as getAggregationGames, selecting the Message category.
     */
    fun getMessageGames(): List<GameConfig>? {
        try {
            val config = getString("game_global_config", "")
            if (TextUtils.isEmpty(config)) {
                return emptyList()
            } else {
                val configs: List<GameGlobalConfig> = gson.fromJson(config, MessageGameConfigType().type)
                val found = configs.find { it.location == GameGlobalCategory.Message.code }
                return if (found != null) found.games else emptyList()
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            return emptyList()
        }
    }

    /**
     * Same decode-and-pick as getAggregationGames, selecting the Room category; roomGames reads
     * through this function.
     */
    fun getRoomGames(): List<GameConfig>? {
        try {
            val config = getString("game_global_config", "")
            if (TextUtils.isEmpty(config)) {
                return emptyList()
            } else {
                val configs: List<GameGlobalConfig> = gson.fromJson(config, RoomGameConfigType().type)
                val found = configs.find { it.location == GameGlobalCategory.Room.code }
                return if (found != null) found.games else emptyList()
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            return emptyList()
        }
    }

    /**
     * Same decode-and-pick as getAggregationGames, selecting the Party category.
     */
    fun getPartyGames(): List<GameConfig>? {
        try {
            val config = getString("game_global_config", "")
            if (TextUtils.isEmpty(config)) {
                return emptyList()
            } else {
                val configs: List<GameGlobalConfig> = gson.fromJson(config, PartyGameConfigType().type)
                val found = configs.find { it.location == GameGlobalCategory.Party.code }
                return if (found != null) found.games else emptyList()
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            return emptyList()
        }
    }

    /**
     * Same decode-and-pick as getAggregationGames, selecting the OperateGameRoom category.
     */
    fun getOperateGameRoomGames(): List<GameConfig>? {
        try {
            val config = getString("game_global_config", "")
            if (TextUtils.isEmpty(config)) {
                return emptyList()
            } else {
                val configs: List<GameGlobalConfig> = gson.fromJson(config, OperateGameRoomConfigType().type)
                val found = configs.find { it.location == GameGlobalCategory.OperateGameRoom.code }
                return if (found != null) found.games else emptyList()
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            return emptyList()
        }
    }

    /**
     * If no key has been saved, the fixed default string is returned.
     */
    fun getGiftSdkKey(): String {
        return getString("gift_sdk_key", "YOUR_GIFT_SDK_KEY")
    }

    fun setGiftSdkKey(key: String?) {
        put("gift_sdk_key", key)
    }

    val firebaseId: String
        get() = getString("FIREBASE_ID", "")

    fun setFirebaseId(id: String) {
        put("FIREBASE_ID", id)
    }

    /**
     * Override-then-default resolution for the main API host. In non-dev builds isApiEnv is false,
     * so the fallback there is always apiHostProd.
     */
    val apiHost: String
        get() {
            val hostApi = getString("host_api", "")
            if (isApiEnv) {
                if (TextUtils.isEmpty(hostApi)) {
                    return apiHostDev.safeString()
                }
            } else {
                if (TextUtils.isEmpty(hostApi)) {
                    return apiHostProd.safeString()
                }
            }
            return hostApi
        }

    // The test API environment can only be selected in dev builds.
    val isApiEnv: Boolean
        get() {
            // In dev builds the test environment is on until setApiEnv(false) is saved; setApiEnv
            // has no effect in other builds.
            return if (isDevEnv) {
                getBoolean("API_ENV", true)
            } else {
                false
            }
        }

    fun setApiEnv(test: Boolean) {
        put("API_ENV", test)
    }

    /**
     * This and the three other notification switches below default to true, so notifications are
     * on until the user turns them off.
     */
    val isReceiveFeedNotify: Boolean
        get() = getBoolean("RECEIVE_FEED_NOTIFY", true)

    fun setReceiveFeedNotify(isReceive: Boolean) {
        put("RECEIVE_FEED_NOTIFY", isReceive)
    }

    val isReceiveLantaRenNotify: Boolean
        get() = getBoolean("RECEIVE_VOICE_ROOM_NOTIFY", true)

    fun setReceiveLantaRenNotify(isReceive: Boolean) {
        put("RECEIVE_VOICE_ROOM_NOTIFY", isReceive)
    }

    val isReceiveNewMsg: Boolean
        get() = getBoolean("RECEIVE_NEW_MSG", true)

    fun setReceiveNewMsg(isReceive: Boolean) {
        put("RECEIVE_NEW_MSG", isReceive)
    }

    val isReceiveVisitorNotify: Boolean
        get() = getBoolean("RECEIVE_VISITOR_NOTIFY", true)

    fun setReceiveVisitorNotify(isReceive: Boolean) {
        put("RECEIVE_VISITOR_NOTIFY", isReceive)
    }

    val isAudioModeL3: Boolean
        get() = getBoolean("AUDIO_MODE_L3", false)

    fun setAudioModeL3(value: Boolean) {
        put("AUDIO_MODE_L3", value)
    }

    val isAudioModeVad: Boolean
        get() = getBoolean("AUDIO_MODE_VAD", false)

    fun setAudioModeVad(value: Boolean) {
        put("AUDIO_MODE_VAD", value)
    }

    val isAudioModeDtx: Boolean
        get() = getBoolean("AUDIO_MODE_DTX", false)

    fun setAudioModeDtx(value: Boolean) {
        put("AUDIO_MODE_DTX", value)
    }

    /**
     * When nothing is saved, the bitrate falls back to GalvavikLiveService.AUDIO_BITRATE.
     */
    val audioBitrate: Int
        get() = getInt("AUDIO_BITRATE", GalvavikLiveService.AUDIO_BITRATE)

    fun setAudioBitrate(value: Int) {
        put("AUDIO_BITRATE", value)
    }

    fun setUnlockChatConf(unlockChatConf: UnlockChatConf) {
        put("un_lock_chat_conf", gson.toJson(unlockChatConf))
    }

    /**
     * Returns null when nothing is saved. The parse sits outside any try, so malformed JSON throws
     * from gson.fromJson to the caller, unlike the game getters.
     */
    fun getUnlockChatConf(): UnlockChatConf? {
        val config = getString("un_lock_chat_conf", "")
        if (TextUtils.isEmpty(config)) {
            return null
        } else {
            val configs: UnlockChatConf = gson.fromJson(config, UnlockChatConf::class.java)
            return configs
        }
    }

    fun setVipConfig(vipInfo: VipInfoResponse) {
        put("VIP_CONFIG", gson.toJson(vipInfo))
    }

    val isAnchorTaskRedPoint: Boolean
        get() = getBoolean("anchor_task_red_point", false)

    fun setAnchorTaskRedPoint(value: Boolean) {
        put("anchor_task_red_point", value)
    }

    val isDailyTaskRedPoint: Boolean
        get() = getBoolean("daily_task_red_point", false)

    fun setDailyTaskRedPoint(value: Boolean) {
        put("daily_task_red_point", value)
    }

    /**
     * These subclasses each carry a generic list type; their .type is passed to gson.fromJson so
     * the JSON decodes as a list of the element type.
     */
    internal class ApmHostConfigType : TypeReference<List<PrireRexItemBean>>()

    internal class AggregationGameConfigType : TypeReference<List<GameGlobalConfig>>()

    internal class PartyGameConfigType : TypeReference<List<GameGlobalConfig>>()

    internal class OperateGameRoomConfigType : TypeReference<List<GameGlobalConfig>>()

    internal class RoomGameConfigType : TypeReference<List<GameGlobalConfig>>()

    internal class MessageGameConfigType : TypeReference<List<GameGlobalConfig>>()

    /*
     * Most callers read the values above in the getter form (isArabicLanguage(),
     * getCurrentSupportLanguage()), others as properties: both forms give the same value.
     */
    @JvmName("getDailyPackExplainFn")
    fun getDailyPackExplain(): String = dailyPackExplain

    @JvmName("getLinkCommunityConventionFn")
    fun getLinkCommunityConvention(): String = linkCommunityConvention

    @JvmName("getLinkPrivacyFn")
    fun getLinkPrivacy(): String = linkPrivacy

    @JvmName("getLinkTermsFn")
    fun getLinkTerms(): String = linkTerms

    @JvmName("getFeedbackFn")
    fun getFeedback(): String = feedback

    @JvmName("getCharmExplainFn")
    fun getCharmExplain(): String = charmExplain

    @JvmName("getPrideLixFn")
    fun getPrideLix(): String = prideLix

    @JvmName("getCoupleNestFn")
    fun getCoupleNest(): String = coupleNest

    @JvmName("getRichLevelFn")
    fun getRichLevel(): String = richLevel

    @JvmName("getLastLoginFn")
    fun getLastLogin(): String = lastLogin

    @JvmName("getHostMidFn")
    fun getHostMid(): String = hostMid

    @JvmName("getBluedHostFn")
    fun getBluedHost(): String = bluedHost

    @JvmName("getApmConfigHostFn")
    fun getApmConfigHost(): String = apmConfigHost

    @JvmName("getApmHostConfigFn")
    fun getApmHostConfig(): List<PrireRexItemBean> = apmHostConfig

    @JvmName("getHostPayInHostFn")
    fun getHostPayInHost(): String = hostPayInHost

    @JvmName("getHostPayEventFn")
    fun getHostPayEvent(): String = hostPayEvent

    @JvmName("getHostH5Fn")
    fun getHostH5(): String = hostH5

    @JvmName("getCurrentSupportLanguageFn")
    fun getCurrentSupportLanguage(): Language? = currentSupportLanguage

    @JvmName("isArabicLanguageFn")
    fun isArabicLanguage(): Boolean = isArabicLanguage

    @JvmName("isTurkishFn")
    fun isTurkish(): Boolean = isTurkish

    @JvmName("isTraditionalChineseFn")
    fun isTraditionalChinese(): Boolean = isTraditionalChinese

    @JvmName("isLanguageFilterOffFn")
    fun isLanguageFilterOff(): Boolean = isLanguageFilterOff

    @JvmName("isDefaultHostChangedFn")
    fun isDefaultHostChanged(): Boolean = isDefaultHostChanged

    @JvmName("getAppDeviceLocaleFn")
    fun getAppDeviceLocale(): String = appDeviceLocale

    @JvmName("isRegisteredFn")
    fun isRegistered(): Boolean = isRegistered

    @JvmName("getAppUpgradeForceFn")
    fun getAppUpgradeForce(): Int = appUpgradeForce

    @JvmName("getIpFn")
    fun getIp(): String = ip

    @JvmName("getApiHostFn")
    fun getApiHost(): String = apiHost

    @JvmName("isApiEnvFn")
    fun isApiEnv(): Boolean = isApiEnv

    @JvmName("isReceiveFeedNotifyFn")
    fun isReceiveFeedNotify(): Boolean = isReceiveFeedNotify

    @JvmName("isReceiveLantaRenNotifyFn")
    fun isReceiveLantaRenNotify(): Boolean = isReceiveLantaRenNotify

    @JvmName("isReceiveNewMsgFn")
    fun isReceiveNewMsg(): Boolean = isReceiveNewMsg

    @JvmName("isReceiveVisitorNotifyFn")
    fun isReceiveVisitorNotify(): Boolean = isReceiveVisitorNotify

    @JvmName("isAudioModeL3Fn")
    fun isAudioModeL3(): Boolean = isAudioModeL3

    @JvmName("isAudioModeVadFn")
    fun isAudioModeVad(): Boolean = isAudioModeVad

    @JvmName("isAudioModeDtxFn")
    fun isAudioModeDtx(): Boolean = isAudioModeDtx

    @JvmName("getAudioBitrateFn")
    fun getAudioBitrate(): Int = audioBitrate

    @JvmName("isAnchorTaskRedPointFn")
    fun isAnchorTaskRedPoint(): Boolean = isAnchorTaskRedPoint

    @JvmName("isDailyTaskRedPointFn")
    fun isDailyTaskRedPoint(): Boolean = isDailyTaskRedPoint

    /**
     * No rename is needed here, because the property's own accessor is named isDailyTaskRedPoint.
     */
    fun getDailyTaskRedPoint(): Boolean = isDailyTaskRedPoint

    fun getAnchorTaskRedPoint(): Boolean = isAnchorTaskRedPoint

    fun getImageHost(): String = hostImage

    /** Where the IM SDK asks for its server addresses ([imHostUrl]). */
    fun getImSsoAddress(): String = imHostUrl

    /**
     * Returns the same SSO address as getImSsoAddress.
     */
    fun getGimServer(): String = imHostUrl

    fun richLevelUrl(): String = richLevel

    fun getLanguage(): Language? = currentSupportLanguage

    @JvmName("getSupportedLanguagesFn")
    fun getSupportedLanguages(): List<Language> = supportedLanguages

    fun isAppLanguageArabic(): Boolean = isArabicLanguage

    /** Arabic is the only right-to-left language the app offers. */
    fun isRtl(): Boolean = isArabicLanguage

    /**
     * The accessor is renamed to roomGamesValue so that it does not collide with the
     * getRoomGames() function it calls; the unlockChatConf property below does the same.
     */
    @get:JvmName("roomGamesValue")
    val roomGames: List<GameConfig>?
        get() = getRoomGames()

    @get:JvmName("unlockChatConfValue")
    val unlockChatConf: UnlockChatConf?
        get() = getUnlockChatConf()
}
