package com.galvavik.android.main.social.dialog

import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogRechargePackBinding
import com.galvavik.android.main.social.adapter.RechargePackPagerAdapter
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter

/**
 * The first-recharge packs: one tab and one page of rewards per pack, opening on defaultTab. The
 * recharge button goes to the recharge page with the same source; the close button only closes.
 * popType is reported with the card show.
 */
class RechargePackDialog(
    private val source: Int = 0,
    private val packs: List<PayApiService.RechargePackResponse> = emptyList(),
    private val popType: Int = 0,
    private val defaultTab: Int = 0
) : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogRechargePackBinding? = null

    override fun getLayoutResId(): Int = LayoutIds.galvavik_dialog_recharge_pack

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogRechargePackBinding.bind(view)
        this.binding = binding
        AppEventReporter.reportFirstRechargeGiftBagCardShow(source, popType)
        binding.viewPagerGift.adapter = RechargePackPagerAdapter(view.context, packs)
        binding.rechargePackTab.setupWithViewPager(binding.viewPagerGift)
        // Each tab is named after the first reward of its pack.
        packs.forEachIndexed { index, pack ->
            binding.rechargePackTab.getTabAt(index)?.text = pack.rewards?.firstOrNull()?.name.orEmpty()
        }
        if (packs.isNotEmpty()) {
            binding.viewPagerGift.currentItem = defaultTab.coerceIn(0, packs.size - 1)
        }
        binding.ivClose.setOnClickFunction { dismissDialog() }
        binding.tvRecharge.setOnClickFunction {
            RechargeActivity.start(activity, source)
            dismissDialog()
        }
    }
}
