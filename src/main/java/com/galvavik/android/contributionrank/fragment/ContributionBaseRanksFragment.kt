/*
 * Base screen for rank lists: a swipe-refresh layout whose loading goes through initData, which
 * subclasses override to fetch from the fragment's ContributionRankViewModel. When the view is
 * created, it wires the listeners, loads once and shows the refresh indicator. Pull-to-refresh and
 * the retry button both call refresh. refresh reloads only while the fragment is resumed and then
 * scrolls the list back to the top. Load-more gestures do nothing.
 */
package com.galvavik.android.contributionrank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.contributionrank.viewmodel.ContributionRankViewModel
import com.galvavik.android.databinding.GalvavikFragmentContributionRankBaseLayoutBinding
import com.galvavik.android.sys.AppLog
import libx.android.common.CommonLog

abstract class ContributionBaseRanksFragment : BaseViewBindingFragment<GalvavikFragmentContributionRankBaseLayoutBinding>() {

    /**
     * Scoped to this fragment, so each subclass instance gets its own view model.
     */
    protected val viewModel by viewModels<ContributionRankViewModel>()

    /**
     * The empty default loads nothing; subclasses put their requests here.
     */
    open fun initData() {

    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentContributionRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        setupListeners()
        initData()
        // Shows the indicator for the first load; only setRefreshing(false) hides it again.
        setRefreshing(true)
    }


    open fun setupListeners()
    {
        getViewBinding()?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() = refresh()

            override fun onLoadMore() {
            }

        })
        // retry_btn is looked up inside the swipe layout; if it isn't there, no retry handler is
        // set.
        getViewBinding()?.swipeRefreshLayout?.findViewById<View>(R.id.retry_btn)?.setOnClickFunction {
            refresh()
        }
    }


    protected fun setRefreshing(refreshing: Boolean) {
        getViewBinding()?.apply {
            if (refreshing) swipeRefreshLayout.requestRefresh() else swipeRefreshLayout.stopRefresh()
        }
    }


    fun refresh() {
        AppLog.log("RankFragment", "refresh")
        // Any Throwable from the reload is logged and swallowed, so a failed refresh never crashes
        // the screen.
        try {
            // A refresh that arrives while the fragment isn't resumed is dropped, not queued.
            if (isResumed) {
                setRefreshing(true)
                initData()
                // Jumps to the first row so the reloaded list starts from the top.
                getViewBinding()?.swipeRefreshLayout?.refreshView?.scrollToPosition(0)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

}
