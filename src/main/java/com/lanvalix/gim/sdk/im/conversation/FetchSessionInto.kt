/*
 * Looks up a session by id and writes it into a reference owned by the caller.
 */
package com.lanvalix.gim.sdk.im.conversation

import com.lanvalix.gim.sdk.storage.Session
import gim.cache.CacheHub
import kotlin.jvm.internal.Ref

internal suspend fun fetchSessionInto(ref: Ref.ObjectRef<Session?>, sessionId: String) {
    //step1:查内存缓存
    ref.element = CacheHub.sessionCache.getSession(sessionId)

    if (ref.element == null) {
        //step2:查数据库
        ref.element = ConversationManager.messageRepository()?.loadSessionDetail(sessionId)
    }
    return Unit
}
