package com.galvavik.android.rank.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.room.talrilix.model.RankInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * 贡献榜的一行
 */
data class ContributionItemBean(
    var user: UserInfo = UserInfo(),
    var rankInfo: RankInfo = RankInfo(),
    var vip: UserVipInfo? = null,
    var charm: CharmLevel? = null
) : Serializable
