package com.galvavik.android.couple.type

// 秀恩爱展示场景类型
enum class ShowLoveDisplaySceneType(val code: Int) {

    // 单聊页面
    SINGLE_CHAT_PAGE(0),

    // 语音房页面
    VOICE_ROOM_PAGE(1);
}
