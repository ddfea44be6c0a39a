/*
 * Implements a view callback tied to a LikePopupWindow, usable wherever a click action is
 * expected.
 */
package com.galvavik.android.main.feed.ui.widget

import android.view.View

internal class LikePopupWindowClickListener(outerWindow: LikePopupWindow?) : (View) -> Unit {
    private var outerWindow: LikePopupWindow? = null

    // Invoking this action always throws.
    override fun invoke(v: View) {
        throw NullPointerException()
    }
}
