/*
 * Searches rooms by keyword and shows the matches in a two-column grid, where tapping one enters
 * that room. Pressing the keyboard's search key sends the box's text to the room API, with
 * onSearchResult as the callback. That callback hides the loading state and shows a toast on
 * failure. Otherwise it switches the refresh layout between empty and normal status and replaces
 * the adapter's data.
 */
package com.galvavik.android.room.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.sys.utils.resourceString
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivitySearchLantaRenBinding
import app.lantaren.list.RoomListAdapter
import com.galvavik.android.room.api.RoomApiService
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.room.bean.SearchRoomResponse
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.GalvavikEmptyView
import app.ui.KeyboardUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import unnamed.Source

class LantaRenSearchActivity :
    BaseMixToolbarVBActivity<GalvavikActivitySearchLantaRenBinding>() {

    /**
     * Nullable because it is only built in onViewBindingCreated, and onSearchResult reads it
     * through a null-safe call.
     */
    private var adapter: RoomListAdapter? = null

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivitySearchLantaRenBinding,
        savedInstanceState: Bundle?,
    ) {
        // The empty view is looked up inside the refresh layout and is configured only if it is
        // found; it shows when a search returns no rooms.
        viewBinding.swipeRefreshLayout.findViewById<GalvavikEmptyView?>(R.id.empty)?.apply {
            setEmptyIcon(R.drawable.galvavik_icon_search_room_empty)
            setEmptyContent(resourceString(R.string.galvavik_chatroom_searchroom_tips_1))
        }
        (viewBinding.swipeRefreshLayout.refreshView as LibxFixturesRecyclerView).apply {
            layoutManager = GridLayoutManager(this@LantaRenSearchActivity, 2)
        }
        // Starts with an empty list; rows come only from onSearchResult replacing the data.
        adapter = RoomListAdapter(this, mutableListOf(), 0).apply {
            setItemClickListener { _, position, item ->
                RoomManager.enterRoom(
                    item.room?.identity?.room_id,
                    this@LantaRenSearchActivity,
                    item.room?.cover_fid,
                    Source.SourceFrom.SourceFromPartySearch.number
                ) { success, err ->
                    if (!success) {
                        // Only failed entries are reported, showing err as given.
                        ToastUtil.showToast(err)
                    }
                }
            }
        }
        (viewBinding.swipeRefreshLayout.refreshView as LibxFixturesRecyclerView).apply {
            // The qualified name is needed because a bare adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@LantaRenSearchActivity.adapter
        }
        viewBinding.txtSearch.setOnEditorActionListener { it, actionId, event ->
            handleSearchAction(viewBinding, it, actionId, event)
        }
        viewBinding.tvCancel.setClickAction {
            finish()
        }
        // Focus the search box once the screen has settled
        lifecycleScope.launch {
            // Because it runs in lifecycleScope, the keyboard request is cancelled if the activity
            // is destroyed within the 500 ms.
            delay(500)
            KeyboardUtils2.showKeyboard(viewBinding.txtSearch)
        }
    }

    private fun handleSearchAction(
        viewBinding: GalvavikActivitySearchLantaRenBinding,
        it: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only IME_ACTION_SEARCH starts a search, and the text is read from txtSearch rather than
        // the passed view. Returning false in every case leaves the action unconsumed, so the
        // editor's default handling still runs.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchRoom(viewBinding.txtSearch.text.toString())
            }
        }
        return false
    }

    private fun searchRoom(text: String) {
        // Empty input is ignored without showing loading, while whitespace-only text still
        // searches because isEmpty checks only length.
        if (TextUtils.isEmpty(text)) {
            return
        }
        showLoading(true)
        RoomApiService.searchRoom(
            text,
            ::onSearchResult
        )
    }

    private fun onSearchResult(it: ResponseDTO<SearchRoomResponse>) {
        showLoading(false)
        // On failure the earlier results and status stay as they were.
        if (it.isFailure) {
            ToastUtil.showToast(it.errorMsg)
            return
        }
        lifecycleScope.launch {
            if (it.data?.search_results.isNullOrEmpty()) {
                viewBinding.swipeRefreshLayout.setStatus(MultipleStatusView.Status.EMPTY)
            } else {
                viewBinding.swipeRefreshLayout.setStatus(MultipleStatusView.Status.NORMAL)
            }
            // Each result is wrapped with LantaRenRole.DEFAULT. A null list clears the grid, so
            // null search_results gives EMPTY status and no rows.
            adapter?.setData(it.data?.search_results?.map {
                RoomListItemResponse(
                    LantaRenRole.DEFAULT,
                    it
                )
            } ?: emptyList())
        }
    }

}
