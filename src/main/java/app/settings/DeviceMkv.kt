/*
 * Keeps per-device flags, dates and small values in the key-value store that BaseMkv provides
 * under the name DeviceMkv, each exposed as a getter and setter over a fixed string key. Boolean
 * getters default to false and string getters to an empty string, so an entry that was never
 * written reads as off. The several "today" checks share one pattern: the setter stores
 * DensityUtils.formatDate of a timestamp, and the check compares it with formatDate of the current
 * time. Lists are flattened to comma-joined strings before storing.
 */
package app.settings

import app.settings.AppCommonSp
import com.base.sys.utils.DensityUtils
import com.galvavik.android.sys.AppLog
import libx.android.kvdb.mmkv.BaseMkv

object DeviceMkv : BaseMkv("DeviceMkv") {
    private var cachedState = -1

    /**
     * app rate dialog 是否需要show
     */
    fun isNeedShowAppRate(): Boolean {
        return getBoolean("needShowAppRate", false)
    }

    /**
     * 保存app rate 是否需要 show
     */
    fun setNeedShowAppRate(show: Boolean) {
        AppLog.infoWithTag("AppBizMkv", "saveShowAppRate show = $show")
        put("needShowAppRate", show)
    }

    /**
     * app rate dialog 是否show过
     */
    fun isShowAppRate(): Boolean {
        return getBoolean("showAppRate", false)
    }

    fun setShowAppRate(show: Boolean) {
        AppLog.infoWithTag("AppBizMkv", "saveShowAppRate show = $show")
        put("showAppRate", show)
    }

    /**
     * Each mark/is pair below works as a one-way flag: the mark method only ever writes true and
     * the check reads false until then. Only setFlag called with the same key name could write it
     * back to false.
     */
    private val KEY_GIFT_RING_RED get() = "GIFT_RING_RED"
    fun markGiftRingRed() {
        put(KEY_GIFT_RING_RED, true)
    }

    fun isGiftRingRed(): Boolean {
        val key: String = KEY_GIFT_RING_RED
        return getBoolean(key, false)
    }

    private val KEY_ROOM_COVER_TAG get() = "ROOM_COVER_TAG"
    fun markRoomCoverTag() {
        put(KEY_ROOM_COVER_TAG, true)
    }

    fun isRoomCoverTag(): Boolean {
        val key: String = KEY_ROOM_COVER_TAG
        return getBoolean(key, false)
    }

    private val HAS_ENTER_MAIN get() = "HAS_ENTER_MAIN"

    fun markEnteredMain() {
        put(HAS_ENTER_MAIN, true)
    }

    fun hasEnteredMain(): Boolean {
        return getBoolean(HAS_ENTER_MAIN, false)
    }

    private val HAS_ENTER_MATCH get() = "HAS_ENTER_MATCH"

    fun markEnteredMatch() {
        put(HAS_ENTER_MATCH, true)
    }

    fun hasEnteredMatch(): Boolean {
        return getBoolean(HAS_ENTER_MATCH, false)
    }

    /**
     * 美颜特效地址
     */
    private val KEY_BEAUTY_LIC_PATH get() = "beauty_lic_path"

    fun setBeautyLicPath(path: String) {
        put(KEY_BEAUTY_LIC_PATH, path)
    }

    fun getBeautyLicPath(): String {
        return getString(KEY_BEAUTY_LIC_PATH, "")
    }

    /**
     * Returns the gift SDK key from AppCommonSp, not a value stored in this object.
     */
    fun getConfigBeautyPath(): String {
        return AppCommonSp.getGiftSdkKey()
    }

    /**
     * 已点开游戏
     */
    private fun keyOpenGame(id: Int?) = "game_$id"
    /**
     * The key is "game_" plus the id, so id 7 uses "game_7". A null id uses "game_null", which is
     * one flag shared by every null id.
     */
    fun markGame(id: Int?) {
        put(keyOpenGame(id), true)
    }

    fun isGameMarked(id: Int?): Boolean {
        return getBoolean(keyOpenGame(id), false)
    }

    /**
     * True only while the string saved by setTodayCloseDailyPackage equals formatDate of the
     * current time. The setter's time parameter defaults to now, but a caller can pass another
     * timestamp.
     */
    fun isDailyPackageClosedToday(): Boolean = DensityUtils.formatDate(System.currentTimeMillis()) == getString("today_close_daily_package", "")
    fun setTodayCloseDailyPackage(time: Long = System.currentTimeMillis()) {
        put("today_close_daily_package", DensityUtils.formatDate(time));
    }

    fun isFloatGameClosedToday(): Boolean = DensityUtils.formatDate(System.currentTimeMillis()) == getString("today_close_float_game", "")
    fun setTodayCloseFloatGame(time: Long = System.currentTimeMillis()) {
        put("today_close_float_game", DensityUtils.formatDate(time))
    }

    /**
     * 是否已经展示过去过屏蔽特效的提示tips
     */
    fun isEffectShieldTipsShownToday(): Boolean = DensityUtils.formatDate(System.currentTimeMillis()) == getString("has_show_effect_shield_tips", "")
    fun setHasShowEffectShieldTips(time: Long = System.currentTimeMillis()) {
        put("has_show_effect_shield_tips", DensityUtils.formatDate(time))
    }

    /**
     * 是否是屏蔽特效入口
     */
    fun isEffectShieldEnterEnabled(): Boolean {
        return getBoolean("switch_effect_shield_enter", false)
    }

    fun setEffectShieldEnterEnabled(enabled: Boolean) {
        put("switch_effect_shield_enter", enabled)
    }

    fun isEffectShieldGiftEnabled(): Boolean {
        return getBoolean("switch_effect_shield_gift", false)
    }

    fun setEffectShieldGiftEnabled(enabled: Boolean) {
        put("switch_effect_shield_gift", enabled)
    }

    /**
     * Same stored-date comparison as the checks above, with a separate key for each dialog.
     */
    fun isRechargePackDialogShownToday(): Boolean {
        val lastShowFormattedTime = getString("show_recharge_pack_dialog_time", "")
        val todayFormattedTime = DensityUtils.formatDate(System.currentTimeMillis())
        return lastShowFormattedTime == todayFormattedTime
    }

    fun setShowRechargePackDialogTime(time: Long = System.currentTimeMillis()) {
        put("show_recharge_pack_dialog_time", DensityUtils.formatDate(time))
    }

    fun isAgencyPerfectShownToday(): Boolean {
        val lastRealPersonPerfectTime = getString("today_show_agency_perfect", "")
        val todayFormattedTime = DensityUtils.formatDate(System.currentTimeMillis())
        return lastRealPersonPerfectTime == todayFormattedTime
    }

    fun setTodayShowAgencyPerfect(time: Long = System.currentTimeMillis()) {
        put("today_show_agency_perfect", DensityUtils.formatDate(time))
    }

    fun isDailyPackageShownToday(): Boolean {
        val lastDailyPackageTime = getString("today_show_daily_package", "")
        val todayFormattedTime = DensityUtils.formatDate(System.currentTimeMillis())
        return lastDailyPackageTime == todayFormattedTime
    }

    fun setTodayShowDailyPackage(time: Long = System.currentTimeMillis()) {
        put("today_show_daily_package", DensityUtils.formatDate(time))
    }

    fun isShowRallaLiaAvatarGuide(): Boolean {
        return getBoolean("show_video_match_avatar_guide", false)
    }

    fun setShowRallaLiaAvatarGuide(show: Boolean) {
        put("show_video_match_avatar_guide", show)
    }

    /**
     * Reads and writes any boolean under a caller-chosen key in this same store, so a key that
     * matches one used above reads or replaces that entry.
     */
    fun setFlag(key: String, value: Boolean) {
        put(key, value)
    }

    fun getFlag(key: String, defaultValue: Boolean): Boolean {
        return getBoolean(key, defaultValue)
    }

    /**
     * 以 uid 为 key 存取的 id 字符串
     * @param uid  uid
     */
    fun getIdsForUid(uid: String): String {
        // The uid string itself is the key, in the same store as every other entry here. An unset
        // uid yields an empty string.
        return getString(uid, "")
    }

    fun setIdsForUid(uid: String, ids: String) {
        put(uid, ids)
    }

    //    --------- geo_template ----------
    // 判断时间间隔是否大于一小时
    fun isGeoTemplateUploadDue(): Boolean {
        // With no upload recorded the last time reads as 0, so the first check is due. Otherwise
        // more than 3,600,000 ms must have passed: exactly one hour later still returns false.
        val lastUploadTime = getLong("upload_geo_template", 0L)
        val currentTime = System.currentTimeMillis()
        val oneHourInMillis = 60 * 60 * 1000 // 一小时的毫秒数
        return currentTime - lastUploadTime > oneHourInMillis
    }

    // 记录当前时间
    fun recordGeoUploadTime() {
        put("upload_geo_template", System.currentTimeMillis())
    }

    //    --------- device token & server config ----------
    // The risk SDK's device token, sent with each login.
    fun setTuringDeviceToken(token: String?) {
        // A null token is stored as an empty string, so getDeviceToken cannot tell a cleared token
        // from one never set.
        put("turing_device_token", token ?: "")
    }

    fun getDeviceToken(): String = getString("turing_device_token", "")

    fun onTuringReported() {
        put("turing_reported", true)
    }

    // The key for the GIF search service.
    fun getGifTrendKey(): String = getString("gif_trend_key", "")

    fun getRecommendConfVersion(): Int = getInt("recommend_conf_version", 0)

    fun saveRecommendConfVersion(version: Int?) {
        // A null version is stored as 0, the same value getRecommendConfVersion returns when
        // nothing is stored.
        put("recommend_conf_version", version ?: 0)
    }

    fun saveRecommendAvatars(avatars: List<String>?) {
        // Stored as one comma-joined string, so ["a", "b"] becomes "a,b". A null list is treated
        // as an empty list.
        put("recommend_avatars", avatars.orEmpty().joinToString(","))
    }

    fun savePopWindowOnMultiFreeMatch(times: List<Int>?) {
        // Same flattening for integers: [30, 60] is stored as "30,60".
        put("pop_window_multi_free_match", times.orEmpty().joinToString(","))
    }
}
