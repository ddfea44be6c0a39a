/*
 * Pages through recharge packs, one page per pack, and each page holds a grid of that pack's
 * rewards. instantiateItem inflates the page straight into the container and returns the root view
 * as the page key. isViewFromObject compares that key by equality, and destroyItem removes the
 * same view again. Each page builds its own product adapter, so pages share no list state.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentRechargePackListBinding
import com.galvavik.android.setting.justpay.api.PayApiService

class RechargePackPagerAdapter(private val context: Context, private var rechargePacks: List<PayApiService.RechargePackResponse>) : PagerAdapter() {
    override fun getCount(): Int {
        return rechargePacks.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, data: Any) {
        container.removeView(data as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so the page is already in the container and must not be added
        // again.
        val binding = GalvavikFragmentRechargePackListBinding.inflate(LayoutInflater.from(context), container, true)
        val productAdapter = RechargePackProductAdapter(context)
        binding.cvGift.adapter = productAdapter
        productAdapter.setDataList(rechargePacks[position].rewards)

        (binding.cvGift.layoutManager as? GridLayoutManager)?.spanSizeLookup = RechargePackSpanSizeLookup()
        binding.shadowView.setOnClickFunction(::consumeClick)
        return binding.root
    }

    // Intentionally empty: the listener only makes the shadow consume clicks.
    private fun consumeClick(view: View) {
    }

    override fun isViewFromObject(view: View, data: Any): Boolean {
        return view == data
    }

    private class RechargePackSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The first product, which is drawn by the pack holder, takes three spans; every later
            // product takes one.
            return if (position == 0) {
                3
            } else {
                1
            }
        }
    }
}
