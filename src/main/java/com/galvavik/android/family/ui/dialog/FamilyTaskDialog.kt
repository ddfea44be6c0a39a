/*
 * Shows a family's daily task list in a bottom dialog and lets members claim task rewards or open
 * task links. bindContent sets up the binding, empty view and adapter. onContentReady then starts
 * three collectors on the view model: loading state, reward results, and the task list, which
 * switches between the list and the empty view and records membership. onResume requests the list
 * each time the dialog comes back to the foreground, and every reward result opens a result dialog
 * whose callback reloads it. Dismissing posts a refresh event for the group detail.
 */
package com.galvavik.android.family.ui.dialog

import org.greenrobot.eventbus.Subscribe
import app.ui.family.DailyTaskAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentFamilyTaskBinding
import com.galvavik.android.family.viewmodel.FamilyViewModel
import com.galvavik.android.main.chat.group.model.DismissFamilyTaskDialogEvent
import com.galvavik.android.main.chat.group.model.RefreshGroupDetailEvent
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.TaskStatusType
import com.galvavik.android.room.ui.dialog.DailyTaskRewardResultDialog
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

/**
 * familyId defaults to 0 and is passed unchanged to every load, reward-reload and report call.
 */
class FamilyTaskDialog(val familyId: Long = 0) : BaseBottomDialogFragment() {

    private val viewModel by lazy { MviRepoUtils.obtainViewModel(this, FamilyViewModel::class.java) }
    private var binding : GalvavikFragmentFamilyTaskBinding? = null
    private var adapter: DailyTaskAdapter? = null
    /**
     * Stays false until a non-empty task list arrives, so clicks before then only show the
     * not-a-member toast; an empty list leaves the last value in place.
     */
    private var familyMember = false

    override fun getLayoutResId(): Int = R.layout.galvavik_fragment_family_task

    override fun onContentReady() {
        super.onContentReady()

        // Show or hide the loading indicator while the content is at least started
        viewModel.sharedLoadingState.let { flow ->
            contentView()?.let { rootView ->
                getLifecycleOwner().let { owner ->
                    rootView.post {
                        owner.lifecycleScope.launch {
                            if (owner.lifecycleScope.isActive) {
                                // Collection stops when the lifecycle drops below STARTED and
                                // restarts from the flow when it is started again.
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    flow.map { it.showLoading }
                                        .distinctUntilChanged()
                                        .collect { isShow ->
                                            setLoading(isShow)
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Each reward emission opens a new result dialog; its callback reloads the list with a
            // second argument of true, unlike the plain reload in onResume.
            viewModel.taskRewardState.collect { rewardDto ->
                DailyTaskRewardResultDialog(rewardDto.data) {
                    viewModel.loadFamilyTaskList(familyId, true)
                }.show(childFragmentManager, "DailyTaskRewardResultDialog")
            }
        }

        lifecycleScope.launch {
            viewModel.taskListState.collect { dto ->
                if (dto.data == null || dto.data.taskList.isNullOrEmpty()) {
                    // INVISIBLE rather than GONE keeps the list's space in the layout while the
                    // empty view is shown.
                    binding?.swipeRefreshLayout?.visibility = View.INVISIBLE
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.tvFamilyTaskToday?.visibility = View.GONE
                    binding?.tvFamilyTaskCumulative?.visibility = View.GONE
                } else {
                    // Membership is updated only here, from the payload that also fills the list.
                    familyMember = dto.data?.isFamilyMember == true
                    binding?.swipeRefreshLayout?.visibility = View.VISIBLE
                    binding?.emptyView?.visibility = View.GONE
                    binding?.tvFamilyTaskToday?.visibility = View.VISIBLE
                    binding?.tvFamilyTaskCumulative?.visibility = View.VISIBLE
                    // The format string takes today's value and its upper limit, for example 30
                    // and 100, in that order.
                    binding?.tvFamilyTaskToday?.text = ResourceUtils.resourceStringFormat(R.string.galvavik_today_active_value_format, dto.data.todayActiveValue, dto.data.todayActiveValueUpLimit)
                    binding?.tvFamilyTaskCumulative?.text = ResourceUtils.resourceStringFormat(R.string.galvavik_total_active_value_format, dto.data.totalActiveValue)
                    adapter?.setDataList(dto.data.taskList)
                }
            }
        }
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikFragmentFamilyTaskBinding.bind(view)
        binding?.emptyView?.setEmptyIcon(AppResourceIds.emptyFamilyTaskIcon, ResourceUtils.dp(200f))
        binding?.emptyView?.setEmptyContent(ResourceUtils.resourceString(R.string.galvavik_empty_family_task_text))
        // The adapter exists only when the fragment has an activity; if it is null, the later
        // setDataList call does nothing.
        adapter = activity?.let { DailyTaskAdapter(it, callback = {
            onTaskClicked(it)
        }) }
        binding?.swipeRefreshLayout?.setAdapter(adapter)
        AppEventReporter.reportFamilyTaskPageShow(familyId.toString())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog is dismissed by any route, including dismissDialog from the event
        // handler below.
        RefreshGroupDetailEvent().post()
    }

    /**
     * EventBus handler that closes this dialog whenever a DismissFamilyTaskDialogEvent is
     * delivered to it.
     */
    @Subscribe
    fun onDismissFamilyTaskDialogEvent(event: DismissFamilyTaskDialogEvent) {
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a dispatched task link refreshes task
        // statuses.
        viewModel.loadFamilyTaskList(familyId)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // Fully transparent, leaving only the layout's own background visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            // The window width is set to the full screen width, and reassigning attributes is what
            // applies the change.
            lp.width = ResourceUtils.screenWidth()
            attributes = lp
        }
    }

    private fun onTaskClicked(it: DailyTaskItemModel) {
        if (!familyMember) {
            ToastUtil.showToastRes(R.string.galvavik_family_not_member_tip)
            return
        }
        // Only REWARD and DEFAULT statuses act; a task with any other status is ignored on click.
        if (it.status == TaskStatusType.REWARD.value) {
            viewModel.rewardFamilyTask(it)
        } else if (it.status == TaskStatusType.DEFAULT.value) {
            AppEventReporter.reportFamilyTaskClick(familyId, it.id)
            LinkDispatcher.dispatch(activity, it.link)
        }
    }

}
