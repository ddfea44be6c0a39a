/*
 * Shows a paged list of locally stored IM notifications, which are room join requests and feed
 * like, comment and reply notices, and lets the user open the related profile or moment or accept
 * or reject a join request. initData reads one page from DaoManager inside DBScope, converts each
 * row with IMNotifyConverter, then switches to the main dispatcher to hand the list to the adapter
 * and settle the refresh and load-more state. NotifyAdapter picks fillApply or fillFeed for each
 * row by its classify string. Tapping a row marks it read both in memory and in the database.
 * Notifications delivered to onReceiveNotify by EventBus are put at the top of the list, and
 * closing the screen posts a read-all event and prunes the stored messages.
 */
package com.galvavik.android.main.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityLauncher
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityImNotificationBinding
import com.galvavik.android.databinding.GalvavikItemImNotifyBinding
import com.galvavik.android.main.chat.db.DBScope
import com.galvavik.android.main.chat.db.DaoManager
import com.galvavik.android.main.chat.db.ReadAllEvent
import com.galvavik.android.main.chat.model.ApplyStatus
import com.galvavik.android.main.chat.model.IMRoomApplyNotifyBean
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.main.feed.model.NotifyBean
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.room.api.RoomApiService
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.GalvavikEmptyView
import convert.IMNotifyConverter
import org.greenrobot.eventbus.Subscribe
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import com.base.sys.utils.TimeFormatUtils
import unnamed.FeedNotifyOuterClass

class IMNotificationActivity :
    BaseMixToolbarVBActivity<GalvavikActivityImNotificationBinding>() {

    companion object {

        /**
         * A null context makes this return without starting anything.
         */
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, IMNotificationActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Works as a row offset rather than a page index, because initData adds the number of rows
     * returned. After a full first load it is 500, and a refresh sets it back to 0.
     */
    private var page = 0
    /**
     * A load-more that returns fewer rows than this is taken as the end of the data.
     */
    private val pageSize = 500

    /**
     * Created in onViewBindingCreated. onReceiveNotify checks isInitialized so that events
     * arriving before then are ignored rather than throwing.
     */
    lateinit var adapter: NotifyAdapter

    /**
     * Either a null or an empty list switches the recycler view to its EMPTY status. Anything else
     * restores NORMAL.
     */
    private fun updateEmptyState(data: List<Any>?) {
        if (data.isNullOrEmpty()) {
            vBinding.recyclerView.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            vBinding.recyclerView.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            vBinding.recyclerView.startRefresh()
        } else {
            vBinding.recyclerView.stopRefresh()
        }
    }

    /**
     * Posts ReadAllEvent(0) for other subscribers first, then queues trimMessages(30000) and
     * clearMessages on DBScope in that order. Because both finish and onDestroy call it, it
     * normally runs twice when the screen closes.
     */
    private fun clearMSG() {
        EventBusProxy.post(ReadAllEvent(0))

        DBScope.execute {
            DaoManager.trimMessages(30000)
            DaoManager.clearMessages()
        }
    }


    override fun onViewBindingCreated(viewBinding: GalvavikActivityImNotificationBinding, savedInstanceState: Bundle?) {
        // The empty view lives inside the recycler view's own layout and may not be found, hence
        // the safe calls below.
        val emptyView = viewBinding
            .recyclerView
            .findViewById<GalvavikEmptyView>(R.id.id_empty_view)
        emptyView?.setEmptyIcon(R.drawable.ic_empty_system_message)
        emptyView?.setEmptyContent(ResourceUtils.resourceString(R.string.systemnews_nothing))

        adapter = NotifyAdapter(viewBinding.root.context, emptyList())
        viewBinding.recyclerView.setLoadMoreActive(true)
        (viewBinding.recyclerView.refreshView as LibxFixturesRecyclerView).setAdapter(adapter)
        // The route depends only on classify. A row with any other classify opens nothing but is
        // still marked read below.
        adapter.setOnItemClick { _, position, data ->
            when (data.classify) {
                "party_member_apply_notify" -> {
                    data.applyBean?.let { applyBean ->
                        ActivityLauncher.start(
                            this@IMNotificationActivity,
                            UserProfileActivity::class.java
                        ) {
                            // Opens the profile of the applicant. TAG_PROFILE_SOURCE uses the same
                            // 1024 as the avatar click in fillFeed and the "source" extra sent to
                            // MomentDetailActivity.
                            it.putExtra("uid", applyBean.uid)
                            it.putExtra("TAG_PROFILE_SOURCE", 1024)
                        }
                    }
                }
                "feed_event_notify" -> {
                    data.feedBean?.let { feedBean ->
                        this@IMNotificationActivity.startActivity(
                            Intent(
                                this@IMNotificationActivity,
                                MomentDetailActivity::class.java
                            ).also {
                                // MomentDetailActivity gets the feed id and the media ids, with an
                                // empty array when fids is null. TAG_PREID carries the comment id
                                // of the notice.
                                val param = Bundle()
                                param.putLong("feedID", feedBean.feedID)
                                param.putStringArray(
                                    "fids",
                                    feedBean.fids?.toTypedArray() ?: emptyArray()
                                )
                                param.putLong("TAG_PREID", feedBean.commentID)
                                param.putInt("source", 1024)
                                it.putExtras(param)
                            }
                        )
                    }
                }
            }

            // Happens only on the first tap. The in-memory flag plus notifyItemChanged makes
            // bindItem repaint the texts grey at once, and updateRead then persists the flag so a
            // reload agrees.
            if (!data.read) {
                data.read = true
                adapter.notifyItemChanged(position)

                DBScope.execute {
                    DaoManager.updateRead(data.id, true)
                }
            }
        }

        // A pull to refresh resets the offset to 0 and loads with next=false. Load more keeps the
        // offset and passes next=true.
        viewBinding.recyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                page = 0
                initData()
            }

            override fun onLoadMore() {
                initData(true)
            }
        })
        // The spinner stays on until the main-thread block in initData calls setRefreshing(false).
        setRefreshing(true)
        initData()
    }

    fun logMessage(msg: String) {
        Logger.log("IMNotificationActivity", msg)
    }

    /**
     * Prunes stored messages as the screen closes. onDestroy repeats this for exits that do not go
     * through finish.
     */
    override fun finish() {
        super.finish()
        Logger.log("IMNotificationActivity", "finish")
        clearMSG()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearMSG()
    }

    @Subscribe
    fun onReceiveNotify(event: IMUINotifyBean) {
        // Builds a fresh list with the incoming event first, so the newest notice is at the top,
        // and hands it to replaceData along with the old rows.
        if (!::adapter.isInitialized) return
        val list = arrayListOf<IMUINotifyBean>()
        list.add(event)
        list.addAll(adapter.dataList)
        adapter.replaceData(list)
        updateEmptyState(list)
    }

    /**
     * Maps a result code to an apply status: -1 gives REJECT, 0 gives ACCEPT, 1072201 gives
     * HANDLED and 1072202 gives EXPIRE. Any other code leaves the status as it was, yet the row is
     * still flagged read in memory and the current status is written back. The read flag is not
     * persisted here, only the status.
     */
    private fun handleState(
        bean: IMUINotifyBean,
        data: IMRoomApplyNotifyBean,
        code: Int
    ) {
        bean.read = true
        when (code) {
            -1 -> data.status = ApplyStatus.REJECT.value
            0 -> data.status = ApplyStatus.ACCEPT.value
            1072201 -> data.status = ApplyStatus.HANDLED.value
            1072202 -> data.status = ApplyStatus.EXPIRE.value
        }

        DBScope.execute {
            DaoManager.updateStatus(bean.id, data.status)
        }
    }

    /**
     * Inner, so that bindItem can call the activity's fillApply and fillFeed. itemWidth is the
     * nickname budget, the screen width minus 196dp, worked out once per adapter.
     */
    inner class NotifyAdapter(context: Context, datas: List<IMUINotifyBean>) :
        BindingAdapter<GalvavikItemImNotifyBinding, IMUINotifyBean>(context, datas) {
        private val itemWidth = ResourceUtils.screenWidth() - ResourceUtils.dp2px(196f)

        override fun bindItem(
            itemVBinding: GalvavikItemImNotifyBinding,
            data: IMUINotifyBean,
            position: Int
        ) {
            // Read rows show grey action and comment text. Unread rows use the brighter white.
            if (data.read) {
                itemVBinding.idActionTv.setTextColor(ResourceUtils.resourceColor(R.color.chat_grey_153))
                itemVBinding.idCommentTv.setTextColor(ResourceUtils.resourceColor(R.color.chat_grey_153))
            } else {
                itemVBinding.idActionTv.setTextColor(ResourceUtils.resourceColor(R.color.transparent_white_90))
                itemVBinding.idCommentTv.setTextColor(ResourceUtils.resourceColor(R.color.transparent_white_90))
            }
            // Any other classify gets only the text colours set, and the rest of the row is not
            // touched.
            when (data.classify) {
                "party_member_apply_notify" -> {
                    fillApply(
                        data,
                        data.applyBean,
                        itemVBinding,
                        itemWidth,
                        position
                    )
                }
                "feed_event_notify" -> {
                    fillFeed(data, data.feedBean, itemVBinding, itemWidth)
                }
            }
        }
    }

    /**
     * Fills a join-request row. The feed thumbnail, short text and comment line do not apply here
     * and are hidden first.
     */
    fun fillApply(
        bean: IMUINotifyBean,
        item: IMRoomApplyNotifyBean?,
        itemVBinding: GalvavikItemImNotifyBinding,
        itemWidth: Int,
        position: Int
    ) {
        var nameWidth = itemWidth

        itemVBinding.idItemThumb.visibility = View.GONE
        itemVBinding.idItemText.visibility = View.GONE
        itemVBinding.idCommentTv.visibility = View.GONE

        item?.let { applyBean ->
            itemVBinding.idAvatarIv.loadAvatar(applyBean.avatar, ImageSourceType.AVATAR_SMALL)
            itemVBinding.idNameTv.setVipName(applyBean.uid, applyBean.vip, R.color.transparent_white_90)
            itemVBinding.idGenderView.setGenderAge(applyBean.gender, GalvavikConfigSp.calculateAgeFromBirthday(applyBean.birthday))
            itemVBinding.idItemPubTime.text = TimeFormatUtils.formatTime(applyBean.msgSendTime)
            itemVBinding.idActionTv.text =
                ResourceUtils.resourceFormat(R.string.friend_notify_room_notify_request, applyBean.roomName)

            // A pending request loses 24dp of name width, because the accept and reject controls
            // are shown beside the name.
            when (applyBean.status) {
                ApplyStatus.DEFAULT.value -> {

                    nameWidth -= ResourceUtils.dp2px(24f)

                    itemVBinding.llApply.visibility = View.VISIBLE
                    itemVBinding.tvApplyStatus.visibility = View.GONE

                    // The callback is moved onto the main dispatcher through lifecycleScope, so it
                    // is dropped if the activity's lifecycle has ended. On success, code 0 marks
                    // the request accepted. On failure, the server's errorCode picks the status
                    // through handleState. Either way, the row at the bound position is redrawn.
                    itemVBinding.ivAccept.setClickAction {
                        RoomApiService.handleRoomApply(
                            applyBean.roomID,
                            applyBean.uid,
                            1,  // 1 通过，2 拒绝
                            applyBean.applyID
                        ) { dto ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (dto.isSuccessWithNoData()) {
                                    ToastUtil.showToast(R.string.im_notification_addgroup_apply_apply_success)
                                    handleState(bean, applyBean, 0)
                                    adapter.notifyItemChanged(position)
                                } else {
                                    ToastUtil.showText(dto.errorMsg)
                                    handleState(bean, applyBean, dto.errorCode)
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }

                    // Mirrors accept with action 2. Success passes -1 so that handleState records
                    // REJECT.
                    itemVBinding.ivReject.setClickAction {
                        RoomApiService.handleRoomApply(
                            applyBean.roomID,
                            applyBean.uid,
                            2,  // 1 通过，2 拒绝
                            applyBean.applyID
                        ) { dto ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (dto.isSuccessWithNoData()) {
                                    ToastUtil.showToast(R.string.im_notification_addgroup_apply_reject_success)
                                    handleState(bean, applyBean, -1)
                                    adapter.notifyItemChanged(position)
                                } else {
                                    ToastUtil.showText(dto.errorMsg)
                                    handleState(bean, applyBean, dto.errorCode)
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }

                // Every settled status hides the buttons and shows one label instead. A status
                // matching no branch leaves both views as they were.
                ApplyStatus.ACCEPT.value -> {
                    itemVBinding.llApply.visibility = View.GONE
                    itemVBinding.tvApplyStatus.visibility = View.VISIBLE
                    itemVBinding.tvApplyStatus.text =
                        ResourceUtils.resourceString(R.string.im_notification_addgroup_apply_apply_success)
                }

                ApplyStatus.REJECT.value -> {
                    itemVBinding.llApply.visibility = View.GONE
                    itemVBinding.tvApplyStatus.visibility = View.VISIBLE
                    itemVBinding.tvApplyStatus.text =
                        ResourceUtils.resourceString(R.string.im_notification_addgroup_apply_reject_success)
                }

                ApplyStatus.EXPIRE.value -> {
                    itemVBinding.llApply.visibility = View.GONE
                    itemVBinding.tvApplyStatus.visibility = View.VISIBLE
                    itemVBinding.tvApplyStatus.text = ResourceUtils.resourceString(R.string.friend_notify_expire)
                }

                ApplyStatus.HANDLED.value -> {
                    itemVBinding.llApply.visibility = View.GONE
                    itemVBinding.tvApplyStatus.visibility = View.VISIBLE
                    itemVBinding.tvApplyStatus.text = ResourceUtils.resourceString(R.string.friend_notify_apply_handled)
                }
            }

            // Shortens the name only when its measured width exceeds the budget. With nameWidth
            // 300px and textSize 40px the budget is 300/40*1.5-2 = 9.25 units. Ten Latin
            // characters are kept, because the check runs before adding, reaching 10. Seven wide
            // characters are kept, reaching 10.5. An ellipsis is then appended.
            val nickNameWidth = itemVBinding.idNameTv.measureTextWidth(applyBean.nickName)
            if (nickNameWidth > nameWidth) {
                try {
                    val realText = applyBean.nickName
                    val itemWidthPx = nameWidth / itemVBinding.idNameTv.textSize * 1.5 - 2
                    val sb = StringBuilder()
                    var currentWidth: Float = 0f
                    // Wide characters count as 1.5, others as 1, until the estimated width is used up
                    for (char in realText) {
                        if (currentWidth >= itemWidthPx) {
                            // Uses continue rather than break, so the rest of the string is walked
                            // but nothing more is appended.
                            continue
                        }

                        currentWidth += if (char > '\u00FF') {
                            1.5f
                        } else { 1f }

                        sb.append(char)
                    }

                    itemVBinding.idNameTv.text = "$sb…"
                } catch (ex: Throwable) {
                    itemVBinding.idNameTv.text = applyBean.nickName
                }
            } else {
                itemVBinding.idNameTv.text = applyBean.nickName
            }
        }
    }

    /**
     * Fills a feed notice row. The join-request controls are hidden, and the whole itemWidth is
     * the name budget, since no buttons sit beside it.
     */
    fun fillFeed(
        bean: IMUINotifyBean,
        feedBean: NotifyBean?,
        itemVBinding: GalvavikItemImNotifyBinding,
        itemWidth: Int
    ) {
        itemVBinding.llApply.visibility = View.GONE
        itemVBinding.tvApplyStatus.visibility = View.GONE

        feedBean?.let { notifyBean ->
            itemVBinding.idAvatarIv.loadAvatar(notifyBean.avatar, ImageSourceType.AVATAR_SMALL)

            val nickNameWidth = itemVBinding.idNameTv.measureTextWidth(notifyBean.nickName)
            // Same shortening estimate as in fillApply. For example, itemWidth 400px and textSize
            // 40px give 400/40*1.5-2 = 13 units.
            if (nickNameWidth > itemWidth) {
                try {
                    val realText = notifyBean.nickName
                    val itemWidthPx = itemWidth / itemVBinding.idNameTv.textSize * 1.5 - 2
                    val sb = StringBuilder()
                    var currentWidth: Float = 0f
                    // Wide characters count as 1.5, others as 1, until the estimated width is used up
                    for (char in realText) {
                        if (currentWidth >= itemWidthPx) {
                            continue
                        }

                        currentWidth += if (char > '\u00FF') {
                            1.5f
                        } else { 1f }

                        sb.append(char)
                    }

                    itemVBinding.idNameTv.text = "$sb…"
                } catch (ex: Throwable) {
                    itemVBinding.idNameTv.text = notifyBean.nickName
                }
            } else {
                itemVBinding.idNameTv.text = notifyBean.nickName
            }

            itemVBinding.idNameTv.setVipName(notifyBean.fromUid, notifyBean.vip, R.color.transparent_white_90)
            itemVBinding.idGenderView.setGenderAge(notifyBean.gender, GalvavikConfigSp.calculateAgeFromBirthday(notifyBean.birthday))
            itemVBinding.idItemPubTime.text = TimeFormatUtils.formatTime(notifyBean.ts)

            // Likes show no comment line. Comments and replies show the notice content. Any other
            // type leaves the action and comment views as they were.
            when (notifyBean.type) {
                FeedNotifyOuterClass.FeedNotifyType.FeedNotifyTypeLike.number -> {
                    itemVBinding.idActionTv.text = ResourceUtils.resourceString(R.string.friend_notify_dynamic_like)
                    itemVBinding.idCommentTv.visibility = View.GONE
                }
                FeedNotifyOuterClass.FeedNotifyType.FeedNotifyTypeComment.number -> {
                    itemVBinding.idActionTv.text = ResourceUtils.resourceString(R.string.friend_notify_dynamic_comment)
                    itemVBinding.idCommentTv.text = notifyBean.content
                    itemVBinding.idCommentTv.visibility = View.VISIBLE
                }
                FeedNotifyOuterClass.FeedNotifyType.FeedNotifyTypeReplyComment.number -> {
                    itemVBinding.idActionTv.text = ResourceUtils.resourceString(R.string.friend_notify_dynamic_reply_comment)
                    itemVBinding.idCommentTv.text = notifyBean.content
                    itemVBinding.idCommentTv.visibility = View.VISIBLE
                }
            }

            // When media ids exist, only the first one is loaded as the thumbnail and the short
            // text is hidden.
            if (!notifyBean.fids.isNullOrEmpty()) {
                val fid = notifyBean.fids!![0]
                itemVBinding.idItemThumb.visibility = View.VISIBLE
                itemVBinding.idItemText.visibility = View.GONE
                ImageLoader.loadImage(
                    fid,
                    ImageSourceType.MOMENT_MULTI,
                    itemVBinding.idItemThumb
                )
            } else {
                // Both views are hidden first, so the short text appears only when it is non-empty
                // and never together with a thumbnail.
                itemVBinding.idItemThumb.visibility = View.GONE
                itemVBinding.idItemText.visibility = View.GONE

                if (!TextUtils.isEmpty(notifyBean.shortText)) {
                    itemVBinding.idItemText.visibility = View.VISIBLE
                    itemVBinding.idItemText.text = notifyBean.shortText
                }
            }

            // Only feed rows set an avatar click, opening the sender's profile by fromUid. On
            // join-request rows, the row click opens the profile instead.
            itemVBinding.idAvatarIv.setClickAction {
                ActivityLauncher.start(
                    this@IMNotificationActivity,
                    UserProfileActivity::class.java
                ) {
                    it.putExtra("uid", notifyBean.fromUid)
                    it.putExtra("TAG_PROFILE_SOURCE", 1024)  // 点击用户头像
                }
            }
        }
    }

    /**
     * Reads the page at the current offset inside DBScope and logs the query time and row count.
     * next is true only for load more, where it also picks how load-more ends.
     */
    private fun initData(next: Boolean = false) {
        DBScope.execute {
            val start = System.currentTimeMillis()
            logMessage("start Time: $start")
            val datas = DaoManager
                .queryNotifications(
                    page,
                    pageSize
                )
            logMessage("end query, size: ${datas.size}, spend: ${System.currentTimeMillis() - start}")
            val notifyDatas = mutableListOf<IMUINotifyBean>().also { list ->
                datas.forEach {
                    list.add(IMNotifyConverter.toUIBean(it))
                }
            }

            // The adapter, the views and page are all touched on the main dispatcher, after the
            // query. page grows by the rows returned, so two full loads leave it at 1000.
            launch(Dispatchers.Main) {
                page += datas.size
                adapter.updateData(notifyDatas, next)
                setRefreshing(false)
                if (next) {
                    // A short page ends load more. A page of exactly 500 keeps it active, so the
                    // next load-more may return 0 rows and end there.
                    if (datas.size < pageSize) {
                        vBinding.recyclerView.loadMoreEnd()
                    } else {
                        vBinding.recyclerView.loadMoreComplete()
                    }
                }
                // Checked against the adapter's whole list rather than the rows just read, so an
                // empty load-more page does not show the empty state.
                updateEmptyState(adapter.dataList)
            }
        }
    }

}
