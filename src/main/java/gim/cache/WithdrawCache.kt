/*
 * Stores withdraw records in a two-level LRU: up to 256 sessions, each holding up to 256 records
 * keyed by chatSeq, so old sessions and old records are evicted silently. Records with a null
 * sessionId are never stored and never found.
 */
package gim.cache

import androidx.collection.LruCache
import im.storage.entity.WithdrawRecord

class WithdrawCache {


    //seq去重
    private val withdrawCmds = LruCache<String, LruCache<Long, WithdrawRecord>>(256)

    private fun newCmdCache(): LruCache<Long, WithdrawRecord> {
        return LruCache<Long, WithdrawRecord>(256)
    }

    fun clear() {
        withdrawCmds.evictAll()
    }

    fun containsWithdraw(withdrawCmd: WithdrawRecord): Boolean {
        val sessionID = withdrawCmd.sessionId ?: return false
        val cache = withdrawCmds[sessionID]
        return cache?.get(withdrawCmd.chatSeq) != null
    }

    fun getWithdraw(sessionId: String?, chatSeq: Long): WithdrawRecord? {
        sessionId ?: return null
        val cache = withdrawCmds[sessionId]
        if (cache != null) {
            return cache[chatSeq]
        }
        return null
    }

    fun putWithdraw(withdrawCmd: WithdrawRecord) {
        val sessionID = withdrawCmd.sessionId ?: return

        val cache = withdrawCmds[sessionID]
        // The first record for a session creates its inner cache; a later record with the same
        // chatSeq replaces the earlier one.
        if (cache == null) {
            val newCache = newCmdCache()
            newCache.put(withdrawCmd.chatSeq, withdrawCmd)
            withdrawCmds.put(sessionID, newCache)
        } else {
            cache.put(withdrawCmd.chatSeq, withdrawCmd)
        }
    }

    fun hasWithdraws(sessionId: String): Boolean {
        val cache = withdrawCmds[sessionId]
        // Counts only records in the session's inner cache, so an evicted or unknown session gives
        // false.
        return (cache?.size() ?: 0) > 0
    }

    companion object
}
