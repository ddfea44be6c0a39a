package com.galvavik.android.commercialization.store.model

/**
 * 商城物品的展示类型; code is the view type of the store list rows.
 */
enum class StoreType(val code: Int) {
    NONE(0),
    FRAME(1),
    APPROACH(2),
    BACKGROUND(3),
    BUBBLE(4),
    RIDE(5),
    RING(6),
    PRIVILEGE_TOOLS(7),
    MINI_CARD_EFFECT(8)
}
