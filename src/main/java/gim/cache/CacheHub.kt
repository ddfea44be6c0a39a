package gim.cache

object CacheHub {

    /** Callers also reach the hub as CacheHub.instance. */
    val instance: CacheHub get() = this

    val sessionCache = SessionCache()

    val messageCache = MessageCache()

    val withdrawCache = WithdrawCache()

    val groupCache = GroupCache()

    /** The cache that holds the offline and roam chat infos. */
    fun chatInfoStorage(): SessionCache = sessionCache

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
