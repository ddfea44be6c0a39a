/*
 * Second bag tab page with the same event handling as BagApproachFragment. Use and unsnatch events
 * carrying goods are acted on only while this page is resumed. For such an event, the page calls
 * BagGoodsApi.operateGoods with the goods id and a BagOptionType code. Its result handlers then
 * update the goods, post a RefreshBagEvent and show a toast on success, or show the error message
 * on failure. Scroll-to-top and stop-refresh events likewise act only on the resumed page.
 */
package com.galvavik.android.commercialization.bag.fragment

import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import bag.ui.BagGoodsUseEvents
import bag.ui.BagGoodsUnSnatchEvents
import bag.ui.BagScrollToTopEvent
import bag.ui.StopRefreshBagActivityEvent
import com.base.sys.utils.DensityUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceStrings
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class BagBackGroundFragment(tab: String, subTab: String) : BagBaseFragment(tab, subTab) {

    /**
     * The platform needs this no-argument constructor to recreate the fragment. tab and subTab
     * become empty strings.
     */
    constructor() : this("", "")

    override fun registerEventBus() {
        EventBusProxy.unregister(this)
    }

    @Subscribe
    fun onBagGoodsUnSnatchEvents(bagGoodsUnSnatchEvents: BagGoodsUnSnatchEvents) {
        bagGoodsUnSnatchEvents.goods?.let {
            // Checking isResumed keeps one request per event when several bag pages with these
            // handlers receive the same event.
            if (isResumed) {
                val bagGoodsApi: BagGoodsApi = BagGoodsApi
                bagGoodsApi.operateGoods(bagGoodsUnSnatchEvents.goods!!.id, BagOptionType.UNSNATCH.code, { it ->
                    handleUnSnatchResult(this@BagBackGroundFragment, bagGoodsUnSnatchEvents, it)
                })
            }
        }
    }

    @Subscribe
    fun onBagGoodsUseEvents(bagGoodsUseEvents: BagGoodsUseEvents) {
        bagGoodsUseEvents.goods?.let {
            if (isResumed) {
                val bagGoodsApi: BagGoodsApi = BagGoodsApi
                bagGoodsApi.operateGoods(bagGoodsUseEvents.goods!!.id, BagOptionType.USE.code, { it ->
                    this@BagBackGroundFragment.handleUseResult(this@BagBackGroundFragment, bagGoodsUseEvents, it)
                })
            }
        }
    }


    @Subscribe
    fun onBagScrollToTopEvent(bagScrollToTopEvent: BagScrollToTopEvent) {
        if (isResumed) {
            (getRefreshLayout()?.getRefreshView() as LibxFixturesRecyclerView?)?.scrollToPosition(0)
        }
    }

    @Subscribe
    fun onStopRefreshBagActivityEvent(stopRefreshBagActivityEvent: StopRefreshBagActivityEvent) {
        if (isResumed) {
            // Stops the refresh indicator only on the resumed page, leaving other pages unchanged.
            setRefreshing(false)
        }
    }

    private fun handleUseResult(
        getBackGroundFragmentOnUseEvents: BagBackGroundFragment,
        event: BagGoodsUseEvents,
        dto: ResponseDTO<*>
    ) {

        // The response comes back through a callback, so the resumed state is checked again. A
        // late result is ignored entirely.
        if (getBackGroundFragmentOnUseEvents.isResumed) {
            // Success queues updateGoodsOption as a coroutine on Main. When called on the main
            // thread, the refresh post and toast below run before the update. The update is
            // cancelled with the fragment's lifecycle.
            if (dto.isSuccess) {
                // Update the goods on the main thread, then post a bag refresh event
                getBackGroundFragmentOnUseEvents.lifecycleScope.launch(Dispatchers.Main) {
                    getBackGroundFragmentOnUseEvents.updateGoodsOption(event.goods!!.id, BagOptionType.USE)
                }
                DensityUtils.post(RefreshBagEvent())
                ToastUtil.showToastRes(ResourceStrings.bag_use_success)
            } else {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }

    private fun handleUnSnatchResult(
     getBagBackGroundFragment: BagBackGroundFragment,
        event: BagGoodsUnSnatchEvents,
        dto: ResponseDTO<*>
    ) {
        // This resumed check drops an unsnatch result that arrives after the page has paused.
        if (getBagBackGroundFragment.isResumed) {
            if (dto.isSuccess) {
                // Update the goods on the main thread, then post a bag refresh event
                getBagBackGroundFragment.lifecycleScope.launch(Dispatchers.Main) {
                    getBagBackGroundFragment.updateGoodsOption(event.goods!!.id, BagOptionType.UNSNATCH)
                }
                // Here the toast comes before the refresh post, the reverse of the use path.
                ToastUtil.showToastRes(ResourceStrings.bag_unsnatch_success)
                DensityUtils.post(RefreshBagEvent())


            } else {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }
}
