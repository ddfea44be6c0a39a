/*
 * One serializable ranking row that bundles the user, their rank info, charm and wealth levels,
 * VIP and glory records, each nullable. The transient avatar animation is skipped by Java
 * serialization and comes back null after deserializing.
 */
package com.galvavik.android.room.talrilix.model

import android.graphics.drawable.Animatable
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class RoomInnerRankModelBean(

    var user: UserInfo? = null, //用户信息
    var rankInfo: RankInfo? = null,
    var charm: CharmLevel? = null,
    var wealth: RichLevel? = null,
    var vip: UserVipInfo? = null,
    var glory: Glory? = null
) : Serializable {

    /** The loaded frame animation of this rank row's avatar frame; not serialized. */
    @Transient
    var anim: Animatable? = null
}
