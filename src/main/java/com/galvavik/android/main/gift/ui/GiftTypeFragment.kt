/*
 * Shows one tab of gifts as ViewPager pages of eight and keeps the selected gift in step across
 * the pager adapter, the GiftContext and an outside listener. setup must run before the view is
 * created, because the gift list is read from GiftContext with type forced non-null. A tap in the
 * adapter goes through onGiftSelected, which highlights the gift, marks it in the context and then
 * notifies the listener. selectGift rewrites the selected flags on the context's list and hands
 * the whole list back to the adapter. Turning to a page reports each gift on that page to the
 * context, and the adapter's pages are destroyed with the view.
 */
package com.galvavik.android.main.gift.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentGiftSecondPanelBinding
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.context.GiftContext
import libx.android.common.CommonLog
import app.gift.GiftSelectListener
import app.ui.ViewVisibility

class GiftTypeFragment : BaseViewBindingFragment<GalvavikFragmentGiftSecondPanelBinding>() {

    private var source = 0
    private var giftContext: GiftContext? = null
    private var type: String? = null
    private var tabType = 0
    private var pagerAdapter: GiftPagerAdapter? = null

    /// 监听礼物选择
    private var listener: GiftSelectListener? = null


    /**
     * Steps run in order: highlight in the pager, mark in the context (with one retry), then
     * notify the listener. A failure in the context never stops the listener call.
     */
    private fun onGiftSelected(giftBean: GiftBean) {
        pagerAdapter?.selectGift(giftBean.id)
        try {
            giftContext?.markSelected(giftBean.id)
        } catch (th: Throwable) {
            // one retry before the failure is logged
            try {
                giftContext?.markSelected(giftBean.id)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
        listener?.onGiftSelected(giftBean)
    }


    /**
     * Returns this so that it can be chained with setup.
     */
    fun setOnGiftSelectListener(listener: GiftSelectListener): GiftTypeFragment {
        this.listener = listener
        return this
    }

    /// 礼物选中
    fun selectGift(selectGiftId: Int?) {
        // A null or 0 id means no selection, so nothing changes.
        if (selectGiftId == null || selectGiftId == 0) {
            return
        }
        // type!! throws if setup has not been called first.
        val giftBeans: List<GiftBean> = giftContext?.getGifts(source, type!!) ?: emptyList()
        if (giftBeans.isEmpty()) {
            return
        }
        try {
            var selectPosition = -1
            // Clears every flag except the matching gift's, so at most one gift stays selected.
            giftBeans.forEachIndexed { index, giftBean ->
                if (giftBean.id == selectGiftId) {
                    giftBean.selected = true
                    selectPosition = index
                } else {
                    giftBean.selected = false
                }
            }
            // When no id matches, the last gift is selected instead. For example, ids [5, 7, 9]
            // with selectGiftId 3 select 9.
            if (selectPosition == -1) {
                giftBeans.last().apply {
                    selected = true
                }
            } else {
                giftBeans[selectPosition].apply {
                    selected = true
                }
            }
            // The adapter receives the whole list again rather than a single changed item.
            pagerAdapter?.setGifts(giftBeans)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /// 更新选中状态
    fun updateSelection(id: Int) {
        // Updates only the pager highlight; the context and the listener are not told.
        pagerAdapter?.selectGift(id)
    }

    fun destroy() {
        pagerAdapter?.destroyPages()
    }


    /**
     * Releases the adapter's pages whenever the view goes away, while the fragment itself may
     * remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroy()
    }

    /**
     * Only stores values; nothing is loaded until onViewBindingCreated reads them.
     */
    fun setup(
        giftContext: GiftContext,
        source: Int,
        type: String,
        tabType: Int
    ): GiftTypeFragment {
        this.source = source
        this.giftContext = giftContext
        this.type = type
        this.tabType = tabType
        return this
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentGiftSecondPanelBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {

        val tabGiftList: List<GiftBean> = giftContext?.getGifts(source, type!!) ?: emptyList()
        viewBinding.idPagerIndicator.setupWithViewPager(viewBinding.idViewPager)
        // The indicator appears only when there are more than eight gifts, that is, more than one
        // page.
        ViewVisibility.setVisible(
            viewBinding.idPagerIndicator,
            !tabGiftList.isEmpty() && tabGiftList.size > 8
        )
        // Without a context no adapter is made, and later pagerAdapter calls become no-ops.
        context?.let {
            pagerAdapter = GiftPagerAdapter(it, type, tabType, tabGiftList, giftContext)
            pagerAdapter!!.setItemClickListener {
                onGiftSelected(it)
            }
            viewBinding.idViewPager.adapter = pagerAdapter!!
        }
        // The listener keeps the list read here, so later changes to the context's list do not
        // reach it.
        viewBinding.idViewPager.addOnPageChangeListener(
            GiftPageChangeListener(
                tabGiftList,
                this
            )
        )
        if (tabGiftList.isEmpty()) {
            viewBinding.llEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.llEmpty.visibility = View.GONE
        }

        // If several gifts are flagged, the last one wins. Its page is index / 8, so index 17
        // opens page 2.
        try {
            var selectPosition = -1
            tabGiftList.forEachIndexed { index, giftBean ->
                if (giftBean.selected) {
                    selectPosition = index
                }
            }
            if (selectPosition >= 0) {
                viewBinding.idViewPager.currentItem = selectPosition / 8
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }


    private class GiftPageChangeListener(
        private val list: List<GiftBean>,
        private val fragment: GiftTypeFragment
    ) :
        ViewPager.OnPageChangeListener {

        companion object {

            fun showPageGifts(position: Int, giftData: List<GiftBean>, it: GiftTypeFragment) {
                // Page 1 covers indices 8 to 16. With 12 gifts, to is clamped to 12 and four gifts
                // are reported.
                val from = position * 8
                var to = from + 8
                if (to > giftData.size) to = giftData.size
                for (giftBean in giftData.subList(from, to)) {
                    it.giftContext?.onGiftSelect(it.tabType, giftBean)
                }
            }
        }

        /**
         * Only page selection matters; this callback and onPageScrollStateChanged do nothing.
         */
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            Log.d("GiftTypeFragment", "position:$position")
            DensityUtils.execute(this) {
                showPageGifts(position, list, fragment)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
