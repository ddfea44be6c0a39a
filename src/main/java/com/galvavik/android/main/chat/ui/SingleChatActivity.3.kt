package com.galvavik.android.main.chat.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.image.PicType
import com.base.image.browser.utils.MDImageBrowserData
import com.base.image.browser.utils.MDImageBrowserInfo
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.galvavik.android.sys.EventBusProxy
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.MessageListener
import com.galvavik.android.AppResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import events.VoiceMiniEvent
import com.galvavik.android.main.gift.context.GiftContext
import imagebrowser.ImageBrowserNavigator
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.CommonLog

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>()
    , ChatKeyboardActions
{
    // ── Companion ─────────────────────────────────────────────────────────

    companion object {
        const val TAG_SINGLE_CHAT             = "TAG_SINGLE_CHAT"
        const val TAG_SINGLE_CHAT_SOURCE      = "TAG_SINGLE_CHAT_SOURCE"
        const val TAG_SINGLE_CHAT_POP_GIFT    = "TAG_SINGLE_CHAT_POP_GIFT"

        internal const val TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL = "TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL"
        internal const val TAG_IS_FROM_ENTER                      = "TAG_IS_FROM_ENTER"
    }

    // ── Fields ────────────────────────────────────────────────────────────

    private var chatType: Int = 0

    private lateinit var userInfo: BaseUserInfo
    private var headerBinding: GalvavikChatHeaderBinding? = null
    private lateinit var chatAdapter: SingleChatAdapter
    private var questionBean: ChatQuestionBean? = null
    private var messageBean: UIMessageBean? = null
    private val numberList: MutableList<Int> = mutableListOf()

    private var isLoading = AtomicBoolean(false)

    /** GIM message listener, registered in [setupImListeners]. */
    private lateinit var gimMsgListener: MessageListener

    /** GIM connection-state listener, registered in [setupImListeners]. */
    private lateinit var connectListener: GimManager.ConnectListener

    private val eventManager = GiftContext(this, lifecycle)

    // ── UI bindings ───────────────────────────────────────────────────────

    private fun bindUserInfo() {
        viewBinding?.tvTitle?.setText(userInfo.name)
        headerBinding?.apply {
            tvName.text = userInfo.name
            ivHead.loadAvatar(userInfo.avatar)
            ivHead.setRingImage(AppResourceIds.avatarRing, DensityUtils.dpToPx(0f))
            if (!TextUtils.isEmpty(userInfo.distance)) {
                ivDistance.visibility = View.VISIBLE
                ivDistance.setDistance(userInfo.distance)
            } else {
                ivDistance.visibility = View.GONE
            }
            ivUserFeatured.visibility = if (userInfo.isFeatured) View.VISIBLE else View.GONE
            root.setOnClickFunction {
                openUserProfile(userInfo.uid)
            }
            genderView.bind(userInfo.gender, null)
        }
    }

    // ── GIM listeners ─────────────────────────────────────────────────────

    private fun setupImListeners() {

        // The list area stays invisible until scrollToBottom makes the recycler view visible.
        viewBinding?.idPullRefreshLayout?.visibility = View.INVISIBLE

        loadMessages(this@SingleChatActivity, refresh = true)
        GimMessageManager.get().addMessageListener(gimMsgListener)
        GimManager.get().addListener(connectListener)
    }

    private fun scrollToBottom() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The list scrolls to the end twice, 300 ms apart, and is made visible only
            // afterwards, so it first appears already at the bottom.
            delay(300)
            scrollListToEnd(this@SingleChatActivity)
            delay(300)
            scrollListToEnd(this@SingleChatActivity)
            viewBindingOf(this@SingleChatActivity)
                ?.idPullRefreshLayout
                ?.recyclerView
                ?.visibility = View.VISIBLE
        }
    }

    private fun initLogic() {
        val bundle = intent?.extras
        // When the extras carry TAG_IGNORE_NULL as true, none of the setup below runs, including
        // the finish() for a missing user.
        if (bundle?.getBoolean("TAG_IGNORE_NULL", false) != true) {
            bundle?.run {
                logMessage("has extra: $this")
                val bData = getBundle("TAG_BUNDLE_DATA")
                logMessage("has pushBundle: $bData")
                // Opened from a push: rebuild the chat extras from the bundled uid
                bData?.run {
                    // The event is posted only when VOICE_MINI is present and true.
                    getBoolean("VOICE_MINI", false).takeIf { it }?.let {
                        EventBusProxy.post(VoiceMiniEvent())
                    }
                    val uid = getLong(TAG_SINGLE_CHAT)
                    // Push extras are rewritten into the normal extras so the read of
                    // TAG_SINGLE_CHAT further down works for both entry paths. The push path is
                    // tagged with source 1009.
                    intent.putExtra(TAG_SINGLE_CHAT, BaseUserInfo(uid))
                    intent.putExtra(TAG_SINGLE_CHAT_SOURCE, 1009)
                    ChatMessageBuilder.setChatSource(chatType)
                    (GalvavikApplication.Companion.getInstance()
                        .getContext(ContextType.CHAT_CONTEXT) as ChatContext?)
                        ?.fetchUserInfo(uid, null)
                }
            }

            // A missing user extra closes the screen. The previous user is captured before it is
            // overwritten so a repeat call can be detected.
            val curUserInfo = intent.getSerializableExtra(TAG_SINGLE_CHAT) ?: run { finish(); return }
            val lastUserInfo = if (this::userInfo.isInitialized) userInfo else null
            userInfo = curUserInfo as BaseUserInfo

            // A repeat call for the same uid keeps the existing screen state and skips re-reading
            // the source, gift and couple extras.
            if (lastUserInfo != null && lastUserInfo.uid == userInfo.uid) {
                logMessage("same user, return directly")
                return
            }

            chatType = intent.getIntExtra(TAG_SINGLE_CHAT_SOURCE, 0)
            logMessage("EnterSource: $chatType")
            val showPaidGift = intent.getBooleanExtra(TAG_SINGLE_CHAT_POP_GIFT, false)

            // The fetch callback hops back to the main thread before onGiftListLoaded touches the
            // UI.
            eventManager.fetch(1001, getUserUid()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    onGiftListLoaded(showPaidGift)
                }
            }

            bindViews(viewBinding)

            // The intimacy icon is hidden when intimacy is enabled and shown when it is not.
            if (isIntimacyEnabled()) {
                viewBinding.ivIntimacy.visibility = View.GONE
            } else {
                viewBinding.ivIntimacy.visibility = View.VISIBLE
            }

            // Couple show-love model passed in by the caller
            intent.getSerializableExtra(TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL)
                ?.let { data ->
                    (data as? CoupleShowLoveModel)?.let { model ->
                        val isFromEnter = intent.getIntExtra(
                            TAG_IS_FROM_ENTER,
                            ShowLoveSourceFromType.UNKNOWN.code
                        )
                        // The show-love UI is launched 100 ms later on the lifecycle scope rather
                        // than inline.
                        lifecycleScope.launch {
                            delay(100L)
                            showCoupleLove(
                                chatSourceOf(this@SingleChatActivity),
                                isFromEnter = isFromEnter,
                                model = model
                            )
                        }
                    }
                }

        }
    }

    private fun scrollToLastItem() {
        runCatching {
            val recyclerView = viewBinding
                ?.idPullRefreshLayout
                ?.recyclerView ?: return
            // The target index counts header rows. For example, 10 messages and 1 header gives 10.
            // With an empty list and no headers, -1 is clamped to 0. Any failure is swallowed by
            // runCatching.
            recyclerView.layoutManager
                ?.let { it as? LinearLayoutManager }
                ?.scrollToPositionWithOffset(
                    (chatAdapter.dataList.size - 1 + recyclerView.headerCount)
                        .coerceAtLeast(0), 0
                )
        }
    }

    private fun sendBackSysStrangerWireMsg(callback: (() -> Unit)? = null) {
        try {
            val adapter = chatAdapter
            // The second-to-last item is used. With fewer than two items the callback runs at once
            // and nothing is sent.
            val msg = adapter.dataList.getOrNull(adapter.dataList.size - 2) as UIMessageBean? ?: run {
                callback?.invoke(); return
            }
            // Errors thrown inside this coroutine are not caught by the surrounding try. A failure
            // before the launch is only logged, and the callback is not invoked.
            lifecycleScope.launch(Dispatchers.IO) {
                sendWireMsg(msg, callback)
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    // ── Image browser ─────────────────────────────────────────────────────

    /**
     * Open the full-screen image browser.
     *
     * Collects all non-withdrawn image items from the adapter list so the user can swipe
     * between them; the clicked position is re-indexed to the collected list.
     *
     * @param selfFid Nothing is opened when null.
     * @param selfPosition  Original adapter position that the click originated from.
     */
    private fun showImageBrowser(selfFid: String?, selfPosition: Int) {
        if (selfFid == null) return

        val browserInfos = mutableListOf<MDImageBrowserInfo>()
        var finalPosition = 0

        chatAdapter.dataList.forEachIndexed { i, item ->
            val msg = item as UIMessageBean
            // Withdrawn messages are left out, so they cannot be swiped to and do not count toward
            // the re-indexed position.
            if (msg.gimMessage?.isWithdraw == true) {
                return@forEachIndexed
            }
            when {
                // A local uri takes precedence over the remote picture element.
                !TextUtils.isEmpty(msg.uri) -> {
                    browserInfos.add(
                        MDImageBrowserInfo(
                            msg.uri ?: "",
                            true,
                            PicType.NORMAL,
                            ImageSourceType.ORIGIN_IMAGE
                        )
                    )
                    // finalPosition maps the adapter index to the collected list. For example,
                    // with a text item, an image, a withdrawn image, then the clicked image at
                    // adapter index 3, the browser opens at index 1.
                    if (i == selfPosition) finalPosition = browserInfos.size - 1
                }
                // Messages without a picture element add nothing here.
                msg.gimMessage != null -> {
                    (msg.gimMessage?.pictureElement)?.let {
                        when {
                            it.type == com.lanvalix.gim.sdk.model.message.PicType.GIF.code -> {
                                browserInfos.add(
                                    MDImageBrowserInfo(
                                        it.fId,
                                        false,
                                        PicType.GIF,
                                        ImageSourceType.ORIGIN_IMAGE
                                    )
                                )
                            }
                            it.type == com.lanvalix.gim.sdk.model.message.PicType.NORMAL.code -> {
                                browserInfos.add(
                                    MDImageBrowserInfo(
                                        it.fId,
                                        false,
                                        PicType.NORMAL,
                                        ImageSourceType.ORIGIN_IMAGE
                                    )
                                )
                            }
                        }
                        if (i == selfPosition) finalPosition = browserInfos.size - 1
                    }
                }
            }
        }

        // If the clicked position was never matched, the browser opens at index 0.
        ImageBrowserNavigator.open(this, MDImageBrowserData(finalPosition, browserInfos))
    }

}
