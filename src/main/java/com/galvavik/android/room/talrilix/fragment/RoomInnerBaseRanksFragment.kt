/*
 * Base for the rank list fragments. It wires pull-to-refresh and the retry view so that both call
 * refreshAndScrollToTop(), which shows the spinner, reruns the subclass's initData() and scrolls
 * the list back to the first row. On view creation, the listeners are set up before the first
 * initData() call, and then the spinner is started.
 */
package com.galvavik.android.room.talrilix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankBaseLayoutBinding
import libx.android.common.CommonLog
import libx.android.design.recyclerview.LibxFixturesRecyclerView

abstract class RoomInnerBaseRanksFragment : BaseViewBindingFragment<GalvavikFragmentRoomInnerRankBaseLayoutBinding>() {

    open fun initData() {}

    open fun setupListeners() {
        // Load-more does nothing here; only pull-to-refresh reloads.
        getViewBinding()?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }

            override fun onRefresh() {
                refreshAndScrollToTop()
            }

        })
        getViewBinding()?.swipeRefreshLayout?.findViewById<View>(ResourceIds.retryView)?.run {
            setOnClickFunction {
                refreshAndScrollToTop()
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentRoomInnerRankBaseLayoutBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        setupListeners()
        initData()
        setRefreshState(true)
    }

    fun refreshAndScrollToTop() {
        try {
            // Skips the reload when the fragment is not resumed. Any Throwable raised while
            // reloading is logged and not rethrown.
            if (isResumed) {
                setRefreshState(true)
                initData()
                getViewBinding()?.swipeRefreshLayout?.let { refreshView ->
                    (refreshView.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(0)
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    protected fun setRefreshing(refresh: Boolean) = setRefreshState(refresh)

    protected fun setRefreshState(refresh: Boolean) {
        // Does nothing when the binding is null, such as before the view exists.
        // setRefreshing(false) is the only path here that stops the spinner.
        getViewBinding()?.let {
            if (refresh) {
                it.swipeRefreshLayout.requestRefresh()
            } else {
                it.swipeRefreshLayout.stopRefresh()
            }
        }
    }
}
