/*
 * Shows the rides (vehicles) owned by the user whose id comes from the intent, in a grid, and lets
 * the viewer open the store for items that can be bought. Setup reads the intent extras, reports a
 * page view, sets up the empty view and starts the fetch. The fetch result returns through
 * lifecycleScope, hides loading, then either shows a toast with the error or builds the adapter
 * and picks the EMPTY or NORMAL status. Separately, an event-bus subscriber plays a muted entry
 * effect over the page and hides its container when playback ends.
 */
package com.galvavik.android.setting.ui

import org.greenrobot.eventbus.Subscribe
import callback.PlayEndCallback
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GloryRideWallAdapter
import app.store.event.EffectUrlHolder
import com.base.sys.link.LinkNavigator
import com.base.sys.utils.resourceString
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityRideWallBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.VehicleItemBean
import com.galvavik.android.login.model.Vehicles
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.setting.dialog.UserRideShowDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.GalvavikEmptyView
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView

/**
 * 骑乘墙
 */
class UserRideWallActivity: BaseMixToolbarVBActivity<GalvavikActivityRideWallBinding>() {

    private var userId: Long = 0
    private var source: Int = 0

    private var rideAdapter: GloryRideWallAdapter? = null

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityRideWallBinding,
        savedInstanceState: Bundle?
    ) {
        // A missing extra defaults to 0, so the page report and the fetch then use user id 0.
        userId = intent.getLongExtra("userId", 0)
        source = intent.getIntExtra("source", 0)

        window?.setBackgroundDrawableResource(ResourceIds.rideWallBackground)

        AppEventReporter.reportRidePageShow(userId)
        // The empty view is looked up inside the status view; if it is not found, the safe call
        // skips setting its icon and text.
        viewBinding.mRecyclerView.findViewById<GalvavikEmptyView>(ResourceIds3.emptyView)?.apply {
            setEmptyIcon(AppResourceIds.emptyRideIcon)
            setEmptyContent(resourceString(StringIds.emptyRideContent))
        }
        requestData()
    }

    private fun requestData() {
        showLoading(true)
        UserApiService.fetchVehicles(userId) {
            onRequestResult(it)
        }
    }

    private fun onRequestResult(resp: ResponseDTO<Vehicles?>) {
        // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
        // destroyed, so a late response does not touch a destroyed view.
        lifecycleScope.launch {
            showLoading(false)
            if (resp.isFailure) {
                ToastUtil.showToast(resp.errorMsg)
            } else {
                // A success with null data or a null showList passes null on, which ends in the
                // empty status.
                bindVehicles(resp.data?.showList)
            }
        }
    }

    private fun bindVehicles(list: List<VehicleItemBean>?) {
        // Each call creates a new adapter and layout manager, so a repeated request replaces the
        // whole grid rather than adding to it.
        rideAdapter = GloryRideWallAdapter(this, list) { gift, view ->
            onItemClick(gift, view)
        }
        binding.mRecyclerView.refreshView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.mRecyclerView.refreshView.adapter = rideAdapter

        val lm = GridLayoutManager(this, 3)
        binding.mRecyclerView.refreshView.layoutManager = lm

        // A null list and an empty list both show the EMPTY status.
        if (list.isNullOrEmpty()) {
            binding.mRecyclerView.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding.mRecyclerView.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    private fun onItemClick(gift: VehicleItemBean, view: View) {
        val dialog = UserRideShowDialog(userId, gift) { toUserId, vehicle ->
            vehicle?.let { onBuyClick(toUserId, it) }
        }
        dialog.showDialog(this, this.pageTag())
    }

    /**
     * 可购买时跳转到商店
     */
    private fun onBuyClick(toUserId: Long, gift: VehicleItemBean) {
        // Items whose canBuy is false do nothing when the buy action fires.
        if (gift.canBuy) {
            LinkNavigator.openStore(
                this,
                gift.tab,
                gift.classify,
                gift.goodsID,
                1118
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the effect view when the activity is destroyed; the safe calls skip this if the
        // binding or the view is null.
        binding?.enterRoomRideEffectAnimView?.stop(true)
    }

    /**
     * 进房坐骑特效
     */
    @Subscribe
    fun onStoreEnterRoomRideEvent(storeEnterRoomRideEvent: EffectUrlHolder) {
        // Clearing the queue and stopping first makes a new event replace any effect that is
        // already playing instead of waiting behind it.
        binding.enterRoomRideEffectAnimView.clearQueue()
        binding.enterRoomRideEffectAnimView.stop(true)
        binding.enterRoomRideEffectAnimView.clearAnimation()
        binding.enterRoomRideParent.visibility = View.VISIBLE
        val effect = EffectPlayBean(storeEnterRoomRideEvent.effectUrl)
        binding.enterRoomRideEffectAnimView.setMuted(true)
        binding.enterRoomRideEffectAnimView.playWithEndCallback(effect, object : PlayEndCallback {
            override fun onEnd() {
                // The container shown above is hidden again only from this end callback.
                binding.enterRoomRideParent.visibility = View.GONE
            }
        })
    }
}
