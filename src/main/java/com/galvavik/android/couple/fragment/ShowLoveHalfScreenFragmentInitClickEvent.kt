/*
 * Clears the fragment's loading flag, then runs its callback only after a button click.
 */
package com.galvavik.android.couple.fragment

import libx.android.common.CommonLog

internal fun initClickEventFinish(fragment: ShowLoveHalfScreenFragment, buttonClicked: Boolean) {
    // Logging instead of rethrowing lets the callback step still run.
    try {
        fragment.setLoading(false)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
    if (buttonClicked) {
        val callback = fragment.getCallback()
        if (callback != null) {
            callback.run()
        }
    }
}
