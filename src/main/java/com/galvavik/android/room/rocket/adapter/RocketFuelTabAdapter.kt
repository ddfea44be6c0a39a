/*
 * Binds each fuel option tile in a horizontal RecyclerView list, sizing every tile so the current
 * items share the screen width. Each tile shows the fuel count, the formatted price and the
 * selection state from FuelListItemModel.
 */
package com.galvavik.android.room.rocket.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemRocketPannelTabBinding
import com.galvavik.android.room.rocket.models.FuelListItemModel
import app.settings.AppCommonSp

class RocketFuelTabAdapter(context: Context, list: MutableList<FuelListItemModel>?) :
    BindingAdapter<GalvavikItemRocketPannelTabBinding, FuelListItemModel>(context, list) {
    override fun bindItem(
        itemVBinding: GalvavikItemRocketPannelTabBinding,
        data: FuelListItemModel,
        position: Int
    ) {
        // Width is the screen width minus 24dp plus 8dp per item, split evenly: with 3 items, 48dp
        // is subtracted and the rest divided by 3, so tile size follows the item count.
        val itemWidth = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(
            24 + 8 * itemCount.toFloat()
        )) / itemCount
        (itemVBinding.rootView.layoutParams as RecyclerView.LayoutParams).let {
            it.width = itemWidth
            itemVBinding.rootView.layoutParams = it
        }
        // Arabic puts the multiplier after the number, so count 5 shows "5x" rather than "x5".
        itemVBinding.tvCount.text = if (AppCommonSp.isArabicLanguage()) {
            "${data.count}" + "x"
        } else {
            "x" + "${data.count}"
        }
        itemVBinding.tvCoins.text = ResourceUtils.formatString(ResourceIds3.rocketFuelPrice, data.price)
        itemVBinding.ivBackground.isSelected = data.select
    }
}
