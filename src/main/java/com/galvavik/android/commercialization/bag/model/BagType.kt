package com.galvavik.android.commercialization.bag.model

/**
 * 背包物品的展示类型; code is the view type of the bag list rows.
 */
enum class BagType(val code: Int) {
    FRAME(1),
    APPROACH(2),
    BACKGROUND(3),
    BUBBLE(4),
    RIDE(5),
    RING(6),
    PRIVILEGE_TOOLS(7),
    MINI_CARD_EFFECT(8)
}
