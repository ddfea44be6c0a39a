package com.base.widget.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.widget.nice.rv.NiceRecyclerView
import com.widget.nice.swipe.NiceSwipeRefreshLayout

/**
 * The chat's pull-to-refresh list: a [NiceSwipeRefreshLayout] whose load-more footer is a small
 * spinner, shown only while a load is running.
 */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NiceSwipeRefreshLayout(context, attrs) {

    /** Ends a refresh or load-more: the form the chat screens call once a history page is in. */
    fun O() = finishLoading()

    override fun createLoadStatusItem(context: Context): NiceRecyclerView.LoadStatusItem {
        val footer = FrameLayout(context)
        val progress = ProgressBar(context)
        footer.addView(progress, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return object : NiceRecyclerView.LoadStatusItem(footer) {
            override fun onStatusChanged(status: NiceRecyclerView.LoadStatus) {
                progress.visibility = if (status == NiceRecyclerView.LoadStatus.Loading) VISIBLE else GONE
            }
        }
    }
}
