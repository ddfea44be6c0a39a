package com.base.sys.utils

/**
 * Posts a block to the main thread's queue; it runs later only while its owner is alive.
 */
object UiTaskUtils {

    @JvmStatic
    fun post(owner: Any?, block: () -> Unit) = postSafely(owner, block)
}
