/*
 * Data holder for one VIP rank row; every part is nullable and defaults to null.
 */
package com.galvavik.android.rank.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.room.talrilix.model.RankInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo

/**
 * Passes 5 to the RankModelBean constructor. user, vip and rankInfo are var and the rest are val.
 */
data class VipRankModelBean(
    var user: UserInfo? = null,
    var vip: UserVipInfo? = null,
    var rankInfo: RankInfo? = null,
    val glory: Glory? = null,
    val charm: CharmLevel? = null,
    val wealth: RichLevel? = null,
) : RankModelBean(5){

}
