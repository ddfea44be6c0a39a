package com.galvavik.android.room.ui.task.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.sys.link.LinkOpener
import com.base.sys.link.LinkParams
import com.galvavik.android.databinding.GalvavikHeaderTaskCoinsBinding
import com.galvavik.android.room.ui.adapter.DailyTaskAdapter
import com.galvavik.android.room.ui.dialog.DailyTaskRewardResultDialog
import com.galvavik.android.room.ui.task.viewmodel.TaskCenterViewModel
import kotlinx.coroutines.launch

/**
 * The coins page of the task center: the user's daily tasks, claimed or opened from the list.
 * [source] is the page that opened the task center.
 */
class TaskFragmentCoins(private val source: Int = 0) : Fragment() {

    private val viewModel: TaskCenterViewModel by viewModels()
    private var binding: GalvavikHeaderTaskCoinsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GalvavikHeaderTaskCoinsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Collectors subscribe before any request, since the view model's flows do not replay.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dailyTaskState.collect { result ->
                binding.mRecyclerView.adapter = DailyTaskAdapter(requireContext(), result.data?.taskList.orEmpty()) { item ->
                    // Status 2 claims the reward, status 0 opens the task's link
                    if (item.status == 2) {
                        viewModel.taskGetReward(item)
                    } else if (item.status == 0) {
                        LinkOpener.openLink(activity, item.link, LinkParams(source))
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rewardState.collect { result ->
                val item = result.data ?: return@collect
                // Closing the result dialog reloads the list so the claimed task shows its new status.
                DailyTaskRewardResultDialog(item) { viewModel.getCoinsTask() }
                    .show(childFragmentManager, "DailyTaskRewardResultDialog")
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from a task link.
        viewModel.getCoinsTask()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
