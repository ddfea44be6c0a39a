/*
 * Shows a bottom sheet that lists share targets for a room, and lets the user share the room with
 * one target or, after a confirm dialog, with all friends. bindContent reads the room id from the
 * arguments, binds the views, attaches the adapter and refresh listener, and starts the first
 * load. onContentReady collects three view model streams: the loading flag goes to setLoading,
 * list state goes to the adapter and the status view, and paging events go to the refresh layout.
 * Both methods touch the binding and adapter only through null-safe calls, so views are updated
 * only after bindContent has stored them. The room id is shared by event reporting and every view
 * model request.
 */
package com.galvavik.android.room.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogShareListBinding
import com.galvavik.android.room.ui.adapter.LantaRenShareListAdapter
import com.galvavik.android.room.viewmodel.ShareEvent
import com.galvavik.android.room.viewmodel.ShareTargetData
import com.galvavik.android.room.viewmodel.LantaRenShareViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.widget.GalvavikEmptyView
import decoration.ItemDecorationBuilder
import dimens.dpToPxInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.arch.mvi.MviRepoUtils

class LantaRenShareListDialog : BaseBottomDialogFragment() {

    /**
     * Created on first access through createViewModel.
     */
    private val viewModel: LantaRenShareViewModel by lazy { createViewModel() }
    /**
     * Stays null until bindContent binds the view, and also stays null when that method returns
     * early, so every `binding?.` call is then skipped.
     */
    private var binding: GalvavikDialogShareListBinding? = null
    private var adapter: LantaRenShareListAdapter? = null
    /**
     * Filled from the arguments in bindContent; an empty id makes the dialog dismiss itself.
     */
    private var roomId: String = ""

    companion object {
        /**
         * The "roomId" key must match the one bindContent reads, or the dialog closes at once.
         */
        fun newInstance(roomId: String): LantaRenShareListDialog {
            val args = Bundle().apply {
                putString("roomId", roomId)
            }
            return LantaRenShareListDialog().apply {
                arguments = args
            }
        }
    }

    private fun createViewModel(): LantaRenShareViewModel {
        return MviRepoUtils.getViewModel(this, LantaRenShareViewModel::class.java)
    }

    /**
     * Reports shareTo 2 and then only opens the confirm dialog; the share-to-all request itself is
     * sent from that dialog's listener.
     */
    private fun onShareAllClicked(view: View) {
        // 上报：分享到所有好友点击 (shareTo: 2 = 分享所有好友)
        AppEventReporter.reportChatroomShareButtonClick(roomId, 2)
        showConfirmDialog()
    }

    /**
     * Tapping a target whose family is null reports shareTo 1, and a target with a family reports
     * 3; the tapped target is then handed to shareRoom.
     */
    private fun onShareTargetSelected(data: ShareTargetData) {
        // 上报：分享按钮点击
        // shareTo: data.family 为 null 时为 1，否则为 3
        val shareTo = if (data.family == null) 1 else 3
        AppEventReporter.reportChatroomShareButtonClick(roomId, shareTo)
        viewModel.shareRoom(roomId, data)
    }

    /**
     * Built fresh on each tap and shown as a child of this fragment under getDialogTag().
     */
    private fun showConfirmDialog() {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.shareAllTitle))
            .setContent(ResourceUtils.resourceString(ResourceIds3.shareAllContent))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.shareAllConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.shareAllCancel))
            .setConfirmBgSrc(AppResourceIds.shareAllConfirmBg)
            .setCancelBgSrc(AppResourceIds.shareAllCancelBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.shareAllConfirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    viewModel.shareRoomToAllFriends(roomId)
                    dialog.dismissDialog()
                }
            }).build()
            .showInFragment(this, getDialogTag())
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavikDialogShareList
    }

    /**
     * Starts the collectors that drive the UI; the share-all click handler is attached here rather
     * than in bindContent.
     */
    override fun onContentReady() {
        super.onContentReady()
        val loadingState = viewModel.sharedLoadingState
        val hostView = contentView()
        if (hostView != null) {
            val owner = getLifecycleOwner()
            if (owner != null) {
                // 视图就绪后，在 STARTED 状态下收集加载状态
                hostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            // Collection restarts each time the owner reaches STARTED and is
                            // cancelled when it falls below. Because of distinctUntilChanged, the
                            // flags true, true, false give only setLoading(true) and then
                            // setLoading(false).
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                loadingState.map { it.showLoading }
                                    .distinctUntilChanged()
                                    .collect { setLoading(it) }
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // An empty list with hasMore false shows EMPTY. An empty list with hasMore true stays
            // NORMAL, so loading more can still fill it. The adapter receives the items in both
            // cases.
            viewModel.state.collect { state ->
                if (state.items.isEmpty() && !state.hasMore) {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                } else {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
                }
                adapter?.setDataList(state.items)
            }
        }
        val eventFlow = viewModel.eventFlow
        lifecycleScope.launch {
            // Maps each paging event to a refresh-layout action: resetting the load footer,
            // showing it, stopping the refresh, or showing the failed status.
            eventFlow.collect { event ->
                when (event) {
                    ShareEvent.HasMorePages -> binding?.swipeRefreshLayout?.resetLoadStatus()
                    ShareEvent.NoMorePages -> binding?.swipeRefreshLayout?.showLoadingFooter()
                    ShareEvent.DataLoaded -> binding?.swipeRefreshLayout?.stopRefresh()
                    ShareEvent.LoadFailed -> binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
                }
            }
        }
        binding?.tvShareAll?.setOnClickFunction {
            onShareAllClicked(it)
        }
    }

    /**
     * Returns before reporting the page view or binding anything when the id is missing.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        roomId = arguments?.getString("roomId") ?: ""
        if (roomId.isEmpty()) {
            dismissDialog()
            return
        }

        // 上报分享面板显示事件
        AppEventReporter.reportChatroomSharePageShow(roomId)

        // Kept in the field so the collectors in onContentReady can reach the views.
        val binding = GalvavikDialogShareListBinding.bind(view).also {
            this.binding = it
        }

        val emptyView = binding.swipeRefreshLayout?.findViewById<GalvavikEmptyView>(
            ResourceIds.emptyView
        )
        // The zero top margin replaces whatever
        // margin the empty view had.
        emptyView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = 0
        }
        emptyView?.setEmptyIcon(AppResourceIds.shareListEmptyIcon)
        emptyView?.setEmptyContent(ResourceUtils.resourceString(ResourceIds3.shareListEmpty))

        // The click lambda sends the tapped item to onShareTargetSelected.
        adapter = LantaRenShareListAdapter(requireContext(), null) {
            onShareTargetSelected(it)
        }

        (binding.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)
            ?.addItemDecoration(
                ItemDecorationBuilder.create(
                    requireContext(),
                    StringIds.shareListDividerColor
                ).setSize(8.dpToPxInt()).build()
            )

        (binding.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.setAdapter(
            adapter
        )

        // Pull-to-refresh calls refresh(false), and reaching the end of the list calls loadMore;
        // the events from both come back through eventFlow.
        binding.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadMore()
            }

            override fun onRefresh() {
                viewModel.refresh(false)
            }
        })

        // Starts the first load without a user gesture.
        binding.swipeRefreshLayout?.requestRefresh()
    }

    override fun onStart() {
        super.onStart()
        // Hides the keyboard, makes the window background transparent, stretches the sheet to
        // screen width and turns off the dim behind it; skipped when there is no dialog window.
        dialog?.window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                this.width = ResourceUtils.screenWidth()
                this.dimAmount = 0f
            }
        }
    }
}
