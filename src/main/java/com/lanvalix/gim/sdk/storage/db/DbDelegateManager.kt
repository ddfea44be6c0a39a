package com.lanvalix.gim.sdk.storage.db

import android.content.Context
import com.lanvalix.gim.sdk.common.log.GimLog

/**
 * Holds the storage of the logged-in user. init opens that user's database, close hands the open
 * one over to be closed after a short delay, so work already running on it can finish.
 */
class DbDelegateManager private constructor() {

    @Volatile
    var delegate: MessageRepository? = null
        private set

    @Synchronized
    fun init(context: Context, uid: String, disableWAL: Boolean) {
        close()
        delegate = GimDbDelegate().apply { initDatabase(context, uid, disableWAL) }
    }

    @Synchronized
    fun close() {
        val old = delegate ?: return
        delegate = null
        GimLog.db.i("db delegate close")
        old.delayBy(CLOSE_DELAY_MS)
    }

    companion object {
        private const val CLOSE_DELAY_MS = 3000L

        private val instance = DbDelegateManager()

        fun getInstance(): DbDelegateManager = instance
    }
}
