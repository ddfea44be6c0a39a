package com.galvavik.android.commercialization.store.model

/**
 * 商城物品的展示类型
 */
enum class StoreType {
    NONE, FRAME, APPROACH, BACKGROUND, BUBBLE, RIDE, RING, PRIVILEGE_TOOLS, MINI_CARD_EFFECT
}
