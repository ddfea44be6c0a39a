/*
 * Serializable entry in a contribution rank list. It groups user, rank info, charm, wealth, VIP,
 * glory and animation data. Every field is nullable and defaults to null, so consumers must handle
 * partial entries.
 */
package com.galvavik.android.contributionrank.model

import android.graphics.drawable.Animatable
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.WealthLevel
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class ContributionInnerRankModelBean(
    var user: User? = null,
    var rankInfo: RankInfo? = null,
    var charm: CharmLevel? = null,
    var wealth: WealthLevel? = null,
    var vip: UserVipInfo? = null,
    var glory: Glory? = null,
    var anim: Animatable? = null,
) : Serializable
