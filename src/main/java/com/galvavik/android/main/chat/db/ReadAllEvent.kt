/*
 * Plain event value carrying a count, defaulting to zero.
 */
package com.galvavik.android.main.chat.db

data class ReadAllEvent(
    val count: Int = 0
)
