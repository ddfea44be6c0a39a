/*
 * Serializable channel animation record: sender, recipient name, effect, price and a priority that
 * can change.
 */
package com.galvavik.android.main.gift.effect

import java.io.Serializable

data class ChannelAnim(
    val senderUid: Long? = 0L,
    val senderName: String = "",
    val senderAvatar: String = "",
    val recName: String = "",
    val effectBean: EffectPlayBean? = null,
    val price: Int = 0,
    var priority: ChannelAnimPriority = ChannelAnimPriority.PRIORITY_NORMAL
) : Serializable {

    /**
     * These fields are declared in the body, so data-class equals, hashCode and copy ignore them.
     */
    var hiding: Boolean = false
    var luckyCoins: Long = 0L
    var luckyTimes: Int = 0
    var onClick: Runnable? = null
}
