/*
 * Loads the first page of the agency hall on open and again on each pull. The view model's
 * hallState flow tells the screen when to stop the refresh spinner. The search icon opens
 * SearchUserActivity.
 */
package com.galvavik.android.agency.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.agency.viewmodel.AgencyViewModel
import com.galvavik.android.databinding.GalvavikActivityAgencyListBinding
import com.galvavik.android.main.chat.ui.SearchUserActivity
import kotlinx.coroutines.launch
import libx.android.design.swiperefresh.OnRefreshListener
import libx.arch.mvi.createViewModel

/**
 * The agency hall: it loads the hall from the server, again on a pull; the search icon opens the
 * search screen, which finds an agency by its ID.
 */
class AgencyListActivity : BaseMixToolbarVBActivity<GalvavikActivityAgencyListBinding>() {

    private val viewModel: AgencyViewModel by lazy { createViewModel(AgencyViewModel::class.java) }
    /**
     * This is taken once per activity instance, so every load from this screen, including each
     * pull, sends the same seed. A new instance sends a new seed.
     */
    private val randomSeed = System.currentTimeMillis()

    override fun onViewBindingCreated(viewBinding: GalvavikActivityAgencyListBinding, savedInstanceState: Bundle?) {
        viewBinding.swipeRefreshLayout.setOnRefreshListener(OnRefreshListener { loadHall() })
        loadHall()
    }

    override fun initListeners() {
        super.initListeners()
        binding.ivSearch.setOnClickFunction {
            ActivityUtils.startActivity(this, SearchUserActivity::class.java)
        }
        lifecycleScope.launch {
            // The spinner stops on every emitted state, whether it succeeded or failed. Nothing
            // here binds the hall's content.
            viewModel.hallState.collect { binding?.swipeRefreshLayout?.stopRefresh() }
        }
    }

    private fun loadHall() {
        // The request is always page 1 with 20 items, so a pull reloads only the first page.
        viewModel.getAgencyHallData(1, PAGE_SIZE, randomSeed)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
