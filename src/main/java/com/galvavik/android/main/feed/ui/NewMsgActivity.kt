/*
 * Shows a paged list of feed notifications (likes, comments and replies), opens the related post
 * or the sender's profile on tap, and marks notifications read both locally and on the server.
 * onViewBindingCreated sets up the adapter, the row click handler, the refresh and load-more
 * listeners and the mark-all button, then starts the first fetch. requestNotifies sends page,
 * pageSize and lastId: a refresh resets both cursors and replaces the list, while load-more
 * appends to it. Read state lives on the NotifyBean items in adapter.dataList, which the click
 * handler, the mark-all button and bindItem all share. Notifications delivered to the @Subscribe
 * handler are put at the top of the list.
 */
package com.galvavik.android.main.feed.ui

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.ItemNewTipsBinding
import com.galvavik.android.databinding.GalvavikActivityNewMsgBinding
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.feed.model.NotifyBean
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.GalvavikEmptyView
import com.galvavik.android.widget.UserNameGradientTextView
import app.feed.api.FeedApi
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import com.base.sys.utils.TimeFormatUtils
import unnamed.FeedNotifyOuterClass.FeedNotifyType

class NewMsgActivity : BaseMixToolbarVBActivity<GalvavikActivityNewMsgBinding>() {

    /**
     * Page index sent with each fetch: reset to 0 on refresh and incremented before each load-more
     * request.
     */
    private var page = 0
    /**
     * Cursor taken from the last successful response and sent with the next fetch. It is reset to
     * 0 on refresh. A load-more response that returns lastID 0 shows the loading footer.
     */
    private var lastId = 0L
    private val pageSize = 20
    /**
     * The nullable cast yields null only when the lookup returns null. Every use goes through ?.
     * so a missing controller just skips the cache clear.
     */
    private var feedContext = GalvavikApplication.instance.getModuleContext(ContextType.FEED_CONTEXT) as FeedController?
    lateinit var adapter: NotifyAdapter

    /**
     * The response handler runs in lifecycleScope, so the UI work runs on the main thread and is
     * dropped once the activity is destroyed. The refresh indicator is stopped first on every
     * outcome.
     */
    private fun requestNotifies(more: Boolean = false) {
        FeedApi.fetchNotifyList(pageSize, page, lastId) {
            lifecycleScope.launch {
                setRefreshing(false)
                val data = it.data
                if (it.isSuccess) {
                    // A success without data shows the footer for load-more or the empty state for
                    // refresh. In the refresh case the adapter keeps its current rows.
                    if (data == null) {
                        if (more) {
                            binding?.recyclerView?.showLoadingFooter()
                        } else {
                            applyNotifies(emptyList())
                        }
                    } else {
                        // Stored before branching so the next load-more continues from this
                        // response in both paths.
                        lastId = data.lastID
                        if (more) {
                            adapter.appendDataList(data.notifies, true)
                            if (lastId == 0L) {
                                binding?.recyclerView?.showLoadingFooter()
                            }
                        } else {
                            // Refresh replaces the rows, then switches between the empty and
                            // normal status from the same list.
                            adapter.updateData(data.notifies)
                            applyNotifies(data.notifies)
                        }
                    }
                } else {
                    // On failure the footer is shown and the server message is toasted. page keeps
                    // whatever value onLoadMore gave it.
                    binding?.recyclerView?.showLoadingFooter()
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityNewMsgBinding, savedInstanceState: Bundle?) {
        // The empty view is looked up inside the list widget and may be absent, so it is
        // configured through ?. calls.
        val emptyView = viewBinding.recyclerView.findViewById<GalvavikEmptyView?>(ResourceIds.emptyView)
        emptyView?.setEmptyIcon(AppResourceIds.emptyIcon)
        emptyView?.setEmptyContent(ResourceUtils.resourceString(StringIds.emptyMessage))
        adapter = NotifyAdapter(viewBinding.root.context, emptyList())
        viewBinding.recyclerView.refreshView.adapter = adapter
        adapter.setItemClickListener { _, pos, item ->
            val intent = Intent(this, MomentDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putLong("feedID", item.feedID)
            // A null fids list is sent as an empty array so the extra is always present.
            bundle.putStringArray("fids", item.fids?.toTypedArray() ?: arrayOf())
            bundle.putLong("TAG_PREID", item.commentID)
            bundle.putInt("source", 1024)
            intent.putExtras(bundle)
            startActivity(intent)
            // Only unread rows are flipped, redrawn and reported, so tapping an already read item
            // sends no report.
            if (!item.read) {
                item.read = true
                adapter.notifyItemChanged(pos)
                markNotifyRead(item.notifyID)
            }
        }

        viewBinding.recyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // page is advanced before the request that uses it.
                page += 1
                requestNotifies(true)
            }

            override fun onRefresh() {
                // Both cursors return to the start so the next response replaces the list instead
                // of appending.
                lastId = 0
                page = 0
                requestNotifies()
            }
        })

        viewBinding.idIvAllRead.setOnClickFunction {
            // This clears the controller cache, reports the unread loaded items to the server and
            // flips the local flags. Every row is redrawn to pick up the read colours.
            feedContext?.clearCache()
            // Unread ids are collected before the flags are flipped below; otherwise the filter
            // would find nothing to report. Only loaded rows are covered.
            val unreadIds = adapter.dataList.filter { !it.read }.map { it.notifyID }
            if (unreadIds.isNotEmpty()) {
                FeedApi.reportNotifyRead2(unreadIds) {}
            }
            adapter.dataList.forEach {
                it.read = true
            }
            adapter.notifyDataSetChanged()
        }

        // The first load shows the refresh indicator; the response handler turns it off.
        setRefreshing(true)
        requestNotifies()
    }

    private fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            binding.recyclerView.requestRefresh()
        } else {
            binding.recyclerView.stopRefresh()
        }
    }

    /**
     * Picks the status view state: EMPTY for a null or empty list, NORMAL otherwise.
     */
    private fun applyNotifies(notifies: List<NotifyBean>?) {
        if (notifies.isNullOrEmpty()) {
            binding.recyclerView.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding.recyclerView.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    override fun finish() {
        super.finish()
        AppLog.infoWithTag(TAG, "finish")
        // The controller cache is cleared after the activity finishes, the same step the mark-all
        // button takes.
        feedContext?.clearCache()
    }

    @Subscribe
    fun onReceiveNotify(event: NotifyBean) {
        // Events can arrive before onViewBindingCreated creates the adapter; those are ignored.
        if (!this::adapter.isInitialized) {
            return
        }
        // The event is put at the top of a new list. For example, rows [a, b] plus event e become
        // [e, a, b]. lastId and page are left unchanged.
        val mutableList = mutableListOf<NotifyBean>()
        mutableList.add(event)
        mutableList.addAll(adapter.dataList)
        adapter.updateData(mutableList)
        applyNotifies(mutableList)
    }

    private fun markNotifyRead(notifyID: Long) {
        // Reports one id through the same call as mark-all and ignores the result.
        FeedApi.reportNotifyRead2(listOf(notifyID)) {}
    }

    companion object {
        private const val TAG = "NewMsgActivity"
    }

    /**
     * Inner class so the avatar click can start an activity from this@NewMsgActivity.
     */
    inner class NotifyAdapter(
        context: Context,
        datas: List<NotifyBean>
    ) : BindingAdapter<ItemNewTipsBinding, NotifyBean>(context, datas) {

        /**
         * Width allowed for the nickname: screen width minus 196dp, computed once when the adapter
         * is built.
         */
        private val maxNameWidth = ResourceUtils.screenWidth() - DensityUtils.dpToPx(196f)

        override fun bindItem(
            itemVBinding: ItemNewTipsBinding,
            data: NotifyBean,
            position: Int
        ) {
            // Both branches set colours because row views are reused and would otherwise keep a
            // previous item's colour.
            if (data.read) {
                itemVBinding.idActionTv.setTextColor(ResourceUtils.resourceColor(ColorIds.textSecondary))
                itemVBinding.idCommentTv.setTextColor(ResourceUtils.resourceColor(ColorIds.textSecondary))
            } else {
                itemVBinding.idActionTv.setTextColor(ResourceUtils.resourceColor(ColorIds.textPrimary))
                itemVBinding.idCommentTv.setTextColor(ResourceUtils.resourceColor(ColorIds.textPrimary))
            }

            itemVBinding.idAvatarIv.loadAvatar(data.avatar, ImageSourceType.MID_IMAGE)

            // A name wider than maxNameWidth is cut by a character budget instead of measuring
            // each prefix.
            if (itemVBinding.idNameTv.measureTextWidth(data.nickName) > maxNameWidth) {
                // Shorten the nickname to fit; characters above U+00FF count as 1.5 units
                try {
                    // Budget in units of the text size. For example, maxNameWidth 500px and
                    // textSize 40px give 500/40*1.5-2 = 16.75 units.
                    val targetNameWidth =
                        maxNameWidth.toFloat() / itemVBinding.idNameTv.textSize * 1.5 - 2
                    var nameWidth = 0f
                    val originalNickname = buildString {
                        data.nickName.forEach { m ->
                            if (nameWidth >= targetNameWidth) return@forEach
                            nameWidth += if (m > 0xff.toChar()) 1.5f else 1.0f
                            append(m)
                        }
                    }
                    // The ellipsis is added after the kept characters. If anything throws, the
                    // catch shows the full name instead.
                    itemVBinding.idNameTv.text = "$originalNickname…"
                } catch (ignored: Throwable) {
                    itemVBinding.idNameTv.text = data.nickName
                }
            } else {
                itemVBinding.idNameTv.text = data.nickName
            }

            // The VIP style is applied after the text is set, using the sender uid and vip flag.
            itemVBinding.idNameTv.setVipNameStyle(data.fromUid, data.vip, ColorIds.textPrimary)

            itemVBinding.idGenderView.bind(
                data.gender,
                GalvavikConfigSp.calculateAgeFromBirthday(data.birthday)
            )
            itemVBinding.idItemPubTime.text = TimeFormatUtils.formatTime(data.ts)
            // The type number chooses the action text. The comment line is shown only for comments
            // and replies, with the notification content.
            when (data.type) {
                FeedNotifyType.FeedNotifyTypeLike.getNumber() -> {
                    itemVBinding.idActionTv.text = ResourceUtils.resourceString(StringIds.likeAction)
                    itemVBinding.idCommentTv.visibility = View.GONE
                }

                FeedNotifyType.FeedNotifyTypeComment.getNumber() -> {
                    itemVBinding.idActionTv.text = ResourceUtils.resourceString(StringIds.commentAction)
                    itemVBinding.idCommentTv.text = data.content
                    itemVBinding.idCommentTv.visibility = View.VISIBLE
                }

                FeedNotifyType.FeedNotifyTypeReplyComment.getNumber() -> {
                    itemVBinding.idActionTv.text = ResourceUtils.resourceString(StringIds.replyAction)
                    itemVBinding.idCommentTv.text = data.content
                    itemVBinding.idCommentTv.visibility = View.VISIBLE
                }
            }

            val imageList = data.fids
            // The first image of the post is shown as a thumbnail. Without images, shortText is
            // shown if it is non-empty. If there is neither, both views are hidden.
            if (!imageList.isNullOrEmpty()) {
                val imgUrl = imageList[0]
                itemVBinding.idItemThumb.visibility = View.VISIBLE
                itemVBinding.idItemText.visibility = View.GONE
                PictureLoader.loadPicture(
                    imgUrl,
                    itemVBinding.idItemThumb,
                    ImageSourceType.MID_IMAGE
                )
            } else {
                itemVBinding.idItemThumb.visibility = View.GONE
                if (!TextUtils.isEmpty(data.shortText)) {
                    itemVBinding.idItemText.visibility = View.VISIBLE
                    itemVBinding.idItemText.text = data.shortText
                } else {
                    itemVBinding.idItemText.visibility = View.GONE
                }
            }

            // Tapping the avatar opens the sender's profile, passing fromUid and the same 1024
            // source value used for the detail screen.
            itemVBinding.idAvatarIv.setOnClickFunction {
                ActivityUtils.startActivityWithIntent(
                    this@NewMsgActivity,
                    UserProfileActivity::class.java
                ) {
                    it.putExtra("uid", data.fromUid)
                    it.putExtra("TAG_PROFILE_SOURCE", 1024)
                }
            }
        }
    }
}
