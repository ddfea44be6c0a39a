/*
 * Keeps the signed-in user's session and profile data in one key-value store: tokens, uid, gender,
 * flags, profile objects saved as Gson JSON strings, and a uid list and a uid-to-time map. Getters
 * read the store on every call and turn an empty string into null or an empty collection. The list
 * and map helpers read the whole JSON value, change it and write all of it back. saveUserInfo
 * writes uid, gender and the user JSON together and keeps an in-memory copy that getUid and
 * getGender fall back to; clear drops that copy before wiping the store.
 */
package com.galvavik.android.sys.mkv

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.galvavik.android.login.model.CompleteTips
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.NewFollower
import com.galvavik.android.main.me.model.ReportUser
import com.galvavik.android.setting.justpay.model.UserRichInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo

import java.text.SimpleDateFormat
import java.util.Calendar

import libx.android.kvdb.sp.BaseSp

object GalvavikConfigSp : BaseSp("SOMATCHCONFIG") {

    /**
     * Last user passed to saveUserInfo; used only as the default when the uid or gender key is
     * missing, and reset by clear.
     */
    private var cachedUser: UserInfo? = null

    private val gson = Gson()

    /** The store itself, for callers that reach it as `GalvavikConfigSp.instance`. */
    val instance: GalvavikConfigSp
        get() = this

    // Property forms of the getters below, as most callers read them.
    val uid: Long @JvmName("uidValue") get() = getUid()
    val gender: Int @JvmName("genderValue") get() = getGender()
    val accessToken: String @JvmName("accessTokenValue") get() = getAccessToken()
    val userInfo: UserInfo? @JvmName("userInfoValue") get() = getUserInfo()
    val richInfo: UserRichInfo? @JvmName("richInfoValue") get() = getRichInfo()
    val vipInfo: UserVipInfo? @JvmName("vipInfoValue") get() = getVipInfo()
    val charmLevel: CharmLevel? @JvmName("charmLevelValue") get() = getCharmLevel()
    val completeTips: CompleteTips? @JvmName("completeTipsValue") get() = getCompleteTips()
    val newFollowerUids: MutableList<Long> @JvmName("newFollowerUidsValue") get() = getNewFollowerUids()
    /**
     * The JvmName on each accessor is needed because the default JVM names, such as
     * getLoginPhoneNum, would clash with the explicit methods that have the same signature.
     */
    var loginPhoneNum: String
        @JvmName("loginPhoneNumValue") get() = getLoginPhoneNum()
        @JvmName("loginPhoneNumValue") set(value) = setLoginPhoneNum(value)
    var loginPhonePrefix: String
        @JvmName("loginPhonePrefixValue") get() = getLoginPhonePrefix()
        @JvmName("loginPhonePrefixValue") set(value) = setLoginPhonePrefix(value)
    var avatarAudit: String
        @JvmName("avatarAuditValue") get() = getAvatarAudit()
        @JvmName("avatarAuditValue") set(value) = setAvatarAudit(value)

    /**
     * Reads the stored list, appends and writes the whole list back as JSON; the uid is not
     * checked first, so adding it twice stores it twice.
     */
    fun addNewFollower(uid: Long) {
        val newfollowers = getNewFollowerUids()
        newfollowers.add(uid)
        put("NEW_FOLLOWER", gson.toJson(NewFollower(newfollowers)))
    }

    /**
     * Removes only the first matching entry, and skips the write when the uid is not in the list.
     */
    fun removeNewFollower(uid: Long) {
        val newfollowers = getNewFollowerUids()
        if (newfollowers.contains(uid)) {
            newfollowers.remove(uid)
            put("NEW_FOLLOWER", gson.toJson(NewFollower(newfollowers)))
        }
    }

    /**
     * The empty string is what getNewFollowerUids reads back as an empty list.
     */
    fun clearNewFollower() {
        Log.d("NewFollower", "clear")
        put("NEW_FOLLOWER", "")
    }

    /**
     * Parses a new list on each call, so changes to it are kept only when written back with put,
     * as the add and remove helpers do.
     */
    fun getNewFollowerUids(): MutableList<Long> {
        val newfollower = this.getString("NEW_FOLLOWER", "")
        if (!TextUtils.isEmpty(newfollower)) {
            return gson.fromJson(newfollower, NewFollower::class.java).uids
        } else {
            return mutableListOf<Long>()
        }
    }

    /**
     * The map is keyed by uid, so reporting the same uid again replaces its time instead of adding
     * a second entry.
     */
    fun addReportUser(uid: Long, timeMs: Long) {
        val report = getReportUserMap2()
        report.put(uid, timeMs)
        val newreportuser = ReportUser(report)
        put("report_user", gson.toJson(newreportuser))
    }

    /**
     * Writes the map back even when the uid was not in it.
     */
    fun removeReportUser(uid: Long) {
        val report = getReportUserMap2()
        report.remove(uid)
        val newreportuser = ReportUser(report)
        put("report_user", gson.toJson(newreportuser))
    }

    /**
     * An empty stored string gives a new empty map; otherwise the JSON is parsed on each call, so
     * changes need removeReportUser or addReportUser to persist.
     */
    fun getReportUserMap2(): MutableMap<Long, Long> {
        val json = this.getString("report_user", "")
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, ReportUser::class.java).reportUserMap
        } else {
            return mutableMapOf<Long, Long>()
        }
    }

    /**
     * Returns early only when both are null; if just one is null, that null is still passed to
     * put.
     */
    fun saveTokens(accessToken: String?, refreshToken: String?) {
        if (accessToken == null && refreshToken == null) return

        put("accessToken", accessToken)
        put("refreshToken", refreshToken)
    }

    /**
     * A null argument is ignored, so the previously stored value stays.
     */
    fun saveCharmLevel(info: CharmLevel?) {
        if (info == null) return

        put("user_charm_info", gson.toJson(info))
    }

    fun saveCompleteTips(completeTips: CompleteTips?) {
        if (completeTips == null) return

        put("user_completeTips", gson.toJson(completeTips))
    }

    fun putFlag(tag: String, flag: Boolean) {
        put(tag, flag)
    }

    /**
     * Writes uid and gender under their own keys as well as inside the JSON, so getUid and
     * getGender agree with getUserInfo; a null completeTips removes the stored tips instead of
     * leaving an older value.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        cachedUser = userInfo

        put("uid", userInfo.uid)
        put("gender", userInfo.gender)
        put("user", gson.toJson(userInfo))

        if (userInfo.completeTips != null) {
            saveCompleteTips(userInfo.completeTips)
        } else {
            remove("user_completeTips")
        }
    }


    /**
     * Each field changes only when a non-empty value is given (gender: non-null and not -1;
     * labels: non-empty), so null or empty never clears a field, and nothing happens when no user
     * is stored. Example: updateUserInfo(name = "x") keeps birthday, avatar, gender and labels,
     * then re-saves through saveUserInfo, which also rewrites the uid and gender keys.
     */
    fun updateUserInfo(
        name: String? = null,
        birthday: String? = null,
        avatar: String? = null,
        gender: Int? = -1,
        labels: ArrayList<UserResourceModel>? = null
    ) {
        var userinfo = getUserInfo()
        if (null != name && !TextUtils.isEmpty(name) && userinfo != null) {
            userinfo.name = name
        }
        if (null != birthday && !TextUtils.isEmpty(birthday) && userinfo != null) {
            userinfo.birthday = birthday
        }
        if (null != avatar && !TextUtils.isEmpty(avatar) && userinfo != null) {
            userinfo.avatar = avatar
        }
        if (null != gender && gender != -1 && userinfo != null) {
            userinfo.gender = gender
        }
        if (null != labels && !labels.isEmpty() && userinfo != null) {
            userinfo.labels = labels
        }
        if (userinfo != null) {
            saveUserInfo(userinfo)
        }
    }

    fun setLoginPhoneNum(phone: String?) {
        put("user_login_phone_num", phone)
    }

    fun setLoginPhonePrefix(phonePrefix: String?) {
        put("user_login_phone_prefix", phonePrefix)
    }

    fun saveRichInfo(richInfo: UserRichInfo?) {
        if (richInfo == null) return

        put("user_rich_info", gson.toJson(richInfo))
    }

    fun saveVipInfo(vipInfo: UserVipInfo?) {
        if (vipInfo == null) return

        put("user_vip_info", gson.toJson(vipInfo))
    }

    /**
     * An unset flag reads as false.
     */
    fun getFlag(tag: String): Boolean {
        return getBoolean(tag, false)
    }

    fun getRefreshToken(): String {
        return getString("refreshToken", "")
    }

    /**
     * An empty stored string gives null; otherwise the JSON is parsed on each call, the same
     * pattern the getters below use.
     */
    fun getCharmLevel(): CharmLevel? {
        val userJson = getString("user_charm_info", "")
        val charmlevel = if (!TextUtils.isEmpty(userJson)) {
            gson.fromJson(userJson, CharmLevel::class.java)
        } else null
        return charmlevel
    }

    fun getCompleteTips(): CompleteTips? {
        val tipsString = getString("user_completeTips", "")
        val completeTips = if (!TextUtils.isEmpty(tipsString)) {
            gson.fromJson(tipsString, CompleteTips::class.java)
        } else null
        return completeTips
    }

    /**
     * Parses a new object on each call, so it is not cachedUser, and changes to it last only if
     * passed to saveUserInfo.
     */
    fun getUserInfo(): UserInfo? {
        val userInfoJson = getString("user", "")
        val userInfo = if (!TextUtils.isEmpty(userInfoJson)) {
            gson.fromJson(userInfoJson, UserInfo::class.java)
        } else null
        return userInfo
    }

    fun getLoginPhoneNum(): String {
        return getString("user_login_phone_num", "")
    }

    fun getLoginPhonePrefix(): String {
        return getString("user_login_phone_prefix", "")
    }

    fun getRichInfo(): UserRichInfo? {
        val userJson = getString("user_rich_info", "")

        val userRichInfo = if (!TextUtils.isEmpty(userJson)) {
            gson.fromJson(userJson, UserRichInfo::class.java)
        } else null

        return userRichInfo
    }

    fun getVipInfo(): UserVipInfo? {
        val vipInfoJson = getString("user_vip_info", "")

        val vipInfo = if (!TextUtils.isEmpty(vipInfoJson)) {
            gson.fromJson(vipInfoJson, UserVipInfo::class.java)
        } else null

        return vipInfo
    }

    fun isFake(): Boolean {
        return getBoolean("is_fake", false)
    }

    // Whether a video match that waits too long is cancelled and started again; on unless set.
    fun isAutoRematchEnabled(): Boolean = getBoolean("auto_rematch", true)

    /**
     * Needs both a non-zero uid and a non-empty access token, so saveTokens alone or saveUserInfo
     * alone does not count as logged in.
     */
    fun isLoggedIn(): Boolean {
        return getUid() != 0L && getAccessToken().isNotEmpty()
    }

    /**
     * A null uid gives false.
     */
    fun isCurrentUser(uid: Long?): Boolean {
        return uid != null && getUid() == uid
    }

    /**
     * Compares the stored gender code with the MALE code; with no stored gender and no cached user
     * the code is 0.
     */
    fun isMale(): Boolean {
        return getGender() == GalvavikBizMkv.GenderFilter.MALE.code
    }

    fun isNewUser(): Boolean {
        return getBoolean("IS_NEW_USER", false)
    }

    /**
     * Missing vip info counts as not VIP; otherwise the level must be above 0.
     */
    fun isVip(): Boolean {
        return getVipInfo()?.vipLevel?.let { it > 0 } ?: false
    }

    fun setFake(isFake: Boolean) {
        put("is_fake", isFake)
    }

    fun setNewUser(newUser: Boolean) {
        put("IS_NEW_USER", newUser)
    }

    /**
     * cachedUser is reset so that, after the store is wiped, getUid and getGender return 0 instead
     * of the old user's values.
     */
    override fun clear() {
        cachedUser = null
        super.clear()
    }

    /**
     * The stored key wins; cachedUser is used only when the key is absent, and 0 when neither
     * exists.
     */
    fun getGender(): Int = getInt("gender", cachedUser?.gender ?: 0)

    fun getUid(): Long = getLong("uid", cachedUser?.uid ?: 0L)

    fun getAccessToken(): String = getString("accessToken", "")

    fun setAvatarAudit(avatarAuditState: String?){
        put("avatarAudit",avatarAuditState)
    }
    fun getAvatarAudit():String =getString("avatarAudit","")

    /**
     * Age in whole years as of today; monthBirth is 1 to 12 because Calendar.MONTH is 0-based and
     * gets +1. Example: born in month 6 on day 15, today is month 6 day 10 thirty years later: r
     * starts at 30, the months match and the day is earlier, so the result is 29.
     */
    fun calculateAge(yearBirth: Int, monthBirth: Int, dayOfMonthBirth: Int): Int {
        val instance = Calendar.getInstance()
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH] + 1
        val day = instance[Calendar.DAY_OF_MONTH]
        var r = year - yearBirth
        //月份小，还没到生日的月份,所以减1；如果月份一样，日期小，则也算还没到生日,减1
        if (month <= monthBirth) {
            if (month == monthBirth) {
                if (day < dayOfMonthBirth) {
                    r -= 1
                }
            } else {
                r -= 1
            }
        }
        return r
    }

    /**
     * An empty string returns 1. The date must be yyyy-MM-dd; SimpleDateFormat.parse throws
     * ParseException on text it cannot read, and a date after now throws IllegalArgumentException.
     * The subtraction follows the same rule as calculateAge.
     */
    fun calculateAgeFromBirthday(birthday: String): Int {
        if (birthday.isEmpty()) {
            return 1
        }

        val birthDate = SimpleDateFormat("yyyy-MM-dd").parse(birthday)
        val dateNow = Calendar.getInstance()
        if (dateNow.time.before(birthDate)) throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")

        val yearNow = dateNow[Calendar.YEAR]
        val monthNow = dateNow[Calendar.MONTH] + 1
        val dayOfMonthNow = dateNow[Calendar.DAY_OF_MONTH]

        // The same Calendar is reused for the birth fields, so today's fields must be read before
        // this line.
        dateNow.time = birthDate
        val yearBirth = dateNow[Calendar.YEAR]
        val monthBirth = dateNow[Calendar.MONTH] + 1
        val dayOfMonthBirth = dateNow[Calendar.DAY_OF_MONTH]

        var r = yearNow - yearBirth
        //月份小，还没到生日的月份,所以减1；如果月份一样，日期小，则也算还没到生日,减1
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    r -= 1
                }
            } else {
                r -= 1
            }
        }

        return r
    }
}
