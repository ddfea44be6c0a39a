package com.lanvalix.gim.sdk.storage.db

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Serves DbAccessor for GimDatabase_Impl.getCacheDao. DbAccessor declares no queries, so this only
 * keeps the database it would run them on.
 */
internal class SessionDaoImpl(
    @Suppress("unused") private val __db: RoomDatabase,
) : DbAccessor {
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
