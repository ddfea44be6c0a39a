/*
 * Shows the conversation list as a full-width panel anchored to the bottom of the screen, and
 * sends taps and long presses on its rows to chat, family, notification and moderation actions. A
 * ChatContextImpl supplies the data; onCreate takes it from the application's module contexts, or
 * registers a new one there. getInitData and getNextPageData feed conversationStateFlow, whose
 * states are collected in onViewBindingCreated and rebuilt into adapter rows with fixed header
 * rows in front. EventBus handlers patch the header row in place, and a mentions flow redraws
 * individual group rows.
 */
package com.galvavik.android.main.chat

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.design.util2.getScreenHeight
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.AnimResourceIds
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ConversationFilter
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.ActivityChatListBinding
import com.galvavik.android.family.ui.activity.FamilyListActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.main.chat.db.DBScope
import com.galvavik.android.main.chat.db.DaoManager
import com.galvavik.android.main.chat.db.ReadAllEvent
import com.galvavik.android.main.chat.group.model.GroupInfoUpdateEvent
import com.galvavik.android.main.chat.group.model.MyFamilyGroupChangeEvent
import com.galvavik.android.main.chat.group.ui.GroupChatActivity
import com.galvavik.android.main.chat.group.ui.activity.GroupChatAssistantActivity
import com.galvavik.android.main.chat.manager.IMMentionManager
import com.galvavik.android.main.chat.manager.collectChangedKeys
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.main.chat.nofitypage.IMNotificationActivity
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.ui.adapter.ConversationAdapter
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.GalvavikEmptyView
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import com.base.widget.dialog.BaseCenterDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.design.core.multiple.MultipleStatusView

class ChatListActivity :
    BaseMixToolbarVBActivity<ActivityChatListBinding>() {
    /**
     * The same instance is kept in the application's module-context registry and looked up again
     * by onCreate. It stays null when the registered context is not a ChatContextImpl, and every
     * use except setupRecyclerView allows for that.
     */
    private var chatContext: ChatContextImpl? = null

    override fun finish() {
        super.finish()
        // The context is disposed here on finish, since onDestroy only calls super; the transition
        // that follows plays an exit animation with no enter animation for the next screen.
        chatContext?.dispose()
        overridePendingTransition(0, AnimResourceIds.resN)
    }

    private fun loadMoreConversations() {
        chatContext?.getNextPageData()
    }

    private fun setupRecyclerView(viewBinding: ActivityChatListBinding) {
        adapter = ConversationAdapter(this, mutableListOf(), chatContext!!)
        // Neither listener returns data: pull-to-refresh calls dispose on the context and then
        // requests the first page again, load-more asks for the next page, and both sets of
        // results arrive through conversationStateFlow.
        viewBinding.idSwipeRecyclerLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreConversations()
            }

            override fun onRefresh() {
                log("onRefresh")
                chatContext?.dispose()
                loadConversations()
            }
        })
        viewBinding.idSwipeRecyclerLayout.refreshView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Pending uids are committed only once scrolling settles, so rows that are flung
                // past are not committed one by one; a failure is logged rather than thrown out of
                // the scroll callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        chatContext?.commitPendingUids(2)
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                    }
                }
            }
        })
        viewBinding.idSwipeRecyclerLayout.refreshView?.adapter = adapter

        // Row kinds are checked in a fixed order: the notification holder, the family entry, the
        // group assistant, then ordinary conversations. A row flagged as more than one kind takes
        // the first match.
        adapter?.setItemClickListener { itemView, position, data ->
            when {
                data.isLocalHolder -> {
                    IMNotificationActivity.start(this)
                }

                data.isFamilyEnterHolder -> {
                    // The family entry carries a gimBean only when updateAdapter was given a real
                    // family group; without one the tap opens the family list instead.
                    data.gimBean?.also {
                        GroupChatActivity.start(
                            this,
                            it.convId,
                            1007
                        )
                    } ?: run {
                        FamilyListActivity.launch(
                            this,
                            1007
                        )
                    }
                }

                data.isGroupAssistant -> {
                    GroupChatAssistantActivity.start(this)
                }

                else -> {
                    data.gimBean?.also { gimBean ->
                        if (gimBean.talkType == TalkType.Talk_C2G) {
                            GroupChatActivity.start(
                                this,
                                gimBean.convId,
                                1007
                            )
                        } else {
                            // The user comes from the wrapper when present; otherwise a minimal
                            // BatchUserInfo is built from convId parsed as a Long. Example: convId
                            // "12345" yields BaseUserInfo(12345). A non-numeric convId with no
                            // wrapper passes a null user.
                            val c2cUser =
                                data.userWrapper?.c2cUser ?: (data.gimBean?.convId?.toLongOrNull()?.let {
                                    BatchUserInfo(BaseUserInfo(it), null, null, null, 0)
                                })
                            SingleChatActivity.start(this, 1081, c2cUser?.user)
                        }
                    }
                }
            }
        }

        adapter?.setItemLongClickListener { itemView, position, bean ->
            var dialog: BottomOptionDialog? = null
            // Header rows and rows without a conversation get no long-press menu.
            if (bean.isLocalHolder || bean.isFamilyEnterHolder) {
                return@setItemLongClickListener
            } else if (bean.gimBean == null) {
                return@setItemLongClickListener
            }

            // Groups and the assistant build options with a null pin state and false as the second
            // argument. Single chats pass true, and their pin state is null for users that
            // ConversationFilter.RelationChecker reports as related. A single chat without a
            // c2cUser leaves dialog null, so nothing is shown.
            if (bean.isGroupAssistant) {
                val optionList = OptionDialogFactory.buildPinBlockOptions(null, false)
                dialog = BottomOptionDialog(optionList, ResourceUtils.resourceString(ResourceIds3.resG))
            } else if (bean.gimBean?.talkType == TalkType.Talk_C2G) {
                val optionList = OptionDialogFactory.buildPinBlockOptions(null, false)
                dialog = BottomOptionDialog(optionList, bean.userWrapper?.familyBean?.familyName)
            } else {
                bean.userWrapper?.c2cUser?.user?.also {
                    val pin = if (ConversationFilter.RelationChecker.isRelated(it.uid)) null else bean.gimBean?.isPin
                    val optionList = OptionDialogFactory.buildPinBlockOptions(pin, true)
                    dialog = BottomOptionDialog(optionList, it.name)
                }
            }
            dialog?.also {
                it.setOnOptionClick { itemView, position, option, type ->
                    when (type) {
                        OptionDialogType.PIN -> {
                            // Pinning runs on Dispatchers.Default; the toast and dismissal switch
                            // back to Main because they touch views, and the pin report is sent
                            // only after that switch returns. UNPIN follows the same pattern
                            // without a report.
                            lifecycleScope.launch(Dispatchers.Default) {
                                val conversation = bean.gimBean ?: return@launch
                                GimConversationManager.instance().pinConversation(conversation.convId, true, conversation.talkType)
                                withContext(Dispatchers.Main) {
                                    ToastUtil.showToastRes(ResourceIds3.resB9)
                                    dialog?.dismissDialog()
                                }
                                AppEventReporter.reportMsgSetTop(conversation.convId, 1007)
                            }
                        }

                        OptionDialogType.UNPIN -> {
                            lifecycleScope.launch(Dispatchers.Default) {
                                val conversation = bean.gimBean ?: return@launch
                                GimConversationManager.instance().pinConversation(conversation.convId, false, conversation.talkType)
                                withContext(Dispatchers.Main) {
                                    ToastUtil.showToastRes(ResourceIds3.resNd)
                                    dialog?.dismissDialog()
                                }
                            }
                        }

                        OptionDialogType.BLACK -> {
                            // Only a conversation id that parses as a Long reaches the blacklist
                            // confirmation; the option dialog is dismissed either way.
                            bean.gimBean?.convId?.toLongOrNull()?.also {
                                showAddBlackConfirmDialog(it)
                            }
                            dialog?.dismissDialog()
                        }

                        OptionDialogType.DELETE -> {
                            // The assistant row removes the family-assistant group list as a
                            // whole, and any other row deletes one conversation by id and talk
                            // type. The toast and dismissal follow directly after the context
                            // call, and no result is checked.
                            if (bean.isGroupAssistant) {
                                chatContext?.deleteFamilyAssistantGroupConvList()
                            } else {
                                bean.gimBean?.also {
                                    chatContext?.deleteConversation(it.convId, it.talkType)
                                }
                            }
                            ToastUtil.showToastRes(ResourceIds3.resS5)
                            dialog?.dismissDialog()
                        }

                        else -> {
                            dialog?.dismissDialog()
                        }
                    }
                }
                it.show(supportFragmentManager, fragmentTag())
            }
        }
    }

    private fun log(msg: String) {
        ChatLogger.log(TAG, msg)
    }

    /**
     * Reports the conversation ids of the rows currently on screen. Failures are logged, so a
     * reporting error never disturbs onResume.
     */
    private fun reportVisibleCards() {
        try {
            val layoutManager = binding?.idSwipeRecyclerLayout?.refreshView?.layoutManager as? LinearLayoutManager
            layoutManager?.also {
                val start = it.findFirstVisibleItemPosition()
                val end = it.findLastVisibleItemPosition()
                val size = adapter?.list?.size ?: 0

                AppLog.infoWithTag(
                    TAG, "reportVisibleCards start: $start, end: $end, size: $size"
                )
                // findLastVisibleItemPosition is inclusive, so one is added and the result is
                // capped at the list size to give an exclusive subList end. Example: start 3, end
                // 7, size 6 gives endWithOffset 6, which reports rows 3 to 5. A -1 position from
                // an empty layout, or an empty range, returns before subList.
                val endWithOffset = size.coerceAtMost(end + 1)

                if (start < 0 || endWithOffset < 0 || size == 0 || start >= endWithOffset) {
                    return
                }
                // Rows without a gimBean, such as the notification holder, are dropped before
                // mapping.
                val uidArray = adapter?.list?.subList(start, endWithOffset)?.filter { conversation ->
                    conversation.gimBean != null
                }?.map {
                    it.gimBean?.convId ?: ""
                } ?: return
                AppEventReporter.reportImCardShow(2, uidArray)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Once data has been set, position 0 is always the local notification holder, because
     * updateAdapter puts it first; the EventBus handlers depend on that.
     */
    private var adapter: ConversationAdapter? = null

    override fun showToolbar(): Boolean {
        return false
    }

    override fun onViewBindingCreated(viewBinding: ActivityChatListBinding, savedInstanceState: Bundle?) {
        // A click that reaches the root view finishes the activity.
        viewBinding.rootView.setOnClickFunction {
            finish()
        }
        window?.also {
            it.setBackgroundDrawableResource(AppResourceIds.resLower_q0)
        }
        setupRecyclerView(viewBinding)

        // The cast assumes the empty view's parent is a FrameLayout; clearing its top margin
        // places the empty icon at the top of the swipe layout.
        val emptyView = viewBinding.idSwipeRecyclerLayout.findViewById<GalvavikEmptyView>(ResourceIds.resP6)
        emptyView.setEmptyIcon(AppResourceIds.resO4)
        (emptyView.layoutParams as FrameLayout.LayoutParams).topMargin = 0
        emptyView.setEmptyContent(ResourceUtils.resourceString(ResourceIds3.resH8))

        lifecycleScope.launch {
            // If chatContext or its flow is null, the coroutine returns and no states are
            // collected for the life of this screen.
            val chatContext = chatContext ?: return@launch
            val stateFlow = chatContext.conversationStateFlow ?: return@launch
            // Each state stops the refresh spinner and rebuilds the rows, and hasMore chooses
            // between resetting the load status and showing the footer. For refresh states that
            // arrive while the screen is resumed, pending uids are committed 640 ms later.
            stateFlow.collect { state ->
                viewBinding.idSwipeRecyclerLayout.stopRefresh()
                updateAdapter(state.familyGroup, state.groupAssistant, state.c2cConversationList)

                if (state.hasMore) {
                    viewBinding.idSwipeRecyclerLayout.resetLoadStatus()
                } else {
                    viewBinding.idSwipeRecyclerLayout.showLoadingFooter()
                }

                if (state.isRefresh && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    postDelayedOnMain({
                        chatContext.commitPendingUids(2)
                    }, 640L)
                }
            }
        }

        lifecycleScope.launch {
            // Only group conversations (Talk_C2G) are matched against the changed session ids, and
            // each match redraws just that row. Ids with no matching row, or a null adapter, give
            // -1 and are skipped.
            IMMentionManager.mentionsFlow.collectChangedKeys().collect { sessionIds ->
                if (sessionIds.isEmpty()) {
                    return@collect
                }
                log("sessionChangeFlow collect sessionIds: $sessionIds")
                sessionIds.forEach { sessionId ->
                    val position = adapter?.list?.indexOfFirst { conversation ->
                        val gimBean = conversation.gimBean
                        gimBean != null && gimBean.talkType == TalkType.Talk_C2G &&
                                gimBean.convId == sessionId
                    } ?: -1

                    if (position != -1) {
                        log("convAdapter notifyItemChanged position: $position")
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        // lifecycleScope dispatches on Main.immediate, so both collectors above are already
        // collecting when the first page is requested.
        loadConversations()
    }

    private fun loadConversations() {
        chatContext?.getInitData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and to views
        // inflated there.
        setTheme(StyleResourceIds.style_res_f)
        // Reuse the registered chat context, or register a new one
        var context = GalvavikApplication.instance.getModuleContext(ContextType.CHAT_CONTEXT) as ChatContext?
        if (context == null) {
            val impl = ChatContextImpl()
            context = impl
            GalvavikApplication.instance.addModuleContext(impl.contextType, context)
        }
        // The safe cast leaves chatContext null when the registered context is another ChatContext
        // type.
        chatContext = context as? ChatContextImpl
        // chatContext is assigned before super.onCreate, so it is already set if the base class
        // builds the binding and calls onViewBindingCreated from there.
        super.onCreate(savedInstanceState)
    }

    private fun updateEmptyStatus(empty: Boolean) {
        if (empty) {
            binding?.idSwipeRecyclerLayout?.stopRefresh()
            binding?.idSwipeRecyclerLayout?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding?.idSwipeRecyclerLayout?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    /**
     * Rebuilds the rows in this order: the notification holder at 0, the family entry at 1 (the
     * supplied familyGroup or a blank bean), the group assistant at 2 when present, then the
     * conversations. The supplied beans are flagged in place. Example: 5 conversations and no
     * assistant give 7 rows.
     */
    private fun updateAdapter(
        familyGroup: ConversationBean?,
        groupAssistant: ConversationBean?,
        list: List<ConversationBean>
    ) {
        try {
            log("listSize:" + list.size)
            val currentList = mutableListOf<ConversationBean>()
            val localNotificationHolder = ConversationBean().also {
                it.isLocalHolder = true
            }
            currentList.add(
                localNotificationHolder
            )
            currentList.add((familyGroup ?: ConversationBean()).also {
                it.isFamilyEnterHolder = true
            })
            if (groupAssistant != null) {
                currentList.add(groupAssistant.also {
                    it.isGroupAssistant = true
                })
            }
            currentList.addAll(list)
            adapter?.setData(currentList)
            updateEmptyStatus(currentList.isEmpty())

            // The holder's preview is filled afterwards from the first entry that
            // queryConversationAll returns, read in DBScope and applied on Main. Row 0 is redrawn
            // because the holder was placed first; an empty result leaves the holder blank.
            DBScope.launchDB {
                val conversationList = DaoManager.queryConversationAll()
                launch(Dispatchers.Main) {
                    if (conversationList.isNotEmpty()) {
                        val first = conversationList[0]
                        localNotificationHolder.abstract = first.shortText
                        localNotificationHolder.timestamp = first.timestamp
                        localNotificationHolder.unRead = first.unRead

                        try {
                            adapter?.also {
                                it.notifyItemChanged(0)
                            }
                        } catch (e: Throwable) {
                            CommonLog.e("safeThrowable", e)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Updates only the holder's unread count. If the list is empty, list[0] throws and the catch
     * logs it.
     */
    @Subscribe
    fun onDBEvent(event: ReadAllEvent) {
        try {
            adapter?.apply {
                if (list[0].isLocalHolder) {
                    list[0].unRead = event.count
                    adapter?.notifyItemChanged(0)
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Copies the preview text, timestamp and unread count into the holder row. This handler
     * catches Exception rather than Throwable and prints the trace instead of logging it.
     */
    @Subscribe
    fun onReceiveNotify(imuiNotifyBean: IMUINotifyBean) {
        try {
            adapter?.apply {
                if (list[0].isLocalHolder) {
                    list[0].abstract = imuiNotifyBean.abstract
                    list[0].timestamp = imuiNotifyBean.timestamp
                    list[0].unRead = imuiNotifyBean.unRead
                    adapter?.notifyItemChanged(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the group whose convId equals ChatUtils.getMyFamilyId() as a string triggers a family
     * refresh.
     */
    @Subscribe
    fun onGroupInfoUpdateEvent(event: GroupInfoUpdateEvent) {
        log("GroupInfoUpdateEvent groupId = " + event.convId)
        if (event.convId == ChatUtils.getMyFamilyId().toString()) {
            chatContext?.updateMyFamilyGroupInfo()
        }
    }

    /**
     * Every event of this type refreshes the family group, with no id check.
     */
    @Subscribe
    fun onMyFamilyGroupChangeEvent(event: MyFamilyGroupChangeEvent) {
        log("onMyFamilyGroupChangeEvent")
        chatContext?.updateMyFamilyGroupInfo()
    }

    /**
     * The first onResume is skipped, so visible cards are reported only when the screen returns to
     * the foreground.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            reportVisibleCards()
        }

        firstResume = false
    }

    /**
     * On each start the window is sized to the full screen width and height, anchored to the
     * bottom with no dim behind it, and the soft keyboard is kept hidden.
     */
    override fun onStart() {
        super.onStart()
        window?.also {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val lp = it.attributes
            lp.width = ResourceUtils.getScreenWidth()
            lp.height = (getScreenHeight(this))
            lp.dimAmount = 0f
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
        }
    }

    /**
     * Builds and shows the blacklist confirmation dialog for the given user id.
     */
    private fun showAddBlackConfirmDialog(id: Long) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.resV5))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.resQ0))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.resV))
            .setConfirmBgSrc(AppResourceIds.resJa)
            .setCancelBgSrc(AppResourceIds.resLower_xa)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    UserApiService.addBlacklist(id) {
                        lifecycleScope.launch {
                            // The request counts as successful only when isSuccess is true and
                            // data is true; otherwise the returned errorMsg is shown. The callback
                            // moves onto lifecycleScope before touching the UI.
                            if (it.isSuccess && it.data == true) {
                                ToastUtil.showToastRes(ResourceIds3.resHa)
                            } else {
                                ToastUtil.showToast(it.errorMsg)
                            }
                            fragment.dismissDialog()
                        }
                    }
                }
            })
            .build().showInActivity(this, fragmentTag())
    }

    companion object {
        private const val TAG = "ChatListActivity"

        fun getTag(): String {
            return TAG
        }

        fun start(context: Context, roomID: String?) {
            context.startActivity(Intent(context, ChatListActivity::class.java))
            // The activity always starts; the half-popup event is reported only when a room id is
            // given.
            if (roomID != null) {
                AppEventReporter.reportMsgListHalfPopupShow(1006, roomID)
            }
        }
    }
}
