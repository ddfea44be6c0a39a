package com.galvavik.android.commercialization.bag.model

/**
 * 背包物品的展示类型
 */
enum class BagType {
    FRAME, APPROACH, BACKGROUND, BUBBLE, RIDE, RING, PRIVILEGE_TOOLS, MINI_CARD_EFFECT
}
