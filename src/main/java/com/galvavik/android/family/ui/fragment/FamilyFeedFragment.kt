/*
 * Shows a paged, pull-to-refresh list of moments for one family and handles what the user does
 * with each item. The refresh layout's callbacks call requestFeed with the current page. FeedApi
 * answers through handleFeedResponse, which replaces or extends the shared FeedAdapter list and
 * advances page. All item taps arrive through one MomentsActionListener, which opens images,
 * details, profiles or chat, or sends like, delete and shield requests. Every network callback
 * moves into lifecycleScope before it touches the adapter or binding, and binding is always read
 * with safe calls.
 */
package com.galvavik.android.family.ui.fragment

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.feed.ImageLocationProvider
import app.feed.api.FeedApi
import app.imagenav.ImageNavigator
import app.moments.feed.FeedAdapter
import app.moments.feed.MomentsActionListener
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.RelationChecker
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikFamilyFeedFragmentBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedModel
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import event.LikeAnimEvent

class FamilyFeedFragment(familyId: Long = 0L) :
    BaseViewBindingFragment<GalvavikFamilyFeedFragmentBinding>() {

    // Kept in the arguments, so a fragment the system recreates still knows its family.
    init {
        arguments = Bundle().apply { putLong("familyId", familyId) }
    }

    /**
     * Read again on each request rather than cached, so it always reflects the current arguments
     * bundle; a missing bundle yields 0.
     */
    private val familyId get() = arguments?.getLong("familyId") ?: 0L

    private val tag = "MeFeedFragment"

    /**
     * The next page to request. Refresh resets it to 1 and each non-failed response adds one.
     * After a refresh and two load-mores it is 4, because pages 1, 2 and 3 have been fetched.
     */
    private var page = 1

    /**
     * Built on first access, which happens in onViewBindingCreated, so it captures the context
     * available at that point; the FAMILY type and the null and false arguments are passed to
     * FeedAdapter unchanged.
     */
    private val adapter: FeedAdapter by lazy {
        FeedAdapter(
            context,
            FeedType.FAMILY,
            null,
            false
        )
    }

    /**
     * Passed as the source to the like, detail and profile calls; onMoreClick writes the same
     * value as a literal.
     */
    private var source = 1166


    /**
     * Lets callers outside the fragment reach the feed list; returns null whenever binding is
     * null.
     */
    fun getRecyclerView(): RecyclerView? {
        return binding?.swipeRefreshLayout?.refreshView
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFamilyFeedFragmentBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        AppLog.infoWithTag(tag, "onViewBindingCreated")

        // Connects the adapter to the shared click listener, attaches it, and asks for the first
        // refresh; the data arrives later through handleFeedResponse.
        adapter.setListener(listener)
        viewBinding.swipeRefreshLayout.refreshView.adapter = adapter
        viewBinding.swipeRefreshLayout.requestRefresh()
        viewBinding.emptyView.text = ResourceUtils.getString(ResourceIds3.family_feed_empty)
    }


    override fun initListeners() {
        super.initListeners()
        // One listener serves both gestures. Load-more requests the stored page, while refresh
        // first resets it to 1, so handleFeedResponse replaces the list instead of appending to
        // it.
        binding?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                requestFeed(page)
            }

            override fun onRefresh() {
                page = 1
                requestFeed(page)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Asks for a refresh on every resume, in addition to the request made when the view is
        // created, so the list is asked to reload each time the fragment returns to the
        // foreground.
        binding?.swipeRefreshLayout?.requestRefresh()
    }

    private fun requestFeed(index: Int) {
        // The callback's thread is not fixed here; handleFeedResponse launches its work in
        // lifecycleScope, which runs on the main dispatcher.
        FeedApi.fetchFamilyFeed(familyId, index) { handleFeedResponse(it) }
    }

    private fun handleFeedResponse(data: ResponseDTO<FeedModel>) {
        lifecycleScope.launch {
            // Both indicators are stopped before any other check, so they also end when the
            // request fails.
            binding?.swipeRefreshLayout?.stopRefresh()
            binding?.swipeRefreshLayout?.finishLoadMore()

            // On failure page is left unchanged, so the next load-more asks for the same page
            // again.
            if (data.isFailure) {
                ToastUtil.showToast(data.errorMsg)
                return@launch
            }
            val items = data.data?.feedList
            // The empty view shows only for an empty first page; an empty later page keeps the
            // existing items visible.
            if (items.isNullOrEmpty() && 1 == page) {
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.emptyView?.visibility = View.GONE
            }
            // page still holds the number just requested, because it is only incremented at the
            // end of this block. A later page is appended by building a new list from the current
            // items plus the new ones, with a null list counted as empty.
            if (1 == page) {
                adapter.setDataList(items)
            } else {
                adapter.setDataList(adapter.items + items.orEmpty())
            }
            // Advances even when the page came back empty, so each successful load-more moves on
            // to the next page number.
            page++
        }
    }

    private val listener = object : MomentsActionListener {
        override fun onItemClick(view: View, data: Feed, position: Int, itemPosition: Int, holder: ImageLocationProvider?) {
            // Maps each image string to its on-screen x and y as reported by the holder, so the
            // image browser gets the thumbnail positions; images the holder cannot locate are left
            // out of the bundle.
            val neededParams = Bundle()
            data.imgs?.forEach { img ->
                holder?.getLocationOnScreen(img)?.let { location ->
                    neededParams.putIntArray(img, intArrayOf(location[0], location[1]))
                }
            }
            // The image locations are collected first. If the fragment is no longer attached,
            // nothing opens.
            val currentActivity = activity ?: return
            // Opens at the image at position within imgs, with the feed id as a string and the
            // author's uid, or 0 when there is no user info.
            ImageNavigator.openImageBrowserFeed(
                currentActivity,
                data.feedID.toString(),
                data.userInfo?.uid ?: 0L,
                data.imgs?.get(position),
                data.imgs,
                "",
                view,
                neededParams
            )
        }

        // Content taps and comment taps both open the same detail screen.
        override fun onContentClick(view: View, data: Feed, position: Int) {
            openMomentDetail(data, position)
        }

        override fun onCommentClick(view: View, data: Feed, position: Int) {
            openMomentDetail(data, position)
        }

        override fun onLikeClick(ivLike: ImageView, tvLike: TextView, model: Feed, position: Int) {
            // liked works as a flag: 0 sends a like request, and any other value sends an unlike
            // request.
            if (model.liked == 0) {
                FeedApi.likeFeed2(model.feedID, true, source) {
                    lifecycleScope.launch {
                        DensityUtils.runOnMain(this) {
                            // Error 103102: the feed is dropped from the list
                            if (it.errorCode == 103102) {
                                // removeIf drops every entry with this feedID, not only the tapped
                                // one, and then the whole list is redrawn.
                                adapter.items.removeIf { item -> item.feedID == model.feedID }
                                adapter.notifyDataSetChanged()
                                ToastUtil.showToast(it.errorMsg)
                            } else if (it.isSuccess) {
                                // The Feed object is changed in place, so the adapter shows the
                                // new state when this row is bound again; for example, a count of
                                // 7 becomes 8 and liked becomes 1.
                                model.likeCount += 1
                                model.liked = 1
                                DensityUtils.setLikeCountText(tvLike, model.likeCount)
                                ivLike.setImageResource(AppResourceIds.ic_like_selected)
                                val location = IntArray(2)
                                ivLike.getLocationOnScreen(location)
                                // Posts an animation event that carries a 24 dp size and the
                                // icon's position on screen.
                                DensityUtils.post(LikeAnimEvent(ResourceUtils.dpToPx(24f), location))
                                // Repaints the count text with a gradient between the two colors,
                                // spread over 42 dp.
                                ViewStyler.applyGradientText(
                                    tvLike,
                                    tvLike.text.toString(),
                                    intArrayOf(Color.parseColor("#FF44CF"), Color.parseColor("#FFD66D")),
                                    DensityUtils.dpToPx(42f)
                                )
                            } else {
                                ToastUtil.showToast(it.errorMsg)
                            }
                        }
                    }
                }
            } else {
                FeedApi.likeFeed2(model.feedID, false, source) {
                    lifecycleScope.launch {
                        if (it.errorCode == 103102) {
                            adapter.items.removeIf { item -> item.feedID == model.feedID }
                            adapter.notifyDataSetChanged()
                            ToastUtil.showToast(it.errorMsg)
                        } else if (it.isSuccess) {
                            // Clamped at zero, so a count already at 0 stays 0 instead of becoming
                            // -1.
                            model.likeCount = (model.likeCount - 1).coerceAtLeast(0)
                            model.liked = 0
                            DensityUtils.setLikeCountText(tvLike, model.likeCount)
                            ivLike.setImageResource(AppResourceIds.ic_like_normal)
                            // Replaces the gradient set when liking with a single plain color.
                            ViewStyler.applyTextColor(tvLike, Color.parseColor("#B3FAFAFC"))
                        } else {
                            ToastUtil.showToast(it.errorMsg)
                        }
                    }
                }
            }
        }

        // The share button opens the options sheet rather than a share flow.
        override fun onShareClick(view: View, data: Feed, position: Int) {
            showMoreOptionDialog(view, data, position)
        }

        override fun onPublishClick(view: View, data: Feed) {
            ActivityUtils.startActivityWithIntent(
                activity, UserProfileActivity::class.java
            ) {
                putProfileExtras(data, it)
            }
        }

        // The more button opens a one-to-one chat with the feed's author and logs the chat button
        // click under the same source value.
        override fun onMoreClick(view: View, data: Feed, position: Int) {
            SingleChatActivity.Companion.start(
                activity, 1166, data.userInfo, false, null,
                0, data
            )
            AppEventReporter.reportFeedChatButtonClick(data.userInfo?.uid, 1166)
        }
    }

    private fun openMomentDetail(feed: Feed, position: Int) {
        // requireActivity throws when the fragment is not attached to an activity.
        MomentDetailActivity.start(requireActivity(), feed.feedID, source)
    }

    private fun putProfileExtras(feed: Feed, intent: Intent) {
        intent.putExtra("uid", feed.userInfo?.uid)
        intent.putExtra("TAG_PROFILE_SOURCE", source)
    }

    private fun showMoreOptionDialog(view: View, item: Feed, position: Int) {
        // Compares the author with the stored uid of the current user; the result decides which
        // options buildFeedOptions returns.
        val isMine = item.userInfo?.uid == GalvavikConfigSp.uid
        val dialog = BottomOptionDialog(OptionDialogFactory.buildFeedOptions(isMine))
        dialog.show(childFragmentManager, "BottomOptionDialog")
        // The click listener is set after show; each pick is forwarded together with the feed the
        // sheet was opened for.
        dialog.setOnOptionClickListener { view1, i, entity, type ->
            onOptionSelected(item, dialog, view1, i, entity, type)
        }
    }

    private fun onOptionSelected(
        item: Feed,
        dialog: BottomOptionDialog?,
        view: View,
        i: Int,
        entity: OptionDialogEntity,
        type: OptionDialogType
    ) {
        // DELETE and REPORT close the sheet at once without waiting for any result. Both shield
        // options keep it open until their request succeeds, and they return early with the sheet
        // still open when RelationChecker.isBlockedByUser is true for the author. REPLY only
        // closes the sheet.
        when (type) {
            OptionDialogType.DELETE -> {
                FeedApi.deleteFeed2(item.feedID) { handleDeleteResult(item, it) }

                dialog?.dismissDialog()
            }

            OptionDialogType.SHIELD_FEED -> {
                if (RelationChecker.isBlockedByUser(item.userInfo?.uid)) return
                FeedApi.shieldFeed2(item.feedID) { handleShieldFeedResult(item, dialog, it) }
            }

            OptionDialogType.SHIELD_PEOPLE -> {
                if (RelationChecker.isBlockedByUser(item.userInfo?.uid)) return
                UserApiService.shieldUser(item.userInfo?.uid) {
                    handleShieldPeopleResult(item, dialog, it)
                }
            }

            OptionDialogType.REPORT -> {
                ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
                    putReportExtras(item, it)
                }
                dialog?.dismissDialog()
            }

            OptionDialogType.REPLY -> {
                dialog?.dismissDialog()
            }

            else -> {}
        }

    }

    private fun handleDeleteResult(item: Feed, data: ResponseDTO<Boolean>) {
        lifecycleScope.launch {
            // A failed or false result is ignored and shows no message. On success, remove takes
            // out the first entry equal to item, and the empty view follows whether any items
            // remain.
            if (data.isSuccess && data.data == true) {
                ToastUtil.showToastRes(ResourceIds3.delete_success)
                adapter.items.remove(item)
                adapter.notifyDataSetChanged()
                binding?.emptyView?.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun putReportExtras(item: Feed, intent: Intent) {
        intent.putExtra("TAG_REPORT_ID", item.feedID)
        intent.putExtra("TAG_REPORT_CONTENT", ReportContent.FEED)
    }

    private fun handleShieldFeedResult(
        item: Feed,
        dialog: BottomOptionDialog?,
        it: ResponseDTO<Boolean>
    ) {
        // On success only the tapped item is removed. The layout's status is then set to EMPTY or
        // NORMAL depending on whether any items remain.
        lifecycleScope.launch {
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
                return@launch
            }
            adapter.items.remove(item)
            adapter.notifyDataSetChanged()
            dialog?.dismissDialog()
            ToastUtil.showToastRes(ResourceIds3.shield_success)
            if (adapter.items.isEmpty()) {
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
            } else {
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
            }
        }
    }

    private fun handleShieldPeopleResult(
        item: Feed,
        dialog: BottomOptionDialog?,
        it: ResponseDTO<Boolean>
    ) {
        lifecycleScope.launch {
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
                return@launch
            }
            // Only the tapped item is removed; other items by the same author stay in the list
            // until the next load.
            adapter.items.remove(item)
            adapter.notifyDataSetChanged()
            dialog?.dismissDialog()
            ToastUtil.showToastRes(ResourceIds3.shield_success)
            if (adapter.items.isEmpty()) {
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
            } else {
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
            }
        }
    }
}
