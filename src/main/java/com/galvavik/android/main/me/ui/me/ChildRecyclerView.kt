package com.galvavik.android.main.me.ui.me

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list inside a ParentRecyclerView's last item. It scrolls with nested scrolling, so its parent
 * first scrolls itself to the bottom before this list moves.
 */
class ChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = true
    }
}
