/*
 * Handles ring items in the bag. On a use event it requests the love page for that ring and routes
 * the reply by its status. Statuses 1, 2, 3 and 7 either post a ShowLoveEvent with the stored
 * receiver, when built for the couple-nest page, or open friend selection. Statuses 4, 5 and 6
 * post a ShowLoveEvent with the receiver from the reply, and any other status does nothing.
 */
package com.galvavik.android.commercialization.bag.fragment

import androidx.lifecycle.lifecycleScope
import bag.ui.BagGoodsUseEvents
import bag.ui.BagScrollToTopEvent
import bag.ui.StopRefreshBagActivityEvent
import org.greenrobot.eventbus.Subscribe
import com.base.widget.toast.ToastUtil
import com.galvavik.android.couple.activity.CoupleSelectFriendsActivity
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.sys.EventBusProxy
import couple.api.CoupleApi
import couple.ShowLoveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BagRingFragment(
    tab: String, subTab: String, val isFromMyCoupleNest: Boolean = false,
    val receiverUser: CoupleUser? = null, private val isFromIntimacyGrowTips: Boolean = false
) : BagBaseFragment(tab, subTab) {

    @Subscribe
    fun onBagGoodsUseEvents(bagGoodsUseEvents: BagGoodsUseEvents) {
        if (bagGoodsUseEvents.goods == null || !isResumed) {
            return
        }
        // Set before the request and cleared at the start of the callback, whatever the outcome.
        isNetError = true
        CoupleApi.showLovePage(
            ringID = bagGoodsUseEvents.goods.id.toLong()
        ) {
            lifecycleScope.launch(Dispatchers.Main) {
                isNetError = false

                // A success with null data takes the failure branch and shows errorMsg.
                if (it.isSuccess && it.data != null) {
                    when (it.data.status) {
                        1, 2, 3, 7 -> {
                            if (isFromMyCoupleNest) {
                                // Replaces the reply's receiver with receiverUser from the
                                // constructor. If that is null, the event carries uid 0.
                                it.data.receiver = receiverUser
                                EventBusProxy.post(
                                    ShowLoveEvent(
                                        uid = it.data.receiver?.user?.uid ?: 0L,
                                        1075,
                                        it.data,
                                        ShowLoveSourceFromType.FROM_MY_COUPLE_NEST_PAGE.code
                                    )
                                )
                            } else {
                                // 选择好友
                                context?.let { context ->
                                    CoupleSelectFriendsActivity.start(
                                        context, it.data,
                                        1077,
                                        ShowLoveSourceFromType.FROM_BAG_PAGE.code
                                    )
                                }
                            }
                        }
                        4, 5, 6 -> {
                            // The receiver comes from the reply itself, falling back to uid 0 when
                            // it or its user is absent.
                            EventBusProxy.post(
                                ShowLoveEvent(
                                    uid = it.data.receiver?.user?.uid ?: 0L,
                                    1077,
                                    it.data,
                                    ShowLoveSourceFromType.FROM_BAG_PAGE.code
                                )
                            )
                        }
                    }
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

    /**
     * Passes empty tab and subTab, which leaves isFromMyCoupleNest false and receiverUser null.
     */
    constructor() : this("", "")
}
