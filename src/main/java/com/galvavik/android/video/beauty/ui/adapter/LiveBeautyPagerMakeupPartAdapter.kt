/*
 * A pager adapter in which each page is one PartialMakeUpTab, shown as a horizontal list through
 * its own PartialMakeupItemAdapter. Each inner adapter is stored in adapterMap under the tab's
 * makeUpType, and item clicks are passed on with that inner adapter and its tab.
 */
package com.galvavik.android.video.beauty.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.ItemLiveBeautyPagerMakeupPartBinding
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab

class LiveBeautyPagerMakeupPartAdapter(
    private val mContext: Context,
    list: MutableList<PartialMakeUpTab>
) : BindingAdapter<ItemLiveBeautyPagerMakeupPartBinding, PartialMakeUpTab>(mContext, list) {

    /**
     * Keyed by makeUpType, so two tabs of the same type share one slot and the adapter bound last
     * replaces the earlier one. Rebinding a page also replaces its entry.
     */
    val adapterMap = mutableMapOf<Int, PartialMakeupItemAdapter>()
    var onItemClickListener: ((View, Int, PartialMakeUpEntity, PartialMakeupItemAdapter, PartialMakeUpTab) -> Unit)? = null

    override fun bindItem(
        vb: ItemLiveBeautyPagerMakeupPartBinding,
        item: PartialMakeUpTab,
        position: Int
    ) {
        // A new layout manager and a new inner adapter are made on every bind.
        vb.rvItem.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        (vb.rvItem.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)

        val itemAdapter = PartialMakeupItemAdapter(mContext, item.makeUpList)
        adapterMap[item.makeUpType] = itemAdapter
        // The wrapper captures this bind's itemAdapter and tab, so each click reports the page it
        // came from.
        itemAdapter.onItemClickListener = { view, pos, entity ->
            onItemClickListener?.invoke(view, pos, entity, itemAdapter, item)
        }

        vb.rvItem.adapter = itemAdapter
    }
}
