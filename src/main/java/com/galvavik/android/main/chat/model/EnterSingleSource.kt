package com.galvavik.android.main.chat.model

/**
 * Where a private chat was opened from, passed as the "TAG_SINGLE_CHAT_SOURCE" extra.
 */
object EnterSingleSource {
    /** From a user's signal (the social home list or the featured list). */
    const val SIGNAL_PROFILE = 1084
}
