/*
 * Shows one feed type's list in a pull-to-refresh layout whose adapter reports row taps to
 * actionListener, which opens screens, calls FeedApi and edits adapter.dataList in place. The feed
 * context is the shared source: setFeedContext must come before the view is built, because
 * onViewBindingCreated reads its cached feeds and refreshData and loadMore fetch through it. Every
 * fetch passes the feed id cache that onPause fills. After each change to the list, updateStatus
 * switches between the empty and normal views, and subclasses hear of refreshes and additions
 * through onDataRefreshed and onContentChanged.
 */
package com.galvavik.android.main.feed.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.event.callback.ValueCallback
import app.feed.ImageLocationProvider
import app.feed.api.FeedApi
import app.imagenav.ImageNavigator
import app.moments.feed.FeedAdapter
import app.moments.feed.MomentsActionListener
import com.base.sys.utils.ActivityUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikFragmentMomentBinding
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import libx.android.design.core.multiple.MultipleStatusView

/**
 * A page of feeds of one [feedType] (and topic, see [getTopicId]), as the feed context loads them:
 * pull to refresh, scroll for more, and the actions on a feed (open it, its images or its author,
 * like it, chat with the author, delete, shield or report it). The feeds shown are reported when
 * the page is left and remembered, so that the next refresh brings others.
 */
abstract class BaseMomentsFragment(
    private val publishSignal: ValueCallback<Int>? = null,
) : BaseViewBindingFragment<GalvavikFragmentMomentBinding>() {

    /**
     * Set by each subclass; it picks the adapter's row kind, the fetch, the source number and
     * which FeedEvents apply.
     */
    abstract val feedType: FeedType

    /**
     * Without a context, refreshes and loads end at once and nothing is fetched.
     */
    protected var feedContext: FeedController? = null

    /**
     * Lazy, so the subclass's feedType and the fragment's context are read only on first use, not
     * while the base class is constructed.
     */
    val adapter: FeedAdapter by lazy { FeedAdapter(context, feedType, publishSignal) }

    /** The source a feed opened from this page is reported with. */
    protected open val source: Int
        get() = when (feedType) {
            FeedType.HOT -> 1011
            FeedType.NEW -> 1015
            FeedType.FOLLOW -> 1016
            else -> 1032
        }

    /**
     * Returns this so it can be chained where the fragment is created.
     */
    fun setFeedContext(feedContext: FeedController?): BaseMomentsFragment {
        this.feedContext = feedContext
        return this
    }

    /** The topic whose feeds the page shows; null for all. */
    open fun getTopicId(): Int? = null

    /** Whether the page starts from the feeds the context already holds, before refreshing. */
    open fun getShouldInitData(): Boolean = true

    /** After a refresh brought the list anew. */
    open fun onDataRefreshed() {}

    /** After feeds were added to the list. */
    open fun onContentChanged() {}

    /**
     * The adapter listener and the refresh listener are set here, so any refresh requested
     * afterwards reaches refreshData or loadMore.
     */
    open fun setupViews(viewBinding: GalvavikFragmentMomentBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        adapter.setListener(actionListener)
        viewBinding.swipeRefreshLayout.refreshView.adapter = adapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoadMore() {
                loadMore()
            }
        })
    }

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentMomentBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        setupViews(viewBinding, savedInstanceState, inflater)
        // Cached feeds are shown without a fetch; null or empty cached data, or a subclass that
        // opts out, starts with a refresh instead.
        val cached = if (getShouldInitData()) feedContext?.getFeeds(feedType, getTopicId()) else null
        if (cached.isNullOrEmpty()) {
            viewBinding.swipeRefreshLayout.requestRefresh()
        } else {
            adapter.setDataList(cached)
            updateStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the shared context which type is now in front.
        feedContext?.switchFeedType(feedType)
    }

    override fun onPause() {
        super.onPause()
        // Copies go to the reporter and the cache before the pending ids are cleared, so clearing
        // doesn't empty what was handed on; nothing happens when no feed was shown.
        val shown = adapter.getPendingFeedIds()
        if (shown.isNotEmpty()) {
            AppEventReporter.reportFeedListShow(HashSet(shown), feedType.status, false)
            GalvavikBizMkv.addFeedIds(HashSet(shown))
            adapter.clearPendingFeedIds()
        }
    }

    fun scrollToTop() {
        binding?.swipeRefreshLayout?.refreshView?.scrollToPosition(0)
    }

    /** Goes back to the top and loads the list anew. */
    fun refreshList() {
        scrollToTop()
        binding?.swipeRefreshLayout?.requestRefresh()
    }

    fun refreshIfResumed() {
        // Only the page in front reloads; a hidden page keeps its list.
        if (isResumed) refreshList()
    }

    private fun refreshData() {
        val context = feedContext
        if (context == null) {
            // Stops the spinner so it doesn't keep turning with nothing to wait for.
            binding?.swipeRefreshLayout?.stopRefresh()
            return
        }
        // The callback's second value is the new list; if the view is gone by then, the result is
        // dropped.
        context.fetchFeeds(feedType, getTopicId(), GalvavikBizMkv.getFeedIdCache()) { _, current, _ ->
            val layout = binding?.swipeRefreshLayout ?: return@fetchFeeds
            layout.stopRefresh()
            adapter.clearFeedIds()
            adapter.setDataList(current)
            // An empty first page turns off load more.
            layout.setLoadMoreActive(current.isNotEmpty())
            updateStatus()
            onDataRefreshed()
        }
    }

    private fun loadMore() {
        val context = feedContext
        if (context == null) {
            // As in refreshData, ends the loading footer when there is no context.
            binding?.swipeRefreshLayout?.finishLoadMore()
            return
        }
        context.fetchFeedsCallback(feedType, getTopicId(), GalvavikBizMkv.getFeedIdCache()) { added ->
            val layout = binding?.swipeRefreshLayout ?: return@fetchFeedsCallback
            layout.finishLoadMore()
            // An empty page turns off load more, so scrolling stops asking.
            layout.setLoadMoreActive(added.isNotEmpty())
            if (added.isNotEmpty()) {
                // New rows go after the old ones: with 10 rows and 5 added, items 10 to 14 are
                // inserted.
                val start = adapter.dataList.size
                adapter.dataList.addAll(added)
                adapter.notifyItemRangeInserted(start, added.size)
                onContentChanged()
            }
            updateStatus()
        }
    }

    /** Applies a change made elsewhere (a detail screen, a publish) to a feed of this page's type. */
    protected fun applyFeedEvent(event: FeedEvent) {
        // Events for other feed types are ignored.
        if (event.feedType != feedType) return
        val list = adapter.dataList
        when (event.opType) {
            // The position must be inside the list: in a list of 3, position 3 is ignored.
            FeedOpType.DELETE -> if (event.position in 0 until list.size) {
                list.removeAt(event.position)
                adapter.notifyItemRemoved(event.position)
            }

            FeedOpType.ADD -> {
                list.add(0, event.feed)
                adapter.notifyItemInserted(0)
                // So the newly added feed is seen.
                scrollToTop()
            }

            // A follow change touches every feed of that author; any other update replaces the
            // feed at its position.
            FeedOpType.UPDATE -> if (event.follow != null) {
                applyFollow(event.feed?.userInfo?.uid, event.follow == true)
            } else if (event.position in 0 until list.size) {
                list[event.position] = event.feed
                adapter.notifyItemChanged(event.position)
            }

            // A block can hide many feeds, so the whole list is loaded anew.
            FeedOpType.BLOCK_USER -> binding?.swipeRefreshLayout?.requestRefresh()
        }
        updateStatus()
    }

    /** Shows the new follow state on every feed of that user. */
    protected fun applyFollow(uid: Long?, follow: Boolean) {
        val relation = if (follow) UserRelation.RELATION_FOLLOW.code else UserRelation.RELATION_NONE.code
        var changed = false
        // A null uid matches the feeds that have no author uid.
        adapter.dataList.forEach { feed ->
            if (feed.userInfo?.uid == uid) {
                feed.relation = relation
                changed = true
            }
        }
        // One full redraw, and only when some feed changed.
        if (changed) adapter.notifyDataSetChanged()
    }

    private fun updateStatus() {
        binding?.swipeRefreshLayout?.setStatus(
            if (adapter.dataList.isEmpty()) MultipleStatusView.Status.EMPTY else MultipleStatusView.Status.NORMAL
        )
    }

    private fun removeFeed(feed: Feed) {
        // Found by feedID rather than position, because rows may have moved since the tap.
        val index = adapter.dataList.indexOfFirst { it.feedID == feed.feedID }
        if (index >= 0) {
            adapter.dataList.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
        // The context drops it even when it is not on this page's list.
        feedContext?.removeFeed(feed.feedID)
        updateStatus()
    }

    private fun openDetail(feed: Feed, position: Int) {
        // With no context attached, nothing is opened.
        val intent = Intent(context ?: return, MomentDetailActivity::class.java)
        intent.putExtras(Bundle().apply {
            putSerializable("data", feed)
            putSerializable("TAG_FEED", feedType)
            putInt("TAG_POSITION", position)
            putInt("source", source)
        })
        startActivity(intent)
    }

    private fun like(ivLike: ImageView, tvLike: TextView, feed: Feed, position: Int) {
        // Toggles: a feed not yet liked (0) gets a like, any other value an unlike.
        val like = feed.liked == 0
        FeedApi.likeFeed2(feed.feedID, like, source) { dto ->
            ivLike.post {
                when {
                    // The feed is gone on the server.
                    dto.errorCode == 103102 -> {
                        ToastUtil.showToast(dto.errorMsg)
                        removeFeed(feed)
                    }

                    dto.isSuccess -> {
                        feed.liked = if (like) 1 else 0
                        // The count never falls below 0: unliking at 0 gives 0, not -1.
                        feed.likeCount = (feed.likeCount + if (like) 1 else -1).coerceAtLeast(0)
                        // The row is redrawn only if its position is still inside the list.
                        if (position in 0 until adapter.dataList.size) adapter.notifyItemChanged(position)
                    }

                    else -> ToastUtil.showToast(dto.errorMsg)
                }
            }
        }
    }

    private fun showOptions(feed: Feed) {
        // The options depend on whether the author is the current user.
        val dialog = BottomOptionDialog(OptionDialogFactory.buildFeedOptions(feed.userInfo?.uid == GalvavikConfigSp.getUid()))
        dialog.show(childFragmentManager, "BottomOptionDialog")
        dialog.setOnOptionClickListener { _, _, _, type ->
            when (type) {
                OptionDialogType.DELETE -> {
                    dialog.dismissDialog()
                    // The dialog closes before the call; the feed goes only when the server
                    // returns success with data true.
                    FeedApi.deleteFeed2(feed.feedID) { dto ->
                        view?.post {
                            if (dto.isSuccess && dto.data == true) {
                                ToastUtil.showToastRes(ResourceIds3.delete_success)
                                removeFeed(feed)
                            } else {
                                ToastUtil.showToast(dto.errorMsg)
                            }
                        }
                    }
                }

                OptionDialogType.SHIELD_FEED -> FeedApi.shieldFeed2(feed.feedID) { dto ->
                    view?.post {
                        if (dto.isSuccess) {
                            // Here the dialog closes only on success; on failure it stays open
                            // after the error toast.
                            dialog.dismissDialog()
                            ToastUtil.showToastRes(ResourceIds3.shield_success)
                            removeFeed(feed)
                        } else {
                            ToastUtil.showToast(dto.errorMsg)
                        }
                    }
                }

                OptionDialogType.REPORT -> {
                    dialog.dismissDialog()
                    // Opens the report screen for this feed's id, as feed content.
                    ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
                        it.putExtra("TAG_REPORT_ID", feed.feedID)
                        it.putExtra("TAG_REPORT_CONTENT", ReportContent.FEED)
                    }
                }

                else -> dialog.dismissDialog()
            }
        }
    }

    private val actionListener = object : MomentsActionListener {
        override fun onItemClick(view: View, feed: Feed, position: Int, itemPosition: Int, imageLocationProvider: ImageLocationProvider?) {
            val params = Bundle()
            // For each image, its on-screen x and y are stored under the image's own string, when
            // the row can place it.
            feed.imgs?.forEach { img ->
                imageLocationProvider?.getLocationOnScreen(img)?.let { colors -> params.putIntArray(img, intArrayOf(colors[0], colors[1])) }
            }
            // Opens on the image at position; getOrNull gives null when position is outside the
            // list. The author uid is 0 when missing.
            ImageNavigator.openImageBrowserFeed(
                activity ?: return,
                feed.feedID.toString(),
                feed.userInfo?.uid ?: 0L,
                feed.imgs?.getOrNull(position),
                feed.imgs,
                "",
                view,
                params
            )
        }

        override fun onContentClick(view: View, feed: Feed, position: Int) {
            openDetail(feed, position)
        }

        override fun onCommentClick(view: View, feed: Feed, position: Int) {
            openDetail(feed, position)
        }

        override fun onLikeClick(ivLike: ImageView, tvLike: TextView, feed: Feed, position: Int) {
            like(ivLike, tvLike, feed, position)
        }

        // The share tap opens the options dialog (delete, shield, report).
        override fun onShareClick(view: View, feed: Feed, position: Int) {
            showOptions(feed)
        }

        override fun onPublishClick(view: View, feed: Feed) {
            ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) {
                it.putExtra("uid", feed.userInfo?.uid)
                it.putExtra("TAG_PROFILE_SOURCE", source)
            }
        }

        override fun onMoreClick(view: View, feed: Feed, position: Int) {
            // Opens a chat with the author, carrying the feed, and reports the click with this
            // page's source.
            SingleChatActivity.start(activity, source, feed.userInfo, feed = feed)
            AppEventReporter.reportFeedChatButtonClick(feed.userInfo?.uid, source)
        }
    }
}
