package com.galvavik.android.main.feed.ui.adpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.viewholder.MomentAction

/**
 * What a feed row reports to its list: taps on the row, the follow button, like, comment, more,
 * the avatar and an image (with the image's index and the row that can locate it on screen).
 */
interface FeedItemListener {
    fun onItemClick(view: View, data: Feed, position: Int)

    fun onFollowClick(view: View, data: Feed, position: Int, follow: Boolean)

    fun onLikeClick(likeIcon: ImageView, likeCount: TextView, data: Feed, position: Int)

    fun onCommentClick(view: View, data: Feed, position: Int)

    fun onMoreClick(view: View, data: Feed, position: Int)

    fun onAvatarClick(view: View, data: Feed)

    fun onImageClick(view: View, data: Feed, imageIndex: Int, position: Int, action: MomentAction)
}
