package com.galvavik.android.couple.type

// 秀恩爱来源页类型
enum class ShowLoveSourceFromType(val code: Int) {

    /**
     * Fallback for an unknown source page. It is the only negative code, since real pages start at
     * 0.
     */
    UNKNOWN(-1),

    // 我的情侣小窝页
    FROM_MY_COUPLE_NEST_PAGE(0),

    // 背包页
    FROM_BAG_PAGE(1),

    // 商店页
    FROM_STORE_PAGE(2),

    // 消息单聊页-礼物面板
    FROM_IM_GIFT_PANEL(3),

    // 消息单聊页-消息列表
    FROM_IM_MSG_PAGE(4),

    // 语音房页面-礼物面板
    FROM_VOICE_GIFT_PANEL(5),

    // 语音房页面-消息列表
    FROM_VOICE_MSG_PAGE(6),

    // 语音房页面-对话框
    FROM_VOICE_DIALOG_PAGE(7);
}
