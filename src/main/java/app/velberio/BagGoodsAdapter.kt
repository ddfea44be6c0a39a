/*
 * Shows BagGoodBean items as selectable cards and reports taps to an optional callback. Selection
 * is stored in each bean's select flag, so the adapter changes the caller's objects. A tap clears
 * every flag, calls the callback with the tapped bean and sets that bean's flag. It then redraws
 * all rows, and each bindData picks the status icon from the flag. Each holder caches the last
 * icon URL it loaded so it can skip reloading the same image.
 */
package app.velberio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.LayoutResourceIds
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.databinding.GalvavikItemVelbeRioCardBinding
import libx.android.common.CommonLog

class BagGoodsAdapter(
    private val goods: List<BagGoodBean>?,
    private val callback: ((BagGoodBean?) -> Unit)?
) : RecyclerView.Adapter<BagGoodsAdapter.GoodsViewHolder>() {

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // getItemCount is 0 for a null list, so the fallback of 1 only keeps the modulo from
        // dividing by zero. With 3 goods, position 2 maps to 2 % 3 = 2.
        val goodsSize = goods?.size ?: 1
        holder.bindData(goods?.get((position % goodsSize)))
        holder.itemView.rootView.setOnClickFunction {
            goods?.forEach {
                it.select = false
            }
            // Errors from the callback or from the list lookup are logged rather than thrown.
            try {
                callback?.invoke(goods?.get(position))
                goods?.get(position)?.select = true
                notifyDataSetChanged()
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutResourceIds.galvavik_item_pretty_id_card, parent, false)
        return GoodsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (goods.isNullOrEmpty()) 0 else goods.size
    }

    inner class GoodsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding: GalvavikItemVelbeRioCardBinding
        private var currentIconUrl: String = ""

        init {
            binding = GalvavikItemVelbeRioCardBinding.bind(itemView)
        }

        fun bindData(data: BagGoodBean?) {
            if (data == null) {
                return
            }
            try {
                // Compares against the first icon entry, so rebinding a recycled holder to the
                // same image skips the load.
                if (currentIconUrl != data.icon?.firstOrNull()) {
                    PictureLoader.loadImage(data.icon?.firstOrNull(), binding.ivCover)
                    currentIconUrl = data.icon?.firstOrNull().toString()
                }
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            binding.leftTime.text = data.instantConsumableShowInfo?.leftTimeDesc
            binding.name.text = data.name

            binding.ivStatus.setImageResource(if (!data.select) AppResourceIds.ic_status_unselected else AppResourceIds.ic_status_selected)
        }
    }
}
