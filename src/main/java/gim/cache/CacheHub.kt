package gim.cache

object CacheHub {

    val sessionCache = SessionCache()

    val messageCache = MessageCache()

    val withdrawCache = WithdrawCache()

    val groupCache = GroupCache()

    /**
     * Empties every cache and also sets the group cache back to not ready.
     */
    fun clearAll() {
        sessionCache.clearAll()
        messageCache.clear()
        withdrawCache.clear()
        groupCache.clear()
    }
}
