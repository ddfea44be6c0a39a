/*
 * Shows the chat tab's conversation list, with a notification-permission banner and a row of rooms
 * built from a batch user-info request. Data flows one way: getInitData, getNextPageData and
 * refresh ask the shared chat context for pages, the context emits a page state on
 * conversationStateFlow, and updateAdapter turns each state into adapter rows. Row 0 is always a
 * local notification holder, so its preview is filled from the local DB and later patched in place
 * by the EventBus handlers. onPause disposes the context and flushes the room report, and onResume
 * refreshes visible users, the banner and the rooms.
 */
package com.galvavik.android.main.chat.fragment

import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.resourceString
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.AppResourceIds
import com.galvavik.android.RelationChecker
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.FragmentMainChatListBinding
import com.galvavik.android.family.ui.activity.FamilyListActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.login.model.BatchUserInfoServer
import com.galvavik.android.main.chat.ChatListActivity
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.main.chat.db.DBScope
import com.galvavik.android.main.chat.db.DaoManager
import com.galvavik.android.main.chat.db.ReadAllEvent
import com.galvavik.android.main.chat.db.bean.IMConversationBean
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
import com.galvavik.android.main.chat.ui.adapter.MainChatTopRoomAdapter
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.GalvavikEmptyView
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.design.core.multiple.MultipleStatusView
import kotlin.math.min

class MainChatListFragment : BaseViewBindingFragment<FragmentMainChatListBinding>(){


    private val logTag = "MainChatFragment"

    /**
     * Cleared at the end of each onResume, so visible cards are reported when returning to the tab
     * but not on its first showing.
     */
    private var isFirstResume = true

    /**
     * Permission state taken at view creation and at each onStop. checkNotificationPermission
     * compares it with the current state, so false then true reports 1, and true then false
     * reports 2.
     */
    private var notificationsEnabled = false

    /**
     * Stays null if the registered module context is some other ChatContext type, and then every
     * chatContext call in this fragment is skipped.
     */
    private var chatContext: ChatContextImpl? = null

    /**
     * Because the context lives in the application's module registry, later instances of this
     * fragment get the same context and its loaded state.
     */
    init {
        // Reuse the registered chat context, or register a new one
        (GalvavikApplication.application.getModuleContext(ContextType.CHAT_CONTEXT) as ChatContext? ?: ChatContextImpl().also {
            GalvavikApplication.application.addModuleContext(it.getContextType(), it)
        }).let { chatContext = it as? ChatContextImpl }

    }

    /**
     * Null when there was no activity or no chatContext during initView, and every use goes
     * through ?.
     */
    private var adapter: ConversationAdapter? = null
    /**
     * Built on the first non-empty top-room response, then reused through setData.
     */
    private var topRoomAdapter: MainChatTopRoomAdapter? = null

    /**
     * Runs on each resume. Shows the banner when notifications are off and the close cooldown kept
     * in GalvavikBizMkv has passed, and hides it in every other case.
     */
    private fun checkNotificationPermission() {
        val notificationManagerCompat =
            NotificationManagerCompat.from(GalvavikApplication.application)
        val hasPermission = notificationManagerCompat.areNotificationsEnabled()
        log("has notification permission : $hasPermission")
        if (!hasPermission && GalvavikBizMkv.isCloseNotificationExpired()) {
            // The whole list is redrawn only when the banner actually flips from hidden to shown,
            // or from shown to hidden at the else branch.
            if (!isNotificationShown()) {
                adapter?.notifyDataSetChanged()
            }
            binding()?.llNotification?.visibility = View.VISIBLE
            // The trigger report has its own expiry, separate from the close cooldown, so a banner
            // shown on every resume is not reported each time.
            if (GalvavikBizMkv.isNotificationExpired()) {
                AppEventReporter.reportPushPromptTrigger()
                GalvavikBizMkv.setShowNotificationTime()
            }
        } else {
            if (isNotificationShown()) {
                adapter?.notifyDataSetChanged()
            }
            binding()?.llNotification?.visibility = View.GONE
        }
        // Report when the permission changed since the last check
        if (!notificationsEnabled && hasPermission) {
            // notificationsEnabled is not updated here, only in onViewBindingCreated and onStop,
            // so the same change reports again on each resume until the next onStop.
            AppEventReporter.reportPushSwitchOperation(1)
            log("pushOption 1")
        } else if (notificationsEnabled && !hasPermission) {
            AppEventReporter.reportPushSwitchOperation(2)
            log("pushOption 2")
        }
    }

    /**
     * Results come back through conversationStateFlow, not as a return value.
     */
    private fun loadNextPage() {
        chatContext?.getNextPageData()
    }

    /**
     * Must run before the collectors in onViewBindingCreated start, because updateAdapter writes
     * into the adapter made here.
     */
    private fun initView(viewBinding: FragmentMainChatListBinding) {
        viewBinding.idSwipeRecyclerLayout.setLoadMoreSplitCount(20)
        // return@let null leaves the adapter null instead of building one without a context.
        adapter = activity?.let { it ->
            ConversationAdapter(it, mutableListOf(), chatContext ?: return@let null)
        }
        viewBinding.idSwipeRecyclerLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                log("onLoadMore")
                loadNextPage()
            }

            // Disposes the context before asking for first-page data again. stopRefresh is called
            // when the next state is collected, not here.
            override fun onRefresh() {
                log("onRefresh")
                chatContext?.dispose()
                loadInitData()
                refreshTopRooms()
                chatContext?.refreshVisibleC2CUsers()
            }
        })
        viewBinding.idSwipeRecyclerLayout.refreshView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once scrolling stops, the uids the context has pending are committed. A throw is
                // logged, so it can't break the scroll callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        chatContext?.commitPendingUids(1)
                    } catch (t: Throwable) {
                        CommonLog.e("safeThrowable",t)
                    }
                }
            }
        })
        viewBinding.idSwipeRecyclerLayout.refreshView?.let { recyclerView ->
            recyclerView.setAdapter(adapter)
        }
        adapter?.setItemClickListener { view, i, data ->
            handleItemClick(view, i, data)
        }
        adapter?.setItemLongClickListener { view, i, data ->
            showConversationOptions(view, i, data)
        }
    }

    /**
     * Long-press handler. The notification and family-entry holder rows get no menu.
     * Group-assistant and group rows get a menu with no pin state and no block. One-to-one rows
     * get pin or unpin plus block, titled with the user's name. If that user isn't loaded, no
     * dialog is built and nothing is shown.
     */
    private fun showConversationOptions(view: View, i: Int, data: ConversationBean) {
        if (data.isLocalHolder || data.isFamilyEnterHolder) {
            return
        }

        data.gimBean?.let { bean ->
            var dialog: BottomOptionDialog? = null

            when {
                data.isGroupAssistant -> {
                    val optionsList: List<OptionDialogEntity> = OptionDialogFactory.buildPinBlockOptions(isPin = null, canBlock = false)
                    dialog = BottomOptionDialog(optionsList, resourceString(ResourceIds3.groupAssistantTitle))
                }
                bean.talkType == TalkType.Talk_C2G -> {
                    val optionsList: List<OptionDialogEntity> = OptionDialogFactory.buildPinBlockOptions(isPin = null, canBlock = false)
                    dialog = BottomOptionDialog(optionsList, data.userWrapper?.familyBean?.familyName)
                }
                else -> {
                    data.userWrapper?.c2cUser?.user?.let { user ->
                        val isImpact = RelationChecker.isSpecialUser(user.uid)
                        // Pin state is left out for these users
                        val isPin = if (isImpact) null else data.gimBean?.isPin
                        val optionsList: List<OptionDialogEntity> = OptionDialogFactory.buildPinBlockOptions(isPin = isPin, canBlock = true)
                        dialog = BottomOptionDialog(optionsList, user.name)
                    }
                }
            }

            // The dialog is passed along so that each option can dismiss it when its own work is
            // done.
            dialog?.setOnOptionClickListener { optionView, optionPosition, optionData, optionType ->
                handleOptionSelected(data, dialog, optionView, optionPosition, optionData, optionType)
            }
            dialog?.show(childFragmentManager, fragmentTag())
        }
    }

    /**
     * PIN and UNPIN call the SDK on the IO dispatcher and switch to Main for the toast and
     * dismiss. DELETE goes through the chat context on the calling thread. BLACK reads the
     * conversation id as a user id, as handleItemClick does.
     */
    private fun handleOptionSelected(
        bean: ConversationBean,
        dialog: BottomOptionDialog?,
        optionView: View,
        optionPosition: Int,
        optionData: OptionDialogEntity,
        optionType: OptionDialogType
    ) {
        when (optionType) {
            OptionDialogType.PIN -> {
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if
                // the fragment is destroyed first, and the toast is then skipped.
                lifecycleScope.launch(Dispatchers.IO) {
                    bean.gimBean?.let { imConversationBean ->
                        GimConversationManager.instance.pinConversation(imConversationBean.convId, true, imConversationBean.talkType)
                        withContext(Dispatchers.Main) {
                            ToastUtil.showToastRes(ResourceIds3.pinSuccessToast)
                            dialog?.dismissDialog()
                        }
                        // Only pinning is reported, and the report runs on IO after the toast.
                        // 1007 is the same value passed to the chat activities.
                        AppEventReporter.reportMsgSetTop(imConversationBean.convId, 1007)
                    }
                }
            }

            OptionDialogType.UNPIN -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    bean.gimBean?.let { gimBean ->
                        GimConversationManager.instance.pinConversation(gimBean.convId, false, gimBean.talkType)
                        withContext(Dispatchers.Main) {
                            ToastUtil.showToastRes(ResourceIds3.unpinSuccessToast)
                            dialog?.dismissDialog()
                        }
                    }
                }
            }

            OptionDialogType.DELETE -> {
                if (bean.isGroupAssistant) {
                    chatContext?.deleteFamilyAssistantGroupConvList()
                } else {
                    bean.gimBean?.let { chatContext?.deleteConversation(it.convId, it.talkType) }
                }
                // The toast shows without waiting for any result from the context.
                ToastUtil.showToastRes(ResourceIds3.deleteSuccessToast)
                dialog?.dismissDialog()
            }

            OptionDialogType.BLACK -> {
                // A non-numeric conversation id gives no confirm dialog, but the option dialog is
                // still dismissed.
                bean.gimBean?.convId?.toLongOrNull()?.let { convId ->
                    showAddBlackConfirmDialog(convId)
                }
                dialog?.dismissDialog()
            }

            else -> {
                dialog?.dismissDialog()
            }
        }

    }

    /**
     * Dispatches by row kind. The holder row opens notifications. The family entry opens its group
     * chat when it has a conversation, or else the family list. After that come the group
     * assistant, group chats, and one-to-one chats.
     */
    private fun handleItemClick(
        view: View,
        i: Int,
        data: ConversationBean
    ) {
        if (data.isLocalHolder) {
            IMNotificationActivity.start(activity)

        } else if (data.isFamilyEnterHolder) {
            data.gimBean?.let { bean ->
                GroupChatActivity.start(activity, bean.convId, 1007)
            } ?: run {
                FamilyListActivity.start(activity, 1007)
            }

        } else if (data.isGroupAssistant) {
            GroupChatAssistantActivity.start(activity)
        } else {
          data.gimBean?.let { bean ->
              if (bean.talkType == TalkType.Talk_C2G) {
                  GroupChatActivity.start(activity, bean.convId, 1007)
              } else {
                  // Without a loaded user, open the chat with the uid from the conversation id
                  val c2cUser = data.userWrapper?.c2cUser ?: run {
                      data.gimBean?.convId?.toLongOrNull()?.let {
                          // Only the uid is filled and the other fields are null or 0, so the chat
                          // screen gets just the id. A non-numeric convId makes c2cUser null, and
                          // null is passed on.
                          BatchUserInfo(BaseUserInfo(it), null, null, null, 0)
                      }
                  }
                  SingleChatActivity.start(activity,
                      1007,
                      c2cUser?.user)
              }
          }


        }

    }

    private fun loadInitData() {
        chatContext?.getInitData()
    }

    private fun log(msg: String) {
        ChatLogger.log(logTag, msg)
    }

    /**
     * The package goes into the older "app_package"/"app_uid" extras as well as the platform
     * APP_PACKAGE extra, so the app-notification settings screen finds the app on older and newer
     * Android releases.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val app = GalvavikApplication.application
        intent.putExtra("app_package", app.packageName)
        intent.putExtra("app_uid", app.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", app.packageName)
        startActivity(intent)
    }

    private fun onNotifyOpenClick(it: View) {
        openNotificationSettings()
        // 1 reports the open button, and onNotifyCloseClick reports 2.
        AppEventReporter.reportPushPromptClick(1)
    }

    /**
     * Starts the cooldown that isCloseNotificationExpired checks, so checkNotificationPermission
     * keeps the banner hidden until it passes. The list is redrawn because the banner changed.
     */
    private fun onNotifyCloseClick(binding: FragmentMainChatListBinding, it: View) {
        binding.llNotification.visibility = View.GONE
        GalvavikBizMkv.setCloseNotificationTime()
        AppEventReporter.reportPushPromptClick(2)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The callback thread is not relied on, because handleTopRoomsResponse moves its work to Main.
     */
    private fun refreshTopRooms() {
        UserApiService.getUserInfoBatch(null, true) {
            handleTopRoomsResponse(it)
        }
    }

    /**
     * A failed response leaves the current rooms and their visibility as they are. A null or empty
     * party list clears the adapter and hides the row. A detached fragment, with null context,
     * returns before any view change.
     */
    private fun handleTopRoomsResponse(dto: ResponseDTO<BatchUserInfoServer>) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (dto.isSuccess) {
                val data = dto.data
                val partyUsers = data?.partyUsers
                if (partyUsers.isNullOrEmpty()) {
                    topRoomAdapter?.setData(emptyList())
                    binding()?.llTopRoom?.visibility = View.GONE
                    return@launch
                }

                val context = context ?: return@launch
                if (topRoomAdapter == null) {
                    // toMutableList gives the adapter its own copy of the server list.
                    topRoomAdapter = MainChatTopRoomAdapter(this@MainChatListFragment, context, partyUsers.toMutableList())
                    binding()?.rvRooms?.adapter = topRoomAdapter
                } else {
                    topRoomAdapter?.setData(partyUsers)
                }

                binding()?.llTopRoom?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reports the ids of the conversation rows on screen. For example, first 0, last 9 and 5 items
     * give the range 0 until min(5, 10) = 5. A first position of -1, meaning nothing is laid out,
     * or an empty list returns early. Rows without a gimBean are dropped. Any throw is logged.
     */
    private fun reportVisibleCards() {
        try {
          val layoutManager = binding()?.idSwipeRecyclerLayout?.refreshView?.layoutManager as? LinearLayoutManager ?: return
          val firstPosition = layoutManager.findFirstVisibleItemPosition()
          val lastPosition = layoutManager.findLastVisibleItemPosition()
          val itemCount = adapter?.items()?.size ?: 0
          AppLog.infoWithTag(ChatListActivity.getTag(), "reportVisibleCards start: $firstPosition, end: $lastPosition, size: $itemCount")

          val startPosition = firstPosition
          val endPosition = min(itemCount, lastPosition + 1)
          if (startPosition < 0 || endPosition < 0 || itemCount == 0 || startPosition >= endPosition) {
              return
          }
          val reportBeans = adapter?.items()?.subList(startPosition, endPosition)?.filter { bean ->
              bean.gimBean != null
          } ?: return

          AppEventReporter.reportImCardShow(1, reportBeans.map { it.gimBean?.convId ?: "" })
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable",t)
        }
    }

    /**
     * An empty state also ends a running refresh before the empty view is shown.
     */
    private fun updateEmptyState(empty: Boolean) {
        if (empty) {
            binding()?.idSwipeRecyclerLayout?.stopRefresh()
            binding()?.idSwipeRecyclerLayout?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding()?.idSwipeRecyclerLayout?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    private fun showAddBlackConfirmDialog(id: Long) {
        val confirmDialogData = AppConfirmDialogBuilder()
            .setTitle(resourceString(ResourceIds3.blockConfirmTitle))
            .setConfirmText(resourceString(ResourceIds3.blockConfirmText))
            .setCancelText(resourceString(ResourceIds3.blockCancelText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    UserApiService.addBlacklist(id) { dto ->
                        lifecycleScope.launch {
                            // The result is handled on the main thread through lifecycleScope. A
                            // success toast shows only when the request succeeded and data is
                            // true. Otherwise the server's error message is shown, and the dialog
                            // is dismissed either way.
                            if (dto.isSuccess && dto.data == true) {
                                ToastUtil.showToastRes(ResourceIds3.blockSuccessToast)
                            } else {
                                ToastUtil.showToast(dto.errorMsg)
                            }
                            dialog.dismissDialog()
                        }
                    }
                }

            })
            .build()
        confirmDialogData.showInFragment(this, fragmentTag())
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMainChatListBinding {
        return FragmentMainChatListBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters here: initView builds the adapter, the collectors start, and loadInitData runs
     * last, so the first emitted state finds the adapter ready.
     */
    override fun onViewBindingCreated(
        viewBinding: FragmentMainChatListBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        initView(viewBinding)
        viewBinding.idSwipeRecyclerLayout.findViewById<GalvavikEmptyView>(ResourceIds.emptyView).apply {
            setEmptyIcon(AppResourceIds.chatEmptyIcon)
            setEmptyContent(resourceString(ResourceIds3.chatEmptyContent))
        }
        viewBinding.btnSetNotify.setOnClickFunction { view ->
            onNotifyOpenClick(view)
        }
        viewBinding.ivClose.setOnClickFunction { view ->
            onNotifyCloseClick(viewBinding, view)
        }
        // Baseline for the switch detection in checkNotificationPermission.
        notificationsEnabled = NotificationManagerCompat.from(GalvavikApplication.application).areNotificationsEnabled()
        // The status is reported at most once per expiry window, with 1 for on and 0 for off.
        if (GalvavikBizMkv.isReportPushSwitchExpired()) {
            AppEventReporter.reportPushSwitchStatus(if (notificationsEnabled) 1 else 0)
            GalvavikBizMkv.setReportPushSwitchTime()
        }


        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and the
        // captured viewBinding is not used afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            chatContext?.conversationStateFlow?.collect { convPageState ->
                log("convPageState collect: familyGroup: ${convPageState.familyGroup?.gimBean?.convId}, groupAssistant: ${convPageState.groupAssistant?.gimBean?.convId}, c2cConversationList: ${convPageState.c2cConversationList.size}")
                viewBinding.idSwipeRecyclerLayout.stopRefresh()
                updateAdapter(convPageState.familyGroup, convPageState.groupAssistant, convPageState.c2cConversationList)
                // With more pages the load status is reset for the next load-more. Otherwise the
                // footer is switched by showLoadingFooter.
                if (convPageState.hasMore) {
                    viewBinding.idSwipeRecyclerLayout.resetLoadStatus()
                } else {
                    viewBinding.idSwipeRecyclerLayout.showLoadingFooter()
                }
                val isResumed = viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                // After a refresh, pending uids are committed after a 640 ms delay, but only while
                // the view is resumed.
                if (convPageState.isRefresh && isResumed) {
                    postDelayed(Runnable {
                        chatContext?.commitPendingUids(1)
                    }, 640L)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectChangedKeys emits the session ids whose mentions changed. Each id is matched
            // to a group row by convId and only that row is rebound. Ids with no matching group
            // row are skipped.
            IMMentionManager.mentionsFlow.collectChangedKeys().collect { sessionIds ->
                if (sessionIds.isEmpty()) return@collect
                log("sessionChangeFlow collect sessionIds: $sessionIds")
                sessionIds.forEach { sessionId ->
                    val itemId = adapter?.items()?.indexOfFirst { it.gimBean?.talkType == TalkType.Talk_C2G && it.gimBean?.convId == sessionId } ?: -1
                    if (itemId == -1) return@forEach
                    log("convAdapter notifyItemChanged position: $itemId")
                    adapter?.notifyItemChanged(itemId)
                }
            }
        }

        loadInitData()
    }

    /**
     * Public. It is also false whenever binding() or its banner gives null.
     */
    fun isNotificationShown(): Boolean {
        return binding()?.llNotification?.visibility == View.VISIBLE
    }

    /**
     * Rebuilds the whole list on each state. Row 0 is a new notification holder, row 1 the family
     * entry, then the group assistant if there is one, then the context's list. For example, an
     * assistant plus 3 chats gives 6 rows, with the chats at 3 to 5. Any throw is logged.
     */
    private fun updateAdapter(
        familyGroup: ConversationBean?,
        groupAssistant: ConversationBean?,
        list: List<ConversationBean>
    ) {
        try {
            log("updateAdapter listSize:" + list.size)
            // Fixed rows first: notification entry, family entry, then the group assistant if any
            val listData = mutableListOf<ConversationBean>()
            val bean = ConversationBean()
            bean.isLocalHolder = true
            listData.add(bean)
            // Without a family group a blank bean stands in the row. Otherwise the state's own
            // object is flagged.
            val familyEnterBean = familyGroup ?: ConversationBean()
            familyEnterBean.isFamilyEnterHolder = true
            listData.add(familyEnterBean)
            if (groupAssistant != null) {
                groupAssistant.isGroupAssistant = true
                listData.add(groupAssistant)
            }
            listData.addAll(list)

            adapter?.setItems(listData)
            updateEmptyState(listData.isEmpty())

            // The new holder starts blank. Its preview, time and unread count are copied from the
            // first row of the local conversation query on the DB scope, and then row 0 is rebound
            // on Main. An empty table leaves it blank.
            DBScope.launchDB {
                val sqlData = DaoManager.queryConversationAll()
                launch(Dispatchers.Main) {
                    if (sqlData.isNotEmpty()) {
                        val data: IMConversationBean = sqlData[0]
                        bean.abstract = data.shortText
                        bean.timestamp = data.timestamp
                        bean.unRead = data.unRead
                        try {
                            adapter?.notifyItemChanged(0)
                        } catch (t: Throwable) {
                            CommonLog.e("safeThrowable", t)
                        }
                    }
                }
            }

        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    /**
     * EventBus handler that patches row 0 only when it is the local holder, as updateAdapter
     * places it. An empty list makes listData[0] throw, and the catch absorbs that.
     */
    @Subscribe
    fun onReceiveNotify(bean: IMUINotifyBean) {
        try {
            val listData = adapter?.items()
            if (listData != null) {
                val temp = listData[0]
                if (temp != null && temp.isLocalHolder) {
                    temp.abstract = bean.abstract
                    temp.timestamp = bean.timestamp
                    temp.unRead = bean.unRead
                    adapter?.notifyItemChanged(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the holder's unread count is replaced, with the count the event carries.
     */
    @Subscribe
    fun onDBEvent(event: ReadAllEvent) {
        try {
            val listData = adapter?.items()
            if (listData != null) {
                val temp = listData[0]
                if (temp != null && temp.isLocalHolder) {
                    temp.unRead = event.count
                    adapter?.notifyItemChanged(0)
                }
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    @Subscribe
    fun onMyFamilyGroupChangeEvent(event: MyFamilyGroupChangeEvent) {
        log("onMyFamilyGroupChangeEvent")
        // The context reloads the family entry, and the new state reaches the list through the
        // flow.
        chatContext?.updateMyFamilyGroupInfo()
    }

    @Subscribe
    fun onGroupInfoUpdateEvent(event: GroupInfoUpdateEvent) {
        log("GroupInfoUpdateEvent groupId = ${event.convId}")
        // Only updates to the user's own family group, compared as a string id, reload the family
        // entry. Other groups are ignored here.
        if (event.convId == ChatUtils.getMyFamilyId().toString()) {
            chatContext?.updateMyFamilyGroupInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Disposes the context whenever the tab is left, and onResume then asks it for visible
        // users again.
        chatContext?.dispose()
        // Collected room user ids are sent once and then cleared, so the next pause reports only
        // ids gathered since.
        if (topRoomAdapter?.userIds?.isNotEmpty() == true) {
            AppEventReporter.reportFriendChatroomShow(topRoomAdapter?.userIds?.toList())
            topRoomAdapter?.clearUserIds()
        }
    }

    override fun onResume() {
        super.onResume()
        if(!isFirstResume){
            // Skipped on the first resume, because isFirstResume is still true then.
            reportVisibleCards()
        }
        chatContext?.refreshVisibleC2CUsers()
        isFirstResume = false
        AppEventReporter.reportTabBottomMessageClick()
        // Runs on every resume, so a permission changed in system settings updates the banner on
        // return.
        checkNotificationPermission()
        refreshTopRooms()
    }


    override fun onStop() {
        super.onStop()
        // Stored at stop so the next checkNotificationPermission can tell whether the permission
        // was changed meanwhile, for example in system settings.
        notificationsEnabled = NotificationManagerCompat.from(GalvavikApplication.application).areNotificationsEnabled()
    }
}
