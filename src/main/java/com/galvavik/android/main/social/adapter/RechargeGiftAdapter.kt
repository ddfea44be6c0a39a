/*
 * Binds each reward entry of a recharge pack into a square tile showing its picture, its name and,
 * when present, its count. The price and coin views are always hidden.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemRechargePackGiftBinding
import unnamed.RewardEntry2

class RechargeGiftAdapter(private val context: Context, list: List<RewardEntry2>?) : BindingAdapter<GalvavikItemRechargePackGiftBinding, RewardEntry2>(context, list) {
    override fun bindItem(itemVBinding: GalvavikItemRechargePackGiftBinding, data: RewardEntry2, position: Int) {
        PictureLoader.loadPicture(data.img, itemVBinding.ivIcon)
        itemVBinding.tvName.text = data.name

        // An empty count hides the days label rather than showing blank text.
        if (TextUtils.isEmpty(data.count)) {
            itemVBinding.tvDays.visibility = View.GONE
        } else {
            itemVBinding.tvDays.visibility = View.VISIBLE
            itemVBinding.tvDays.text = data.count
        }

        itemVBinding.tvPrice.visibility = View.GONE
        itemVBinding.ivCoins.visibility = View.GONE
        // Posted to the root view, so the sizing runs after the current bind has returned.
        itemVBinding.rootView.post {
            applySquareSize(itemVBinding)
        }
    }

    private fun applySquareSize(binding: GalvavikItemRechargePackGiftBinding) {
        // Three tiles share 311dp less 74dp. dp results are whole pixels, so at a density of 2
        // this is (622 - 148) / 3 = 158 px, with any remainder dropped.
        val width = (ResourceUtils.dp(311f) - ResourceUtils.dp(74f)) / 3
        val layoutParams = binding.rootView.layoutParams
        layoutParams.width = width
        layoutParams.height = width
        binding.rootView.layoutParams = layoutParams
    }

}
