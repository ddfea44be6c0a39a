/*
 * Shows stored IM notifications in a paged, refreshable list and lets the user act on family,
 * oasis and party join applications from it. Rows are read from DaoManager on DBScope in pages of
 * pageSize, optionally narrowed to one classify value passed as the "filter" extra. They are
 * mapped to IMUINotifyBean and handed to NotifyItemAdapter on the main dispatcher. Clicks go
 * through the NotifyItemListener built in onViewBindingCreated: navigation clicks open a profile,
 * a moment or a link, while accept and reject clicks call the server and then write the outcome
 * into the bean and the database through the handle*State methods. loadedCount is the shared
 * paging offset, reset by pull-to-refresh and advanced after each load, and leaving the page marks
 * every stored notification as read.
 */
package com.galvavik.android.main.chat.nofitypage

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.resourceString
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityImNotificationBinding
import com.galvavik.android.family.model.FamilyApplyHandleStatus
import com.galvavik.android.family.model.OasisApplyHandleStatus
import com.galvavik.android.main.chat.db.DBScope
import com.galvavik.android.main.chat.db.DaoManager
import com.galvavik.android.main.chat.db.ReadAllEvent
import com.galvavik.android.main.chat.model.ApplyStatus
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.oasis.model.OasisRedPointEvent
import com.galvavik.android.room.bean.JoinRoomResponse
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.MusicMapper
import com.galvavik.android.widget.GalvavikEmptyView
import cylatia.LantaRenApi
import family.FamilyApi
import app.oasis.api.OasisRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import notify.NotifyItemAdapter

/**
 * The base class creates the binding and calls onViewBindingCreated, where the adapter, listeners
 * and first load are set up.
 */
class IMNotificationActivity :
    BaseMixToolbarVBActivity<GalvavikActivityImNotificationBinding>() {

    /**
     * Assigned in onViewBindingCreated; because it is lateinit, reading it earlier throws, which
     * is why onReceiveNotify checks isInitialized first.
     */
    private lateinit var adapter: NotifyItemAdapter

    /**
     * Offset of the next page in the unfiltered notification rows. It grows by the raw row count
     * of each query, not by how many rows survive the filter, so filtered-out rows are skipped
     * rather than reread. Example: the first page returns 500 rows of which 120 match; loadedCount
     * becomes 500 and the next query starts at row 500.
     */
    private var loadedCount = 0
    /**
     * Rows per query; the load-more branch compares each raw page size against this.
     */
    private val pageSize = 500
    /**
     * Empty means every classify is shown; otherwise only rows whose classify equals this value
     * are kept. Read from the "filter" extra.
     */
    private var filterType: String = ""

    companion object {
        /** The launcher itself, for the callers that reach it as IMNotificationActivity.launcher. */
        val launcher: Companion
            get() = this

        /**
         * Same as start, but the caller must give filterType.
         */
        fun startNotification(context: Context?, filterType: String) = start(context, filterType)

        /**
         * A null context returns without starting anything; the empty default filterType shows all
         * notifications.
         */
        fun start(context: Context?, filterType: String = "") {
            context ?: return
            val intent = Intent(context, IMNotificationActivity::class.java)
            intent.putExtra("filter", filterType)
            context.startActivity(intent)
        }
    }

    /**
     * Called from both finish and onDestroy. ReadAllEvent(0) is posted before the database work is
     * launched on DBScope.
     */
    private fun clearMessages() {
        DensityUtils.post(ReadAllEvent(0))
        DBScope.launchDB {
            DaoManager.clearUnRead(30000)
            DaoManager.markAllRead()
        }
    }

    // 1072201: the application was already handled, 1072202: the application has expired
    private fun handleFamilyState(bean: IMUINotifyBean, status: Int) {
        // Marks the bean read in memory and maps the status: 0 to ACCEPT, -1 to REJECT, and the
        // two server codes above to HANDLED and EXPIRE. Any other code, such as an unrelated
        // server error, leaves the status as it was, and that current status is still written
        // below.
        bean.read = true
        when (status) {
            0 -> bean.familyApplyBean?.status = ApplyStatus.ACCEPT.value
            -1 -> bean.familyApplyBean?.status = ApplyStatus.REJECT.value
            1072201 -> bean.familyApplyBean?.status =
                ApplyStatus.HANDLED.value

            1072202 -> bean.familyApplyBean?.status =
                ApplyStatus.EXPIRE.value

            else -> {}
        }
        // Persists the status by bean id on DBScope; a null familyApplyBean passes a null status.
        DBScope.launchDB {
            DaoManager.updateStatus(bean.id, bean.familyApplyBean?.status)
        }
    }

    /**
     * Same mapping as handleFamilyState, applied to oasisApplyBean.
     */
    private fun handleOasisState(bean: IMUINotifyBean, status: Int) {
        bean.read = true
        when (status) {
            0 -> bean.oasisApplyBean?.status = ApplyStatus.ACCEPT.value
            -1 -> bean.oasisApplyBean?.status = ApplyStatus.REJECT.value
            1072201 -> bean.oasisApplyBean?.status =
                ApplyStatus.HANDLED.value

            1072202 -> bean.oasisApplyBean?.status =
                ApplyStatus.EXPIRE.value

            else -> {}
        }
        DBScope.launchDB {
            DaoManager.updateStatus(bean.id, bean.oasisApplyBean?.status)
        }
    }

    /**
     * Same mapping again, for roomApplyBean; the party accept path reaches here with 0 for any
     * response that is not a failure.
     */
    private fun handleRoomState(bean: IMUINotifyBean, status: Int) {
        bean.read = true
        when (status) {
            0 -> bean.roomApplyBean?.status = ApplyStatus.ACCEPT.value
            -1 -> bean.roomApplyBean?.status = ApplyStatus.REJECT.value
            1072201 -> bean.roomApplyBean?.status =
                ApplyStatus.HANDLED.value

            1072202 -> bean.roomApplyBean?.status =
                ApplyStatus.EXPIRE.value

            else -> {}
        }
        DBScope.launchDB {
            DaoManager.updateStatus(bean.id, bean.roomApplyBean?.status)
        }
    }

    /**
     * Queries one page at offset loadedCount on DBScope, filters and maps it there, then switches
     * to the main dispatcher for every adapter and view change, since Android views must be
     * touched on the UI thread.
     */
    private fun loadData(isLoadMore: Boolean) {
        DBScope.launchDB {
            val startTime = System.currentTimeMillis()
            logMessage("start Time: $startTime")
            val list = DaoManager.queryNotify(loadedCount, pageSize)
            logMessage("end query, size: ${list.size}, spend: ${System.currentTimeMillis() - startTime}")
            // Filtering runs after the page query, so a page can hold far fewer than pageSize
            // matching rows, or none at all.
            val filtered = if (TextUtils.isEmpty(filterType).not()) {
                list.filter { it.classify == filterType }
            } else {
                list
            }
            val uiList = ArrayList<IMUINotifyBean>()
            for (entity in filtered) {
                // Rows with empty content are dropped and never reach the adapter, though they
                // still count toward loadedCount.
                if (TextUtils.isEmpty(entity.content)) {
                    continue
                }
                val iConversation = MusicMapper.toUiNotifyBean(entity, 0)
                uiList.add(iConversation)
            }
            launch(Dispatchers.Main) {

                // Updated on the main thread, after the query that used the old value has
                // finished.
                loadedCount += list.size

                // isLoadMore is passed through unchanged; the same flag decides the footer
                // handling below.
                adapter.addData(uiList, isLoadMore)
                // Stops the spinner started in onViewBindingCreated or by the pull gesture.
                finishRefresh(false)

                // Footer handling applies only to load-more; a refresh leaves the footer alone.
                // The test uses list.size, the raw page, so a page of 500 rows with only 3 matches
                // still counts as full.
                if (isLoadMore) {
                    if (list.size < pageSize) {
                        binding.recyclerView.showLoadingFooter()
                    } else {
                        binding.recyclerView.finishLoadMore()
                    }
                }

                // Checked against the adapter's whole list, not just this page, so an empty
                // load-more page does not blank a list that already has rows.
                updateEmptyState(adapter.dataList)
            }
        }
    }

    /**
     * Null and empty both give EMPTY; any row gives NORMAL.
     */
    private fun updateEmptyState(list: List<*>?) {
        if (list.isNullOrEmpty().not()) {
            binding.recyclerView.setStatus(MultipleStatusView.Status.NORMAL)
        } else {
            binding.recyclerView.setStatus(MultipleStatusView.Status.EMPTY)
        }
    }

    private fun finishRefresh(isStart: Boolean) {
        if (isStart) {
            binding.recyclerView.startRefresh()
        } else {
            binding.recyclerView.stopRefresh()
        }
    }

    /**
     * Does nothing for items already read, so repeated clicks cause no further redraws or database
     * writes. The flag is flipped and the row redrawn before the database write is launched.
     */
    private fun markItemRead(item: IMUINotifyBean, index: Int) {
        if (item.read.not()) {
            item.read = true

            adapter.notifyItemChanged(index)

            DBScope.launchDB {
                DaoManager.updateRead(item.id, true)
            }
        }
    }

    /**
     * Logs and marks everything read after the base finish call; onDestroy calls clearMessages
     * again.
     */
    override fun finish() {
        super.finish()
        AppLog.infoWithTag("IMNotificationActivity", "finish")
        clearMessages()
    }

    fun logMessage(msg: String) {
        AppLog.infoWithTag("IMNotificationActivity", msg)
    }

    /**
     * Sets up the page in order: read the filter, style the empty view, build the click listener
     * and adapter, attach refresh and load-more, then start the first load. The adapter is created
     * before loadData because loadData's main-thread step uses it.
     */
    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityImNotificationBinding,
        savedInstanceState: Bundle?
    ) {

        // A missing extra becomes the empty string, which means no filter.
        filterType = intent.getStringExtra("filter") ?: ""
        // The empty view is looked up inside recyclerView and may be absent, hence the safe calls.
        val emptyView = viewBinding.recyclerView.findViewById<GalvavikEmptyView>(R.id.empty_view)
        emptyView?.setEmptyIcon(R.drawable.ic_notify_empty)
        emptyView?.setEmptyContent(resourceString(R.string.notify_empty_tips))


        val notifyListener = object : NotifyItemAdapter.NotifyItemListener {
            override fun onItemClick(item: IMUINotifyBean, position: Int) {
                // Each classify opens its own screen; an unknown classify or a missing bean opens
                // nothing, but the item is still marked read after the when.
                when (item.classify) {
                    "feed_event_notify" -> {
                        item.feedBean?.let {
                            val intent = Intent(this@IMNotificationActivity, MomentDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putLong("feedID", it.feedID)
                            // Null fids become an empty array, so the extra is always present.
                            bundle.putStringArray("fids", it.fids?.toTypedArray() ?: emptyArray())
                            bundle.putLong("TAG_PREID", it.commentID)
                            bundle.putInt("source", 1024)
                            intent.putExtras(bundle)
                            this@IMNotificationActivity.startActivity(intent)
                        }
                    }

                    "family_member_apply_notify" -> {
                        item.familyApplyBean?.let { bean ->
                            ActivityUtils.startActivityWithIntent(this@IMNotificationActivity, UserProfileActivity::class.java) {
                                it.putExtra("uid", bean.uid)
                                it.putExtra("TAG_PROFILE_SOURCE", 1024)
                            }
                        }
                    }

                    "team_build_apply_nty" -> {
                        item.oasisApplyBean?.let { bean ->
                            ActivityUtils.startActivityWithIntent(this@IMNotificationActivity, UserProfileActivity::class.java) {
                                it.putExtra("uid", bean.uid)
                                it.putExtra("TAG_PROFILE_SOURCE", 1024)
                            }
                        }
                    }

                    "party_member_apply_notify" -> {
                        item.roomApplyBean?.let { bean ->
                            ActivityUtils.startActivityWithIntent(this@IMNotificationActivity, UserProfileActivity::class.java) {
                                it.putExtra("uid", bean.uid)
                                it.putExtra("TAG_PROFILE_SOURCE", 1024)
                            }
                        }
                    }
                }
                markItemRead(item, position)
            }

            // Unlike onItemClick, this opens the profile without marking the item read.
            override fun onAvatarClick(item: IMUINotifyBean, position: Int) {
                ActivityUtils.startActivityWithIntent(this@IMNotificationActivity, UserProfileActivity::class.java) {
                    // The uid comes from feedBean, or from the applicant's bean for application
                    // notifications.
                    it.putExtra(
                        "uid",
                        item.feedBean?.fromUid ?: item.familyApplyBean?.uid ?: item.oasisApplyBean?.uid
                        ?: item.roomApplyBean?.uid
                    )
                    it.putExtra("TAG_PROFILE_SOURCE", 1024)
                }
            }

            // The server reply is handled on the main dispatcher through lifecycleScope, so the
            // toast, bean update and row redraw run on the UI thread and the coroutine is tied to
            // this activity's lifecycle.
            override fun onFamilyApplyAcceptClick(item: IMUINotifyBean, position: Int) {
                val bean = item.familyApplyBean ?: return
                FamilyApi.familyMemberAudit(bean.uid, FamilyApplyHandleStatus.ACCEPT.code) { res: ResponseDTO<Any> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // On failure the server errorCode goes to handleFamilyState, so 1072201
                        // becomes HANDLED, 1072202 becomes EXPIRE and any other code keeps the old
                        // status. The row is redrawn on either path.
                        if (res.isSuccessWithNoData) {
                            ToastUtil.showToastRes(R.string.apply_accepted)
                            handleFamilyState(item, 0)
                            adapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.showToast(res.errorMsg)
                            handleFamilyState(item, res.errorCode)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            override fun onFamilyApplyRejectClick(item: IMUINotifyBean, position: Int) {
                val bean = item.familyApplyBean ?: return
                FamilyApi.familyMemberAudit(bean.uid, FamilyApplyHandleStatus.REJECT.code) { res: ResponseDTO<Any> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (res.isSuccess) {
                            ToastUtil.showToastRes(R.string.apply_rejected)
                            handleFamilyState(item, -1)
                            adapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.showToast(res.errorMsg)
                            handleFamilyState(item, res.errorCode)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            override fun onOasisApplyAcceptClick(item: IMUINotifyBean, position: Int) {
                val bean = item.oasisApplyBean ?: return
                // The oasis calls send bean.teamID, not the applicant uid, together with the
                // accept or reject code.
                OasisRequests.dealInvite2(bean.teamID, OasisApplyHandleStatus.ACCEPT.code) { res: ResponseDTO<Any> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (res.isSuccessWithNoData) {
                            ToastUtil.showToastRes(R.string.apply_accepted)
                            handleOasisState(item, 0)
                            adapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.showToast(res.errorMsg)
                            handleOasisState(item, res.errorCode)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            override fun onOasisApplyRejectClick(item: IMUINotifyBean, position: Int) {
                val bean = item.oasisApplyBean ?: return
                OasisRequests.dealInvite2(bean.teamID, OasisApplyHandleStatus.REJECT.code) { res: ResponseDTO<Any> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (res.isSuccessWithNoData) {
                            ToastUtil.showToastRes(R.string.apply_rejected)
                            handleOasisState(item, -1)
                            adapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.showToast(res.errorMsg)
                            handleOasisState(item, res.errorCode)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            override fun onPartyApplyAcceptClick(item: IMUINotifyBean, position: Int) {
                val bean = item.roomApplyBean ?: return
                // Accept and reject both call agreeJoinRoom2 with the same room, uid and applyID;
                // accept passes 1 and reject passes 2.
                LantaRenApi.agreeJoinRoom2(
                    bean.roomID,
                    bean.uid,
                    1,
                    bean.applyID
                ) { res: ResponseDTO<JoinRoomResponse?> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // This branch tests isFailure, so any response that is not a failure
                        // counts as accepted and maps to status 0.
                        if (res.isFailure) {
                            ToastUtil.showToast(res.errorMsg)
                            handleRoomState(item, res.errorCode)
                            adapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.showToastRes(R.string.apply_accepted)
                            handleRoomState(item, 0)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            override fun onPartyApplyRejectClick(item: IMUINotifyBean, position: Int) {
                val bean = item.roomApplyBean ?: return
                LantaRenApi.agreeJoinRoom2(
                    bean.roomID,
                    bean.uid,
                    2,
                    bean.applyID
                ) { res: ResponseDTO<JoinRoomResponse?> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (res.isSuccessWithNoData) {
                            ToastUtil.showToastRes(R.string.apply_rejected)
                            handleRoomState(item, -1)
                            adapter.notifyItemChanged(position)
                        } else {
                            ToastUtil.showToast(res.errorMsg)
                            handleRoomState(item, res.errorCode)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }

            // buttonLink is null when callToJoinRoomBean is null; it is passed to LinkDispatcher
            // as is, and the item is marked read either way.
            override fun onCallToJoinRoomClick(item: IMUINotifyBean, position: Int) {
                LinkDispatcher.dispatch(
                    this@IMNotificationActivity,
                    item.callToJoinRoomBean?.buttonLink
                )
                markItemRead(item, position)
            }
        }

        adapter = NotifyItemAdapter(viewBinding.root.context, notifyListener)

        // Load-more is switched on before the listener is attached, so onLoadMore can fire as soon
        // as the list scrolls.
        viewBinding.recyclerView.setLoadMoreActive(true)
        viewBinding.recyclerView.refreshView.adapter = adapter
        viewBinding.recyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                // A refresh resets the offset to 0 so the next query rereads from the first row;
                // onLoadMore below keeps the current offset.
                loadedCount = 0
                loadData(false)
            }

            override fun onLoadMore() {
                loadData(true)
            }
        })

        // Shows the spinner first; the first loadData turns it off when its page arrives.
        finishRefresh(true)
        loadData(false)
        // Clears the oasis red point both in storage and for OasisRedPointEvent listeners, each
        // time the page is set up, whatever the filter.
        GalvavikBizMkv.setRedPointOasis(false)
        OasisRedPointEvent(false).post()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearMessages()
    }

    @Subscribe
    @Suppress("unused")
    fun onReceiveNotify(notify: IMUINotifyBean) {
        // Drops any notification that arrives while the adapter is still unset.
        if (this::adapter.isInitialized.not()) {
            return
        }
        // Puts the new item first and the existing rows after it, then replaces the adapter's
        // whole list and rechecks the empty state.
        val list = ArrayList<IMUINotifyBean>()
        list.add(notify)
        list.addAll(adapter.dataList)
        adapter.setDataList(list)
        updateEmptyState(list)
    }

}
