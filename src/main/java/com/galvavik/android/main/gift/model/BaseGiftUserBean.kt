/*
 * Serializable, defaulted record of a gift target's user, seat, tab and gift values.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable
import unnamed.Source.SourceFrom

data class BaseGiftUserBean(
    val uid: Long = 0,
    val name: String = "",
    val avatar: String = "",
    var role: Int = 0,
    var seatIndex: Int = 0,
    var tabType: Int = 0,
    var giftId: Long = 0
) : Serializable {

    /**
     * These body properties are excluded from the data-class equals, hashCode, copy and toString.
     */
    var isMysterious: Boolean = false
    var source: SourceFrom = SourceFrom.SourceFromPartyRoom
}
