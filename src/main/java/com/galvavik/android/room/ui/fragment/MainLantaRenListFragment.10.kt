package com.galvavik.android.room.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.lantaren.list.RoomListAdapter
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private var currentPage = 1
    private var adapter: RoomListAdapter? = null
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var topScrollRoomBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var topScrollLoveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var scrollAnimator: ObjectAnimator? = null
    private var roomInAnimator: ObjectAnimator? = null
    private var roomOutAnimator: ObjectAnimator? = null
    private var loveInAnimator: ObjectAnimator? = null
    private var loveOutAnimator: ObjectAnimator? = null
    private var roomAlphaInAnimator: ObjectAnimator? = null
    private var roomAlphaOutAnimator: ObjectAnimator? = null
    private var loveAlphaInAnimator: ObjectAnimator? = null
    private var loveAlphaOutAnimator: ObjectAnimator? = null
    private var roomScaleAnimator: ObjectAnimator? = null
    private var loveScaleAnimator: ObjectAnimator? = null
    private var roomResetAnimator: ObjectAnimator? = null
    private var loveResetAnimator: ObjectAnimator? = null
    private var roomInSet: AnimatorSet? = null
    private var roomOutSet: AnimatorSet? = null
    private var loveInSet: AnimatorSet? = null
    private var loveOutSet: AnimatorSet? = null
    private var scrollSet: AnimatorSet? = null

    /**
     * 过滤重复项，返回不重复的新数据
     */
    private fun filterNewItems(newItems: ArrayList<RoomListItemResponse>?): ArrayList<RoomListItemResponse> {
        // 获取当前Adapter中的数据
        val currentItems = adapter?.getDataList()

        // 构建ID集合以提高查找效率
        val existingIds = HashMap<String?, RoomListItemResponse>()
        // Rooms with a null room or sid all share the null key, so once any such item (such as the
        // banner row) is listed, every new item without a sid is dropped. Duplicates inside
        // newItems itself are kept.
        currentItems?.forEach { item ->
            existingIds[item.room?.sid] = item
        }

        // 过滤新数据，只保留不存在的数据
        val filteredItems = ArrayList<RoomListItemResponse>()
        newItems?.forEach { newItem ->
            if (!existingIds.containsKey(newItem.room?.sid)) {
                filteredItems.add(newItem)
            }
        }

        return filteredItems
    }

    /**
     * 加入房间
     */
    private fun joinRoomItem(
        view: View,
        position: Int,
        item: RoomListItemResponse,
    ) {
        val roomResp = item.room ?: return

        val roomId = roomResp.identity?.room_id
        // A null context means the fragment is detached, so no room is entered.
        if (roomId == null || context == null) {
            return
        }

        val cover = roomResp.new_cover
        RoomManager.enterRoom(
            roomId,
            activity,
            cover,
            getSourceFrom().number
        ) h@{ success, message ->
            if (success) {
                // Success needs no further action here; only a failure shows its message.
                return@h
            }
            ToastUtil.showToast(message)
        }
    }
    private fun handleRoomListResponse(data: RoomListResponse?) {
        val defaultTabPosition = getDefaultTabIndex()
        // 处理房间列表数据
        val value = data
        
        // 默认标签为1时绑定顶部排行数据
        if (defaultTabPosition == 1) {
            // Passing an empty list when there are no ranks still rebinds the top section.
            if (value?.topRanks == null) {
                bindTopRanks(emptyList())
            } else {
                bindTopRanks(value.topRanks)
            }
        }
        
        // Page 1 replaces the adapter data; any later page appends to it.
        if (currentPage <= 1) {
            if (value?.list?.isNotEmpty() == true) {
                m()?.emptyView?.visibility = View.INVISIBLE
                // 插入banner到列表中（仅第一页）
                insertBannerItem(value)
                // Posted to the main looper, so the adapter receives the list only after this
                // method returns, with the banner already inserted.
                handler.post {
                    adapter?.setData(value.list)
                }
            } else {
                adapter?.clearData()
                m()?.emptyView?.visibility = View.VISIBLE
                // 即使获取到的数据为空也展示banner（仅第一页）
                if (value?.list == null) {
                    if (value?.banners?.isNotEmpty() == true) {
                        // 检查青少年模式
                        val isYouthMode = com.galvavik.android.sys.mkv.GalvavikBizMkv.getUserIsUnderAge()

                        // 青少年模式下不展示Banner，直接返回
                        if (isYouthMode) {
                            // Returning here also skips setLoadMoreActive and the empty view
                            // margin update below.
                            return
                        }
                        val bannerItem = RoomListItemResponse(
                            isBannerItem = true,
                            banners = value.banners
                        )
                        val dataList = ArrayList<RoomListItemResponse>().apply {
                            add(bannerItem)
                        }
                        handler.post {
                            adapter?.setData(dataList)
                        }
                    }

                } else {
                    // 即使获取到的数据为空也展示banner
                    insertBannerItem(value)
                    handler.post {
                        adapter?.setData(value.list)
                    }
                }
            }
        } else {
            m()?.emptyView?.visibility = View.INVISIBLE
            
            // 过滤重复项后再添加新数据
            val list = adapter?.getDataList()

            // Appends to the list returned by getDataList and redraws with a full
            // notifyDataSetChanged, so later pages never replace what is already shown.
            list?.addAll(filterNewItems(value?.list))
            handler.post {
                adapter?.notifyDataSetChanged()
            }
        }

        // 根据是否有下一页设置加载更多
        m()?.swipeRefreshLayout?.setLoadMoreActive(value?.hasNextPage == true)

        val layoutParams = m()?.emptyView?.layoutParams as? FrameLayout.LayoutParams
        val mSwipeRefreshLayout = m()?.swipeRefreshLayout
        // The empty view sits 75dp from the top without list headers and 203dp below them.
        if ((mSwipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.headerCount == 0) {
            layoutParams?.topMargin = DensityUtils.dp2px(75f)  // 设置顶部边距为75dp
        } else {
            layoutParams?.topMargin = DensityUtils.dp2px(203f)  // 设置顶部边距为203dp
        }
        m()?.emptyView?.layoutParams = layoutParams
    }

    private fun onRoomsLoaded(refresh: Boolean, response: ResponseDTO) {
        // Launched in the fragment's lifecycleScope, so the work is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            requestDataCoroutine(this@MainLantaRenListFragment, response, refresh)
        }
    }

    private fun showEmptyContent(contentStr: String?) {
        m()?.emptyView?.setEmptyContent(contentStr)
    }

    /**
     * 插入Banner到列表中
     */
    private fun insertBannerItem(data: RoomListResponse?) {
        // 检查青少年模式
        val isYouthMode = com.galvavik.android.sys.mkv.GalvavikBizMkv.getUserIsUnderAge()

        // 在非青少年模式下展示Banner
        if (!isYouthMode) {
            data?.let { responseData ->
                if (responseData.banners?.isNotEmpty() == true) {
                    val bannerItem = RoomListItemResponse(
                        isBannerItem = true,
                        banners = responseData.banners
                    )

                    // 房间数超过3个时插入到索引3的位置，否则插入到最后
                    responseData.list?.let { list ->
                        if (list.size > 3) {
                            // Mutates the response list before it reaches the adapter. With 5
                            // rooms the banner becomes the 4th row and the list holds 6 items;
                            // with 3 or fewer it goes last.
                            list.add(3, bannerItem)
                        } else {
                            list.add(bannerItem)
                        }
                    }
                }
            }
        }
    }

}
