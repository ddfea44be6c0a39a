/*
 * Loading is driven by the refresh layout. A pull calls requestFeed with 0, the end of the list
 * calls it with nextId, and the first load at view creation goes through the same refresh path.
 * Each response comes back to handleFeedResponse with the fromId it was asked with; that value
 * decides whether the adapter's list is replaced or extended. The response also sets nextId for
 * the next page. The adapter reports taps to listener, which opens the image browser, the moment
 * detail or a chat, or sends a like and updates that row in place.
 */
package com.galvavik.android.main.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.feed.ImageLocationProvider
import app.feed.api.FeedApi
import app.imagenav.ImageNavigator
import app.moments.feed.FeedAdapter
import app.moments.feed.MomentsActionListener
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikMeFeedFragmentBinding
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedModel
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

/**
 * The moments of one user on their profile, newest first, a page of [PAGE_SIZE] at a time:
 * pulling down reloads them, scrolling to the end loads the next page. Tapping a moment opens
 * it; its pictures open in the image browser.
 */
class MeFeedFragment : BaseViewBindingFragment<GalvavikMeFeedFragmentBinding>() {

    /**
     * The uid stays 0 until setUid is called, and each request reads it when it is sent, so setUid
     * has to come before the view is created.
     */
    private var uid = 0L

    /** Where the next page starts, 0 for the first page. */
    private var nextId = 0L

    /**
     * This number is passed as the source of the like, chat and moment detail requests made from
     * this list.
     */
    private val source = 1166

    private val adapter: FeedAdapter by lazy { FeedAdapter(context, FeedType.MINE, null, false) }

    /** Returns this, so it can be chained when the fragment is created. */
    fun setUid(uid: Long): MeFeedFragment {
        this.uid = uid
        return this
    }

    /** Null once the view is gone. */
    fun getRecyclerView(): RecyclerView? = binding()?.recyclerViewFeed?.refreshView

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GalvavikMeFeedFragmentBinding.inflate(inflater, container, false)

    override fun onViewBindingCreated(
        viewBinding: GalvavikMeFeedFragmentBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        viewBinding.clPublishState.visibility = View.GONE
        adapter.setListener(listener)
        viewBinding.recyclerViewFeed.refreshView.adapter = adapter
        viewBinding.recyclerViewFeed.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                requestFeed(0L)
            }

            override fun onLoadMore() {
                requestFeed(nextId)
            }
        })
        viewBinding.btnRetry.setOnClickListener { viewBinding.recyclerViewFeed.requestRefresh() }
        // The first page is asked for as a refresh, so the refresh indicator shows and fromId is
        // 0.
        viewBinding.recyclerViewFeed.requestRefresh()
    }

    private fun requestFeed(fromId: Long) {
        FeedApi.fetchMineFeedList(uid, PAGE_SIZE, fromId) { handleFeedResponse(fromId, it) }
    }

    private fun handleFeedResponse(fromId: Long, data: ResponseDTO<FeedModel>) {
        lifecycleScope.launch {
            // Both indicators stop before the result is checked, so a failed request leaves no
            // spinner running. binding() is null once the view is gone.
            binding()?.recyclerViewFeed?.stopRefresh()
            binding()?.recyclerViewFeed?.finishLoadMore()
            if (data.isFailure) {
                ToastUtil.showToast(data.errorMsg)
                // A failure leaves nextId unchanged, so the next load-more asks for the same page
                // again.
                return@launch
            }
            val items = data.data?.feedList
            // The first page replaces the list, later pages are appended.
            if (fromId == 0L) {
                adapter.setDataList(items)
            } else {
                // With 20 moments shown and a full next page, the list grows to 40. A null page
                // list appends nothing.
                adapter.setDataList(adapter.items + items.orEmpty())
            }
            // A response without nextID sets nextId back to 0.
            nextId = data.data?.nextID ?: 0L
        }
    }

    private val listener = object : MomentsActionListener {
        override fun onItemClick(view: View, feed: Feed, position: Int, itemPosition: Int, imageLocationProvider: ImageLocationProvider?) {
            val colors = Bundle()
            // The bundle maps each picture's URL to its x and y position on screen. Pictures the
            // provider cannot place are left out.
            feed.imgs?.forEach { img ->
                imageLocationProvider?.getLocationOnScreen(img)?.let { colors.putIntArray(img, intArrayOf(it[0], it[1])) }
            }
            val currentActivity = activity ?: return
            // position indexes into imgs to choose the first picture shown. A moment without an
            // author passes uid 0.
            ImageNavigator.openImageBrowserFeed(
                currentActivity, feed.feedID.toString(), feed.userInfo?.uid ?: 0L,
                feed.imgs?.get(position), feed.imgs, "", view, colors
            )
        }

        override fun onContentClick(view: View, feed: Feed, position: Int) = openMomentDetail(feed)

        override fun onCommentClick(view: View, feed: Feed, position: Int) = openMomentDetail(feed)

        override fun onShareClick(view: View, feed: Feed, position: Int) = openMomentDetail(feed)

        // Liking is 0 -> 1, unliking 1 -> 0; the moment changes in place once the server agrees.
        override fun onLikeClick(ivLike: ImageView, tvLike: TextView, feed: Feed, position: Int) {
            // The direction is decided from the state before the request: liked 0 means not yet
            // liked, so this tap likes the moment.
            val like = feed.liked == 0
            FeedApi.likeFeed2(feed.feedID, like, source) {
                lifecycleScope.launch {
                    if (it.isFailure) {
                        ToastUtil.showToast(it.errorMsg)
                        return@launch
                    }
                    feed.liked = if (like) 1 else 0
                    // The count cannot go below zero. Unliking at a count of 0 gives -1, which is
                    // clamped to 0.
                    feed.likeCount = (feed.likeCount + if (like) 1 else -1).coerceAtLeast(0)
                    DensityUtils.setLikeCountText(tvLike, feed.likeCount)
                    ivLike.setImageResource(if (like) AppResourceIds.ic_like_selected else AppResourceIds.ic_like_normal)
                }
            }
        }

        // The moments are all of the profile's user, whose page is already open.
        override fun onPublishClick(view: View, feed: Feed) {
        }

        override fun onMoreClick(view: View, feed: Feed, position: Int) {
            // The chat opens with the moment's author, and the moment is passed along with the
            // chat.
            SingleChatActivity.Companion.start(activity, source, feed.userInfo, false, null, 0, feed)
        }
    }

    private fun openMomentDetail(feed: Feed) {
        // If the fragment is no longer attached, the tap is ignored.
        val currentActivity = activity ?: return
        MomentDetailActivity.start(currentActivity, feed.feedID, source)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
