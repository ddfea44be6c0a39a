package com.galvavik.android.commercialization.store.type

/**
 * type is the string key of a store sub tab; the keys are those of the bag's sub tabs.
 */
enum class StoreSubTabType(val type: String) {
    UNKNOWN(""),

    /**
     * 头像框
     */
    AVATARFRAME("avatarFrame"),

    /**
     * 进场动画
     */
    ENTEREFFECT("enterEffect"),

    /**
     * 房间背景
     */
    ROOMBACKGROUND("roomBackground"),

    /**
     * 气泡
     */
    BUBBLE("msgBubble"),

    /**
     * 座驾
     */
    RIDE("enterLuxuryWheels"),

    /**
     * 情侣戒指
     */
    RING("coupleRings"),

    /**
     * 特权道具
     */
    PRIVILEGE_TOOLS("privilegeTools"),

    /**
     * 迷你主页背景
     */
    MINI_CARD_EFFECT("miniCardBackground")
}
