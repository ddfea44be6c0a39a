/*
 * Holds one family ranking row: the family's info and its rank info, both possibly null.
 */
package com.galvavik.android.rank.model

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.room.talrilix.model.RankInfo

import java.io.Serializable

data class FamilyRankModelBean(
    val family: FamilyInfoModel? = null,
    val rankInfo: RankInfo? = null
): Serializable
