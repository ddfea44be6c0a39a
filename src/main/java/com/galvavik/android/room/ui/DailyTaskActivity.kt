/*
 * Shows the daily task list fetched through RoomApiService and reloads it on every resume. Each
 * network callback moves into lifecycleScope before touching the UI, and a loading indicator is
 * shown before each request and hidden when its result arrives. Tapping a row either fetches
 * sign-in popup data for RoomSignDialog, claims a reward and shows a result dialog that reloads
 * the list when it calls back, or opens the task's link. A new adapter is built from each
 * successful load.
 */
package com.galvavik.android.room.ui

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.base.sys.link.LinkOpener
import com.base.sys.link.LinkParams
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.GalvavikActivityDailyTaskBinding
import com.galvavik.android.room.api.RoomApiService
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.DailyTaskResponse
import com.galvavik.android.room.ui.adapter.DailyTaskAdapter
import com.galvavik.android.room.ui.dialog.DailyTaskRewardResultDialog
import com.galvavik.android.room.ui.dialog.RoomSignDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import helper.DialogShower

import kotlinx.coroutines.launch

class DailyTaskActivity : BaseMixToolbarVBActivity<GalvavikActivityDailyTaskBinding>() {

    /**
     * Read from the "source" intent extra, defaulting to 0 when absent, and used only for the show
     * event report.
     */
    private var source: Int = 0

    private var rewardDialog: DailyTaskRewardResultDialog? = null
    /**
     * Stays null until the first successful load, then is replaced by a new adapter on every later
     * load.
     */
    private var adapter: DailyTaskAdapter? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityDailyTaskBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", 0)
        AppEventReporter.reportTaskNewShow(source)
        // The first load (from onResume) may arrive before the layout is built.
        viewBinding.mRecyclerView.adapter = adapter
    }

    /**
     * Runs after creation and on every return to this screen, so the list is refetched, for
     * example after coming back from an opened task link.
     */
    override fun onResume() {
        super.onResume()
        getDailyTaskData()
    }

    private fun requestRoomSignList() {
        showLoading(true)
        RoomApiService.roomSignList(null) {
            // Result handling runs in lifecycleScope, whose default dispatcher is the main thread,
            // so the UI calls below happen there and stop once the activity is destroyed.
            lifecycleScope.launch {
                Log.d("requestRoomSignList", it.data.toString())
                showLoading(false)
                // The dialog appears only when the request succeeds, popOrder contains "signIn"
                // and popMap holds a non-null entry for it; otherwise the loading indicator is
                // just hidden.
                if (it.isSuccess && (it.data?.popOrder?.contains("signIn") == true)) {
                    val signInList = it.data?.popMap?.get("signIn")
                    // The dialog is shown after a 500 ms delay, and any Throwable from showing it
                    // is printed and swallowed.
                    if (signInList != null) postDelayedOnMain({
                        try {
                            DialogShower.show(
                                RoomSignDialog(null, signInList),
                                supportFragmentManager,
                                fragmentTag()
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }, 500)
                }
            }
        }
    }

    private fun rewardTaskItem(item: DailyTaskItemModel) {
        showLoading(true)
        RoomApiService.dailyTaskGetReward(item.id) {
            onRewardTaskResult(item, it)
        }
    }

    private fun onRewardTaskResult(item: DailyTaskItemModel, result: ResponseDTO<DailyTaskItemModel>) =
        lifecycleScope.launch {
            showLoading(false)
            if (result.isFailure) {
                ToastUtil.show(result.errorMsg)
                return@launch
            }
            // The dialog is built from the tapped item, not from the response data, and its
            // callback triggers a full reload.
            rewardDialog = DailyTaskRewardResultDialog(item) {
                getDailyTaskData()
            }
            rewardDialog?.show(supportFragmentManager, fragmentTag())
        }

    private fun getDailyTaskData() {
        showLoading(true)
        RoomApiService.getDailyTask {
            onDailyTaskDataResult(it)
        }
    }

    private fun onDailyTaskDataResult(result: ResponseDTO<DailyTaskResponse>) =
        lifecycleScope.launch {
            showLoading(false)
            if (result.isFailure) {
                ToastUtil.show(result.errorMsg)
                return@launch
            }
            // A null data object or null taskList yields an empty list, which clears the rows.
            adapter = DailyTaskAdapter(this@DailyTaskActivity, result.data?.taskList.orEmpty()) { item ->
                // Status 2 claims the reward, status 0 opens the task's link
                if (item.status == 2) {
                    if (item.isSignTask) {
                        requestRoomSignList()
                    } else {
                        rewardTaskItem(item)
                    }
                } else if (item.status == 0) {
                    LinkOpener.openLink(this@DailyTaskActivity, item.link, LinkParams(1121))
                }
            }
            // If binding is still null here, the stored adapter is attached later in
            // onViewBindingCreated.
            binding?.mRecyclerView?.adapter = adapter
        }
}
