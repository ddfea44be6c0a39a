package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class BrideDorResponse(
    val list: ArrayList<BrideDorModel>? = null,
    val myRank: MyRankModel? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrideDorResponse) return false

        // Compares element by element through BrideDorModel.equals. A null list never equals an
        // empty one.
        if (list != other.list) return false
        if (myRank != other.myRank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list?.hashCode() ?: 0
        result = 31 * result + (myRank?.hashCode() ?: 0)
        return result
    }

}
