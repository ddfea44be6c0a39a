package com.lanvalix.gim.sdk.storage.db

import androidx.room.Dao

/**
 * The database's cache DAO (GimDatabase.getCacheDao). Nothing reads through it yet, so it has no
 * queries; SessionDaoImpl serves it.
 */
@Dao
interface DbAccessor
