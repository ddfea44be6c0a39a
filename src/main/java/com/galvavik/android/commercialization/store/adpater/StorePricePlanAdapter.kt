/*
 * Lists price plans for one store item, creating every row from the same binding. Each row gets
 * the click callback and, when bound, its position, the list size and subTab, so it can render
 * according to where it sits in the list.
 */
package com.galvavik.android.commercialization.store.adpater

import android.content.Context
import android.view.ViewGroup
import app.store.holder.StorePriceViewHolder
import com.galvavik.android.commercialization.store.model.StorePricePlanBean
import com.galvavik.android.databinding.GalvavikStorePriceRecycleviewViewholderBinding
import com.base.widget.adapter.BaseListAdapter

class StorePricePlanAdapter(context: Context?,
                            private var storeGoodsPriceItemClickCallBack: (Int, Int) -> Unit,
                            private var subTab: String) :
    BaseListAdapter<StorePriceViewHolder, StorePricePlanBean>(context) {

    override fun onBindViewHolder(holder: StorePriceViewHolder, position: Int) {
        // A position with no plan leaves the recycled row as it was.
        val storeGoodBean = getItem(position) ?: return
        holder.bind(storeGoodBean, position, dataList.size, subTab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePriceViewHolder {
        return StorePriceViewHolder(
                GalvavikStorePriceRecycleviewViewholderBinding.inflate(layoutInflater, parent, false),
            storeGoodsPriceItemClickCallBack)
    }
}
