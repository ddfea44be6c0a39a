/*
 * Pages recharge packs in a ViewPager. Each page inflates the recharge pack layout into the
 * container and gets its own reward adapter built from that pack's rewards. The page's root view
 * also serves as the page key, which destroyItem removes.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentRechargePackListBinding
import com.galvavik.android.setting.justpay.api.PayApiService

class RechargePackGiftPagerAdapter(
    private val context: Context,
    private var list: List<PayApiService.RechargePackResponse>
) : PagerAdapter() {

    override fun getCount() = list.size

    /**
     * This works because instantiateItem returns the root view as the page key.
     */
    override fun isViewFromObject(view: View, data: Any) = view == data

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Passing true attaches the inflated page to container here, so no separate addView is
        // needed.
        return GalvavikFragmentRechargePackListBinding.inflate(
            LayoutInflater.from(
                context
            ),
            container,
            true
        ).apply {
            // Each page gets a new adapter bound to the rewards at its position, so pages share no
            // list state.
            val adapter = RechargePackRewardAdapter(
                context,
                list[position].rewards
            )
            cvGift.setAdapter(
                adapter
            )

            shadowView
                .setClickAction {
                }
        }.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, data: Any) {
        // The cast relies on instantiateItem always returning a View.
        container.removeView(data as View)
    }
}
