package com.galvavik.android.main.me.ui.me

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of a ParentRecyclerView whose last item holds a list of its own hands that list out
 * here, so the two scroll as one.
 */
interface RecyclerViewProvider {
    fun getRecyclerView(): RecyclerView?
}
