package com.galvavik.android.main.social.model

import com.base.sys.utils.BaseEvent

/**
 * 小窗  语音 聊天点赞事件
 */
class FloatingViewVoiceCallSingleLikeEvent(val me: Int) : BaseEvent()
