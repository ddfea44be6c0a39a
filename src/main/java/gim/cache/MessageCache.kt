/*
 * Tracks per-session message state in two separate structures: an LRU of seen seqs, with 256
 * sessions of 64 seqs each, used by markSeenSeq and containsSeq, and an unbounded map from session
 * to chatSeq to Message. Removing or evicting in one structure leaves the other untouched; only
 * clear() empties both.
 */
package gim.cache

import androidx.collection.LruCache
import com.lanvalix.gim.sdk.storage.Message
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class MessageCache {

    private val seenSeqs = LruCache<String, LruCache<Long, Int>>(256)

    private val messagesBySession = ConcurrentHashMap<String, MutableMap<Long, Message>>()

    fun cacheMessage(message: Message) {
        // A message with a null sessionID throws here.
        val sessionID = message.sessionID!!
        messagesBySession.getOrPut(sessionID) { Collections.synchronizedMap(mutableMapOf()) }
            .put(message.chatSeq, message)
    }

    fun clear() {
        seenSeqs.evictAll()
        messagesBySession.clear()
    }

    private fun newSeqCache(): LruCache<Long, Int> {
        return LruCache<Long, Int>(64)
    }

    fun removeSession(sessionId: String) {
        messagesBySession.remove(sessionId)
    }

    fun containsSeq(sessionId: String, chatSeq: Long): Boolean {
        val cache = seenSeqs[sessionId]
        // The stored value is always 1, so only presence matters.
        return cache?.get(chatSeq) != null
    }

    fun containsMessage(sessionId: String, chatSeq: Long): Boolean {
        return messagesBySession[sessionId]?.containsKey(chatSeq) ?: false
    }

    fun getMessages(sessionId: String): List<Message>? {
        return messagesBySession[sessionId]?.values?.toList()
    }

    fun isSessionEmpty(sessionId: String): Boolean {
        return messagesBySession[sessionId]?.isEmpty() ?: true
    }

    fun removeMessage(sessionId: String, chatSeq: Long) {
        messagesBySession[sessionId]?.remove(chatSeq)
    }

    /**
     * Synchronized so two first marks for the same session cannot each create a cache and have one
     * overwrite the other's seqs.
     */
    @Synchronized
    fun markSeenSeq(sessionId: String, chatSeq: Long) {
        val seqsCache = seenSeqs[sessionId]
        if (seqsCache == null) {
            val cache = newSeqCache()
            cache.put(chatSeq, 1)
            seenSeqs.put(sessionId, cache)
        } else {
            seqsCache.put(chatSeq, 1)
        }
    }

    companion object
}
