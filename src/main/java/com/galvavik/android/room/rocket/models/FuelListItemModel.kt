/*
 * Describes one fuel option, a count at a price, with a mutable chosen flag.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class FuelListItemModel(
    val count: Int,
    val price: Long,
    var select: Boolean = false
) : Serializable {
    // Selection state is not part of identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FuelListItemModel

        if (count != other.count) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses count and price only, so flipping select keeps the hash the same; count 10
        // and price 100 give 31*10+100 = 410.
        var result = count
        result = 31 * result + price.hashCode()
        return result
    }
}
