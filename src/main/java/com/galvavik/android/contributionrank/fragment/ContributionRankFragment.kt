package com.galvavik.android.contributionrank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.databinding.GalvavikFragmentContributionRankBaseLayoutBinding
import com.galvavik.android.rank.model.ContributionRankBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import rank.adapter.ContributionRankAdapter

/**
 * One page of the contribution rank of the user [toUid]; [tab] is the rank's period as the server
 * names it. The list shows the contributors, the bottom row the current user's own place.
 */
class ContributionRankFragment(private val tab: Int = 0, private val toUid: Long = 0L) :
    ContributionBaseRanksFragment() {

    private var adapter: ContributionRankAdapter? = null
    private var rankStartDate: String? = null

    /** The date this rank started counting, once a page has loaded. */
    fun getRankStartDate(): String? = rankStartDate

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentContributionRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        adapter = ContributionRankAdapter(context)
        viewBinding.swipeRefreshLayout.refreshView?.adapter = adapter
        lifecycleScope.launch {
            launch { viewModel.rankData.collect { bind(it) } }
            launch { viewModel.error.collect { setRefreshing(false) } }
        }
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater)
    }

    override fun initData() {
        viewModel.fetchContributionRankData(tab, toUid)
    }

    private fun bind(rank: ContributionRankBean) {
        setRefreshing(false)
        rankStartDate = rank.rankStartDate
        adapter?.setDataList(rank.list)
        val binding = getViewBinding() ?: return
        binding.tvTotal.text = rank.totalScore
        val self = rank.selfRankInfo
        binding.clRankMe.visibility = if (self == null) View.GONE else View.VISIBLE
        if (self != null) {
            // Off the rank the place shows "-".
            binding.tvMeRank.text = if (self.isOnRank == true) self.rank.toString() else "-"
            binding.rankScoreMe.text = self.score
            binding.rankHiddenTag.visibility = if (self.isHidden) View.VISIBLE else View.GONE
            val me = GalvavikConfigSp.getUserInfo()
            binding.tvMeName.text = me?.name
            binding.ivHeadMe.loadAvatar(me?.avatar)
        }
    }
}
