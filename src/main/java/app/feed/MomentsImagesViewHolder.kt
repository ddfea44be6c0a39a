/*
 * Shows a feed card with several photos as a non-scrolling grid nested in the card, with the grid
 * rebuilt on every bind. It also reports the screen position of one photo in that grid, found by
 * its id. Clicks in the grid are passed on with both the photo's index and this card's position.
 */
package app.feed

import android.util.Log
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemMommentsItemImageBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImagesBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.widget.ui.view.NonScrollGridLayoutManager
import app.moments.feed.ImageGridAdapter
import app.moments.feed.MomentsActionListener

/**
 * 个人相册-多张照片样式，仅照片没有文字描述
 */
internal class MomentsImagesViewHolder(
        private val binding: GalvavikItemMommentsProfileImagesBinding,
        listener: MomentsActionListener?,
        feedType: FeedType,
        isMine: Boolean = false,
        isHomePicker: Boolean = false
) : FeedItemViewHolder(binding.root, listener, feedType, isMine, isHomePicker), ImageLocationProvider {

    override fun bindData(item: Feed?) {
        super.bindData(item)
        item?.let { bind(it) } ?: return
    }

    override fun getLocationOnScreen(fid: String): IntArray {
        val location = intArrayOf(0, 0)
        val adapter = binding.mRecyclerView.adapter
        // Without an ImageGridAdapter the index is -1, and when no holder is found at the index
        // the result stays [0, 0].
        val index = (adapter as? ImageGridAdapter)?.indexOfImage(fid) ?: -1
        val itemView = (binding.mRecyclerView.findViewHolderForAdapterPosition(index) as? BindingAdapter.ItemHolder<*>)?.let { holder ->
            (holder.itemVBinding as GalvavikItemMommentsItemImageBinding?)
        }?.mLibxFrescoImageView
        itemView?.getLocationOnScreen(location)
        Log.d("MomentsImagesViewHolder", "point: [" + location[0] + "," + location[1] + "]")
        return location
    }

    override fun bind(item: Feed) {
        super.bind(item)
        //RecyclerView嵌套实现
        item.imgs?.takeIf {
            it.isNotEmpty()
        }?.let { imgs ->
            val spanCount = if (imgs.size == 2 || imgs.size == 4) {
                2
            } else {
                3
            }
            binding.mRecyclerView.layoutManager = NonScrollGridLayoutManager(binding.root.context, spanCount)
            val adapter = ImageGridAdapter(binding.root.context, spanCount, imgs, isMine(), isHomePicker())
            binding.mRecyclerView.adapter = adapter
            // Inside the lambda, position is the photo's index in the grid and this.position is
            // the card's place in the feed.
            adapter.setItemClickListener { it, position, _ ->
                listener?.onItemClick(it, item, position, this.position, this)
            }
        } ?: return
    }
}
