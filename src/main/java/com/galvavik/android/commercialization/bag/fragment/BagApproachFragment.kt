/*
 * One bag tab page that handles use, unsnatch, scroll-to-top and stop-refresh events through
 * EventBus subscriber methods. A use or unsnatch event with goods, received while the page is
 * resumed, sends the goods id and a BagOptionType code to BagGoodsApi.operateGoods. The callback
 * goes to a result handler. On success it updates the goods locally, passes a RefreshBagEvent to
 * DensityUtils.post and shows a success toast. On failure it shows the response's error message.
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

class BagApproachFragment(tab: String, subTab: String) : BagBaseFragment(tab, subTab) {

    /**
     * The no-argument constructor lets the platform recreate the fragment, leaving tab and subTab
     * as empty strings.
     */
    constructor() : this("", "")

    override fun registerEventBus() {
        EventBusProxy.unregister(this)
    }

    @Subscribe
    fun onBagGoodsUnSnatchEvents(bagGoodsUnSnatchEvents: BagGoodsUnSnatchEvents) {
        bagGoodsUnSnatchEvents.goods?.let {
            // Only the resumed page sends the request, so other bag pages with the same handlers,
            // such as BagBackGroundFragment, do not repeat it.
            if (isResumed) {
                val bagGoodsApi: BagGoodsApi = BagGoodsApi
                bagGoodsApi.operateGoods(bagGoodsUnSnatchEvents.goods!!.id, BagOptionType.UNSNATCH.code, { it ->
                    handleUnSnatchResult(this@BagApproachFragment, bagGoodsUnSnatchEvents, it)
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
                    this@BagApproachFragment.handleUseResult(this@BagApproachFragment, bagGoodsUseEvents, it)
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
            setRefreshing(false)
        }
    }

    private fun handleUseResult(
        bagApproachFragment: BagApproachFragment,
        event: BagGoodsUseEvents,
        dto: ResponseDTO<*>
    ) {

        // The resumed state is checked again when the callback delivers the response. If the
        // fragment is no longer resumed, the result is dropped without an update or toast.
        if (bagApproachFragment.isResumed) {
            // launch on Dispatchers.Main queues the update instead of running it inline. When this
            // runs on the main thread, the refresh post and toast happen first. lifecycleScope
            // cancels the update if the fragment is destroyed before it runs.
            if (dto.isSuccess) {
                // Update the goods on the main thread, then post a bag refresh event
                bagApproachFragment.lifecycleScope.launch(Dispatchers.Main) {
                    bagApproachFragment.updateGoodsOption(event.goods!!.id, BagOptionType.USE)
                }
                DensityUtils.post(RefreshBagEvent())
                ToastUtil.showToastRes(ResourceStrings.bag_use_success)
            } else {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }

    private fun handleUnSnatchResult(
        bagApproachFragment: BagApproachFragment,
        event: BagGoodsUnSnatchEvents,
        dto: ResponseDTO<*>
    ) {
        if (bagApproachFragment.isResumed) {
            if (dto.isSuccess) {
                // Update the goods on the main thread, then post a bag refresh event
                bagApproachFragment.lifecycleScope.launch(Dispatchers.Main) {
                    bagApproachFragment.updateGoodsOption(event.goods!!.id, BagOptionType.UNSNATCH)
                }
                // Unlike the use path, this path shows the toast before posting the refresh event.
                ToastUtil.showToastRes(ResourceStrings.bag_unsnatch_success)
                DensityUtils.post(RefreshBagEvent())


            } else {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }

}
