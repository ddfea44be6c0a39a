/*
 * Binds a profile placeholder row with no listener, FeedType.MINE and the flag true, and passes
 * any non-null item to the base bind.
 */
package app.feed

import com.galvavik.android.databinding.GalvavikItemMommentsProfileHolderBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType

internal class MomentsProfileHolderViewHolder(
        binding: GalvavikItemMommentsProfileHolderBinding
) : FeedItemViewHolder(binding.root, null, FeedType.MINE, true) {

    override fun bindData(item: Feed?) {
        super.bindData(item)
        item?.let { bind(it) } ?: return
    }
}
