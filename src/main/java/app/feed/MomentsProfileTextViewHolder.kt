/*
 * Shows a text-only profile feed item that adds no binding of its own. bindData hands a non-null
 * item to the base bind and ignores null, so the row's look comes from the base class and its
 * layout.
 */
package app.feed

import com.galvavik.android.databinding.GalvavikItemMommentsProfileTextBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import app.moments.feed.MomentsActionListener

/**
 * 个人相册-纯文字样式
 */
internal class MomentsProfileTextViewHolder(
        private val binding: GalvavikItemMommentsProfileTextBinding,
        listener: MomentsActionListener?,
        feedType: FeedType,
        isMine: Boolean = false,
        isHomePicker: Boolean = false
) : FeedItemViewHolder(binding.root, listener, feedType, isMine, isHomePicker) {


    override fun bindData(item: Feed?) {
        super.bindData(item)
        item?.let { bind(it) } ?: return
    }
}
