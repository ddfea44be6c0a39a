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
import l3.c_2
import l3.d
import o3.f_2

/**
 * Fragment for the followed-rooms list; only the refresh listener's l callback loads data, and all
 * other listener callbacks do nothing.
 */
class MainLantaRenFollowListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListFollowBinding>() {

    private var adapter: RoomListAdapter? = null

    override fun onResume() {
        super.onResume()
        // A null adapter gives a null itemCount, which is not 0, so this runs only once the
        // adapter exists and is empty.
        if(adapter?.itemCount == 0){
            m()?.swipeRefreshLayout?.j()
        }
    }
    @Subscribe
    fun onRoomListRefreshEvent(event: RoomListRefreshEvent) {
        m()?.swipeRefreshLayout?.j()
    }
    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentMainLantaRenListFollowBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        viewBinding.mMaterialHeader
            .d(ResourceUtils.c(StringIds.materialHeaderRes))
        adapter = RoomListAdapter(this, childFragmentManager)
        viewBinding.mRecyclerView.setAdapter(adapter)
        viewBinding.swipeRefreshLayout.C(object : f_2 {
            /**
             * 刷新
             * @param refreshLayout
             */
            override fun l(refreshLayout: l3.f_2) {
                // The only listener callback with work; the rest return Unit.
                requestData()
            }

            override fun d(refreshLayout: l3.f_2) = Unit

            @SuppressLint("RestrictedApi")
            override fun b(
                refreshLayout: l3.f_2,
                oldState: RefreshState,
                newState: RefreshState
            ) = Unit

            override fun a(
                header: d,
                headerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun q(
                header: d,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun s(
                header: d,
                headerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun j(header: d, success: Boolean) = Unit

            override fun f(
                footer: c_2,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun g(
                footer: c_2,
                footerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun h(
                footer: c_2,
                footerHeight: Int,
                maxDragHeight: Int
            ) = Unit

            override fun i(footer: c_2, success: Boolean) = Unit
        })
    }
    fun requestData() {
        // The page argument is always 1, so every load replaces the list with a first page.
        LantaRenApi.instance.getFollowRoomList2(1){
            onRoomListLoaded(it)
        }
    }
    private fun onRoomListLoaded(it: ResponseDTO<RoomListResponse>) {
        // lifecycleScope runs on the main thread and is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            // Runs before the result check, so it happens on both failure and success.
            m()?.swipeRefreshLayout?.p()

            // On failure the current list is left as it was.
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
            } else {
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
