package com.galvavik.android.utils

/**
 * A value picked by a condition, in one call.
 */
object ConditionalUtils {

    /** [ifTrue] when [condition] holds, else [ifFalse]. */
    @JvmStatic
    fun <T> select(condition: Boolean, ifTrue: T, ifFalse: T): T = if (condition) ifTrue else ifFalse
}
