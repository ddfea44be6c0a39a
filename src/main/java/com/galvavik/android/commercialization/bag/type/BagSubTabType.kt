/*
 * Maps each bag sub-tab to the string key that identifies it, with an UNKNOWN entry whose key is
 * empty.
 */
package com.galvavik.android.commercialization.bag.type

enum class BagSubTabType(val type: String) {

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
     *  迷你主页背景
     */
    MINI_CARD_EFFECT("miniCardBackground"),

    /**
     * 返点卡 主播
     */
    REBATE_CARD_PAY("rebateCardPay"),

    /**
     * 返点卡 用户
     */
    REBATE_CARD_RICH_EXP("rebateCardRichExp"),

    /**
     * Constant names do not always match keys; this one maps to velbeRioCard, so match entries on
     * type rather than on name.
     */
    PRETTY_ID_CARD("velbeRioCard")
}
