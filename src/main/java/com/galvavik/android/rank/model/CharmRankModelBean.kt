package com.galvavik.android.rank.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.room.talrilix.model.RankInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo

/**
 * 魅力榜
 */
data class CharmRankModelBean(
    var user: UserInfo? = null,
    var vip: UserVipInfo? = null,
    var rankInfo: RankInfo? = null,
    val charm: CharmLevel? = null,
) : RankModelBean(1)
