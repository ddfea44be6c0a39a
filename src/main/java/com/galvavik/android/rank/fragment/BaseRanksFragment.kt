/*
 * Base for rank list pages that share one layout built around a swipe-refresh list, with a
 * RankActivityViewModel that subclasses read through viewModel. When the view is created it runs
 * initViews, then setupRefresh, then starts the refresh indicator, then calls initData. A pull to
 * refresh or a tap on the refresh button leads back into initData, so subclasses put their loading
 * there.
 */
package com.galvavik.android.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.rank.viewmodel.RankActivityViewModel

abstract class BaseRanksFragment :
    BaseViewBindingFragment<GalvavikFragmentRankBaseLayoutBinding>() {

    /**
     * viewModels() with no owner scopes the model to this fragment, and the model is created on
     * the first read of viewModel.
     */
    private val viewModelLazy =
        viewModels<RankActivityViewModel>()

    protected val viewModel: RankActivityViewModel
        get() = viewModelLazy.value

    /**
     * binding is null before the view exists and after it is destroyed, so these helpers then do
     * nothing.
     */
    protected fun stopRefreshing() {
        binding?.swipeRefreshLayout?.stopRefresh()
    }

    protected fun setRefreshing(refreshing: Boolean) {
        binding?.swipeRefreshLayout?.let { if (refreshing) it.requestRefresh() else it.stopRefresh() }
    }

    open fun setupRefresh() {
        binding?.swipeRefreshLayout
            ?.setOnRefreshListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                }

                // Reloads through the subclass's initData, then scrolls the list back to its first
                // row; onLoadMore is empty, so this layout never pages.
                override fun onRefresh() {
                    initData()
                    binding?.swipeRefreshLayout
                        ?.refreshView?.scrollToPosition(0)
                }

            })

        // The button is looked up inside the refresh layout; if the layout has no view with that
        // id, no click handler is attached.
        binding?.swipeRefreshLayout
            ?.findViewById<View?>(ResourceIds.refreshButton)
            ?.setOnClickFunction {
                binding?.swipeRefreshLayout
                    ?.requestRefresh()
            }
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Views are set up first so that the refresh wiring and initData find them in place.
        initViews()
        setupRefresh()
        viewBinding.swipeRefreshLayout.requestRefresh()
        initData()
    }

    /** Sets up the page's own views, before the refresh is set up and the data is loaded. */
    open fun initViews() {
    }

    open fun initData() {
        // 留给子类重写
    }

}
