/*
 * Carries a user's profile fields as a Serializable data class whose identity is the uid alone.
 * equals and hashCode ignore every other field, so hash sets and maps keep one entry per uid.
 * getAge turns the yyyy-MM-dd birthday into whole years against the device clock, and online reads
 * onlineStatus.
 */
package com.galvavik.android.main.social.model

import android.text.TextUtils
import com.galvavik.android.login.model.AvatarDressUp
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

data class SignalResponse(
    var avatar: String = "",

    var canGreeting: Boolean = false,

    var avatarDressUp: List<AvatarDressUp>? = null,

    var birthday: String = "",

    var distance: String = "",

    var gender: Int = 0,

    var name: String = "",

    var sign: String? = "",

    var currentRoomID: String? = "",

    val isFeatured: Boolean = false,

    var uid: Long = 0,

    val charm: CharmLevel? = null,

    val vip: UserVipInfo? = null,

    val feed: List<Feed>? = null,

    val glory: Glory? = null,

    val flashAvatar: String? = "",

    var onlineStatus: Int = 0,

    var newbie: Boolean = false,

    var newbieIcon: String = "",
): Serializable {

    /**
     * Properties declared in the body from here down are left out of the generated toString, copy
     * and componentN functions.
     */
    var labels: ArrayList<UserResourceModel>? = null

    var location: UserResourceModel? = null

    var recommendType: Int = 0
        private set
    val recommendTitle: String = ""

    override fun equals(other: Any?): Boolean {
        if (other !is SignalResponse) {// 类型检查
            return false
        } else {
            return this === other || uid == other.uid // 引用相等或者属性相等
        }
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    fun getAge(): Int {
        // An empty birthday yields 1 without any parsing.
        if (TextUtils.isEmpty(birthday)) return 1
        val date = SimpleDateFormat("yyyy-MM-dd").parse(birthday)
        val calendar = Calendar.getInstance()
        // A birthday later than now throws IllegalArgumentException instead of returning a
        // negative age.
        if (calendar.time.before(date)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        //获取年月日
        var yearNow = calendar[Calendar.YEAR]
        var monthNow = calendar[Calendar.MONTH]
        var dayNow = calendar[Calendar.DAY_OF_MONTH]

        //计算年月日差值
        calendar.time = date
        var yearBirth = calendar[Calendar.YEAR]
        var monthBirth = calendar[Calendar.MONTH]
        var dayBirth = calendar[Calendar.DAY_OF_MONTH]
        var age = yearNow - yearBirth
        // Subtract one year if this year's birthday has not come yet, meaning an earlier month, or
        // the same month with an earlier day. For example, a year gap of 24 with both months 2,
        // dayNow 10 and dayBirth 15 gives 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth) age--
            } else {
                age--
            }
        }
        return age;
    }

    fun online(): Boolean {
        return onlineStatus == 1
    }
}
