package app.chat.model

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.login.model.BatchUserInfo

/**
 * 消息和用户的组合，用于用户和消息的绑定。
 * @property gimMessage GimMessage 消息
 * @property user BatchUserInfo? 用户
 */
class MessageUserPair(private val gimMessage: GimMessage, val user: BatchUserInfo?)
