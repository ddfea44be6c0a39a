package com.galvavik.android.main.feed.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.main.feed.model.Feed

/**
 * Base of the feed list's row holders; each row binds its feed in bindFeed, which the list calls
 * for every row it shows.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bindFeed(feed: Feed?) {
    }
}
