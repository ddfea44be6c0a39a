/*
 * A NestedScrollView that passes each scroll offset change to an optional callback after its own
 * handling. The arguments are the new horizontal and vertical offsets, then the old ones.
 */
package com.base.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.function.FourArgFunction

class CanListenScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var onScrollListener: FourArgFunction<Int, Int, Int, Int, Unit>? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(l,t,oldl,oldt)
    }

}
