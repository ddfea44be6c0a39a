/*
 * Shows a family's daily tasks, driven by FamilyViewModel. When the view is bound, it asks the
 * view model to load the list for the familyId kept in the arguments. It also sets up the empty
 * view and an adapter whose item callback acts on the task's status. initListeners collects the
 * view model's task list state. It then switches between the list with its two activity summaries
 * and the empty view.
 */
package com.galvavik.android.family.ui.fragment

import app.ui.family.DailyTaskAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AppStringIds
import com.galvavik.android.databinding.GalvavikFragmentFamilyTaskBinding
import com.galvavik.android.family.viewmodel.FamilyViewModel
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.room.bean.TaskStatusType
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

class FamilyTaskFragment(familyId: Long) : BaseMainFragment<GalvavikFragmentFamilyTaskBinding>() {

    /**
     * Used when the system recreates the fragment; familyId then comes back with the arguments the
     * system restores.
     */
    constructor() : this(0L)

    /**
     * familyId goes into the argument bundle, not a field, so the value is restored along with the
     * fragment.
     */
    init {
        arguments = Bundle().apply { putLong("familyId", familyId) }
    }

    /**
     * Read from the arguments on each access; falls back to 0L when no arguments are set.
     */
    private val familyId get() = arguments?.getLong("familyId") ?: 0L

    /**
     * Lazy, so the view model is first created by loadFamilyTaskList in onViewBindingCreated.
     */
    private val viewModel: FamilyViewModel by lazy {
        MviRepoUtils.createViewModel(this, FamilyViewModel::class.java)
    }

    /**
     * Stays null if no activity is attached at binding time; the later setDataList call is then
     * skipped.
     */
    private var adapter: DailyTaskAdapter? = null


    override fun onViewBindingCreated(viewBinding: GalvavikFragmentFamilyTaskBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        viewModel.loadFamilyTaskList(familyId)
        viewBinding.apply {
            emptyView.setEmptyIcon(AppResourceIds.familyTaskEmptyIcon, ResourceUtils.dpToPx(200f))
            emptyView.setEmptyContent(
                ResourceUtils.resourceString(AppStringIds.familyTaskEmpty)
            )

            adapter = activity?.let {
                DailyTaskAdapter(it) { it ->
                    when(it.status) {
                        TaskStatusType.REWARD.value -> { // 领取奖励
                            viewModel.rewardFamilyTask(it)
                        }
                        TaskStatusType.DEFAULT.value -> { // 去完成
                            // The click is reported before the task link is dispatched.
                            AppEventReporter.reportFamilyTaskClick(familyId, it.id)
                            LinkDispatcher.dispatch(activity, it.link)
                        }
                    }
                }
            }

            swipeRefreshLayout.setAdapter(adapter)
        }
    }

    override fun initListeners() {
        super.initListeners()
        val taskListFlow = viewModel.taskListState
        lifecycleScope.launch {
            taskListFlow.collect {
                // isNullOrEmpty is false only when data is non-null, so the !! reads in this
                // branch cannot fail.
                if(!it.data?.taskList.isNullOrEmpty()) {
                    binding?.swipeRefreshLayout?.visibility = View.VISIBLE
                    binding?.emptyView?.visibility = View.GONE
                    binding?.tvFamilyTaskToday?.visibility = View.VISIBLE
                    binding?.tvFamilyTaskCumulative?.visibility = View.VISIBLE

                    // Fills familyTaskTodayActive with today's active value and its daily upper
                    // limit.
                    binding?.tvFamilyTaskToday?.text = ResourceUtils.formatResourceString(
                        AppStringIds.familyTaskTodayActive,
                        it.data!!.todayActiveValue,
                        it.data!!.todayActiveValueUpLimit
                    )

                    binding?.tvFamilyTaskCumulative?.text = ResourceUtils.formatResourceString(
                        AppStringIds.familyTaskTotalActive,
                        it.data!!.totalActiveValue
                    )

                    adapter?.setDataList(it.data!!.taskList)
                } else {
                    // INVISIBLE hides the list but keeps its layout space, while the summary texts
                    // are removed with GONE.
                    binding?.swipeRefreshLayout?.visibility = View.INVISIBLE
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.tvFamilyTaskToday?.visibility = View.GONE
                    binding?.tvFamilyTaskCumulative?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The swipe layout is returned as a RecyclerView; the result is null once the binding is gone.
     */
    fun getRecyclerView(): RecyclerView? = binding?.swipeRefreshLayout

}
