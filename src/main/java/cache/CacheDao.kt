package cache

/**
 * A module context that keeps data it received (such as feed notifications) until the user has
 * seen it; the context says how its cache is cleared.
 */
interface CacheDao
