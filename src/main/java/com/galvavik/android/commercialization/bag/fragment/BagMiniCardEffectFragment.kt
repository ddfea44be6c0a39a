/*
 * Turns bag item events into server calls and list changes for one bag tab and sub-tab. Handlers
 * act only while the fragment is resumed. Use and unsnatch events send the goods id and a
 * BagOptionType code to BagGoodsApi.operateGoods. On success they update the item on the main
 * thread, show a toast and post a RefreshBagEvent; on failure they show the error message. Scroll
 * and stop-refresh events act on the refresh layout from BagBaseFragment.
 */
package com.galvavik.android.commercialization.bag.fragment

import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import bag.ui.BagGoodsUseEvents
import bag.ui.BagGoodsUnSnatchEvents
import bag.ui.BagScrollToTopEvent
import bag.ui.StopRefreshBagActivityEvent
import com.base.sys.utils.DensityUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.sys.EventBusProxy
import app.event.RefreshBagEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class BagMiniCardEffectFragment(tab: String, subTab: String) :
    BagBaseFragment(tab, subTab) {

    /**
     * Empty tab and sub-tab; Android recreates fragments through a no-argument constructor.
     */
    constructor() : this("", "")

    override fun registerEventBus() {
        EventBusProxy.unregister(this)
    }

    @Subscribe
    fun onBagGoodsUnSnatchEvents(bagGoodsUnSnatchEvents: BagGoodsUnSnatchEvents) {
        // Events without goods, or arriving while not resumed, send nothing.
        if (bagGoodsUnSnatchEvents.goods != null && isResumed) {
            BagGoodsApi.operateGoods(
                bagGoodsUnSnatchEvents.goods!!.id,
                BagOptionType.UNSNATCH.code
            ) {
                // Replies that arrive after the fragment left the resumed state are ignored
                // entirely.
                if (!isResumed) {
                    return@operateGoods
                }
                if (it.isSuccess) {
                    // The update runs on the main dispatcher and is cancelled with the lifecycle;
                    // resumption is not checked again inside it.
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateGoodsOption(bagGoodsUnSnatchEvents.goods!!.id, BagOptionType.UNSNATCH)
                    }
                    ToastUtil.showToastRes(R.string.bag_un_select_toast)
                    DensityUtils.post(RefreshBagEvent())
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    @Subscribe
    fun onBagGoodsUseEvents(bagGoodsUseEvents: BagGoodsUseEvents) {
        if (bagGoodsUseEvents.goods != null && isResumed) {
            BagGoodsApi.operateGoods(bagGoodsUseEvents.goods!!.id, BagOptionType.USE.code) {
                if (!isResumed) {
                    return@operateGoods
                }
                if (it.isSuccess) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateGoodsOption(bagGoodsUseEvents.goods!!.id, BagOptionType.USE)
                    }
                    // Here the refresh event is posted before the toast, the reverse of the
                    // unsnatch path.
                    DensityUtils.post(RefreshBagEvent())
                    ToastUtil.showToastRes(R.string.bag_select_toast)
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    @Subscribe
    fun onBagScrollToTopEvent(bagScrollToTopEvent: BagScrollToTopEvent) {
        if (isResumed) {
            (getRefreshLayout()?.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(0)
        }
    }

    @Subscribe
    fun onStopRefreshBagActivityEvent(stopRefreshBagActivityEvent: StopRefreshBagActivityEvent) {
        if (isResumed) {
            // Stops the refresh indicator only for a resumed fragment.
            setRefreshing(false)
        }
    }
}
