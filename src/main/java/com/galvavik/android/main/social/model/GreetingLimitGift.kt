package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * A gift that may be sent as a greeting: [alreadyRecv] of at most [limit] have been received, and
 * [selected] marks the one picked in the greeting dialog.
 */
data class GreetingLimitGift(
    val id: Int = 0,
    val name: String? = null,
    val img: String? = null,
    val price: Int = 0,
    val limit: Int = 0,
    var alreadyRecv: Int = 0,
    var selected: Boolean = false
) : Serializable {

    /** True once the receiver got as many of this gift as a greeting allows. */
    fun isFull(): Boolean = alreadyRecv >= limit
}
