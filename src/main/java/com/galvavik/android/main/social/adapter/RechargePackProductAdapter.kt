/*
 * Lists a recharge pack's products with two row types. Position 0 is inflated as the pack row and
 * every later position as a gift row, and each holder binds its own item and position.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.widget.adapter.BaseListAdapter
import app.home.RechargePackGiftViewHolder
import app.home.RechargePackViewHolder
import com.galvavik.android.ResourceIds2
import com.galvavik.android.setting.justpay.api.PayApiService

class RechargePackProductAdapter(private val context: Context) : BaseListAdapter<BaseListAdapter.BaseViewHolder<PayApiService.RechargePackProduct>, PayApiService.RechargePackProduct>(context) {

    override fun onBindViewHolder(holder: BaseViewHolder<PayApiService.RechargePackProduct>, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PayApiService.RechargePackProduct> {
        return if (viewType == 0) {
            RechargePackViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.itemRechargePack, parent, false))
        } else {
            RechargePackGiftViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.itemRechargePackGift, parent, false))
        }
    }

    /**
     * View type 0 is chosen only for the first position, the same position the pager's span lookup
     * widens to three spans.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }
}
