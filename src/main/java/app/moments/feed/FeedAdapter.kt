/*
 * Feed list adapter that picks a row layout from each Feed's data: publish entry, placeholder,
 * text, single image or several images. It then builds the matching view holder and records the id
 * of every non-zero feed it binds. feedIds and pendingFeedIds both grow in onBindViewHolder and
 * are only emptied by their own clear methods, so callers can clear each one on its own.
 * setListener has to run before rows are created, because each holder gets the listener when it is
 * built.
 */
package app.moments.feed

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import app.event.callback.ValueCallback
import app.feed.FeedViewHolder
import app.feed.MomentsImageViewHolder
import app.feed.MomentsImagesViewHolder
import app.feed.MomentsProfileHolderViewHolder
import app.feed.MomentsProfileTextViewHolder
import app.feed.MomentsPublishViewHolder
import com.galvavik.android.databinding.GalvavikItemMommentsProfileHolderBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImageBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImagesBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileTextBinding
import com.galvavik.android.databinding.GalvavikItemMommentsPublishHolderBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.MomentsType

open class FeedAdapter(
    context: Context?,
    private val feedType: FeedType,
    private val publishClick: ValueCallback<Int>? = null,
    private val homePicker: Boolean = false
) : BaseListAdapter<FeedViewHolder, Feed>(context) {

    private var listener: MomentsActionListener? = null
    /**
     * Ids, as decimal strings, of every non-zero feed bound since the last clearFeedIds; being a
     * set, binding the same feed again adds nothing.
     */
    private val feedIds = HashSet<String>()
    fun setListener(listener: MomentsActionListener) {
        this.listener = listener
    }

    /**
     * Checks run in order: a null item gives EMPTY, then publish gives PUBLISH, then a feedID of 0
     * gives EMPTY; e.g. a feed with feedID 0 and publish true is PUBLISH.
     */
    override fun getItemViewType(position: Int): Int {
        val feedPicker = getItem(position)
        if (feedPicker == null) {
            return MomentsType.EMPTY.status
        }
        if (feedPicker.publish) {
            return MomentsType.PUBLISH.status
        }
        if (feedPicker.feedID == 0L) {
            return MomentsType.EMPTY.status
        }
        // An empty image list falls through to TEXT; two or more images give IMAGES, exactly one
        // gives IMAGE.
        if (feedPicker.imgs != null && !feedPicker.imgs!!.isEmpty()) {
            return if (feedPicker.imgs!!.size > 1) {
                MomentsType.IMAGES.status
            } else {
                MomentsType.IMAGE.status
            }
        }
        return MomentsType.TEXT.status
    }

    fun clearFeedIds() {
        feedIds.clear()
    }

    fun clearPendingFeedIds() {
        pendingFeedIds.clear()
    }

    /**
     * Filled at the same time as feedIds but cleared separately through clearPendingFeedIds.
     */
    private val pendingFeedIds = HashSet<String>()

    fun getFeedIds(): HashSet<String> {
        return feedIds
    }

    fun getPendingFeedIds(): HashSet<String> {
        return pendingFeedIds
    }

    /**
     * Subclasses override this to pass true to the text and image holders when they are created;
     * here it returns false.
     */
    open fun isMultiSelect(): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        return if (viewType == MomentsType.PUBLISH.status) {
            val binding = GalvavikItemMommentsPublishHolderBinding.inflate(layoutInflater, parent, false)
            MomentsPublishViewHolder(binding, publishClick)
        } else if (viewType == MomentsType.EMPTY.status) {
            val binding = GalvavikItemMommentsProfileHolderBinding.inflate(layoutInflater, parent, false)
            MomentsProfileHolderViewHolder(binding)
        } else if (viewType == MomentsType.TEXT.status) {
            val binding = GalvavikItemMommentsProfileTextBinding.inflate(layoutInflater, parent, false)
            MomentsProfileTextViewHolder(binding, listener, feedType, isMultiSelect(), homePicker)
        } else if (viewType == MomentsType.IMAGES.status) {
            val binding = GalvavikItemMommentsProfileImagesBinding.inflate(layoutInflater, parent, false)
            MomentsImagesViewHolder(binding, listener, feedType, isMultiSelect(), homePicker)
        } else if (viewType == MomentsType.IMAGE.status) {
            val binding = GalvavikItemMommentsProfileImageBinding.inflate(layoutInflater, parent, false)
            MomentsImageViewHolder(binding, listener, feedType, isMultiSelect(), homePicker)
        } else {
            // Any unmatched view type falls back to the text layout, always with false in place of
            // isMultiSelect().
            val binding = GalvavikItemMommentsProfileTextBinding.inflate(layoutInflater, parent, false)
            MomentsProfileTextViewHolder(binding, listener, feedType, false, homePicker)
        }
    }

    /**
     * Binds first, then records the id; items with feedID 0 are skipped.
     */
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val moment = getItem(position)
        holder.bind(moment)
        // 记录已绑定的FeedID
        if (moment != null && moment.feedID != 0L) {
            feedIds.add(moment.feedID.toString())
            pendingFeedIds.add(moment.feedID.toString())
        }
    }
}
