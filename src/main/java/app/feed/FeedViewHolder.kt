/*
 * Common parent for view holders that BaseListAdapter uses to display Feed items.
 */
package app.feed

import com.base.widget.adapter.BaseListAdapter
import android.view.View
import com.galvavik.android.main.feed.model.Feed

abstract class FeedViewHolder(itemView: View) : BaseListAdapter.BaseViewHolder<Feed>(itemView)
