package com.lanvalix.gim.sdk.utils

import cache.CacheDao

object FieldJoiner {
    /**
     * Joins the fields with ":" and hashes the joined string.
     */
    fun joinFields(fields: List<String>): String {
        // Joining cannot be undone: ["a:b","c"] and ["a","b:c"] both become "a:b:c" before
        // hashing.
        val buffer = fields.joinToString(":")
        return CacheDao.hash(buffer)
    }
}
