/*
 * Shows one feed post with its paged comment list, a comment input panel and option menus for the
 * post and for each comment. Intent extras either carry a full Feed or only an id, which becomes a
 * placeholder Feed. initDetail loads the post and the first 20 comments and replaces the list.
 * getMoreData appends later pages, using lastId as the cursor. A callback builds the list header
 * once, and later changes (likes, follows, reloads) only rebind headerHolder. Every network answer
 * is handled inside lifecycleScope before views are touched, and a keyboard listener slides the
 * comment panel up and back.
 */
package com.galvavik.android.main.feed.ui

import org.greenrobot.eventbus.Subscribe
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.feed.api.FeedApi
import app.event.callback.ValueCallback
import com.base.sys.utils.dp2px
import com.base.sys.utils.dpToPx
import com.base.sys.utils.launchActivity
import com.base.sys.utils.resourceString
import com.base.sys.utils.resourceStringFormat
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppConfig
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityMomentDetailBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImageBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileImagesBinding
import com.galvavik.android.databinding.GalvavikItemMommentsProfileTextBinding
import com.galvavik.android.databinding.GalvavikLayoutMomentDetailCommentTitleBinding
import com.galvavik.android.databinding.GalvavikLayoutPressCommentBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.model.CommentBean
import com.galvavik.android.main.feed.model.CommentType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.MomentsType
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.widget.FeedCommentView
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.main.feed.model.FeedDetailBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.views.XLinearLayout
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.GalvavikEmptyView
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import display.getScreenHeight
import app.feed.ImageLocationProvider
import app.feed.MomentsImageViewHolder
import app.feed.MomentsImagesViewHolder
import app.feed.FeedItemViewHolder
import app.feed.MomentsProfileTextViewHolder
import event.ActivityEventHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.LikeAnimEvent
import com.galvavik.android.main.feed.ui.adpter.FeedCommentAdapter
import app.moments.feed.MomentsActionListener
import prefs.AppPrefs
import prefs.TipsPrefs
import app.imagenav.ImageNavigator
import event.FollowEvent

class MomentDetailActivity : BaseMixToolbarVBActivity<GalvavikActivityMomentDetailBinding>() {

    val topOffset = dp2px(120f)
    val bottomOffset = dp2px(100f)
    /**
     * Handlers for comment rows: a tap puts the composer into reply mode for that comment, the
     * avatar opens the author's profile, and a long press opens the comment options, but only once
     * feed is set.
     */
    private val commentListener = object : FeedCommentAdapter.CommentActionListener {
        override fun onCommentClick(data: CommentBean) {
            // COMMENT together with selectedComment tells onSubmit to send a reply aimed at this
            // comment and its author, not a comment on the post.
            commentType = CommentType.COMMENT
            selectedComment = data
            binding.idFeedComment.showInput(resourceStringFormat(R.string.galvavik_reply_format, data.userInfo?.nickName))
        }

        override fun onAvatarClick(data: CommentBean) {
            launchActivity(this@MomentDetailActivity, UserProfileActivity::class.java) {
                it.putExtra("uid", data.userInfo?.uid)
                it.putExtra("TAG_PROFILE_SOURCE", 1020)
            }
        }

        // position is the row's index in comments; the dialog uses it later to remove the row
        // after a delete or shield.
        override fun onCommentLongClick(data: CommentBean, position: Int) {
            feed?.let {
                showMoreOptionDialog(it, position, data)
            }
        }
    }
    /**
     * Kind of comment the next submit sends; onSubmit reads it and then resets it to FEED, so
     * every submit after a reply defaults to a post comment.
     */
    private var commentType = CommentType.FEED
    internal var feedType = FeedType.NONE
    /**
     * Backing list shared with the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    internal val comments = mutableListOf<CommentBean>()
    internal val adapter = FeedCommentAdapter(this, comments, commentListener)
    /**
     * Comment being replied to; null means the message goes to the post itself and its author.
     */
    private var selectedComment: CommentBean? = null
    /**
     * Paging cursor: the commentID of the last loaded comment. For example, if a page ends with
     * comment 5512, the next load-more asks for comments after 5512. A value of 0 means there is
     * nothing more to load.
     */
    internal var lastId = 0L
    internal var position = 0
    internal var feed: Feed? = null
    private var emptyView: GalvavikEmptyView? = null
    private var contentLayout: ViewGroup? = null
    /**
     * True while the comment panel is slid off; showTargetView animates it back only in that
     * state.
     */
    private var targetHidden = false
    /**
     * From TAG_PREID; only first-page loads in initDetail send it, and getMoreData sends 0L
     * instead.
     */
    internal var preId = 0L
    private var source = 0

    /**
     * Hides the comment panel while the keyboard is shown and brings it back when the keyboard
     * hides. It is registered in initListeners and set to null in onDestroy.
     */
    private var eventListener: ActivityEventHelper.OnKeyboardListener? = object : ActivityEventHelper.OnKeyboardListener {
        override fun onKeyboardShow() {
            hideTargetView(binding?.flComment)
        }

        override fun onKeyboardHide() {
            showTargetView(binding?.flComment)
        }
    }

    /**
     * Actions from the post header's view holder.
     */
    private val listener = object : MomentsActionListener {
        override fun onItemClick(view: View, data: Feed, position: Int, itemPosition: Int, holder: ImageLocationProvider?) {
            // Maps each image key to its on-screen x,y so the image browser can start from the
            // thumbnail; images the holder cannot locate are left out of the bundle.
            val bundle = Bundle()
            data.imgs?.forEach { img ->
                holder?.getLocationOnScreen(img)?.let { bundle.putIntArray(img, intArrayOf(it[0], it[1])) }
            }
            // Here position is the index of the tapped image in imgs, and it picks the image shown
            // first.
            ImageNavigator.openImageBrowserFeed(
                this@MomentDetailActivity,
                data.feedID.toString(),
                data.userInfo?.uid ?: 0L,
                data.imgs?.get(position),
                data.imgs,
                "",
                view,
                bundle
            )
        }

        override fun onCommentClick(view: View, data: Feed, position: Int) {
            commentType = CommentType.FEED
            selectedComment = null
            binding.idFeedComment.showInput(resourceString(R.string.galvavik_say_something))
        }

        override fun onContentClick(view: View, data: Feed, position: Int) {
        }

        override fun onLikeClick(ivLike: ImageView, tvLike: TextView, feed: Feed, position: Int) {
            // liked 0 sends a like, any other value sends an unlike. The icon changes only through
            // the result handlers, which update liked and rebind the header after a successful
            // response.
            if (feed.liked == 0) {
                FeedApi.likeFeed2(feed.feedID, true, 1020) { onLikeResult(this@MomentDetailActivity, feed, ivLike, it) }
            } else {
                FeedApi.likeFeed2(feed.feedID, false, 1020) { onUnlikeResult(this@MomentDetailActivity, feed, it) }
            }
        }

        override fun onShareClick(view: View, data: Feed, position: Int) {
            showMoreOptionDialog(data, position)
        }

        override fun onPublishClick(view: View, data: Feed) {
            launchActivity(this@MomentDetailActivity, UserProfileActivity::class.java) {
                it.putExtra("uid", data.userInfo?.uid)
                it.putExtra("TAG_PROFILE_SOURCE", 1020)
            }
        }

        // Opens a chat with the post's author, passes the post along, and reports the button
        // click.
        override fun onMoreClick(view: View, data: Feed, position: Int) {
            SingleChatActivity.start(this@MomentDetailActivity, 1020, data.userInfo, feed = data)
            AppEventReporter.reportFeedChatButtonClick(data.userInfo?.uid, 1020)
        }
    }

    internal lateinit var headerHolder: FeedItemViewHolder

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the keyboard listener and drops the reference so the helper no longer calls
        // into this screen.
        ActivityEventHelper.with(this).setListener(null)
        eventListener = null
    }

    /**
     * With no comments, load-more is turned off and the empty view is added inside the header
     * layout. Otherwise load-more is turned on and the empty view is removed. The indexOfChild
     * check keeps repeated calls from adding it twice. While contentLayout is still null, only the
     * load-more state changes.
     */
    private fun updateEmptyView() {
        emptyView?.run {
            setEmptyIcon(R.drawable.galvavik_details_empty_icon)
            setEmptyContent(resourceString(R.string.galvavik_feed_empty_comment))
            if (adapter.isEmpty()) {
                this@MomentDetailActivity.binding?.swipeRefreshLayout?.setLoadMoreActive(false)
                contentLayout?.let {
                    if (it.indexOfChild(this) == -1) it.addView(this)
                }
            } else {
                this@MomentDetailActivity.binding?.swipeRefreshLayout?.setLoadMoreActive(true)
                contentLayout?.removeView(this)
            }
        }
    }

    /**
     * A marquee needs a single line, selection and focus; passing false goes back to an end
     * ellipsis with those flags off.
     */
    private fun setTextMarquee(view: TextView?, marquee: Boolean) {
        view?.ellipsize = if (marquee) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        view?.isSingleLine = marquee
        view?.isSelected = marquee
        view?.isFocusable = marquee
        view?.isFocusableInTouchMode = marquee
    }

    /**
     * Slides the panel back to its own place in 200 ms; the call does nothing if the panel is not
     * hidden.
     */
    private fun showTargetView(targetView: View?) {
        if (targetHidden && targetView != null) {
            val animator = AnimatorSet()
            animator.playTogether(
                ObjectAnimator.ofFloat(targetView, "translationY", 0f),
            )
            animator.duration = 200
            animator.start()
            targetHidden = false
        }
    }

    /**
     * Always animates from 0 to a screen height minus 26dp upward, even if the panel is already
     * hidden, and then marks it hidden.
     */
    private fun hideTargetView(targetView: View?) {
        if (targetView == null) return
        val maxOffset = getScreenHeight().toFloat() - dpToPx(26f)
        val animator = AnimatorSet()
        animator.playTogether(
            ObjectAnimator.ofFloat(targetView, "translationY", 0f, -maxOffset),
        )
        animator.duration = 300
        animator.start()
        targetHidden = true
    }

    private fun setRefreshing(refresh: Boolean) {
        if (refresh) binding.swipeRefreshLayout.requestRefresh()
        else binding.swipeRefreshLayout.stopRefresh()
    }

    /**
     * An empty or failed cursor state ends here: with lastId 0 the spinner is stopped and no
     * request is made. Each page asks for 20 comments after lastId and appends them. An empty page
     * sets lastId to 0 and ends paging. A failed request leaves lastId as it was, so the next
     * load-more retries the same cursor.
     */
    private fun getMoreData() {
        if (lastId == 0L) {
            setRefreshing(false)
            return
        }
        feed?.let {
            FeedApi.fetchFeedDetail(it.feedID, 20, lastId, 0L, source) { response ->
                lifecycleScope.launch {
                    setRefreshing(false)
                    if (response.isSuccess) {
                        val more = response.data?.commentList.orEmpty()
                        comments.addAll(more)
                        lastId = more.lastOrNull()?.comment?.commentID ?: 0L
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The holder is chosen by post type. TEXT gives the text layout. IMAGES with exactly one image
     * gives the single-image layout, and any other image count, including null imgs, gives the
     * grid. Unknown types fall back to text. headerHolder is assigned here, and the later bind
     * calls depend on it.
     */
    private fun createHeaderView(data: Feed?): View {
        val holder: FeedItemViewHolder = when {
            data?.type == MomentsType.TEXT.status -> {
                val binding = GalvavikItemMommentsProfileTextBinding.inflate(layoutInflater, null, false)
                MomentsProfileTextViewHolder(binding, listener, feedType)
            }
            data?.type == MomentsType.IMAGES.status -> {
                if (data?.imgs?.size == 1) {
                    val binding = GalvavikItemMommentsProfileImageBinding.inflate(layoutInflater, null, false)
                    MomentsImageViewHolder(binding, listener, feedType)
                } else {
                    val binding = GalvavikItemMommentsProfileImagesBinding.inflate(layoutInflater, null, false)
                    MomentsImagesViewHolder(binding, listener, feedType)
                }
            }
            else -> {
                val binding = GalvavikItemMommentsProfileTextBinding.inflate(layoutInflater, null, false)
                MomentsProfileTextViewHolder(binding, listener, feedType)
            }
        }
        headerHolder = holder
        holder.setDetailMode(true)
        if (data != null) {
            holder.bind(data)
        }
        return holder.itemView
    }

    /**
     * With no comment, the post options are shown; with a comment, the comment options are shown.
     * isMine compares the post author with the signed-in uid, and isCommentMine compares the
     * comment author. commentPosition is only used to drop the comment row.
     */
    private fun showMoreOptionDialog(data: Feed, commentPosition: Int, comment: CommentBean? = null) {
        val isComment = comment != null
        val isMine = data.userInfo?.uid == GalvavikConfigSp.getUid()
        val isCommentMine = isComment && comment!!.userInfo?.uid == GalvavikConfigSp.getUid()

        val dialog = if (!isComment) {
            BottomOptionDialog(OptionDialogFactory.buildFeedOptions(isMine))
        } else {
            BottomOptionDialog(OptionDialogFactory.buildCommentOptions(isMine, isCommentMine))
        }
        dialog.show(supportFragmentManager, "BottomOptionDialog")

        // REPLY only shows a toast and closes the menu; REPORT opens the report screen with the
        // comment id or the post id.
        dialog.setOnOptionClickListener { _, _, _, type ->
            when (type) {
                OptionDialogType.REPLY -> {
                    ToastUtil.showToast("回复")
                    dialog.dismissDialog()
                }
                OptionDialogType.REPORT -> {
                    launchActivity(this@MomentDetailActivity, ReportActivity::class.java) {
                        if (isComment) {
                            it.putExtra("TAG_REPORT_ID", comment?.comment?.commentID)
                            it.putExtra("TAG_REPORT_CONTENT", ReportContent.COMMENT)
                        } else {
                            it.putExtra("TAG_REPORT_ID", data.feedID)
                            it.putExtra("TAG_REPORT_CONTENT", ReportContent.FEED)
                        }
                    }
                    dialog.dismissDialog()
                }
                // Does nothing for official users. Otherwise, after a successful shield the menu
                // closes and the screen finishes. On failure the menu stays open.
                OptionDialogType.SHIELD_FEED -> {
                    if (!AppConfig.isOfficialUser(data.userInfo?.uid)) {
                        FeedApi.shieldFeed2(data.feedID) { responseDTO ->
                            lifecycleScope.launch {
                                if (responseDTO.isSuccess) {
                                    dialog.dismissDialog()
                                    finish()
                                }
                            }
                        }
                    }
                }
                // Shields the post author, or the comment author when the menu is for a comment.
                // On success, shielding from the post closes the screen, while shielding from a
                // comment removes only that row. The index check covers a list that was reloaded
                // while the request ran.
                OptionDialogType.SHIELD_PEOPLE -> {
                    if (!AppConfig.isOfficialUser(data.userInfo?.uid)) {
                        UserApiService.shieldUser(
                            if (!isComment) data.userInfo?.uid else comment?.userInfo?.uid ?: 0L
                        ) { responseDTO ->
                            lifecycleScope.launch {
                                if (responseDTO.isSuccess) {
                                    dialog.dismissDialog()
                                    if (!isComment) {
                                        finish()
                                    } else if (commentPosition in comments.indices) {
                                        comments.removeAt(commentPosition)
                                        adapter.notifyDataSetChanged()
                                        updateEmptyView()
                                    }
                                }
                            }
                        }
                    }
                }
                // The menu closes right away here, before the delete answer arrives; deleting the
                // post finishes the screen only on success.
                OptionDialogType.DELETE -> {
                    if (isComment) {
                        FeedApi.deleteComment2(comment?.comment?.commentID ?: 0L) { responseDTO ->
                            lifecycleScope.launch {
                                // Removes the row only if the index still fits, since a reload may
                                // have replaced the list in the meantime.
                                if (responseDTO.isSuccess && commentPosition in comments.indices) {
                                    comments.removeAt(commentPosition)
                                    adapter.notifyDataSetChanged()
                                    updateEmptyView()
                                }
                            }
                        }
                    } else {
                        FeedApi.deleteFeed2(data.feedID) { responseDTO ->
                            lifecycleScope.launch {
                                if (responseDTO.isSuccess) {
                                    this@MomentDetailActivity.finish()
                                }
                            }
                        }
                    }
                    dialog.dismissDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Sets liked to 1 only after the server accepts the like, then rebinds the header so count and
     * icon follow the new state.
     */
    private fun onLikeResult(mActivity: FragmentActivity, feed: Feed, view: ImageView, response: ResponseDTO<Boolean>) {
        mActivity.lifecycleScope.launch {
            if (response.isSuccess) {
                feed.liked = 1
                headerHolder.bind(feed)
            }
        }
    }

    /**
     * Same as onLikeResult, but sets liked back to 0 after a successful unlike.
     */
    private fun onUnlikeResult(mActivity: FragmentActivity, feed: Feed, response: ResponseDTO<Boolean>) {
        mActivity.lifecycleScope.launch {
            if (response.isSuccess) {
                feed.liked = 0
                headerHolder.bind(feed)
            }
        }
    }

    companion object {

        /**
         * Opens the screen with only an id; ONLY_ID makes onViewBindingCreated build the header
         * when the detail arrives, not right away.
         */
        fun start(context: Context?, id: Long, source: Int) {
            val intent = Intent(context, MomentDetailActivity::class.java)
            intent.putExtras(Bundle().apply {
                putLong("feedID", id)
                putBoolean("ONLY_ID", true)
                putInt("source", source)
            })
            context?.startActivity(intent)
        }
    }

    /**
     * onSubmit acts only once headerHolder exists, that is, once the post header is built. It
     * takes the current type and at once resets type and hint to a post comment, even if the send
     * later fails. selectedComment is cleared only on success, and then the whole detail is loaded
     * again.
     */
    private fun initCommentPanel() {
        binding.idFeedComment.setCallback(object : FeedCommentView.OnSubmitListener {
            override fun onSubmit(msg: String) {
                if (this@MomentDetailActivity::headerHolder.isInitialized) {
                    val type = commentType
                    commentType = CommentType.FEED
                    binding.idFeedComment.setHint(resourceString(R.string.galvavik_say_something))
                    feed?.let {
                        // Replies go to the selected comment's author, otherwise to the feed's author
                        val toUid = if (selectedComment != null) selectedComment?.userInfo?.uid ?: 0L else it.userInfo?.uid ?: 0L
                        FeedApi.sendComment2(
                            type, it.feedID,
                            selectedComment?.comment?.commentID,
                            msg,
                            toUid,
                            1020,
                        ) { responseDTO ->
                            lifecycleScope.launch {
                                if (responseDTO.isSuccess) {
                                    selectedComment = null
                                    // The reply carries only the new comment's id, so the comments are
                                    // loaded again to show it.
                                    initDetail(it.feedID)
                                }
                            }
                        }
                    }
                }
            }
        })

        // Opens the input 200 ms after setup, so the screen starts with the composer shown.
        lifecycleScope.launch {
            delay(200)
            binding.idFeedComment.showInput()
        }
    }

    /**
     * lastId is reset before the request, so a load-more during the reload does nothing. On
     * success the post and the comment list are replaced and the cursor is set from the new last
     * comment. A success without data or feedDetail returns early and skips updateEmptyView, while
     * a failure still runs it.
     */
    private fun initDetail(id: Long?, toTop: Boolean = false, callback: ValueCallback<Feed>? = null) {
        lastId = 0L
        if (id == null) return
        FeedApi.fetchFeedDetail(id, 20, lastId, preId, source) { responseDTO ->
            lifecycleScope.launch {
                setRefreshing(false)
                if (responseDTO.isSuccess) {
                    val bean: FeedDetailBean = responseDTO.data ?: return@launch
                    val detail = bean.feedDetail ?: return@launch
                    feed = detail
                    comments.clear()
                    bean.commentList?.let { comments.addAll(it) }
                    lastId = comments.lastOrNull()?.comment?.commentID ?: 0L
                    adapter.notifyDataSetChanged()
                    // The callback is passed only while the header is not built yet. Otherwise
                    // the existing header is rebound, if there is one.
                    if (callback != null) {
                        callback.call(detail)
                    } else if (this@MomentDetailActivity::headerHolder.isInitialized) {
                        headerHolder.bind(detail)
                    }
                }
                updateEmptyView()
            }
        }
    }

    /**
     * A "data" extra supplies the full Feed. Without it, a placeholder Feed is built from feedID
     * and fids: an empty fids array makes it TEXT, and a non-empty or missing array makes it
     * IMAGES.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityMomentDetailBinding, savedInstanceState: Bundle?) {
        var isOnlyId = false
        intent.extras?.let {
            val data = it.getSerializable("data")
            feed = if (data != null) data as Feed else {
                val id = it.getLong("feedID")
                isOnlyId = it.getBoolean("ONLY_ID")
                val fids = it.getStringArray("fids")
                val type = if (fids?.toList()?.isEmpty() == true) MomentsType.TEXT else MomentsType.IMAGES
                Feed(
                    0, "", 0L, id, fids?.toList(), 0, 0, null, null, type.status, UserInfo(), false, false, null
                )
            }
            (it.getSerializable("TAG_FEED") as? FeedType)?.let { type -> feedType = type }
            // -1 when the caller gives no position.
            position = it.getInt("TAG_POSITION", -1)
            source = it.getInt("source", 0)
            preId = it.getLong("TAG_PREID", 0L)
        }

        // Declared before the refresh listener so onRefresh can reference it; it is assigned
        // below, before the first refresh is started.
        lateinit var callback: ValueCallback<Feed>
        viewBinding.swipeRefreshLayout.refreshView.setAdapter(adapter)
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                getMoreData()
            }

            override fun onRefresh() {
                // Passes the header-building callback only while no header exists; after that, a
                // refresh just rebinds headerHolder.
                initDetail(feed?.feedID, callback = if (contentLayout == null) callback else null)
            }
        })

        // Builds the list header: feed item, optional press-comment tip and the comment title
        callback = ValueCallback<Feed> header@{ data ->
            // The open-time refresh can race the first ONLY_ID load; the later answer only rebinds.
            if (contentLayout != null) {
                headerHolder.bind(data)
                return@header
            }
            val layout = XLinearLayout(this)
            layout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.VERTICAL
            layout.addView(createHeaderView(data))
            // The tip shows until the user closes it; closing removes the tip view and saves the
            // choice, so later screens skip it.
            if (!TipsPrefs.isPressCommentTipClosed()) {
                val tipsBinding = GalvavikLayoutPressCommentBinding.inflate(LayoutInflater.from(this))
                val tvText = tipsBinding.tvText
                ViewStyler.setGradientText(
                    tvText,
                    tvText.text.toString(),
                    intArrayOf(AppConfig.getGradientStartColor(), AppConfig.getGradientEndColor())
                )
                layout.addView(tipsBinding.root)
                tipsBinding.idIvFeedTipsClose.setOnClickFunction {
                    layout.removeView(tipsBinding.root)
                    TipsPrefs.closePressCommentTip()
                }
                setTextMarquee(tipsBinding.tvText, !AppPrefs.isMarqueeDisabled())
            }
            val titleBinding = GalvavikLayoutMomentDetailCommentTitleBinding.inflate(LayoutInflater.from(this))
            layout.addView(titleBinding.root)
            // contentLayout marks the header as built and is where updateEmptyView places the
            // empty view.
            viewBinding.swipeRefreshLayout.refreshView.addHeaderView(layout)
            contentLayout = layout
        }

        emptyView = GalvavikEmptyView(this)
        // When a full Feed was passed, the header is built from it at once and the detail load
        // then fills the comments and rebinds. With ONLY_ID, the header waits for the load's
        // callback.
        if (!isOnlyId) {
            feed?.let { callback.call(it) }
            initDetail(feed?.feedID)
        } else {
            initDetail(feed?.feedID, callback = callback)
        }

        // Shows the refresh spinner for the first load; each initDetail answer stops it.
        setRefreshing(true)
        initCommentPanel()
    }

    override fun initListeners() {
        super.initListeners()
        ActivityEventHelper.with(this).setListener(eventListener)
    }

    /**
     * Updates the follow relation only when the event's uid is the post author, then rebinds the
     * header.
     */
    @Subscribe
    fun onFollowEvent(event: FollowEvent) {
        feed?.let {
            val code = (if (event.isFollow) UserRelation.RELATION_FOLLOW else UserRelation.RELATION_NONE).code
            if (it.userInfo?.uid == event.uid) {
                it.relation = code
                headerHolder.bind(it)
            }
        }
    }

    /**
     * Rebinds the header from the current feed inside lifecycleScope, and only if the header was
     * already built.
     */
    @Subscribe
    fun onLikeAnimEvent(event: LikeAnimEvent) {
        lifecycleScope.launch {
            feed?.let {
                if (this@MomentDetailActivity::headerHolder.isInitialized) {
                    headerHolder.bind(it)
                }
            }
        }
    }

}
