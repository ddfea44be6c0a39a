/*
 * Binds each GiftBean into a list row that shows its name, an "x" count label and an image. The
 * image turns greyscale when the count is zero or less. A tap on a row passes the gift and the
 * tapped view to the optional callback.
 */
package com.galvavik.android.setting.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import com.base.image.loader.ImageLoader
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikItemPrinoLiaBinding
import com.galvavik.android.main.gift.model.GiftBean

class PrinoLiaAdapter(
    context: Context, list: MutableList<GiftBean>?,
     val callBack: ((gift: GiftBean, view: View) -> Unit)?

) : BindingAdapter<GalvavikItemPrinoLiaBinding, GiftBean>(context, list) {
    override fun bindItem(itemVBinding: GalvavikItemPrinoLiaBinding, data: GiftBean, position: Int) {
        itemVBinding.tvName.text =  data.name
        // The trailing space is part of the label, so a count of 3 shows as "x3 ".
        itemVBinding.tvNum.text = "x${data.count} "
        ImageLoader.load(data.img , itemVBinding.ivCoin)
        // A count of 0 or below hides the label and turns the image grey.
        if (data.count<=0){
            itemVBinding.tvNum.visibility = View.GONE
            //黑白滤镜
            val matrix = ColorMatrix()
            // Saturation 0 removes all colour, so the image is drawn in greyscale.
            matrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(matrix)
            itemVBinding.ivCoin.setColorFilter(colorFilter)
        }else{
            itemVBinding.tvNum.visibility = View.VISIBLE
            // This clears any grey filter left on the binding by an earlier out-of-stock item.
            itemVBinding.ivCoin.clearColorFilter()
        }

        // If callBack is null, a tap does nothing.
        itemVBinding.root.setClickAction {
                view->
            callBack?.invoke(data,view)
        }


    }
}
