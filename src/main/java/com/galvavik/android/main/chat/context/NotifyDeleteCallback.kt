/*
 * Runs the delete callback if one is given; a null callback does nothing.
 */
package com.galvavik.android.main.chat.context

internal fun notifyDeleteCallback(
    callback: Runnable?,
) {
    callback?.run()
}
