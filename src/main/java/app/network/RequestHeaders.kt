/*
 * Assembles HTTP header maps from device, app and account data. getBaseHeaders builds a fresh
 * mutable map of device and app fields on each call. getHeaders and getUserHeaders add account
 * fields on top of it, and add the uid only when a non-zero user id is stored. The brand and the
 * AppsFlyer id pass through sanitize, and the version tag is kept in the object after it is first
 * built.
 */
package app.network

import android.os.Build
import app.config.AppContext
import app.settings.AppCommonSp
import app.settings.TestMkv
import com.base.sys.utils.ChannelUtils
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import libx.android.common.CommonLog
import libx.android.common.deviceAndroidId
import libx.android.common.deviceAndroidOS
import libx.android.common.safeString
import libx.android.common.time.deviceTimeZoneCode
import libx.stat.android.upload.sysVersionCompletionName
import libx.stat.appsflyer.AppsFlyerService
import libx.stat.firebase.fetchGaid

object RequestHeaders {

    /**
     * Filled by the first getVersionTag call and reused while it is non-empty.
     */
    private var cachedVersionTag: String? = null

    // URL-encodes the value when it holds control or non-ASCII characters
    private fun sanitize(valueInput: String?): String {
        if (valueInput == null) return ""

        var value = valueInput
        var unsafe = false
        for (i in value.indices) {
            val c = value[i]
            // Flags codes 0 to 31 except tab, and every code from 127 up; for example, "Aé" trips
            // on é (code 233).
            if (c.code <= 31 && c != '\t' || c.code >= 127) {
                unsafe = true
                break
            }
        }

        if (unsafe) {
            try {
                // The whole value is encoded, not just the bad character, so a space in it also
                // becomes "+". If encoding throws, the raw value is kept.
                val encode = URLEncoder.encode(value, "UTF-8")
                AppLog.error("checkSafeValue error value:$value,valueEncode:${encode}")
                value = encode
            } catch (e: UnsupportedEncodingException) {
                AppLog.error(e)
            }
        }

        return value.safeString()
    }

    @JvmStatic
    fun getHeaders(isAuth: Boolean = false): Map<String, String> {
        val headers = getBaseHeaders()
        headers["Accept"] = "application/json"

        val config = GalvavikConfigSp
        val uid = config.getUid()

        // isAuth drops the uid and bearer token, which leaves the base headers plus Accept. A uid
        // of 0 counts as no signed-in user.
        if (uid != 0L && !isAuth) {
            headers["uid"] = uid.toString()
            config.getAccessToken().takeIf { it.isNotEmpty() }?.let { token ->
                headers["Authorization"] = "Bearer $token"
            }
        }
        return headers
    }

    private fun getBaseHeaders(): MutableMap<String, String> = mutableMapOf<String, String>().apply {
        put("mcc", TestMkv.getTestMcc())
        put("appsflyer-id", getAppsFlyerId())
        put("gaid", fetchGaid())
        put("locale", AppCommonSp.appDeviceLocale)
        put("did", deviceAndroidId())
        put("pkg", AppContext.getApplicationId().safeString())
        put("os", deviceAndroidOS())
        put("version", getVersionTag())
        put("channel", ChannelUtils.getChannel())
        put("brand", sanitize(Build.BRAND))
        put("timezone", deviceTimeZoneCode().toString())
        put("language", AppCommonSp.currentSupportLanguage?.language ?: "")
    }

    @JvmStatic
    fun getUserHeaders(): Map<String, String> {
        val headers = getBaseHeaders()
        val config = GalvavikConfigSp
        val uid = config.getUid()
        if (uid != 0L) {
            headers["uid"] = uid.toString()
            // When getUserInfo returns null, toString on the null sid or country gives the text
            // "null".
            headers["user_id"] = config.getUserInfo()?.sid.toString()
            headers["country"] = config.getUserInfo()?.country.toString()
        }

        headers["model"] = Build.MODEL
        headers["sys_version"] = sysVersionCompletionName()
        // Unlike getHeaders, the token is sent raw without a Bearer prefix, and it is added even
        // when the uid is 0.
        config.getAccessToken().takeIf { it.isNotEmpty() }?.let {
            headers["Authorization"] = it
        }
        return headers
    }

    @JvmStatic
    fun getCookieHeaders(): Map<String, String> = mutableMapOf<String, String>().apply {
        put("Authorization", "HttpOnly")
    }

    @JvmStatic
    fun getAppsFlyerId(): String = kotlin.runCatching {
        AppsFlyerService.appsflyerId()
    }.onFailure {
        CommonLog.e("safeThrowable", it)
    }.getOrNull().orEmpty().let { sanitize(it) }

    @JvmStatic
    fun getVersionTag(): String {
        // Rebuilt while null or empty. Once it is set, later calls skip the AppContext lookups.
        if (cachedVersionTag.isNullOrEmpty()) {
            cachedVersionTag = "vc-${AppContext.getPackageId(false)}-vn-${AppContext.getVersionName()}"
        }
        return cachedVersionTag.safeString()
    }
}
