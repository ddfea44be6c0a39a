package com.galvavik.android.room.msg.repository.model

import com.base.sys.utils.BaseEvent
import unnamed.BulletChatMessage

/**
 * 弹幕推送
 */
class DanMuNtyEvent(val danMu: BulletChatMessage?) : BaseEvent()
