/*
 * Keeps the app's business settings and cached server data in one MMKV store, opened under the
 * object's key name and read and written through the inherited put and typed get helpers. Flags,
 * counters and stamps are stored as raw values, while config objects and lists are turned into
 * JSON with a shared Gson and parsed back on each read; a blank read counts as nothing stored.
 * saveSignalConfig and setWalletInfo spread one server response over several keys, which the
 * separate getters and the property forms at the top read later. Time checks compare a stored
 * millisecond stamp or formatted date with the clock, so each setter must run when its prompt
 * shows for the check to hold the prompt back.
 */
package com.galvavik.android.sys.mkv

import android.os.Build
import android.text.TextUtils
import app.kv.KeyedMkv
import com.base.sys.utils.DensityUtils
import com.google.gson.Gson
import com.galvavik.android.login.model.AggregationResponse
import com.galvavik.android.main.social.model.MatchTimesConfig
import com.galvavik.android.main.social.model.SignalConfigResponse
import com.galvavik.android.main.social.model.SignalStatus
import com.galvavik.android.main.social.model.RallaLiaConfig
import com.galvavik.android.main.social.model.VoiceCallingConf
import com.galvavik.android.model.BannerItemBean
import com.galvavik.android.model.BannerSaveBean
import com.galvavik.android.model.ChatQuestion
import com.galvavik.android.model.EmojiConfigResponse
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.model.OtherCfg
import com.galvavik.android.model.RechargeRewardAdConf
import com.galvavik.android.room.bean.RoomJoinPrivilegeModel
import com.galvavik.android.room.bigEmoji.model.LantaRenGroupEmotionsData
import com.galvavik.android.setting.justpay.model.TalentVerify
import com.galvavik.android.sys.AppLog
import com.tencent.mmkv.MMKV
import typeref.TypeReference
import java.lang.reflect.Type

/**
 * @description: mkv文件封装
 *
 */
object GalvavikBizMkv: KeyedMkv("GalvavikBizMkv"){

    // Property forms of the getters below, as most callers read them.
    var walletBalance: Long
        /**
         * Each property getter and setter gets its own JvmName because Kotlin would otherwise give
         * it the same JVM signature as the explicit getWalletBalance or setWalletBalance method,
         * and the class would not compile. The property has no backing field, so it reads and
         * writes the stored key directly.
         */
        @JvmName("walletBalanceValue") get() = getWalletBalance()
        @JvmName("walletBalanceValue") set(value) = setWalletBalance(value)
    /**
     * These read-only forms have no backing field either, so every access reads the store again
     * and sees the latest value written by setCalling, setWalletInfo or saveSignalConfig.
     */
    val isCalling: Boolean @JvmName("isCallingValue") get() = getIsCalling()
    val rallaLiaConfig: RallaLiaConfig? @JvmName("rallaLiaConfigValue") get() = getRallaLiaConfig()
    val userIsUnderAge: Boolean @JvmName("userIsUnderAgeValue") get() = getUserIsUnderAge()
    val propRedTips: MutableList<NewPropNotifyBean> @JvmName("propRedTipsValue") get() = getPropRedTips()
    val hasFirstPayReward: Boolean @JvmName("hasFirstPayRewardValue") get() = getHasFirstPayReward()
    val canBuyPayPack: Boolean @JvmName("canBuyPayPackValue") get() = getCanBuyPayPack()
    val canBuyDailyPack: Boolean @JvmName("canBuyDailyPackValue") get() = getCanBuyDailyPack()
    val canShowDailyPack: Boolean @JvmName("canShowDailyPackValue") get() = getCanShowDailyPack()
    /**
     * The store is opened with the object's key name in single-process mode and with an encryption
     * key, so the same name and key must be used to read the same file again.
     */
    override fun onMkvCreate(): MMKV {
        return MMKV.mmkvWithID(getKvName(),MMKV.SINGLE_PROCESS_MODE,"YOUR_MMKV_CRYPT_KEY")
    }

    /**
     * Private, and reached only through saveSignalConfig with a non-null config. Saving the config
     * also copies its hideBeauty flag into the separate beauty-switch key, so the two stay in
     * step.
     */
    private fun setRallaLiaConfig(rallaLia: RallaLiaConfig?) {
        put("matching_video_config", gson.toJson(rallaLia))
        rallaLia?.let {
            setMatchingVideoBeautySwitchHide(it.hideBeauty)
        }
    }

    fun getRallaLiaConfig(): RallaLiaConfig? {
        // ifEmpty returns from the whole function here, so an unstored config gives null without
        // reaching Gson.
        val json = this.getString("matching_video_config", "").ifEmpty { return null }
        return gson.fromJson<RallaLiaConfig>(json, RallaLiaConfig::class.java)
    }

    /** The video match is open once the server has sent its config. */
    fun isRallaLiaOpen(): Boolean = getRallaLiaConfig() != null

    /** The home page's text-match guide shows once; true until set false. */
    fun needShowTextGuide(): Boolean = getBoolean("need_show_text_guide", true)

    /**
     * Stores the flag as given. The getter's default of true applies only until this is called
     * once.
     */
    fun setNeedShowTextGuide(show: Boolean) {
        put("need_show_text_guide", show)
    }

    /** The video-match tip dialog shows before the first match only. */
    fun needShowRallaLiaTip(): Boolean = !getBoolean("ralla_lia_tip_shown", false)

    /**
     * This is a one-way flag: nothing in this object resets it, so the tip stays hidden after the
     * first call.
     */
    fun markRallaLiaTipShown() {
        put("ralla_lia_tip_shown", true)
    }

    /** The text match's times and ban, as cached from the signal config's match types. */
    fun textMatchConfig(): MatchTimesConfig? = getMatchTypeConfig()

    /** The voice match's times and ban, cached beside the text match's. */
    fun voiceMatchConfig(): MatchTimesConfig? {
        // The voice entry is written by saveSignalConfig only when the match type list has an
        // entry whose matchType is "voice".
        val json = this.getString("match_type_voice", "").ifEmpty { return null }
        return gson.fromJson<MatchTimesConfig>(json, MatchTimesConfig::class.java)
    }

    /** The signal the user last published, or null while none is shown. */
    fun currentSignalStatus(): SignalStatus? {
        // Null means nothing is stored. A status saved as null is stored as Gson's "null" text,
        // which also parses back to null.
        val json = this.getString("signal_status", "").ifEmpty { return null }
        return gson.fromJson<SignalStatus>(json, SignalStatus::class.java)
    }

    /**
     * Passing null writes the JSON text "null" rather than removing the key. Use clearSignalStatus
     * to remove the key.
     */
    fun saveSignalStatus(status: SignalStatus?) {
        put("signal_status", gson.toJson(status))
    }

    /**
     * Removes the key entirely, so currentSignalStatus takes its empty-read path and returns null.
     */
    fun clearSignalStatus() {
        remove("signal_status")
    }

    /** True on an emulator, where matching is refused. */
    fun isSimulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" ||
        Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk_gphone")

    /** The stored domain config, or null while none was stored. */
    fun getDomainConfig(): String? = getString("DOMAIN_CONFIG", "").ifEmpty { null }

    /** Off until the server's config turns it on. */
    fun isBizSwitchOn(): Boolean = getBoolean("BIZ_SWITCH_ON", false)

    /**
     * Written from the video-match config in setRallaLiaConfig, and may also be set directly. The
     * last write wins.
     */
    fun setMatchingVideoBeautySwitchHide(hide: Boolean) {
        this.put("matching_video_beauty_switch_hide", hide)
    }

    /**
     * Defaults to false, so the beauty switch shows until a config hides it.
     */
    fun getMatchingVideoBeautySwitchHide(): Boolean {
        return this.getBoolean("matching_video_beauty_switch_hide", false)
    }

    /**
     * saveSignalConfig writes the first entry of matchTypeList here, whatever its matchType, so
     * this can hold the voice entry when the voice entry is listed first.
     */
    fun getMatchTypeConfig(): MatchTimesConfig? {
        val json = this.getString("match_type_text", "").ifEmpty { return null }
        return gson.fromJson<MatchTimesConfig>(json, MatchTimesConfig::class.java)
    }


    /**
     * A fixed value that reads nothing from the store.
     */
    fun getDefaultRatio(): Float {
        return 1.5f
    }

    /**
     * Any blank read returns null before Gson is called. Otherwise the object written by
     * setAggregationNewDataCache is parsed back.
     */
    fun getAggregationResponse(): AggregationResponse? {
        val json = this.getString("aggregation_new_data_cache", "")
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return gson.fromJson(json, AggregationResponse::class.java)
    }

    fun setAggregationNewDataCache(data: AggregationResponse?) {
        this.put("aggregation_new_data_cache", gson.toJson(data))
    }

    /**
     * -1 means no position has been saved yet. Both coordinates are written together in
     * setMatchViewLocation.
     */
    fun getMatchingViewLocationX(): Int {
        return this.getInt("matching_view_location_x", -1)
    }

    fun getMatchingViewLocationY(): Int {
        return this.getInt("matching_view_location_y", -1)
    }

    fun setMatchViewLocation(x: Int, y: Int) {
        // The values are logged before they are stored, which records each position as it is
        // saved.
        AppLog.infoWithTag("GalvavikBizMkv", "saveMatchViewLocation $x - $y")
        this.put("matching_view_location_x", x)
        this.put("matching_view_location_y", y)
    }

    fun getAnchorFirstUnionList(): Boolean {
        return this.getBoolean("anchor_first_union_list", false)
    }

    /**
     * This flag is one-way: only true is ever written by this object.
     */
    fun setAnchorFirstUnionList() {
        this.put("anchor_first_union_list", true)
    }

    /**
     * Like the union-list flag, this can only be set to true.
     */
    fun setRoomTeamPkClick() {
        this.put("ROOM_TEAM_PK_CLICK", true)
    }

    fun getRoomTeamPkClick(): Boolean {
        return this.getBoolean("ROOM_TEAM_PK_CLICK", false)
    }

    /**
     * Defaults to 0 when nothing is stored.
     */
    fun setLastCheckedFuelCount(item: Int) {
        this.put("last_checked_fuel_count", item)
    }

    fun getLastCheckedFuelCount(): Int {
        return this.getInt("last_checked_fuel_count", 0)
    }

    /**
     * The red point's state is stored as given. The default is false, meaning hidden.
     */
    fun setRedPointOasis(isShow: Boolean) {
        this.put("red_point_oasis", isShow)
    }

    fun getRedPointOasis(): Boolean {
        return this.getBoolean("red_point_oasis", false)
    }

    fun setRedPointOasisBox(isShow: Boolean) {
        this.put("red_point_oasis_box", isShow)
    }

    fun getRedPointOasisBox(): Boolean {
        return this.getBoolean("red_point_oasis_box", false)
    }

    /**
     * Exposed to callers through the isCalling property.
     */
    fun setCalling(isCalling: Boolean) {
        this.put("is_calling", isCalling)
    }

    fun getIsCalling(): Boolean {
        return this.getBoolean("is_calling", false)
    }

    /**
     * Stamps the current time in milliseconds, which isNotificationExpired compares against.
     */
    fun setShowNotificationTime() {
        this.put("SHOW_NOTIFICATION_TIME", System.currentTimeMillis())
    }

    /**
     * The limit is 86,400,000 ms, which is 24 hours. With the default stamp of 0, the difference
     * is the whole epoch time, so the check returns true until setShowNotificationTime is first
     * called.
     */
    fun isNotificationExpired(): Boolean {
        val lastTime = this.getLong("SHOW_NOTIFICATION_TIME", 0)
        return System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000 // 24小时内
    }

    fun setCloseNotificationTime() {
        this.put("CLOSE_NOTIFICATION_TIME", System.currentTimeMillis())
    }

    /**
     * Same 24-hour rule as isNotificationExpired, but measured from the stamp set by
     * setCloseNotificationTime.
     */
    fun isCloseNotificationExpired(): Boolean {
        val lastTime = this.getLong("CLOSE_NOTIFICATION_TIME", 0)
        return System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000 // 24小时内
    }

    fun setReportPushSwitchTime() {
        this.put("REPORT_PUSH_SWITCH_TIME", System.currentTimeMillis())
    }

    /**
     * True when 24 hours have passed since setReportPushSwitchTime, and also before it is ever
     * called.
     */
    fun isReportPushSwitchExpired(): Boolean {
        val lastTime = this.getLong("REPORT_PUSH_SWITCH_TIME", 0)
        return System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000 // 24小时内
    }


    fun setAbPage(value: String?) {
        // Null is stored as an empty string, so getAbPage returns "" whether null was saved or
        // nothing was.
        this.put("abPage", value ?: "")
    }

    fun getAbPage(): String {
        return this.getString("abPage", "")
    }

    /**
     * Stores the link as given. The getter returns "" when nothing is stored.
     */
    fun setH5PreloadLink(value: String) {
        this.put("h5PreloadLink", value)
    }

    fun getH5PreloadLink(): String? {
        return this.getString("h5PreloadLink", "")
    }

    fun setQuestionInfo(bannerList: List<ChatQuestion>) {
        this.put("QUESTION_INFO", gson.toJson(bannerList))
    }

    /**
     * A plain class token cannot describe List<ChatQuestion>, so a TypeReference subclass supplies
     * the full generic type to Gson.
     */
    fun getChatQuestions(): List<ChatQuestion> {
        val json = this.getString("QUESTION_INFO", "")
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson<List<ChatQuestion>>(
                json,
                object : TypeReference<List<ChatQuestion>>() {}.type
            )
        }
        // When nothing is stored, the caller receives a new empty list instead of null.
        return ArrayList()
    }

    fun setBannerInfo(bannerList: List<BannerItemBean>) {
        //将bannerList集合封装成一个对象
        val bean = BannerSaveBean(bannerList)
        // The list is stored wrapped in BannerSaveBean. getBannerItems unwraps it through
        // .banners, so any change to the wrapper must be made on both sides.
        this.put("BANNER_INFO", gson.toJson(bean))
    }

    fun getBannerItems(): List<BannerItemBean>? {
        val json = this.getString("BANNER_INFO", "")
        if (!TextUtils.isEmpty(json)) {
            // Returns null both when nothing is stored and when the parsed wrapper has no banners.
            return gson.fromJson(json, BannerSaveBean::class.java)?.banners
        }
        return null
    }

    /**
     * 派对首次开启扣费
     */
    fun setPartyLevelOpenCost(data: Int) {
        this.put("partyLevelOpenCost", data)
    }

    fun getPartyLevelOpenCost(): Int {
        // 500 is returned until setPartyLevelOpenCost stores a value.
        return this.getInt("partyLevelOpenCost", 500)
    }

    /**
     * The stored value comes from saveSignalConfig, which writes it only when the response has a
     * voiceMatchConfig.
     */
    fun getVoiceCallingConf(): VoiceCallingConf? {
        val json = this.getString("voiceCallingConf", "")
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, VoiceCallingConf::class.java)
        }
        return null
    }

    fun setOldSeatModeConfig(data: Boolean) {
        this.put("oldSeatModeConfig", data)
    }

    /**
     * Defaults to false until setOldSeatModeConfig stores a value.
     */
    fun getOldSeatModeConfig(): Boolean {
        return this.getBoolean("oldSeatModeConfig", false)
    }

    /**
     * 派对匹配开关
     */
    fun setPartyMatchOpen(data: Boolean) {
        this.put("partyMatchOpen", data)
    }

    /**
     * Off by default.
     */
    fun getPartyMatchOpen(): Boolean {
        return this.getBoolean("partyMatchOpen", false)
    }

    fun setVisitorCount(count: Int) {
        this.put("visitor_count", count)
    }

    /**
     * Defaults to 0.
     */
    fun getVisitorCount(): Int {
        return this.getInt("visitor_count", 0)
    }


    /**
     * The frequency comes from GalvavikConfigSp.completeTips. A missing or non-positive frequency
     * turns the feature off and consumes nothing. Otherwise the frequency is multiplied by 1000
     * and passed to hasQuota with a count of 1. For example, a frequency of 3600 becomes
     * 3,600,000. The quota is consumed only when hasQuota returns true, so each true result uses
     * one slot.
     */
    fun tryConsumePerfectInfoQuota(): Boolean {
        val quota = GalvavikConfigSp.completeTips?.frequency ?: 0L
        if (quota <= 0) return false
        if (hasQuota("notification_main_me_perfect_info", 1, quota * 1000L)) {
            consumeQuota("notification_main_me_perfect_info")
            return true
        }
        return false
    }

    fun setAgencyRecommendDialog(time: Long = System.currentTimeMillis()) {
        // Stores the formatted date, not a timestamp. isAgencyRecommendToday matches only while
        // formatDate of the current time gives the same string.
        this.put("agency_recommend_dialog", DensityUtils.formatDate(time))
    }

    fun isAgencyRecommendToday(): Boolean {
        // Compares formatted strings, so the check turns false as soon as the formatted date
        // changes, not 24 hours after the save.
        val dateStr = this.getString("agency_recommend_dialog", "")
        val today = DensityUtils.formatDate(System.currentTimeMillis())
        return today == dateStr
    }

    /**
     * Private. It is called only from saveSignalConfig, which writes false when the response is
     * null.
     */
    private fun setShowFeaturedList(show: Boolean) {
        this.put("SHOW_FEATURED_LIST", show)
    }

    fun getShowFeaturedList(): Boolean{
        return this.getBoolean("SHOW_FEATURED_LIST", false)
    }
    /**
     * 上次保存的用户钱包余额
     */
    fun setWalletBalance(balance: Long) {
        // Writes the same key as setWalletInfo, so whichever runs later wins.
        this.put("wallet_balance", balance)
    }

    fun getWalletBalance(): Long {
        return this.getLong("wallet_balance", 0)
    }

    fun setSobotAppKey(appKey: String) {
        this.put("sobot_app_key", appKey)
    }

    fun getSobotAppKey(): String {
        return this.getString("sobot_app_key", "YOUR_SOBOT_APP_KEY")
    }

    fun setSobotFaqId(faqId: Int) {
        this.put("sobot_faq_id", faqId)
    }

    fun getSobotFaqId(): Int {
        return this.getInt("sobot_faq_id", 8)
    }
    /**
     * 新人礼物
     */
    fun addNewGiftCard(id: Long) {
        // Ids are kept as one comma-separated string. For example, stored "5" plus id 7 becomes
        // "5,7". An empty store gets the bare id, with no leading comma.
        val ids = getNewGiftCard()
        if (ids.contains(id.toString())) {
            return
        }
        if (ids.isEmpty()) {
            this.put("NEW_GIFT_CARD", id.toString())
        } else {
            this.put("NEW_GIFT_CARD", "$ids,$id")
        }
    }

    fun removeNewGiftCard(id: Long) {
        val ids = getNewGiftCard()
        // Removes the id both with its trailing comma and bare. For example, "5,7" with id 5
        // becomes "7".
        this.put("NEW_GIFT_CARD", ids.replace("$id,", "").replace(id.toString(), ""))
    }

    fun getNewGiftCard(): String {
        return this.getString("NEW_GIFT_CARD", "")
    }

    /**
     * Writes an empty string instead of removing the key. getNewGiftCard returns "" either way.
     */
    fun clearNewGiftCard() {
        this.put("NEW_GIFT_CARD", "")
    }

    fun getOtherGrayHeader(): String {
        return this.getString("other_gray_header", "")
    }

    fun getOtherGrayHeaderVal(): Int {
        return this.getInt("other_gray_header_val", 0)
    }

    fun setOtherCfg(otherCfg: OtherCfg?) {
        // A null config, a blank header or a zero value all reset both keys. The header and its
        // value are therefore always stored as a pair.
        if (otherCfg == null || TextUtils.isEmpty(otherCfg.grayHeader) || otherCfg.grayHeaderVal == 0) {
            this.put("other_gray_header", "")
            this.put("other_gray_header_val", 0)
            return
        }
        // Both parts are valid here, so they are stored together.
        this.put("other_gray_header", otherCfg.grayHeader)
        this.put("other_gray_header_val", otherCfg.grayHeaderVal)
    }


    /*
        是否阅读
     */
    fun isLetterRead(letterID: Long): Boolean {
        // The bare letter ID is used as the key, so letter flags share the store's key space with
        // every named key in this object.
        return this.getBoolean(letterID.toString(), false)
    }

    /*
        设置已读
     */
    fun setLetterRead(letterID: Long) {
        this.put(letterID.toString(), true)
    }

    /**
     * A null id is ignored. Otherwise the first tip with a matching goodsID is removed, and the
     * list is written back even when no tip matched.
     */
    fun removePropRedTipById(propId: Int?) {
        propId ?: return
        val tips = getPropRedTips()
        val find = tips.find { it.goodsID == propId }
        if (find != null) {
            tips.remove(find)
        }
        setPropRedTipsNew(tips)
    }

    fun clearPropRedTipsNew() {
        this.remove("PROP_RED_TIPS_NEW")
    }

    /*
        道具红点
     */
    fun setPropRedTipsNew(data: List<NewPropNotifyBean>) {
        this.put("PROP_RED_TIPS_NEW", gson.toJson(data))
    }

    /**
     * Returns a mutable list, which removePropRedTipById edits in place before saving it back.
     */
    fun getPropRedTips(): MutableList<NewPropNotifyBean> {
        val json = this.getString("PROP_RED_TIPS_NEW", "")
        if (TextUtils.isEmpty(json)) {
            return mutableListOf()
        }
        // Any parse failure is printed and gives an empty list, so a damaged entry behaves like no
        // entry. This path builds its own Gson instead of using the shared one.
        return try {
            val type: Type = object : TypeReference<MutableList<NewPropNotifyBean>>() {}.type
            Gson().fromJson<MutableList<NewPropNotifyBean>>(json, type)
        } catch (e: Throwable) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * A one-way flag. The getter defaults to false.
     */
    fun setUserVideoCallTipsIncome() {
        this.put("user_video_call_tips_income", true)
    }

    fun getUserVideoCallTipsIncome(): Boolean {
        return this.getBoolean("user_video_call_tips_income", false)
    }

    fun setUserVideoCallTipsPay() {
        this.put("user_video_call_tips_pay", true)
    }

    fun getUserVideoCallTipsPay(): Boolean {
        return this.getBoolean("user_video_call_tips_pay", false)
    }


    fun setShowGalvavikRallaLiaGuideTips() {
        // The key name reads like a flag, but it stores a millisecond timestamp, which
        // isRallaLiaGuideTipsExpired reads as a Long.
        this.put("show_galvavik_video_match_guide_tips", System.currentTimeMillis())
    }

    fun isRallaLiaGuideTipsExpired(): Boolean {
        val lastTime = this.getLong("show_galvavik_video_match_guide_tips", 0)
        // True 24 hours after the last setShowGalvavikRallaLiaGuideTips call, and also when it was
        // never called.
        return System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000 // 24小时内
    }



    // 标记某个uid已查看过社区引导
    fun markCommunityGuide(uid: Long) {
        // Writes a flag for this uid plus a shared timestamp under the base key. Marking any uid
        // therefore restarts the 24-hour wait for all uids.
        this.put("msg_community_guide$uid", true)
        this.put("msg_community_guide", System.currentTimeMillis())
    }

    // 判断uid是否需要展示新手指引（当天只显示一次）
    fun shouldShowCommunityGuide(uid: Long): Boolean {
        val lastShowTime = this.getLong("msg_community_guide", 0L)
        val hasSeen = this.getBoolean("msg_community_guide$uid", false)
        // Both conditions must hold: 24 hours since the last mark by any uid, and this uid never
        // marked. For example, after uid 1 is marked, uid 2 also waits a day, while uid 1 never
        // shows again.
        return System.currentTimeMillis() - lastShowTime > 24 * 60 * 60 * 1000 && !hasSeen
    }

    /**
     * This and the pack, diamond, first-pay and agent flags below are written only through
     * setWalletInfo.
     */
    fun getCanBuyPayPack(): Boolean {
        return this.getBoolean("canBuyPayPack", false)
    }

    fun getCanRecvDiamond(): Boolean {
        return this.getBoolean("canRecvDiamond", false)
    }

    fun getCanBuyDailyPack(): Boolean {
        return this.getBoolean("canBuyDailyPack", false)
    }

    fun getCanShowDailyPack(): Boolean {
        return this.getBoolean("canShowDailyPack", false)
    }

    /**
     * 标记是否首充
     */
    fun getHasFirstPayReward(): Boolean {
        return this.getBoolean("hasFirstPayReward", false)
    }

    /**
     * Returns null when setWalletInfo has never been given a talentVerify.
     */
    fun getTalentVerify(): TalentVerify? {
        val json = this.getString("talentVerify", "")
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, TalentVerify::class.java)
        }
        return null
    }

    fun getIsAgent(): Boolean {
        return this.getBoolean("is_agent", false)
    }

    /**
     * Writes every wallet field in one call, so the separate getters all reflect the same
     * response.
     */
    fun setWalletInfo(balance: Long, hasFirstPayReward: Boolean, canBuyPayPack: Boolean, canBuyDailyPack: Boolean, canShowDailyPack: Boolean, canRecvDiamond: Boolean, talentVerify: TalentVerify?, isAgent: Boolean) {
        this.put("wallet_balance", balance)
        this.put("hasFirstPayReward", hasFirstPayReward)
        this.put("canBuyPayPack", canBuyPayPack)
        this.put("canBuyDailyPack", canBuyDailyPack)
        this.put("canShowDailyPack", canShowDailyPack)
        this.put("canRecvDiamond", canRecvDiamond)
        this.put("is_agent", isAgent)
        // A null talentVerify leaves the previously stored one in place rather than clearing it.
        talentVerify?.let { this.put("talentVerify", gson.toJson(it)) }
    }

    private fun getFeedPostInterval(): Int {
        // The interval is in seconds. The default of 7*24*60*60 is 604,800 seconds, which is one
        // week.
        return getInt("FEED_POST_INTERVAL", 7 * 24 * 60 * 60)
    }

    private fun getFeedTipsTime(): Long {
        return getLong("FEED_TIPS_TIME", 0L)
    }

    fun setFeedTipsTime(time: Long) {
        this.put("FEED_TIPS_TIME", time)
    }

    /**
     * 是否需要提醒发布动态
     */
    fun isFeedTipsExpired(): Boolean {
        val lastTime: Long = getFeedTipsTime()
        // A tip time that was never set, or is zero or negative, counts as expired, so the
        // reminder shows at first.
        if (lastTime <= 0L) {
            return true
        }
        // The product is computed as Int. 604,800 × 1000 = 604,800,000 ms fits, and stored
        // intervals stay exact up to 2,147,483 seconds.
        val interval = getFeedPostInterval() * 1000
        return System.currentTimeMillis() - lastTime >= interval
    }

    fun setFeedPostInterval(time: Int) {
        this.put("FEED_POST_INTERVAL", time)
    }


    /**
     * 缓存商城礼物id
     */
    fun addGiftShowId(id: Int) {
        // Uses the same comma-joined format as the gift-card ids. For example, "3" plus id 9
        // becomes "3,9".
        val ids = getGiftShowIds()
        if (ids.contains(id.toString())) {
            return
        }
        if (ids.isEmpty()) {
            this.put("GIFT_SHOW_IDS", id.toString())
        } else {
            this.put("GIFT_SHOW_IDS", "$ids,$id")
        }
    }

    /**
     * 获取缓存的商城礼物id
     */
    fun getGiftShowIds(): String {
        return this.getString("GIFT_SHOW_IDS", "")
    }

    fun setFeedPattern(pattern: Int) {
        this.put("FEED_PATTERN", pattern)
    }

    fun getFeedPattern(): Int {
        return this.getInt("FEED_PATTERN", 0)
    }


    fun setGenderFilterCommon(genderFilter: Int) {
        this.put("GENDER_FILTER_COMMON", genderFilter)
    }

    fun getGenderFilterCommon(): Int {
        // Defaults to MALE's code of 1 until saveSignalConfig or a caller stores a filter.
        return this.getInt("GENDER_FILTER_COMMON", GenderFilter.MALE.code)
    }

    enum class GenderFilter(val code: Int) {
        MALE(1),
        FEMALE(2);

        companion object {
            fun fromCode(code: Int): GenderFilter {
                // An unknown code, such as 0, falls back to MALE.
                return entries.find { it.code == code } ?: MALE
            }
        }
    }

    fun setEmotionVersion(version: Int) {
        // A version of 0 is ignored, so the last non-zero version stays stored.
        if (version == 0) {
            return
        }
        this.put("emotionVersion", version)
    }

    fun getEmotionVersion(): Int {
        return this.getInt("emotionVersion", 0)
    }

    fun setEmotionConfig(config: EmojiConfigResponse?) {
        // A null config or an empty tab list writes nothing, which keeps the previously cached
        // config.
        config?.emotionTabs?.takeIf { it.isNotEmpty() }?.let { this.put("emotionConfig", gson.toJson(config)) }
    }

    fun getEmotionTabs(): List<LantaRenGroupEmotionsData>? {
        val json = this.getString("emotionConfig", "")
        if (TextUtils.isEmpty(json)) {
            // Returns an empty list when nothing is cached. A cached config whose emotionTabs is
            // null can still return null.
            return emptyList()
        }
        return gson.fromJson(json, EmojiConfigResponse::class.java).emotionTabs
    }

    fun getEmotionFastExpressions(): List<String>? {
        val json = this.getString("emotionConfig", "")
        if (TextUtils.isEmpty(json)) {
            return emptyList()
        }
        // Reads the same cached JSON as getEmotionTabs, so both come from the last
        // setEmotionConfig call.
        return gson.fromJson(json, EmojiConfigResponse::class.java).fastExpressions
    }

    /**
     * One Gson instance shared by most JSON reads and writes in this object.
     */
    private val gson = Gson()

    fun getLauncherFid(): String {
        return getString("LAUNCHER_FID", "")
    }

    fun setLauncherFid(fid: String) {
        put("LAUNCHER_FID", fid)
    }

    fun getLauncherLink(): String {
        return getString("LAUNCHER_LINK", "")
    }

    fun setLauncherLink(link: String) {
        put("LAUNCHER_LINK", link)
    }

    fun setUserCanSetAge(isCanSetAge: Boolean) {
        put("USER_CAN_SET_AGE", isCanSetAge)
    }

    fun getUserCanSetAge(): Boolean {
        return getBoolean("USER_CAN_SET_AGE", false)
    }

    fun setUserIsUnderAge(isIsUnderAge: Boolean) {
        put("USER_IS_UNDER_AGE", isIsUnderAge)
    }

    fun getUserIsUnderAge(): Boolean {
        return getBoolean("USER_IS_UNDER_AGE", false)
    }

    fun getFeedIdCache(): Set<String> {
        return getSetString("feed_id_cache")
    }

    fun addFeedIds(ids: Set<String>) {
        // The stored set is copied into a mutable set, merged with the new ids, and then written
        // back whole. Duplicate ids collapse in the set.
        val feedIdCache = getSetString("feed_id_cache").toMutableSet()
        for (id in ids) {
            feedIdCache.add(id)
        }
        put("feed_id_cache", feedIdCache)
    }

    /**
     * Removing the key makes getFeedIdCache fall back to getSetString's result for a missing key.
     */
    fun clearFeedIdCache() {
        remove("feed_id_cache")
    }

    fun setRechargeRewardAdConf(conf: RechargeRewardAdConf) {
        this.put("RechargeRewardAdConf", gson.toJson(conf))
    }

    fun getRechargeRewardAdConf(): RechargeRewardAdConf? {
        // An empty read returns null from the function before parsing.
        val json = this.getString("RechargeRewardAdConf", "").ifEmpty { return null }
        return gson.fromJson<RechargeRewardAdConf>(
            json,
            object : TypeReference<RechargeRewardAdConf>() {}.type
        )
    }

    fun setRoomJoinPrivileges(memberPrivilege: List<RoomJoinPrivilegeModel>?) {
        this.put("voice_room_member_privileges", gson.toJson(memberPrivilege))
    }

    /**
     * A blank read returns null, not an empty list.
     */
    fun getRoomJoinPrivileges(): List<RoomJoinPrivilegeModel>? {
        val json = this.getString("voice_room_member_privileges", "")
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return gson.fromJson<List<RoomJoinPrivilegeModel>>(
            json,
            object : TypeReference<List<RoomJoinPrivilegeModel>>() {}.type
        )
    }

    fun setGooglePayPurchaseExtra(purchase: String?) {
        put("googlePay_Purchase_extra", purchase)
    }

    fun getGooglePayPurchaseExtra(): String {
        return getString("googlePay_Purchase_extra", "")
    }

    fun setGooglePayPurchaseToken(it: String?) {
        put("googlePay_purchase_token", it)
    }

    fun getGooglePayPurchaseToken(): String {
        return getString("googlePay_purchase_token", "")
    }

    /**
     * Raw access to any key. It shares the key space with every named key here, so it can
     * overwrite them.
     */
    fun saveString(key:String,value: String){
        put(key, value)
    }

    fun getStringValue(key:String):String{
        return getString(key,"")
    }

    fun saveSignalConfig(signalConfig: SignalConfigResponse?) {
        // Each section is written only when the response carries it, so a partial response leaves
        // the other cached sections unchanged.
        if (signalConfig?.voiceMatchConfig != null) {
            this.put("voiceCallingConf", gson.toJson(signalConfig.voiceMatchConfig))
        }

        if (signalConfig?.rallaLia1V1 != null) {
            setRallaLiaConfig(signalConfig.rallaLia1V1)
        }

        if (!signalConfig?.matchTypeList.isNullOrEmpty()) {
            // The first list entry is stored as the text-match config, whatever its matchType.
            this.put("match_type_text", gson.toJson(signalConfig?.matchTypeList?.get(0)))
        }
        // Finds the first entry whose matchType is "voice". If there is none, the previously
        // cached voice config stays.
        signalConfig?.matchTypeList?.firstOrNull { it.matchType == "voice" }?.let {
            this.put("match_type_voice", gson.toJson(it))
        }

        // The gender filter is updated only when the response has a default filter with
        // socialSelectGender.
        signalConfig?.defaultFilter?.socialSelectGender?.let {
            setGenderFilterCommon(it)
        }
        
        // Unlike the other sections, this flag is always written: it is false for a null response.
        if (signalConfig != null) {
            setShowFeaturedList(signalConfig.showFeaturedList)
        } else {
            setShowFeaturedList(false)
        }
    }

    /**
     * Each status carries a numeric code: 1 connected, 2 disconnected, 3 failed.
     */
    enum class GimConnectStatus(val code: Int) {

        CONNECTED(1),  // 已连接
        DIS_CONNECTED(2),// 断开连接
        FAIL(3);                   // 连接失败

        companion object
    }

    /**
     * @description: 兜底头像引导
     *
     */
    fun setRealAvatarGuideDialogDate(time: Long = System.currentTimeMillis()) {
        // Stores the formatted date of the given time, which defaults to now.
        // isRealAvatarGuideToday compares against this string.
        this.put(
            "RealAvatarGuideDialogShow",
            DensityUtils.formatDate(time)
        )
    }

    /**
     * 返回是否是当天
     */
    fun isRealAvatarGuideToday(): Boolean {
        val dateStr: String =
            this.getString("RealAvatarGuideDialogShow", "")
        // True only while the formatted current date equals the stored string. It is false before
        // the first save, when the stored value is "".
        return DensityUtils.formatDate(System.currentTimeMillis()) == dateStr
    }

}
