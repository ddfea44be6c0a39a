/*
 * Binds gift items, each showing a name, an "x" count label and an image. A count of zero or less
 * hides the label and draws the image in grayscale. A tap on the row hands the item and the tapped
 * view to the optional callback.
 */
package app.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikItemPrinoLiaBinding
import com.galvavik.android.main.gift.model.GiftBean

class PrinoLiaAdapter(context: Context, list: List<GiftBean>?,private val callBack: ((GiftBean, View) -> Unit)?) :
    BindingAdapter<GalvavikItemPrinoLiaBinding, GiftBean>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPrinoLiaBinding, data: GiftBean, position: Int) {
        itemVBinding.apply {
            tvName.text = data.name
            // The label format is "x" plus the count plus a trailing space, for example count 3
            // gives "x3 ".
            tvNum.text = "x${data.count} "
            PictureLoader.loadImage(data.img,ivCoin)

            // Saturation 0 turns the image gray. The else branch clears the filter, so a recycled
            // row with a positive count does not stay gray.
            if (data.count <= 0) {
                tvNum.visibility = View.GONE
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                ivCoin.colorFilter = filter
            } else {
                tvNum.visibility = View.VISIBLE
                ivCoin.clearColorFilter()
            }
            root.setOnClickFunction { dispatchGiftClick( data, it)}
        }
    }

    private fun dispatchGiftClick(giftBean: GiftBean, callView: View){
        // With a null callback, taps do nothing.
        callBack?.invoke(giftBean, callView)
    }
}
