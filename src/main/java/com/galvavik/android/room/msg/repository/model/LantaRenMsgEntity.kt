/*
 * Sealed, serializable base for voice-room chat messages: it holds the sender's profile, role,
 * VIP, level and bubble fields, which subclasses such as the gift message override through
 * constructor properties. The age getter works out whole years from the profile's birthday text
 * and the current date.
 */
package com.galvavik.android.room.msg.repository.model

import android.text.TextUtils
import com.galvavik.android.room.bean.RoomMemberLevelLabelModel
import unnamed.ForbidTalkInfo
import unnamed.IconInfo
import unnamed.UserProfile
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 语聊房聊天基础（公用）实体
 */
sealed class LantaRenMsgEntity(
    open var seq: Long = 0,
    open var userInfo: UserProfile? = null,
    open var userRoleConfig: ForbidTalkInfo? = null,
    open var userVip: Int = 0,
    open var charmLevel: String? = null,
    open var wealthLevel: String? = null,
    open var rich: IconInfo? = null,
    open var isRead: Boolean = false,
    open var member_info: RoomMemberLevelLabelModel? = null,
    open var bubbleBgList: List<String>? = null,
    open var richLevel: Long = 0
) : Serializable {
    /**
     * 年龄
     */
    val age: Int
        /**
         * A birthday that does not match yyyy-MM-dd makes parse throw, so reading age can fail.
         */
        @Throws(ParseException::class)
        get() {
            if (TextUtils.isEmpty(userInfo?.birthday)) {
                // A null or empty birthday gives 1 rather than an error.
                return 1
            }
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val birthDay = sdf.parse(userInfo?.birthday)
            val cal: Calendar = Calendar.getInstance()
            // A birthday after now throws IllegalArgumentException, so callers must handle this
            // exception too.
            if (cal.time.before(birthDay)) {
                throw java.lang.IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!"
                )
            }
            val yearNow: Int = cal.get(Calendar.YEAR)
            val monthNow: Int = cal.get(Calendar.MONTH)
            val dayOfMonthNow: Int = cal.get(Calendar.DAY_OF_MONTH)
            // Today's fields are read before this line because it moves the same calendar to the
            // birthday.
            cal.time = birthDay
            val yearBirth: Int = cal.get(Calendar.YEAR)
            val monthBirth: Int = cal.get(Calendar.MONTH)
            val dayOfMonthBirth: Int = cal.get(Calendar.DAY_OF_MONTH)
            var age: Int = yearNow - yearBirth
            // Subtract one if this year's birthday hasn't come yet. For example, birth month 5 day
            // 20 and today month 5 day 10 gives the year difference minus one.
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) age--
                } else {
                    age--
                }
            }
            return age
        }

    var charm_level: Long = 0

    var wealth_level: Long = 0

    // 是否有炫彩昵称
    var hasRichColorfulNick: Boolean = false

    // 是否为神秘人
    var isMysteriousUser: Boolean = false

    // 神秘人头像地址
    var mysteriousUserIcon: String = ""
}
