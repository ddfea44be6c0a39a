/*
 * Holds one ranked entry as a pair of nullable rank and show details, and makes it serializable
 * and comparable by both fields.
 */
package com.galvavik.android.room.rocket.models

import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.room.talrilix.model.RankInfo
import java.io.Serializable

data class BrideDorModel(
    val rankInfo: RankInfo? = null,
    val  showInfo: VipRankModelBean? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrideDorModel) return false

        if (rankInfo != other.rankInfo) return false
        if (showInfo != other.showInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an entry with both fields null hashes to 0.
        var result = rankInfo?.hashCode() ?: 0
        result = 31 * result + (showInfo?.hashCode() ?: 0)
        return result
    }

}
