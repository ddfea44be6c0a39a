package com.galvavik.android.room.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollViewBinding
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.sys.AppEventReporter
import cylatia.LantaRenApi
import app.lantaren.list.RoomListAdapter

// The animator and binding fields, the step animation starter, and the list setup, loading and
// lifecycle handling. Used here and declared with the rest of the class:
// fun cancelAnimators()
// fun releaseAnimators()
// fun getResourceText(): String
// fun getDefaultTabIndex(): Int
// fun joinRoomItem(fragment: MainLantaRenListFragment, view: View, i: Int, roomListItemResponse: RoomListItemResponse)
// fun onRoomsLoaded(fragment: MainLantaRenListFragment, refreshButton: Boolean, dto: ResponseDTO)
// fun showEmptyContent(contentStr: String)
class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {

    private var animatorS: ObjectAnimator? = null
    private var animatorQ: ObjectAnimator? = null
    private var animatorK: ObjectAnimator? = null
    private var animatorSetY: AnimatorSet? = null
    private var animatorSetZ: AnimatorSet? = null
    private var animatorSetA0: AnimatorSet? = null
    private var animatorSetB0: AnimatorSet? = null
    private var animatorSetC0: AnimatorSet? = null
    private var animatorSetD0: AnimatorSet? = null
    private var adapter: RoomListAdapter? = null

    private var topScrollCount = 0

    private var animatorJ: ObjectAnimator? = null
    private var animatorL: ObjectAnimator? = null
    private var animatorG: ObjectAnimator? = null
    private var binding: GalvavikRoomListTopScrollViewBinding? = null
    private var sendGiftBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var roomBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null

    private var animatorH: ObjectAnimator? = null
    private var animatorO: ObjectAnimator? = null
    private var animatorP2: ObjectAnimator? = null
    private var animatorQ2: ObjectAnimator? = null
    private var animatorR2: ObjectAnimator? = null
    private var animatorS2: ObjectAnimator? = null
    private var animatorT2: ObjectAnimator? = null

    /**
     * Pages are counted from 1.
     */
    private var currentPage = 1

    private fun startStepAnimatorSet(
        count: Int,
        outTranslationYAnimator: ObjectAnimator?,
        inTranslationYAnimator: ObjectAnimator?,
        outAlphaAnimator: ObjectAnimator?,
        inAlphaAnimator: ObjectAnimator?,
        outHeadAlphaAnimator: ObjectAnimator?,
        inHeadAlphaAnimator: ObjectAnimator?
    ) {
        // Whatever is running is cancelled first, so only the set chosen below animates at a time.
        cancelAnimators()
        // A count from 1 to 6 starts one step set; any other value leaves every animator stopped
        // by the cancel above.
        when (count) {
            1 -> {
                animatorSetY?.start()
            }
            2 -> {
                animatorSetZ?.start()
            }
            3 -> {
                animatorSetA0?.start()
            }
            4 -> {
                animatorSetB0?.start()
            }
            5 -> {
                animatorSetC0?.start()
            }
            6 -> {
                animatorSetD0?.start()
            }
            else -> {
            }
        }
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentMainLantaRenListBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // With no activity attached the adapter stays null, and the list gets no adapter and no
        // click listener.
        adapter = activity?.let { RoomListAdapter(it, emptyList(), getDefaultTabIndex()) }
        viewBinding.swipeRefreshLayout.refreshView.setAdapter(adapter)
        adapter?.setItemClickListener { view: View, position: Int, itemResponse: RoomListItemResponse ->
            joinRoomItem(this@MainLantaRenListFragment, view, position, itemResponse)
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                // A refresh always restarts from page 1, dropping any earlier paging.
                currentPage = 1
                loadRooms()
            }

            override fun onLoadMore() {
                // The page is advanced before the request, so loadRooms fetches the next page
                // rather than repeating the last one.
                currentPage += 1
                loadRooms()
            }

        })
        viewBinding.swipeRefreshLayout.autoRefresh()

        showEmptyContent(getResourceText())
    }

    fun loadRooms(refreshButton: Boolean = false) {
        // currentPage is read when the request is made, so callers set it before calling.
        LantaRenApi.getRoomList2(currentPage) {
            onRoomsLoaded(this@MainLantaRenListFragment, refreshButton, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Animators are released together with the view they animate.
        releaseAnimators()
    }

    override fun onPause() {
        super.onPause()
        // Nothing is reported when the adapter is null or its cache is empty.
        if (!adapter?.getParamsCache().isNullOrEmpty()) {
            adapter?.getParamsCache()?.entries?.iterator()?.forEach {
                AppEventReporter.reportChatroomCardShow(it.value as HashMap<String, String>);
            }
            // The cache is cleared after reporting, so each cached card is reported once and the
            // next pause only sends cards cached since.
            adapter?.clearCache();
        }
    }

}
