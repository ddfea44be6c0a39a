/*
 * Shows the rooms in the mine.joinMemberList part of a RoomListResponse as one list without
 * paging. The response comes from create's arguments, which onViewBindingCreated reads, or from
 * setData. setData and onResume call updateList only when that list differs from the adapter's
 * items, and updateList sets the EMPTY or NORMAL status and replaces the items. Tapping a card
 * enters its room, and onPause sends the adapter's stats cache to AppEventReporter and then clears
 * it.
 */
package com.galvavik.android.room.ui.fragment

import callback.BiCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikPagerLantaRenFollowedBinding
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.room.ui.adapter.RoomListAdapter2
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.widget.GalvavikEmptyView
import libx.android.design.core.multiple.MultipleStatusView
import unnamed.Source

class VoiceListMainePagerJoinedFragment : BaseViewBindingFragment<GalvavikPagerLantaRenFollowedBinding>() {

    companion object {
        fun create(data: RoomListResponse?): VoiceListMainePagerJoinedFragment {
            return VoiceListMainePagerJoinedFragment().apply {
                arguments = Bundle().apply {
                    // Same "data" key that onViewBindingCreated reads back, so the two must change
                    // together.
                    putSerializable("data", data)
                }
            }
        }
    }

    private var roomData: RoomListResponse? = null

    private var adapter: RoomListAdapter2? = null

    fun getRecyclerView(): RecyclerView? {
        return binding?.mRecyclerView?.refreshView
    }

    override fun onViewBindingCreated(viewBinding: GalvavikPagerLantaRenFollowedBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        roomData = arguments?.getSerializable("data") as? RoomListResponse
        adapter = activity?.let {
            RoomListAdapter2(it, null)
        }

        // Enters the tapped item's room using its roomInfo id and cover and this page's source
        // number; a failed room entry is shown as a toast with the callback's message.
        adapter?.setItemClickListener { view, pos, item ->
            val roomId = item.roomInfo?.identity?.room_id
            RoomManager.enterRoom(roomID = roomId, context = activity, cover = item.roomInfo?.new_cover, source = getSource().number, callback = BiCallback { success, msg ->
                if (!success) {
                    ToastUtil.showToast(msg)
                }
            })
        }

        setEmptyViewContent(getEmptyHint())
        // Pull-to-refresh and load-more are both turned off, because the whole list arrives at
        // once through the arguments or setData.
        viewBinding.mRecyclerView.setEnabled(false)
        viewBinding.mRecyclerView.setLoadMoreActive(false)
        viewBinding.mRecyclerView.refreshView.adapter = adapter
    }

    override fun onPause() {
        super.onPause()
        // Reports each cached stats value as one chatroom card show, then clears the cache so each
        // entry is sent only once per pause.
        if (!(adapter?.getStatsCache().isNullOrEmpty())) {
            adapter?.getStatsCache()?.forEach {
                @Suppress("UNCHECKED_CAST")
                val item = it.value as HashMap<String, String>
                AppEventReporter.reportChatroomCardShow(item)
            }
            adapter?.clearStats()
        }
    }

    override fun onResume() {
        super.onResume()
        val dataList = adapter?.getItems()
        // roomData holds the response from the arguments or the last setData, so a resume applies
        // it again whenever the adapter's items no longer match its join list.
        if (dataList != roomData?.mine?.joinMemberList) updateList(roomData)
    }

    fun setData(data: RoomListResponse?) {
        roomData = data
        val dataList = adapter?.getItems()

        if (dataList != data?.mine?.joinMemberList) updateList(data)
    }

    /**
     * A null mine, a null list and an empty list all count as EMPTY; the status is set before the
     * items are replaced.
     */
    private fun updateList(data: RoomListResponse?) {
        if (data?.mine?.joinMemberList?.isNotEmpty() == true) {
            binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
        } else {
            binding?.mRecyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
        }
        adapter?.updateItems(data?.mine?.joinMemberList, false)
    }

    private fun getEmptyHint(): String {
        return ResourceUtils.resourceString(ResourceIds3.joinedRoomsEmptyHint)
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
     * Its number is passed to RoomManager.enterRoom as the entry source for rooms opened from this
     * page.
     */
    private fun getSource() = Source.SourceFrom.SourceFromPartyJoinMemberListPage
}
