package com.galvavik.android.views.rvitemanimtors

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.sys.AppLog

/**
 * A linear layout manager whose layout pass survives a list that changed under it without the
 * adapter being told: the pass is logged and dropped instead of crashing the page.
 */
class SafeLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            AppLog.info("SafeLinearLayoutManager onLayoutChildren: $e")
        }
    }
}
