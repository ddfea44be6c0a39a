/*
 * Bottom dialog that tells the user they have no match times left, in either a speed-up form or a
 * buy-extra-times form chosen by isSpeed. bindContent derives a style code from isSpeed and the
 * match type, fills the icon, texts and price, hides the VIP tips for VIP users, mirrors the light
 * views for Arabic, and starts their light effect after one second. The VIP button opens
 * VipSubscriptBottomDialog with that style code, and the purchase button runs the constructor
 * callback. Both paths dismiss this dialog.
 */
package com.galvavik.android.main.social.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogMatchNoTimesBinding
import com.galvavik.android.main.social.model.MatchTimesConfig
import com.galvavik.android.setting.dialog.VipSubscriptBottomDialog
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchNoTimesDialog(
    private val match: MatchTimesConfig? = null,
    private val isVip: Boolean = false,
    private val isSpeed: Boolean = false,
    private val callback: (() -> Unit)? = null
) : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogMatchNoTimesBinding? = null

    /**
     * Set in bindContent and read in onVipClicked; it stays 0 until bindContent runs.
     */
    private var styleCode = 0

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_match_no_times
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogMatchNoTimesBinding.bind(view)
        // For example, isSpeed true with matchType "text" gives 1059, while isSpeed false with a
        // null match gives 1056, because a null matchType is not equal to "text".
        styleCode = when {
            isSpeed -> {
                if (match?.matchType == "text") {
                    1059
                } else {
                    1057
                }
            }
            else -> {
                if (match?.matchType == "text") {
                    1058
                } else {
                    1056
                }
            }
        }
        if (isSpeed) {
            binding?.ivIcon?.setImageResource(R.drawable.galvavik_ic_match_speed_up)
            binding?.tvTitle?.text = ResourceUtils.getString(R.string.key_NotEnoughTimeSpeedUp)
            binding?.tvIncrease?.text = ResourceUtils.getString(R.string.key_IncreaseTimesImmediately)
            binding?.tvPurchase?.text = ResourceUtils.getString(R.string.key_ImmediatelySpeedUp)
            AppEventReporter.reportMatchSpeedUpShow(match?.matchType)
        } else {
            if (match?.matchType == "text") {
                binding?.ivIcon?.setImageResource(R.drawable.galvavik_ic_match_text_times)
            } else {
                binding?.ivIcon?.setImageResource(R.drawable.galvavik_ic_match_voice_times)
            }
            binding?.tvTitle?.text = ResourceUtils.getString(R.string.key_NotEnoughTimes)
            binding?.tvIncrease?.text = ResourceUtils.getString(R.string.key_IncreaseTimesSpeedUp)
            binding?.tvPurchase?.text = ResourceUtils.getString(R.string.key_BuyInLinePassCardImmediately)
            AppEventReporter.reportMatchIncreaseCardShow(match?.matchType)
        }
        // A speed-up shows the speed price and the other form shows the join price. With a null
        // match, null is passed to formatString.
        val price = if (isSpeed) match?.paySpeedPrice else match?.payJoinPrice
        binding?.tvPrice?.text = ResourceUtils.formatString(R.string.key_BuyPriceAndSpeedUp, price)
        binding?.clVipTips?.visibility = if (isVip) View.GONE else View.VISIBLE
        // A rotationY of 180 flips the light views horizontally for Arabic, and the else branch
        // resets it to 0.
        if (AppCommonSp.isArabicLanguage()) {
            binding?.lightView?.rotationY = 180f
            binding?.lightViewVip?.rotationY = 180f
        } else {
            binding?.lightView?.rotationY = 0f
            binding?.lightViewVip?.rotationY = 0f
        }
        binding?.btnVip?.setOnClickFunction(action = ::onVipClicked)
        binding?.tvPurchase?.setOnClickFunction(action = ::onPurchaseClicked)

        lifecycleScope.launch {
            delay(1000)
            binding?.lightView?.startLighting(2500L, 1)
            binding?.lightViewVip?.startLighting(2500L, 1)
        }
    }

    private fun onVipClicked(view: View) {
        AppEventReporter.reportVipEnter(styleCode, isVip)
        // The VIP dialog gets the same styleCode that was reported above. It is shown with this
        // dialog's tag, and then this dialog is dismissed.
        val vipDialog = VipSubscriptBottomDialog(styleCode, callback = ::onVipSubscribed)
        activity?.let { vipDialog.showInActivity(it, getDialogTag()) }
        dismissDialog()
    }

    /**
     * Runs when the VIP dialog reports a subscription. By then this dialog has already been
     * dismissed in onVipClicked.
     */
    private fun onVipSubscribed() {
        dismissDialog()
    }

    private fun onPurchaseClicked(view: View) {
        // The callback runs before the dialog is dismissed. If no callback was given, the tap only
        // closes the dialog.
        callback?.invoke()
        dismissDialog()
    }
}
