/*
 * Shows the rewards from a pack purchase in a centred dialog. Binding the content posts
 * BuyPackEvent and fills the gift list from the given rewards. It also sizes the list to two rows,
 * picks a title image by language and requests the wallet balance. The button only closes the
 * dialog.
 */
package com.galvavik.android.main.social.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogRechargePackSuccessBinding
import com.galvavik.android.main.social.adapter.RechargeGiftAdapter
import com.galvavik.android.main.social.event.BuyPackEvent
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.model.Language
import app.settings.AppCommonSp
import unnamed.RewardEntry2

/**
 * 购买礼包成功
 */
class RechargePackSuccessDialog(private val data: List<RewardEntry2>) :
    BaseCenterDialogFragment() {

    private var giftAdapter: RechargeGiftAdapter? = null

    private var binding: GalvavikDialogRechargePackSuccessBinding? = null

    /**
     * Fragments can be recreated through a no-arg constructor, and the dialog then shows an empty
     * reward list.
     */
    constructor() : this(emptyList())

    @DrawableRes
    private fun getTitleResId(): Int {
        if (AppCommonSp.getCurrentSupportLanguage() == Language.ENGLISH) {
            return R.drawable.galvavik_recharge_pack_success_title_en
        }
        if (AppCommonSp.getCurrentSupportLanguage() == Language.TURKISH) {
            return R.drawable.galvavik_recharge_pack_success_title_tr
        }
        if (AppCommonSp.getCurrentSupportLanguage() == Language.ARABIC) {
            return R.drawable.galvavik_recharge_pack_success_title_ar
        }
        // Any language other than English, Turkish or Arabic falls back to the English title
        // image.
        return R.drawable.galvavik_recharge_pack_success_title_en
    }

    override fun getLayoutResId() = R.layout.galvavik_dialog_recharge_pack_success

    override fun bindContent(view: View, inflater: LayoutInflater) {
        BuyPackEvent().post()
        binding = GalvavikDialogRechargePackSuccessBinding.bind(view)
        giftAdapter = context?.let { RechargeGiftAdapter(it, data) }
        binding?.cvGift?.adapter = giftAdapter
        binding?.tvRecharge?.setOnClickFunction { dismissDialog() }
        // Two rows of gift items, each sized from the dialog width
        val adapterHeight = (ResourceUtils.dp2px(311f) - ResourceUtils.dp2px(74f)) / 3 + ResourceUtils.dp2px(9f)
        // At density 1, with integer division, (311 − 74) / 3 = 79, and adding 9 gives 88, so the
        // list height is 176 px.
        binding?.cvGift?.layoutParams?.height = adapterHeight * 2
        binding?.ivTitle?.setImageResource(getTitleResId())

        // Called without a callback each time the content is bound.
        PayApiService.getWalletBalance()
    }
}
