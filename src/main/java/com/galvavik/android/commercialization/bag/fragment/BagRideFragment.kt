/*
 * Handles use and unsnatch actions for items in the ride tab, each started by an event-bus event.
 * Both handlers send an operateGoods request with the matching option code. If the fragment is
 * still resumed when the reply arrives, they update that item's local state, post RefreshBagEvent
 * and show a toast. Scroll-to-top and stop-refresh events are acted on only while this tab is
 * resumed.
 */
package com.galvavik.android.commercialization.bag.fragment

import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import bag.ui.BagGoodsUnSnatchEvents
import bag.ui.BagGoodsUseEvents
import bag.ui.BagScrollToTopEvent
import bag.ui.StopRefreshBagActivityEvent
import org.greenrobot.eventbus.Subscribe
import com.base.sys.utils.DensityUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BagRideFragment(tab: String, subTab: String) : BagBaseFragment(tab, subTab) {
    @Subscribe
    fun onBagGoodsUseEvents(bagGoodsUseEvents: BagGoodsUseEvents) {
        if (bagGoodsUseEvents.goods == null || !isResumed){
            return
        }
        BagGoodsApi.operateGoods(bagGoodsUseEvents.goods.id, BagOptionType.USE.code) {
            // Checks isResumed again because the fragment may have paused while the request was in
            // flight. If it is no longer resumed, the result is dropped with no toast and no local
            // update.
            if (isResumed) {
                if (it.isSuccess) {
                    // updateGoodsOption is launched on Dispatchers.Main so the list changes on the
                    // UI thread. The refresh event and toast are issued directly from the
                    // callback.
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateGoodsOption(bagGoodsUseEvents.goods.id, BagOptionType.USE)
                    }
                    DensityUtils.post(RefreshBagEvent())
                    ToastUtil.showToastRes(R.string.bag_use_success)
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * 取消选中
     */
    @Subscribe
    fun onBagGoodsUnSnatchEvents(bagGoodsUnSnatchEvents: BagGoodsUnSnatchEvents) {
        if (bagGoodsUnSnatchEvents.goods == null || !isResumed) {
            return
        }
        // 取消Ride资源
        BagGoodsApi.operateGoods(bagGoodsUnSnatchEvents.goods.id, BagOptionType.UNSNATCH.code) {
            if (isResumed) {
                if (it.isSuccess) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateGoodsOption(bagGoodsUnSnatchEvents.goods.id, BagOptionType.UNSNATCH)
                    }
                    ToastUtil.showToastRes(R.string.bag_unsnatch_success)
                    DensityUtils.post(RefreshBagEvent()) // 刷新背包
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    @Subscribe
    fun onBagScrollToTopEvent(bagScrollToTopEvent: BagScrollToTopEvent) {
        if (isResumed) {
            getRefreshLayout()?.getRefreshView()?.scrollToPosition(0)
        }
    }

    @Subscribe
    fun onStopRefreshBagActivityEvent(stopRefreshBagActivityEvent: StopRefreshBagActivityEvent) {
        if (isResumed) {
            loadData(false)
        }
    }

    override fun syncStatusBar() {
        EventBusProxy.unregister(this)
    }

    constructor() : this("", "")
}
