/*
 * Loads recharge pack data through PayApiService and turns the reply into a dialog. Each show
 * method turns on the activity's loading state and sends a request. Its handler then turns loading
 * off on the activity's lifecycleScope and does one of three things: shows the error message,
 * shows an empty-pack message, or hands a new dialog to DialogQueue. The two success methods skip
 * both the network and the queue, and show their dialog at once when given a non-empty reward
 * list.
 */
package com.galvavik.android.main.social.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.DialogQueue
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import unnamed.RewardEntry2

object RechargePackHelper {

    fun showDailyPackDialog(activity: BaseActivity?, source: Int, pageType: Int) {
        // A null activity returns before loading is turned on, so no request is sent and nothing
        // needs clearing.
        activity ?: return
        activity.setLoading(true)
        PayApiService.getDailyPackage { handleDailyPackResponse(activity, source, pageType, it) }
    }

    private fun handleDailyPackResponse(
        activity: BaseActivity,
        source: Int,
        pageType: Int,
        it: ResponseDTO<PayApiService.DailyPackageResponse>
    ) {
        // The reply is handled inside lifecycleScope, so the UI steps run on the main thread and
        // are cancelled once the activity is destroyed.
        activity.lifecycleScope.launch {
            // Loading is cleared first so that every outcome below leaves the indicator off,
            // whether it is an error, an empty reply or a dialog.
            activity.setLoading(false)
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
                return@launch
            }
            // Both lists must have items; if either one is null or empty, the empty-pack toast is
            // shown instead of the dialog.
            if (it.data?.rewards.isNullOrEmpty() || it.data?.accumulateRewards.isNullOrEmpty()) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_pack_empty))
                return@launch
            }
            // data is non-null here because the check above returns when it is null.
            val dailyRechargePackDialog = DailyRechargePackDialog(source, pageType, it.data!!)
            DialogQueue.enqueue(dailyRechargePackDialog, WeakReference(activity.supportFragmentManager), "DailyRechargePackDialog")
        }
    }

    fun showRechargePackDialog(activity: BaseActivity?, source: Int, popType: Int, defaultTab: Int = 0) {
        activity ?: return
        activity.setLoading(true)
        PayApiService.getRechargePacks { handleRechargePackResponse(activity, source, popType, defaultTab, it) }
    }

    private fun handleRechargePackResponse(
        activity: BaseActivity,
        source: Int,
        popType: Int,
        defaultTab: Int,
        it: ResponseDTO<List<PayApiService.RechargePackResponse>>
    ) {
        activity.lifecycleScope.launch {
            activity.setLoading(false)
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
                return@launch
            }
            // A null pack list and an empty one are both treated as no packs.
            if (it.data.isNullOrEmpty()) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_pack_empty))
                return@launch
            }
            val rechargePackDialog = RechargePackDialog(
                source,
                it.data,
                popType,
                defaultTab
            )
            DialogQueue.enqueue(rechargePackDialog, WeakReference(activity.supportFragmentManager),"RechargePackDialog")
        }
    }

    fun showRechargePackSuccess(
        activity: FragmentActivity?,
        rechargePacks: List<RewardEntry2>?
    ) {
        if (rechargePacks.isNullOrEmpty()) return
        activity ?: return
        val dialog = RechargePackSuccessDialog(rechargePacks)
        // Shown straight away with an empty tag, not through DialogQueue.
        dialog.show(activity.supportFragmentManager, "")
    }

    fun showDailyRechargePackSuccess(
        activity: FragmentActivity?,
        newRewards: List<RewardEntry2>?,
    ) {
        if (newRewards.isNullOrEmpty()) return
        activity ?: return
        val dialog = DailyRechargePackSuccessDialog(newRewards)
        dialog.show(activity.supportFragmentManager, "")
    }
}
