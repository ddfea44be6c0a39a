/*
 * Adapter for a carousel that reports Int.MAX_VALUE items and binds each position's Int from the
 * base list through a view holder inflated from the carousel item layout.
 */
package ui.carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceLayouts
import com.base.widget.adapter.BaseListAdapter

class InfiniteCarouselAdapter(
    context: Context?,
    type: Int,
    listener: View.OnClickListener?
) : BaseListAdapter<InfiniteCarouselAdapter.BaseCarouselViewHolder, Int>(
    context, listener
) {
    open class BaseCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bindItem(item: Int) {

        }
    }

    // Effectively endless item count so the carousel can keep scrolling
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCarouselViewHolder {
        // The !! makes a null inflation result throw instead of building a holder without a view.
        return CarouselViewHolder(
            inflateView(
                parent,
                ResourceLayouts.carouselItem
            )!!
        )
    }

    override fun onBindViewHolder(
        holder: BaseCarouselViewHolder,
        position: Int
    ) {
        // A null item for a position is bound as 0.
        holder.bindItem(getItem(position) ?: 0)
    }

    private inner class CarouselViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {
        /**
         * Looked up once per holder; the !! throws if the inflated layout has no view with this
         * id.
         */
        private val imageView: ImageView = itemView.findViewById(ResourceIds.carouselImage)!!
        override fun bindItem(item: Int) {

        }

    }
}
