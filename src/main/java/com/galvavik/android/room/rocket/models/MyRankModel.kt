/*
 * Describes the viewer's own rank: whether they are ranked at all, plus nullable rank and show
 * details, with equality and hashing over all three fields.
 */
package com.galvavik.android.room.rocket.models

import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.room.talrilix.model.RankInfo
import java.io.Serializable

data class MyRankModel(
    val isOnRank: Boolean,
    val rankInfo: RankInfo? = null,
    val  showInfo: VipRankModelBean? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyRankModel) return false

        if (isOnRank != other.isOnRank) return false
        if (rankInfo != other.rankInfo) return false
        if (showInfo != other.showInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A Boolean hashes to 1231 for true and 1237 for false, so true with both details null
        // gives 1231*31*31 = 1182991.
        var result = isOnRank.hashCode()
        result = 31 * result + (rankInfo?.hashCode() ?: 0)
        result = 31 * result + (showInfo?.hashCode() ?: 0)
        return result
    }

}
