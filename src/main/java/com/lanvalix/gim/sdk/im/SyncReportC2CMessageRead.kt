package com.lanvalix.gim.sdk.im

/**
 * 同步上报 C2C 会话消息已读
 *
 * @param uid 用户 UID
 * @param seq 消息序列号
 */
internal suspend fun syncReportC2CMessageRead(uid: String, seq: Long) {
    // seq is forwarded unchanged; this wrapper never checks its value.
    GimMessageManagerImpl.reportRead(uid, seq)
}
