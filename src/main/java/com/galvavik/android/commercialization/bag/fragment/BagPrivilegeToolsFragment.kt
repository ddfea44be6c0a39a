/*
 * Handles using items in the privilege-tools tab, driven by event-bus events and branching on the
 * item's classify value. Rebate cards go through actionBagGoods, which sends a USE request;
 * launchActionBagGoods then shows a toast and, on success, reloads the list. Privilege tools send
 * the same USE request and, on success, open the profile editor. Pretty ID cards open
 * VelbeRioActivity without any request.
 */
package com.galvavik.android.commercialization.bag.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import com.galvavik.android.commercialization.bag.type.BagOptionType
import bag.ui.BagGoodsUseEvents
import bag.ui.BagScrollToTopEvent
import bag.ui.StopRefreshBagActivityEvent
import org.greenrobot.eventbus.Subscribe
import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.model.BagActionBean
import com.galvavik.android.commercialization.bag.type.BagSubTabType
import com.galvavik.android.main.me.ui.pretty.VelbeRioActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

class BagPrivilegeToolsFragment(tab: String, subTab: String) : BagBaseFragment(tab, subTab) {
    /**
     * Runs on lifecycleScope. It clears isNetError before checking the result, so the flag is
     * reset on failure as well as on success.
     */
    private fun launchActionBagGoods(it: ResponseDTO<BagActionBean>) {
        lifecycleScope.launch {
            isNetError = false
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
                return@launch
            }
            ToastUtil.showToastRes(R.string.bag_use_success)
            loadData(true) // 刷新背包
        }
    }

    @Subscribe
    fun onBagScrollToTopEvent(bagScrollToTopEvent: BagScrollToTopEvent) {
        // Every subscribed bag fragment receives this event, so the isResumed check limits the
        // scroll to the visible tab.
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
     * 资源使用
     */
    @Subscribe
    fun onBagGoodsUseEvents(bagGoodsUseEvents: BagGoodsUseEvents) {
        // Handling stops if the item is null or the fragment is not resumed. A classify value that
        // matches no branch is ignored.
        if (bagGoodsUseEvents.goods == null || !isResumed) {
            return
        }
        when (bagGoodsUseEvents.goods.classify) {
            BagSubTabType.REBATE_CARD_PAY.type, BagSubTabType.REBATE_CARD_RICH_EXP.type -> {
                actionBagGoods(bagGoodsUseEvents.goods.id)
            }
            BagSubTabType.PRIVILEGE_TOOLS.type -> {
                BagGoodsApi.operateGoods(bagGoodsUseEvents.goods.id, BagOptionType.USE.code) {
                    lifecycleScope.launch {
                        openUserInfoEditActivity(it)
                    }
                }
            }
            BagSubTabType.PRETTY_ID_CARD.type -> {
                ActivityUtils.startActivity(activity, VelbeRioActivity::class.java)
            }
        }
    }

    /**
     * The result is checked before the host and resume state, so a failure toast shows even after
     * the fragment is detached. The editor opens only while the fragment is still resumed.
     */
    private fun openUserInfoEditActivity(it: ResponseDTO<*>) {
        if (it.isFailure) {
            ToastUtil.showToast(it.errorMsg)
            return
        }
        val host = activity ?: return
        if (!isResumed) {
            return
        }
        ActivityUtils.startActivityWithIntent(host, UserInfoEditActivity::class.java) { intent ->
            putUserInfoEditExtras(intent)
        }
    }

    private fun putUserInfoEditExtras(intent: Intent) {
        intent.putExtra(
            "is_show_edit_avatar_dialog", true
        )
        intent.putExtra("source", 1077)
    }
    
    /**
     * Sets isNetError before the request, and launchActionBagGoods clears it when the response
     * arrives.
     */
    fun actionBagGoods(goodsID: Int) {
        isNetError = true
        BagGoodsApi.operateGoods(goodsID, BagOptionType.USE.code) {
            launchActionBagGoods(it)
        }
    }

    constructor() : this("", "")
}
