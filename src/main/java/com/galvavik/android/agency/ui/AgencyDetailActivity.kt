/*
 * The agency id from the launching intent drives getAgencyCenterPage, both on open and on each
 * pull. Each result returns through the view model's detailState flow. showDetail stores the
 * latest detail, and the four click handlers read their links from it at click time. Each button's
 * visibility follows whether its link is empty.
 */
package com.galvavik.android.agency.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.agency.model.AgencyDetailResponse
import com.galvavik.android.agency.viewmodel.AgencyViewModel
import com.galvavik.android.databinding.GalvavikActivityAgencyDetailBinding
import kotlinx.coroutines.launch
import libx.android.design.swiperefresh.OnRefreshListener
import libx.arch.mvi.createViewModel

/**
 * The page of one agency: it loads the agency's detail (again on a pull). The buttons open the
 * pages the detail links to: applying to join, approving applications, the data centre and the
 * help page; a button whose link is missing stays hidden.
 */
class AgencyDetailActivity : BaseMixToolbarVBActivity<GalvavikActivityAgencyDetailBinding>() {

    companion object Launcher {
        /** Opens the agency [agencyId] from [activity]; nothing opens without an activity. */
        fun start(activity: Activity?, source: Int, agencyId: Int) {
            // With a null activity, no intent is built and the call just returns.
            activity ?: return
            ActivityUtils.startActivityWithIntent(activity, AgencyDetailActivity::class.java) {
                it.putExtra("agencyId", agencyId)
                it.putExtra("source", source)
            }
        }
    }

    /**
     * The view model is created on first access, which is either the first load or the flow
     * collection, whichever runs first.
     */
    private val viewModel: AgencyViewModel by lazy { createViewModel(AgencyViewModel::class.java) }
    /**
     * Missing the extra, this stays 0 and 0 is what gets requested.
     */
    private var agencyId = 0
    /**
     * This stays null until the first result with data arrives. Until then, each click handler
     * passes a null link.
     */
    private var detail: AgencyDetailResponse? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityAgencyDetailBinding, savedInstanceState: Bundle?) {
        agencyId = intent.getIntExtra("agencyId", 0)
        // Each pull repeats the same request for the same agencyId.
        viewBinding.rvRooms.setOnRefreshListener(OnRefreshListener { viewModel.getAgencyCenterPage(agencyId) })
        viewModel.getAgencyCenterPage(agencyId)
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvButtonApply.setOnClickFunction { LinkDispatcher.dispatch(this, detail?.applyUrl) }
        binding.tvButtonApprove.setOnClickFunction { LinkDispatcher.dispatch(this, detail?.auditUrl) }
        binding.tvButtonDataCenter.setOnClickFunction { LinkDispatcher.dispatch(this, detail?.statsUrl) }
        binding.ivHelp.setOnClickFunction { LinkDispatcher.dispatch(this, detail?.descUrl) }
        lifecycleScope.launch {
            // The spinner stops on every emitted state. Only a state with non-null data updates
            // the page, so a failed load keeps the last detail shown.
            viewModel.detailState.collect { dto ->
                binding?.rvRooms?.stopRefresh()
                dto.data?.let { showDetail(it) }
            }
        }
    }

    private fun showDetail(data: AgencyDetailResponse) {
        detail = data
        binding.tvButtonApply.visibility = if (data.applyUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvButtonApprove.visibility = if (data.auditUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvButtonDataCenter.visibility = if (data.statsUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivHelp.visibility = if (data.descUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The title becomes null when the detail has no unionInfo.
        toolbar?.title = data.unionInfo?.name
    }
}
