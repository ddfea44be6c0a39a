/*
 * Binds a moment card that shows several photos in a nested, non-scrolling grid. Each bind builds
 * a new grid layout and FeedImagesAdapter from the feed's image list and routes taps on any cell
 * to the listener with that cell's index. getPhotoLocation asks the adapter where a given fid sits
 * and reads the screen position of that cell's image view.
 */
package com.galvavik.android.main.feed.viewholder

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemMommentsItemImageBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImagesBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.ui.adpter.FeedImagesAdapter
import com.galvavik.android.main.feed.ui.adpter.FeedItemListener
import com.widget.ui.view.NonScrollGridLayoutManager

class MomentsImagesViewHolder(
    viewBinding: GalvavikItemMommentsProfileImagesBinding,
    listener: FeedItemListener?,
    feedType: FeedType,
    mine: Boolean = false,
    homePicker: Boolean = false
) :
    BaseMomentViewHolder(viewBinding.root, listener, feedType, mine, homePicker), MomentAction {

    private val binding = viewBinding

    override fun getPhotoLocation(fid: String): IntArray {
        val point = intArrayOf(0, 0)
        val recyclerView = binding.mRecyclerView
        val layoutManager = recyclerView.adapter as? FeedImagesAdapter
        // This is -1 when the adapter is not a FeedImagesAdapter. A position with no holder laid
        // out yields null below, so the point stays (0,0).
        val pos = layoutManager?.positionOf(fid) ?: -1
        val holder = recyclerView.findViewHolderForAdapterPosition(
            pos
        )
        if (holder is BindingAdapter.ItemHolder<*>) {
            val viewBinding = holder.itemVBinding as GalvavikItemMommentsItemImageBinding?
            viewBinding?.mLibxFrescoImageView?.getLocationOnScreen(point)
        }
        Log.d("MomentsImagesViewHolder", "point: [" + point[0] + "," + point[1] + "]")
        return point
    }

    override fun bindFeed(feed: Feed?) {
        super.bindFeed(feed)
        if (feed == null) {
            return
        }
        bindCommentData(feed)
    }

    override fun bindCommentData(item: Feed) {
        super.bindCommentData(item)
        val picList = item.imgs
        // A null or empty list leaves whatever adapter the grid already had.
        if (picList != null && picList.isNotEmpty()) {
            // Two or four images use two columns, giving 1x2 or 2x2. Any other count uses three;
            // for example, five images fill two rows of three.
            val spanCount = if (picList.size == 2 || picList.size == 4) 2 else 3

            binding.mRecyclerView.layoutManager = NonScrollGridLayoutManager(binding.root.context, spanCount)
            val adapter = FeedImagesAdapter(binding.root.context, spanCount, picList, isMine, isHomePicker)
            binding.mRecyclerView.adapter = adapter
            // pos is the tapped cell's index in picList. position is the feed item's own position.
            adapter.setOnItemClickListener {v, pos, objs ->
                listener?.onImageClick(v,item,pos,position,this)
            }
        }
    }

}
