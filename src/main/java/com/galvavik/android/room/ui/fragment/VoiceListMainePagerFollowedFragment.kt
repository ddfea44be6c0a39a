/*
 * Shows a followed-rooms list that starts from a RoomListResponse and grows page by page. The
 * response comes either from create's arguments, which onViewBindingCreated reads back, or later
 * from setData. Both setData and onResume compare the response's list with the adapter's items and
 * call updateList only when they differ; updateList replaces the items and resets pageIndex.
 * Load-more calls loadMore, which fetches page pageIndex from LantaRenApi, adds the results to the
 * list and advances pageIndex only on success. Tapping a card enters that room, and onPause sends
 * the adapter's cached card-show parameters to AppEventReporter.
 */
package com.galvavik.android.room.ui.fragment

import callback.BiCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.lantaren.list.RoomListAdapter
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikPagerLantaRenFollowedBinding
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.widget.GalvavikEmptyView
import cylatia.LantaRenApi
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import unnamed.Source

/**
 * Followed-rooms page. It shows the list passed in through create or setData, and load-more
 * fetches further pages from LantaRenApi.
 */
class VoiceListMainePagerFollowedFragment : BaseViewBindingFragment<GalvavikPagerLantaRenFollowedBinding>() {

    companion object {
        /**
         * Stores the response under the "data" key as a Serializable; onViewBindingCreated reads
         * it back from that same key, so the two must change together.
         */
        fun create(data: RoomListResponse?): VoiceListMainePagerFollowedFragment {
            return VoiceListMainePagerFollowedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
        }
    }

    /**
     * Next page to request from LantaRenApi. It starts at 2 because the first page comes in
     * through the arguments or setData. updateList resets it to 2, and loadMore increments it only
     * after a successful fetch.
     */
    private var pageIndex: Int = 2

    private fun getEmptyHint(): String = ResourceUtils.resourceString(ResourceIds3.followedRoomsEmptyHint)
    private fun getPageSize() = 2
    private fun getSource() = Source.SourceFrom.SourceFromPartyFollowPage

    private var roomData: RoomListResponse? = null
    private var adapter: RoomListAdapter? = null

    fun getRecyclerView(): RecyclerView? {
        return binding?.mRecyclerView?.refreshView
    }

    override fun onViewBindingCreated(viewBinding: GalvavikPagerLantaRenFollowedBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        roomData = arguments?.getSerializable("data") as? RoomListResponse

        // The adapter is built only while the fragment has an activity. Otherwise it stays null
        // and every later adapter?. call in this class does nothing.
        adapter = activity?.let {
            RoomListAdapter(it, null, getPageSize())
        }
        viewBinding.mRecyclerView.refreshView.adapter = adapter
        setEmptyViewContent(getEmptyHint())
        viewBinding.mRecyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            // Pull-to-refresh does nothing here; new first-page data arrives only through setData.
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                loadMore()
            }
        })


        // A click is ignored when the item has no room_id or the fragment has no context; a failed
        // room entry is shown as a toast with the callback's message.
        adapter?.setItemClickListener { view, pos, item ->
            item.room?.identity?.room_id?.let {
                context?.let {
                   RoomManager.enterRoom(roomID = item.room?.identity?.room_id, context = activity, cover = item.room?.new_cover, source = getSource().number, callback = BiCallback { success, msg ->
                       if (!success) {
                           ToastUtil.showToast(msg)
                       }
                   })
                }
            }
        }
    }

    private fun loadMore() {
        LantaRenApi.getFollowRoomList2(pageIndex) {
            // The API callback is handled in lifecycleScope, so the view work runs on the main
            // dispatcher; binding is read with ?. because the view may already be gone.
            lifecycleScope.launch {
                // On failure pageIndex stays unchanged, so the next load-more requests the same
                // page again.
                if (it.isFailure) {
                    binding?.mRecyclerView?.finishLoadMore()
                    ToastUtil.showToast(it.errorMsg)
                    return@launch
                }

                pageIndex++

                adapter?.updateItems(it.data?.list, true)
                binding?.mRecyclerView?.finishLoadMore()
                // A missing data or hasNextPage counts as no next page, which turns load-more off.
                binding?.mRecyclerView?.setLoadMoreActive(it.data?.hasNextPage ?: false)

                // The status follows the adapter's total item count, so an empty page after
                // earlier items still leaves the list NORMAL.
                if (adapter?.itemCount == 0) {
                    binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
                } else {
                    binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
                }
            }
        }
    }

    /**
     * Sets the hint shown in the EMPTY status and zeroes the empty view's top margin inside its
     * FrameLayout parent.
     */
    private fun setEmptyViewContent(content: String) {
        val emptyView = binding?.mRecyclerView?.findViewById<GalvavikEmptyView?>(ResourceIds.mEmptyView)
        (emptyView?.layoutParams as FrameLayout.LayoutParams).topMargin = 0
        (emptyView)?.setEmptyContent(content)
    }

    /**
     * Keeps data as roomData for onResume, and rebuilds the list only when data's list is not
     * equal to the adapter's current items.
     */
    fun setData(data: RoomListResponse?) {
        roomData = data
        val dataList = adapter?.getItems()
        if (dataList != data?.list) updateList(data)
    }


    override fun onPause() {
        super.onPause()
        // Each cached value is reported as one chatroom card show, then the cache is cleared so
        // those entries are not reported again on the next pause.
        if (!(adapter?.getCachedParams().isNullOrEmpty())) {
            adapter?.getCachedParams()?.forEach {
                @Suppress("UNCHECKED_CAST")
                val item = it.value as HashMap<String, String>

                AppEventReporter.reportChatroomCardShow(item)
            }

            adapter?.clearCache()
        }
    }

    /**
     * Replaces the adapter's items with data's list, passing false where loadMore passes true. It
     * sets EMPTY only when the list is non-null and empty; a null list leaves NORMAL.
     */
    private fun updateList(data: RoomListResponse?) {
        adapter?.updateItems(data?.list, false)
        pageIndex = 2 //重置page
        if (data?.list?.isEmpty() == true) {
            binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    override fun onResume() {
        super.onResume()

        // After load-more has added pages, the adapter's items can differ from roomData's list;
        // resuming then rebuilds the list from roomData and paging restarts at 2.
        val dataList = adapter?.getItems()
        if (dataList != roomData?.list) updateList(roomData)
    }
}
