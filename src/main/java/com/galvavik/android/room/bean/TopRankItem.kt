package com.galvavik.android.room.bean

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.rank.model.AgencyRankUnionModelBean
import com.galvavik.android.rank.model.Party
import com.galvavik.android.room.talrilix.model.RankInfo

import java.io.Serializable

/**
 * 排行榜数据
 */
data class TopRankItem(
        val user: UserInfo? = null,
        val party: Party? = null,
        val family: FamilyInfoModel? = null,
        val union: AgencyRankUnionModelBean? = null,
        val rankInfo: RankInfo
) : Serializable
