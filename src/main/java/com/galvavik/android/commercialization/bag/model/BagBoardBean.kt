/*
 * Groups an optional sub-tab with its goods list; both are null when omitted.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class BagBoardBean(
    val subTab: BagTabBean? = null,
    val goods: List<BagGoodBean>? = null,
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var new: Boolean = false
}
