/*
 * Binds one recharge pack row: a struck-through original price, the current gold value, an
 * optional count label and a coin icon that is mirrored for Arabic.
 */
package app.home

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.base.widget.adapter.BaseListAdapter
import app.settings.AppCommonSp
import com.galvavik.android.databinding.GalvavikItemRechargePackCoinsBinding
import com.galvavik.android.setting.justpay.api.PayApiService

class RechargePackViewHolder(itemView: View) :
    BaseListAdapter.BaseViewHolder<PayApiService.RechargePackProduct>(itemView) {
    private val binding: GalvavikItemRechargePackCoinsBinding = GalvavikItemRechargePackCoinsBinding.bind(itemView)

    protected override fun bindData(item: PayApiService.RechargePackProduct?) {
        super.bindData(item)
        // A null item returns early, so the row's views keep whatever an earlier bind set.
        if (item == null) {
            return
        }
        // The original price is struck through. This assignment adds STRIKE_THRU_TEXT_FLAG to the
        // existing paint flags.
        binding.tvPrice1.paint.flags = binding.tvPrice1.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPrice1.text = item.originValue.toString()
        binding.tvPrice2.text = item.goldValue.toString()
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the label.
        if (TextUtils.isEmpty(item.count)) {
            binding.tvDays.visibility = View.GONE
        } else {
            binding.tvDays.visibility = View.VISIBLE
            binding.tvDays.text = item.count
        }
        // Rotation is set in both branches because a recycled holder would otherwise keep the
        // previous item's mirroring.
        if (AppCommonSp.isArabicLanguage()) {
            binding.ivCoinsUp.rotationY = 180f
        } else {
            binding.ivCoinsUp.rotationY = 0f
        }
    }
}
