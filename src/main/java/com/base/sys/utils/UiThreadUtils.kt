package com.base.sys.utils

/**
 * Runs a block on the main thread while its owner (an activity, fragment or view) is alive.
 */
object UiThreadUtils {

    @JvmStatic
    fun runOnUiThread(owner: Any?, block: () -> Unit) = runOnUiSafely(owner, block)
}
