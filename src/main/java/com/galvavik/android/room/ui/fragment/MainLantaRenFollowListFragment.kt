/*
 * Shows the followed-room list in a pull-to-refresh layout. A load can start three ways: from a
 * pull, from onResume finding the adapter empty, or from a RoomListRefreshEvent. Each one goes
 * through the header refresh, where onRefresh calls requestData, which fetches from LantaRenApi
 * and passes the response to onRoomListLoaded. That method stops the header and either shows the
 * error or replaces the adapter's list. The adapter field is created in onViewBindingCreated and
 * is null before it, so calls made through it do nothing until then.
 */
package com.galvavik.android.room.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListFollowBinding
import events.RoomListRefreshEvent
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.room.ui.adapter.RoomListAdapter
import com.galvavik.android.sys.net.ResponseDTO
import cylatia.LantaRenApi
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnMultiListener

/**
 * Fragment for the followed-rooms list; only the refresh listener's onRefresh loads data, and all
 * other listener callbacks do nothing.
 */
class MainLantaRenFollowListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListFollowBinding>() {

    /**
     * Created with the view and shared by onResume and onRoomListLoaded.
     */
    private var adapter: RoomListAdapter? = null

    override fun onResume() {
        super.onResume()
        // While adapter is null, itemCount is null rather than 0, so no refresh starts before the
        // view exists. A list that loaded empty is fetched again on each resume.
        if(adapter?.itemCount == 0){
            binding()?.swipeRefreshLayout?.autoRefresh()
        }
    }
    /**
     * Called by EventBus when this instance is registered and a RoomListRefreshEvent is posted. It
     * goes through autoRefresh so the header shows and onRefresh makes the request.
     */
    @Subscribe
    fun onRoomListRefreshEvent(event: RoomListRefreshEvent) {
        binding()?.swipeRefreshLayout?.autoRefresh()
    }
    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentMainLantaRenListFollowBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        viewBinding.mMaterialHeader
            .setColorSchemeColors(ResourceUtils.getColor(StringIds.materialHeaderRes))
        adapter = RoomListAdapter(this, childFragmentManager)
        viewBinding.mRecyclerView.setAdapter(adapter)
        viewBinding.swipeRefreshLayout.setOnMultiListener(object : OnMultiListener {
            /**
             * 刷新
             * @param refreshLayout
             */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }

            // Load-more is ignored, so the list only changes on a full refresh.
            override fun onLoadMore(refreshLayout: RefreshLayout) = Unit

            @SuppressLint("RestrictedApi")
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) = Unit

            override fun onHeaderReleased(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun onHeaderStartAnimator(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) = Unit

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun onFooterReleased(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun onFooterStartAnimator(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) = Unit
        })
    }
    fun requestData() {
        // The response comes back through this callback and is handed on whole to
        // onRoomListLoaded.
        LantaRenApi.getFollowRoomList2(1){
            onRoomListLoaded(it)
        }
    }
    private fun onRoomListLoaded(it: ResponseDTO<RoomListResponse>) {
        // lifecycleScope runs the block on the main thread and cancels it once the fragment's
        // lifecycle is destroyed, so a late response does not touch a destroyed view.
        lifecycleScope.launch {
            // Stopped before the result is checked, so the header ends on both failure and
            // success.
            binding()?.swipeRefreshLayout?.finishRefresh()

            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
            } else {
                // When data is null, pageList stays empty, the adapter is cleared, and the next
                // onResume triggers another refresh.
                val pageList = arrayListOf<RoomListResponse>()
                it.data?.let {
                    pageList.add(it)
                }
                it.data?.let {
                    pageList.add(it)
                }
                adapter?.setRoomList(pageList)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
