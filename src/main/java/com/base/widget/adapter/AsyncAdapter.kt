/*
 * Declares an abstract list adapter whose holder wraps a view binding; its constructor passes null
 * for all three BaseListAdapter arguments.
 */
package com.base.widget.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class AsyncAdapter<VB : ViewBinding, D> protected constructor() :
    BaseListAdapter<AsyncAdapter.AsyncHolder<VB>, D>(null, null, null) {

    class AsyncHolder<VB : ViewBinding> protected constructor() :
        RecyclerView.ViewHolder(null as View? as View) {

    }
}
