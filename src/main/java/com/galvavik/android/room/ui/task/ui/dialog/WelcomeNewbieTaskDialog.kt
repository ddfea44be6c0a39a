/*
 * Shows a bottom-sheet list of newbie daily tasks driven by WelcomeNewbieTaskVM. bindContent reads
 * the source argument, builds the adapter, wires the retry button, requests data and reports the
 * show. onContentReady subscribes to the view model's loading flag, page state and events. Page
 * state refills the list, an error event switches to the failed view where retry requests data
 * again, and tapping a task opens its link in a web dialog.
 */
package com.galvavik.android.room.ui.task.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogWelcomeNewbieTaskBinding
import com.galvavik.android.room.bean.WelcomeNewbieDailyTaskItem
import com.galvavik.android.room.ui.adapter.WelcomeNewbieDailyTaskAdapter
import com.galvavik.android.room.ui.dialog.RoomWebDialog
import com.galvavik.android.room.ui.task.viewmodel.WelcomeNewbieTaskEvent
import com.galvavik.android.room.ui.task.viewmodel.WelcomeNewbieTaskPageState
import com.galvavik.android.room.ui.task.viewmodel.WelcomeNewbieTaskVM
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.arch.mvi.createViewModel

class WelcomeNewbieTaskDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * The source is stored under "key_source", the key bindContent reads back.
         */
        fun newInstance(source: Int): WelcomeNewbieTaskDialog {
            val dialog = WelcomeNewbieTaskDialog()
            val bundle = Bundle()
            bundle.putInt("key_source", source)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var source: Int = 0
    /**
     * Created lazily, so both bindContent and onContentReady get the same instance, whichever
     * touches it first.
     */
    private val viewModel by lazy { createViewModel(WelcomeNewbieTaskVM::class.java) }
    private var binding: GalvavikDialogWelcomeNewbieTaskBinding? = null

    /**
     * handleState writes to this adapter, so bindContent must run before any page state is
     * delivered.
     */
    private lateinit var taskAdapter: WelcomeNewbieDailyTaskAdapter

    override fun getLayoutResId() = R.layout.galvavik_dialog_welcome_newbie_task

    override fun onContentReady() {
        super.onContentReady()

        // Mirror the view model's loading flag onto the dialog while its lifecycle is at least STARTED
        val loadingState = viewModel.sharedLoadingState
        contentView()?.let { rootView ->
            val owner = getLifecycleOwner()
            // Collection starts only after the root view has run its posted message.
            rootView.post {
                owner.lifecycleScope.launch {
                    if (owner.lifecycleScope.isActive) {
                        // Collection is cancelled whenever the lifecycle drops below STARTED and
                        // restarts when it returns. distinctUntilChanged skips repeated equal
                        // flags, so setLoading runs only on a change.
                        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            loadingState
                                .map { it.showLoading }
                                .distinctUntilChanged()
                                .collect { setLoading(it) }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.pageState.collect(::handleState)
        }

        lifecycleScope.launch {
            viewModel.events.collect(::handleEvent)
        }
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // With no arguments bundle or no stored key, source is 0.
        source = arguments?.getInt("key_source", 0) ?: 0

        binding = GalvavikDialogWelcomeNewbieTaskBinding.bind(view)
        // The adapter starts empty and is filled by handleState.
        taskAdapter = WelcomeNewbieDailyTaskAdapter(requireContext(), emptyList(), ::onTaskClick)

        binding?.recyclerView?.apply {
            // With no item animator, replacing the list shows no item animations.
            itemAnimator = null
            adapter = taskAdapter
        }

        // Retry button shown by the status layout in its failed state
        binding?.multiStatusLayout?.apply {
            findViewById<View>(R.id.retry)?.setOnClickFunction(::onRetryClick)
        }

        viewModel.getData()
        AppEventReporter.reportTaskNewShow(source)
    }

    private fun onTaskClick(data: WelcomeNewbieDailyTaskItem) {
        val link = data.link
        // If binding is null, the web dialog gets 600dp converted to pixels.
        val measuredHeight = binding?.root?.measuredHeight ?: ResourceUtils.dpToPx(600f)
        RoomWebDialog(link, measuredHeight).showInFragment(
            this,
            "WelcomeNewbieTaskDialog"
        )
    }

    private fun onRetryClick(v: View) {
        viewModel.getData()
    }

    private fun handleState(state: WelcomeNewbieTaskPageState) {
        // Each state resets the status to normal, even with an empty list. A failed status lasts
        // only until the next state arrives.
        binding?.multiStatusLayout?.setStatus(MultipleStatusView.Status.NORMAL)
        taskAdapter.setDataList(state.dataList)
    }

    private fun handleEvent(event: WelcomeNewbieTaskEvent) {
        // ShowErrorEvent is the only event handled here.
        when (event) {
            is WelcomeNewbieTaskEvent.ShowErrorEvent -> {
                binding?.multiStatusLayout?.setStatus(MultipleStatusView.Status.FAILED)
            }
        }
    }
}
