/*
 * Splits a gift list into pages of 8 and shows each page as a 4-column grid, each page with its
 * own GiftItemAdapter. bindItem slices out each page's gifts. Taps on any page go to one
 * GiftSelectListener. selectGift and destroyPages reach only the page holders the base class
 * currently keeps.
 */
package com.galvavik.android.main.gift.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.context.GiftContext
import app.gift.GiftSelectListener
import app.pager2.UpdatablePagerAdapter
import kotlin.math.ceil

class GiftPagerAdapter(
    private val context: Context,
    private val type: String?,
    private val tabType: Int,
    private var gifts: List<GiftBean>,
    private val giftContext: GiftContext?,
) : UpdatablePagerAdapter<GiftPagerAdapter.PagerHolder>() {
    private var listener: GiftSelectListener? = null

    override fun getCount(): Int {
        // 0 gifts give 0 pages, 8 give 1, and 9 give 2.
        return ceil(gifts.size / 8f).toInt()
    }

    fun destroyPages() {
        // Only pages currently held in holders are reached.
        for (i in 0 until holders.size()) {
            val holder = holders.valueAt(i)
            holder.destroy()
        }
    }

    override fun bindItem(pagerHolder: PagerHolder, pageIndex: Int, isDataInvalid: Boolean) {
        val from = pageIndex * 8
        // For example, with 19 gifts page 2 covers indices 16 to 18, because the end is capped at
        // the list size.
        val to = (from + 8).coerceAtMost(gifts.size)
        val pageData = gifts.subList(from, to)
        pagerHolder.setGifts(pageData)
    }

    inner class PagerHolder(
        private val recyclerView: RecyclerView,
    ) : UpdatablePagerAdapter.ItemHolder(recyclerView) {
        private val adapter = GiftItemAdapter(context, tabType, emptyList(),giftContext)
        init {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter
            // The listener field is read at tap time, so a listener set after the pages are
            // created still receives taps.
            adapter.setOnItemClickListener { _, _, bean ->
                listener?.onGiftSelected(bean)
            }
        }

        fun destroy() {
            adapter.destroy()
        }

        fun setGifts(gifts: List<GiftBean>) {
            adapter.setDataList(gifts)
        }

        fun selectGift(id: Int) {
            adapter.selectGiftById(id)
        }
    }

    override fun createItem(container: ViewGroup, pageIndex: Int): PagerHolder {
        return PagerHolder(RecyclerView(context))
    }

    fun setItemClickListener(listener: GiftSelectListener?): GiftPagerAdapter {
        this.listener = listener
        return this
    }

    fun setGifts(list: List<GiftBean>) {
        gifts = list
        // The notify call makes the pages slice the new list again and recomputes the page count.
        notifyDataSetChanged()
    }

    fun selectGift(id: Int) {
        // Every held page receives the id, so the page holding the old selection clears it while
        // the target page marks the new one.
        for (i in 0 until holders.size()) {
            val holder = holders.valueAt(i)
            holder.selectGift(id)
        }
    }
}
