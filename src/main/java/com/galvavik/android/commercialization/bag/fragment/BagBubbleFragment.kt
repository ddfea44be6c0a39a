/*
 * Bag page for message bubbles: the use and take-off events become operateGoods requests whose
 * results are applied to the page. Each handler checks isResumed first, so only the page being
 * shown acts on a bag event. A success updates the goods statuses on the main thread, posts a bag
 * refresh and shows a toast; a failure shows the server's error message.
 */
package com.galvavik.android.commercialization.bag.fragment

import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import bag.ui.BagGoodsUseEvents
import bag.ui.BagGoodsUnSnatchEvents
import bag.ui.BagScrollToTopEvent
import bag.ui.StopRefreshBagActivityEvent
import com.base.sys.utils.DensityUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceStrings
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * The message bubbles in the bag: using one puts it on, taking it off leaves the plain bubble.
 */
class BagBubbleFragment(tab: String, subTab: String) : BagBaseFragment(tab, subTab) {

    /**
     * This no-argument constructor, with empty tab and sub tab keys, is needed for the system to
     * recreate the fragment.
     */
    constructor() : this("", "")

    @Subscribe
    fun onBagGoodsUseEvents(event: BagGoodsUseEvents) {
        val goods = event.goods ?: return
        if (isResumed) {
            // handleResult checks isResumed again, because the page may have been left while the
            // request ran.
            BagGoodsApi.operateGoods(goods.id, BagOptionType.USE.code) {
                handleResult(goods.id, BagOptionType.USE, it)
            }
        }
    }

    @Subscribe
    fun onBagGoodsUnSnatchEvents(event: BagGoodsUnSnatchEvents) {
        val goods = event.goods ?: return
        if (isResumed) {
            BagGoodsApi.operateGoods(goods.id, BagOptionType.UNSNATCH.code) {
                handleResult(goods.id, BagOptionType.UNSNATCH, it)
            }
        }
    }

    @Subscribe
    fun onBagScrollToTopEvent(event: BagScrollToTopEvent) {
        if (isResumed) {
            getRefreshLayout()?.refreshView?.scrollToPosition(0)
        }
    }

    @Subscribe
    fun onStopRefreshBagActivityEvent(event: StopRefreshBagActivityEvent) {
        if (isResumed) {
            setRefreshing(false)
        }
    }

    // A result that arrives once the page is no longer shown is dropped.
    private fun handleResult(goodsId: Int, option: BagOptionType, dto: ResponseDTO<*>) {
        if (!isResumed) return
        if (dto.isSuccess) {
            // Statuses are changed on the main thread because updateGoodsOption notifies the
            // adapter. With USE, every other worn good of the page switches to UNSNATCH.
            lifecycleScope.launch(Dispatchers.Main) {
                updateGoodsOption(goodsId, option)
            }
            DensityUtils.post(RefreshBagEvent())
            ToastUtil.showToastRes(
                if (option == BagOptionType.USE) ResourceStrings.bag_use_success else ResourceStrings.bag_unsnatch_success
            )
        } else {
            ToastUtil.showToast(dto.errorMsg)
        }
    }
}
