package com.lanvalix.gim.sdk.im

/**
 * 同步拉取 C2C 会话消息已读
 *
 * @param uid 用户 UID
 */
internal suspend fun syncPullC2CMessageRead(uid: String) {
    // Takes only the uid; unlike the report call, no sequence is passed.
    GimMessageManagerImpl.pullC2CMessageRead(uid)
}
