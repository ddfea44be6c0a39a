/*
 * Runs the family list screen. On view creation it reads the launch source, wires a rank adapter
 * into the list and reports a show event. Each hall list state from the view model decides whether
 * the create button shows and rebinds the create and help actions. EventBus handlers close the
 * screen after a family is created or joined, or refresh the rank fragments for tourists.
 */
package com.galvavik.android.family.ui.activity

import org.greenrobot.eventbus.Subscribe
import app.ui.family.FamilyRankAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikActivityFamilyListBinding
import com.galvavik.android.family.model.FamilyCreateSuccessEvent
import com.galvavik.android.main.chat.ui.SearchUserActivity
import com.galvavik.android.family.model.FamilyHallListPageResponse
import com.galvavik.android.family.model.FamilyJoinSuccessChangeEvent
import com.galvavik.android.family.viewmodel.FamilyViewModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class FamilyListActivity :
    BaseMixToolbarVBActivity<GalvavikActivityFamilyListBinding>() {

    /**
     * Both start and launch store the source under the "source" key, which onViewBindingCreated
     * reads back.
     */
    companion object Launcher {
        /** The launcher itself, for the callers that reach it as FamilyListActivity.launcher. */
        val launcher: Launcher
            get() = this

        /** Opens the family list from [activity]; nothing opens without one. */
        fun start(activity: Activity?, source: Int) {
            activity?.let { launch(it, source) }
        }

        fun launch(activity: Activity, source: Int) {
            ActivityUtils.startActivityWithIntent(activity, FamilyListActivity::class.java) {
                putSourceExtra(source, it)
            }
        }


        private fun putSourceExtra(source: Int, intent: Intent) {
            intent.putExtra("source", source)
        }
    }

    /**
     * Launch source taken from the intent, 0 when the extra is absent.
     */
    private var source = 0
    private val viewModel: FamilyViewModel by viewModels()
    /**
     * Set only in onViewBindingCreated and null before that, so callers reach it through safe
     * calls.
     */
    var adapter: FamilyRankAdapter? = null
        private set

    override fun initListeners() {
        super.initListeners()
        // Refreshing is disabled in setupViews, so the listener does nothing
        binding.swipeRefreshLayout.setOnRefreshListener { }

        binding.ivSearch.setOnClickFunction {
            ActivityUtils.startActivity(this, SearchUserActivity::class.java)
        }

        // Each emitted state rebinds the click handlers, so the help link always comes from the
        // latest response.
        lifecycleScope?.launch {
            viewModel.hallListState.collect { dto: ResponseDTO<FamilyHallListPageResponse> ->
                val isShowButton = !(dto.data?.myFamily != null && dto.data?.myFamily?.id != 0L)
                binding.tvButton.visibility = if (isShowButton) View.VISIBLE else View.GONE
                binding.viewShadow.visibility = if (isShowButton) View.VISIBLE else View.GONE
                // A later FamilyCreateSuccessEvent finishes this screen.
                binding.tvButton.setOnClickFunction {
                    FamilyCreateActivity.launch(this@FamilyListActivity)
                }
                binding.ivHelp.setOnClickFunction {
                    LinkDispatcher.dispatch(this@FamilyListActivity, dto.data?.link)
                }
            }
        }
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityFamilyListBinding,
        savedInstanceState: Bundle?
    ) {
        source = intent.getIntExtra("source", 0)
        // The adapter holds this activity only through a weak reference.
        adapter = FamilyRankAdapter(WeakReference(this))
        viewBinding.kttRecyclerView.initLayoutManager(this)
        viewBinding.kttRecyclerView.adapter = adapter
        viewBinding.swipeRefreshLayout.isEnabled = false
        // Reported with the source read above, so a missing extra reports 0.
        AppEventReporter.reportFamilyListShow(source)
    }

    /**
     * Any family creation success closes this list.
     */
    @Subscribe
    fun onCreateFamilySuccessEvent(event: FamilyCreateSuccessEvent) {
        finish()
    }

    @Subscribe
    fun onFamilyJoinSuccessChangeEvent(event: FamilyJoinSuccessChangeEvent) {
        // Tourists keep the list open and only the rank fragments refresh, which does nothing if
        // the adapter or holder is null. A join by anyone else closes the screen.
        if (event.tourist) {
            adapter?.getRankHolder()?.refreshFragments()
        } else {
            finish()
        }
    }

}
