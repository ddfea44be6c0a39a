package com.galvavik.android.rank.model

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.setting.justpay.model.UserRichInfo
import java.io.Serializable

/**
 * 自己在榜单上的排名. isOnRank false means the user is not on the board; rank is then not shown.
 */
data class SelfRankInfo(
    val isOnRank: Boolean = false,
    val rank: Int = 0,
    val score: String = "",
    val isHidden: Boolean = false,
    val charm: CharmLevel? = null,
    val wealth: RichLevel? = null,
    val rich: UserRichInfo? = null,
    val party: Party? = null,
    val family: FamilyInfoModel? = null,
    val leftUser: LoverUser? = null,
    val rightUser: LoverUser? = null,
    val cpRings: CpRings? = null,
    val cpID: Long = 0L
) : Serializable
