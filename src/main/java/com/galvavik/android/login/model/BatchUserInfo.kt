/*
 * Groups one user's profile, charm, VIP, intimacy, room, friend and glory data into one
 * serializable record, with updateTime set to the creation time in milliseconds unless given.
 */
package com.galvavik.android.login.model

import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.model.IntimacyModel
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.setting.justpay.model.UserVipInfo

import java.io.Serializable

data class BatchUserInfo(
    var user: BaseUserInfo? = null,
    var charm: CharmLevel? = null,
    var vip: UserVipInfo? = null,
    val intimacy: IntimacyModel? = null,
    val roomId: Int? = 0,
    val isFriend: Boolean = false,
    val glory: Glory? = null,
    val updateTime : Long = System.currentTimeMillis()
): Serializable {
    /**
     * Falls back to 0 when user or its uid is null, so the result is never null.
     */
    val uid : Long
        get() = user?.uid?:0
}
