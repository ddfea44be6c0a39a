package com.galvavik.android.main.chat.ui

import app.chat.action.ChatMessageListener
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.ChatRecommendReplyAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.MyGreetingDialog
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.widget.nice.swipe.NiceSwipeRefreshLayout
import dimens.dpToPxInt
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import decoration.SpaceItemDecoration

// This file holds part 4 of 12 of the SingleChatActivity class. It covers the chat
// screen's view binding and list setup, the message and header listeners, and the
// handlers for the confirm dialog, emoji, feed messages, labels, greetings and call results.
// Members used here that other parts declare:
//   fun getUserUid(): Long
//   fun fetchFunctionConfig()
//   fun fetchIntimacy()
//   fun bindUserInfo()
//   fun bindUserInfo(user: UserInfo)
//   fun loadUserInfoLocal(uid: Long)
//   fun setupImListeners()
//   fun isIntimacyEnabled(): Boolean
//   fun getChatContext2(): ChatContext?
//   fun clearQuote()
//   fun showOtherLabels(list: List<UserResourceModel>)
//   fun locateMessage(gimMessage: GimMessage?)
//   fun sendText(text: String): Boolean
//   fun trySendText(text: String, isFastReply: Boolean): Boolean
//   fun logMessage(msg: String)
//   fun playEffect(img: String, pointF: IntArray)
//   fun exitChat()
//   fun sendGimMessage(message: GimMessage, forceSend: Boolean, ..., complete: ((Boolean) -> Unit)?)
//   fun showUserProfile(uid: Long, ...)
//   fun requestHistory(...)
//   fun onImageClicked(url: String?, index: Int)
//   fun getPeerUidOf(): Long
//   val chatConf: ChatConf?
//   val tabType: Int
//   fun launchQuestionInput(activity: SingleChatActivity, msg: UIMessageBean, bean: ChatQuestionBean)
//   fun onReportConfirmed(activity: SingleChatActivity)
//   fun fetchAndHandleMessage(activity: SingleChatActivity, message: GimMessage)
//   fun showOptionsDialog(activity: SingleChatActivity, view: View)
//   fun openIntimacyPage(activity: SingleChatActivity, view: View)
//   fun sendEmojiMessage(url: String, activity: SingleChatActivity)
//   fun deliverFeedMessage(message: GimMessage, activity: SingleChatActivity)
//   fun applyCallResult(activity: SingleChatActivity, response: ResponseDTO)
//   class RunOnConfirmListener(onConfirm: Runnable)
class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(), ChatKeyboardActions {

    private lateinit var userInfo: BaseUserInfo
    private lateinit var selfInfo: UserInfo
    private lateinit var chatAdapter: SingleChatAdapter
    private lateinit var greetingAdapter: ChatRecommendReplyAdapter
    private var headerBinding: GalvavikChatHeaderBinding? = null
    private val viewModel by lazy { GalvavikModule.getComponent().singleChatViewModel() }
    private val greetingViewModel by lazy { GalvavikModule.getComponent().greetingViewModel() }
    private val blockedIds: MutableList<Int> = mutableListOf()
    private var currentIndex = 0
    private var chatType = 0
    private var positionOffset = 0
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoveY = 0f
    private var hasInitialized = false
    private var isLoading = AtomicBoolean(false)
    private val hideRunnable = Runnable {
    }

    /**
     * Volatile so a quote written on one thread is visible to reads on other threads.
     */
    @Volatile
    private var chatQuote: ChatQuoteBean? = null

    companion object {

        fun refreshChatState2(activity: SingleChatActivity) {
            activity.clearQuote()
        }

        fun applyUserInfo(activity: SingleChatActivity, info: UserInfo) {
            activity.bindUserInfo(info)
        }

        fun applyOtherLabels(activity: SingleChatActivity, list: List<UserResourceModel>) {
            activity.showOtherLabels(list)
        }

        private fun fetchRelation(activity: SingleChatActivity, callingState: Boolean) {
            // Nothing happens unless callingState is true. In that case the relation loading state
            // is turned on before the request.
            if (callingState) {
                activity.setRelationLoading(true)
                // The call response is applied through lifecycleScope, so it runs on the main
                // thread and is dropped once the activity is destroyed.
                SocialApiService.sendVoiceCalling(activity.userInfo.uid, activity.selfInfo.uid) { response ->
                    activity.lifecycleScope.launch { applyCallResult(activity, response) }
                }
            }
        }

        private fun onGreetingClick(activity: SingleChatActivity, view: View, position: Int, item: LocalGreetingBean) {
            // The entry with id "-1" opens MyGreetingDialog instead of sending its text.
            if (item.id == "-1") {
                MyGreetingDialog().showInActivity(activity, "MyGreetingDialog")
            } else {
                // true marks the text as a fast reply, and the click is then reported.
                activity.trySendText(item.text, true)
                AppEventReporter.reportFastReplyClick()
            }
        }

    }

    private fun bindViews(viewBinding: GalvavikActivityChatBinding) {
        // A tap anywhere on the root hides the intimacy rules text.
        viewBinding.root.setOnClickFunction {
            viewBinding.tvIntimacyRules.visibility = View.GONE
        }
        viewBinding.idRootLayout.setupWith(this, 4, this, getUserUid(), false)
        viewBinding.ivBack.setOnClickFunction {
            exitChat()
        }

        viewBinding.idPullRefreshLayout.setEnabled(true)
        viewBinding.idPullRefreshLayout.setNiceRefreshListener(object : NiceSwipeRefreshLayout.OnNiceRefreshListener {
            override fun onLoadMore() {
                logMessage("onLoadMore")
            }

            override fun onRefresh() {
                logMessage("onRefresh")
                requestHistory()
            }
        })
        viewBinding.idPullRefreshLayout.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only upward scrolls (dy < 0) are checked. The adapter position of the topmost
                // visible child decides whether older history is requested.
                val topPosition = if (dy < 0) {
                    recyclerView.getChildAt(0)?.let { topChild ->
                        recyclerView.getChildAdapterPosition(topChild)
                    }
                } else null
                topPosition?.takeIf {
                    // History is requested while the top position stays below tabType. Each scroll
                    // event that meets this calls requestHistory again.
                    it < tabType
                }?.let {
                    logMessage("need load more data")
                    requestHistory()
                }
            }
        })
        val recyclerView = viewBinding.idPullRefreshLayout.getRecyclerView()
        // Without a chat context, the rest of setup is skipped and chatAdapter stays
        // uninitialized.
        val chatContext = getChatContext2() ?: return
        chatAdapter = SingleChatAdapter(
            this,
            recyclerView,
            chatContext
        )
        chatAdapter.setMessageListener(object : ChatMessageListener {
            override fun onItemClick(position: Int, bean: UIMessageBean) {
                val gimMessage = bean.gimMessage ?: return
                fun removeAndResend() {
                    chatAdapter.removeMessage(bean)
                    sendGimMessage(gimMessage, forceSend = true)
                }
                // Adapter positions count header views, so the last message sits at items.size - 1
                // + headerCount. For example, 10 messages and 1 header put the last one at 10, so
                // tapping position 9 takes the retry path and position 10 resends directly.
                val isOnlyUploadSucc = position < (chatAdapter.items.size - 1 + recyclerView.headerCount)
                if (isOnlyUploadSucc) {
                    try {
                        // retrySend gets removeAndResend as its fallback, which drops the old
                        // bubble before sending again with forceSend.
                        chatAdapter.retrySend(gimMessage, ::removeAndResend)
                    } catch (e: Throwable) {
                        // If retrySend throws, the message is resent directly without being
                        // removed from the list.
                        e.printStackTrace()
                        logMessage("delete msg and send error:${e}")
                        sendGimMessage(gimMessage, true)
                    }
                } else sendGimMessage(gimMessage, true)
            }

            override fun onAvatarClick(position: Int, bean: UIMessageBean) {
                logMessage("onAvatarClick:${bean.user}")
                bean.user?.let { showUserProfile(it.uid) }
            }

            override fun onImageClick(position: Int, bean: UIMessageBean) {
                val fId = bean.uri ?: bean.gimMessage?.pictureElement?.fId
                // Subtracting headerCount turns the adapter position into an index within the
                // message items.
                onImageClicked(fId, position - recyclerView.headerCount)
            }

            override fun onRecallClick(bean: UIMessageBean) {
                locateMessage(bean.gimMessage)
            }

            override fun onTranslateClick(position: Int, bean: UIMessageBean) {
            }

            override fun onContentUpdate(bean: UIMessageBean, content: List<String>) {
                viewModel.translateText(bean.gimMessage, userInfo, content)
            }

            override fun onResendClick(bean: UIMessageBean) {
                viewModel.cancelTranslateText(bean.gimMessage)
            }

            override fun onDeleteClick(bean: UIMessageBean) {
                LinkDispatcher.dispatch(this@SingleChatActivity, chatConf?.newbieRewardDescLink ?: "")
                AppEventReporter.reportReplyMaleRuleShow()
            }

        })

        if (!isIntimacyEnabled()) {
            // The null check keeps the header from being added twice if this runs again.
            if (headerBinding == null) {
                headerBinding = GalvavikChatHeaderBinding.inflate(LayoutInflater.from(this))
                recyclerView.addHeaderView(headerBinding!!.root)
                logMessage("add header view")
            }
        } else {
            // When intimacy is enabled, any existing header is detached and the reference cleared.
            // A failure during removal is only printed.
            try {
                headerBinding?.let {
                    recyclerView.removeHeaderView(it.root)
                }
                headerBinding = null
                logMessage("remove header view")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        greetingAdapter = ChatRecommendReplyAdapter(this)
        greetingAdapter.setItemClickListener { view, position, item ->
            onGreetingClick(this, view, position, item)
        }
        viewBinding.recommendRecyclerview.apply {
            val space = dpToPxInt(8)
            addItemDecoration(SpaceItemDecoration(space))
            adapter = greetingAdapter
        }

        // The report button is shown only when intimacy is disabled, the same condition that adds
        // the header.
        if (isIntimacyEnabled()) {
            viewBinding.idChatHeadReport.visibility = View.GONE
        } else {
            viewBinding.idChatHeadReport.visibility = View.VISIBLE
        }
        fetchFunctionConfig()
        fetchIntimacy()
        bindUserInfo()
        // userInfo is lateinit and must already be set when bindViews runs; reading uid before
        // that throws.
        loadUserInfoLocal(userInfo.uid)
        setupImListeners()

        // The list is configured and the header settled before the adapter is attached.
        recyclerView.setLoadEnable(false)
        recyclerView.initList()
        recyclerView.verticalScrollBarEnabled = false

        recyclerView.adapter = chatAdapter
        viewBinding.idChatHeadReport.setOnClickFunction { view ->
            showOptionsDialog(this, view)
        }
        viewBinding.ivIntimacy.setOnClickFunction { view ->
            openIntimacyPage(this, view)
        }

        chatAdapter.setQuestionCallback { msg, bean -> launchQuestionInput(this, msg, bean) }
        chatAdapter.setReportCallback { onReportConfirmed(this) }
        chatAdapter.setMessageCallback { fetchAndHandleMessage(this, it) }
    }

    private fun sendCustomDefaultMessage() {
        // Only chat type 1144 sends the default message. It goes out 200 ms later and is cancelled
        // if the lifecycle ends first.
        if (chatType == 1144) {
            lifecycleScope.launch {
                delay(200)
                sendText(ResourceUtils.resourceString(ResourceIds3.chatDefaultMessage))
            }
        }
    }

    private fun showConfirmDialog(onConfirm: Runnable) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.confirmDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirmDialogButton))
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmButtonTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBackground)
            .setListener(RunOnConfirmListener(onConfirm))
            .build()
            .showInActivity(this@SingleChatActivity, "SingleChatActivity")
    }

    private fun sendEmoji(icon: String, pointF: IntArray, gifUrl: String) {
        // A non-empty gifUrl is sent in place of icon. The effect always uses icon.
        val messageIcon = if (gifUrl.isEmpty()) icon else gifUrl
        lifecycleScope.launch(Dispatchers.IO) {
            sendEmojiMessage(messageIcon, this@SingleChatActivity)
        }
        // The effect plays right away on the calling thread, without waiting for the send launched
        // on IO.
        playEffect(icon, pointF)
    }

    private fun sendFeedMessage(callback: ((Boolean) -> Unit)? = null) {
        // With no Feed extra there is nothing to send, and the callback is invoked with true.
        val feed = intent.getSerializableExtra("feed") as? Feed ?: run {
            callback?.invoke(true)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val message =
                ChatMessageBuilder.buildFeedMessage(getPeerUidOf().toString(), feed, 9025) ?: return@launch
            // The feed message is handed to deliverFeedMessage on the main thread, and the send
            // then continues on IO.
            withContext(Dispatchers.Main) {
                deliverFeedMessage(message, this@SingleChatActivity)
            }
            sendGimMessage(message, complete = callback)
        }
    }
}
