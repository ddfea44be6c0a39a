/*
 * Binds the card that prompts the user to publish a moment and reports each showing and tap of it.
 */
package com.galvavik.android.main.feed.viewholder

import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikItemMommentsPublishHolderBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.sys.AppEventReporter
import app.event.callback.ValueCallback

class MomentsPublishViewHolder(private val binding: GalvavikItemMommentsPublishHolderBinding,val publishClick: ValueCallback<Int>?) : BaseViewHolder(binding.root) {

    override fun bindFeed(feed: Feed?) {
        super.bindFeed(feed)
        if (feed == null) {
            return
        }
        // The else branch clears the click listener, so a reused holder keeps no tap action from
        // an earlier feed.
        if (feed.publish) {
            binding.root.setClickAction {
                // Sends code 1011 to the publish callback, then reports the click.
                publishClick?.call(1011)
                AppEventReporter.reportGuideClick("feed")
            }
        } else {
            binding.root.setOnClickListener(null)
        }
        // Reported on every bind with a non-null feed, whether or not the card can be tapped.
        AppEventReporter.reportGuideShow("feed")
    }
}
