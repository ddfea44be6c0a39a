package app.moments.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.ImageLocationProvider
import com.galvavik.android.main.feed.model.Feed

/**
 * Callbacks from feed item holders. FeedAdapter hands the listener to each holder when the holder
 * is created, so later changes miss existing holders.
 */
interface MomentsActionListener {

    /**
     * 讯息点击
     *
     * @param view
     * @param feed
     * @param position
     */
    fun onItemClick(
        view: View,
        feed: Feed,
        position: Int,
        itemPosition: Int,
        imageLocationProvider: ImageLocationProvider?
    )

    fun onContentClick(view: View, feed: Feed, position: Int)

    fun onCommentClick(view: View, feed: Feed, position: Int)

    /**
     * 喜歡
     *
     * @param ivLike
     * @param tvLike
     * @param feed
     * @param position
     */
    fun onLikeClick(ivLike: ImageView, tvLike: TextView, feed: Feed, position: Int)

    /**
     * 分享
     *
     * @param view
     * @param feed
     */
    fun onShareClick(view: View, feed: Feed, position: Int)


    /**
     * 點發佈
     */
    fun onPublishClick(view: View, feed: Feed)

    fun onMoreClick(view: View, feed: Feed, position: Int)
}
