package com.galvavik.android.main.chat.ui

import event.ActivityEventHelper
import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.MDImageFilterEvent
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.event.ChatPerfectInfoEvent
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.QuestionModel
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.IntimacyFragment
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.ChatSwitch
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import couple.ShowLoveHolder
import couple.DismissIMCoupleShowLoveDialogEvent
import couple.api.CoupleApi
import app.gift.event.GiftNewRedEvent
import app.gift.event.GiftRingEvent
import app.relation.RelationEvent
import chatevent.ChatCallEvent
import app.chat.model.ChatQuestionWrapper
import app.chat.model.VisibilityState
import panel.GiftPanelEvent
import app.event.callback.ValueCallback2
import libx.android.common.CommonLog
import unnamed.ChatConfRequest
import unnamed.ChatMessage2
import unnamed.ChatRewardMessage
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(), ChatKeyboardActions {

    private var headerBinding: GalvavikChatHeaderBinding? = null
    private var chatConf: ChatConf? = null
    private var uiMessage: UIMessageBean? = null

    private var currentAnimator: AnimatorSet? = null

    private var activeAnimator: AnimatorSet? = null

    private var busy = false

    private lateinit var userInfo: BaseUserInfo

    private lateinit var selfInfo: UserInfo

    private lateinit var chatAdapter: SingleChatAdapter

    private var backPressCallback: ActivityEventHelper.EventListener? = null


    private var intimacyFragment: IntimacyFragment? = null


    private var resumed = false

    /**
     * Each listener is created once per activity, so the same instance that was added can be
     * removed in onDestroy.
     */
    private val dateReceiver = DateReceiver()
    private val gimMsgListener = GimMsgListener()
    private val connectListener = ConnectListener()

    @Subscribe
    fun onCoupleSuccessEvent(coupleSuccessEvent: ShowLoveHolder) {
        getViewBinding().coupleSuccessAnimationView.setVisibility(View.VISIBLE)
        showCoupleSuccessAnimation(coupleSuccessEvent.model)
        val tips = coupleSuccessEvent.model
        // The flag is stored under the couple id as a string.
        GalvavikConfigSp.putFlag(
            tips.cpID.toString(), true
        )
    }

    override fun clearDraft() {
        val callback: ValueCallback2<Boolean> = ValueCallback2<Boolean> {
            mSeonly -> updateIntimacyRules( this@SingleChatActivity,mSeonly)
        }
        requestPermissionThen(callback)
    }

    override fun showInputBar() {
        getViewBinding().llInput.setVisibility(View.VISIBLE)
    }

    override fun isKeyboardEnabled(): Boolean = true

    override fun useEventBus(): Boolean = true

    @Subscribe
    fun hideGiftPanel(event: GiftPanelEvent) {
        hideGiftPanel2()
    }

    override fun onGiftSent(bean: GiftBean?, count: Int) {
        // A null gift leaves the panel open.
        bean ?: return
        hideGiftPanel2()
    }

    override fun sendGif(gifUrl: String?) {
        // Checked before switching to IO, so a blocked send never starts a coroutine.
        if (!canSendMessage()) return
        lifecycleScope.launch(Dispatchers.IO) {
            sendGifMessage(gifUrl)
        }
    }

    @Subscribe
    fun onGiftRedEvent(event: VisibilityState) {
        if (event.show) {
            eventManager.refreshGiftPanel(1001, targetUid)
        }
    }

    @Subscribe
    fun onRingHideEvent(event: GiftRingEvent) {
        if (!event.show) {
            getViewBinding().idRootLayout.setRingVisible(false)
        }
    }

    fun showDeleteOptionDialog(deleteMe: Runnable, deleteAll: Runnable) {
        val dialog = BottomOptionDialog(OptionDialogFactory.deleteMessageOptions())
        dialog.show(supportFragmentManager, getPageTag())
        dialog.setOnOptionClickListener { view, position, option, type ->
            onOptionSelected(deleteMe, dialog, deleteAll, view, position, option, type)
        }
    }

    @Subscribe
    fun onChatSendQuestionMsgEvent(event: ChatQuestionWrapper) {
        val bean = ChatQuestionBean(
            System.currentTimeMillis(),
            QuestionModel(event.question?.text),
            "",
            "",
            selfInfo,
            userInfo
        )

        AppLog.infoWithTag("SingleChatActivity", "创建问答消息 $bean")
        lifecycleScope.launch(Dispatchers.IO) {
            val code = ChatCode.SEND_QUESTION_CHAT.code
            // If the builder returns null, nothing is sent and no result is reported.
            val message = ChatMessageBuilder.buildQuestionMessage(targetUid.toString(), bean, code)
                ?: return@launch
            // The callback is not assumed to arrive on the main thread. The result is moved to
            // Main before sendQuestionResult runs.
            sendMessageWithCallback(message) { result ->
                lifecycleScope.launch(Dispatchers.Main) {
                    sendQuestionResult(result, message, this@SingleChatActivity, bean)
                }
            }
        }
    }

    @Subscribe
    fun onChatPerfectInfoEvent(event: ChatPerfectInfoEvent) {
        // The guide is shown only when it is allowed and there is at least one tip item. The
        // return below skips the log, so the log covers only the blocked case.
        if (GalvavikBizMkv.canShowPerfectInfoGuide() && GalvavikConfigSp.completeTips != null) {
            val items = GalvavikConfigSp.completeTips?.items
            if (!items.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val message = ChatMessageBuilder.buildTipMessage(
                        ResourceUtils.resourceString(ResourceIds3.perfect_info_guide),
                        targetUid.toString(),
                        ChatCode.PERFECT_INFO_GUIDE.code
                    )
                    // showLocalMessage touches the UI, so it runs on Main after the message is
                    // built on IO.
                    withContext(Dispatchers.Main) {
                        showLocalMessage(message)
                    }
                }
                return
            }
        }
        val guideDisabled = !GalvavikBizMkv.canShowPerfectInfoGuide()
        val noTips = GalvavikConfigSp.completeTips == null
        val userTipsItems = GalvavikConfigSp.userInfo?.completeTips?.items
        AppLog.infoWithTag(
            "onChatPerfectInfoEvent",
            "已经展示过了，拦截掉 $guideDisabled , $noTips , ${userTipsItems.isNullOrEmpty()}"
        )
    }

    @Subscribe
    fun onChatMMConfigChange(event: ChatConfRequest) {
        // If the config has not been loaded yet, the update is dropped.
        val cc = chatConf.takeIf { it != null } ?: return
        // Each switch is copied into a new ChatSwitch, so chatConf does not share objects with the
        // event.
        cc.pictureMsg =
            ChatSwitch(event.chatConf.pictureMsg.enable, event.chatConf.pictureMsg.level)
        cc.voiceMsg = ChatSwitch(event.chatConf.voiceMsg.enable, event.chatConf.voiceMsg.level)
        cc.gifMsg = ChatSwitch(event.chatConf.gifMsg.enable, event.chatConf.gifMsg.level)
    }

    @Subscribe
    fun onGiftNewRedEvent(event: GiftNewRedEvent) {
        getViewBinding().let {
            it?.idRootLayout?.setPanelsShown(event.newGift)
        }
    }

    @Subscribe
    fun onChatCallEvent(event: ChatCallEvent) {
        throw NullPointerException()
    }

    @Subscribe
    fun onDismissIMCoupleShowLoveDialogEvent(dismissIMCoupleShowLoveDialogEvent: DismissIMCoupleShowLoveDialogEvent) {
        dismissCoupleShowLoveDialog()
    }

    @Subscribe
    fun onRelationChange(event: RelationEvent) {
        // Only relation changes involving this chat's peer, on either side, trigger a refresh.
        if (event.fromUid == targetUid || event.toUid == targetUid) {
            getChatContext2()?.refreshRelation(targetUid, null)
        }
    }

    fun requestChatInfo() {
        showLoading(true)
        CoupleApi.queryCoupleStatus { dto ->
            onCoupleInfoResult(this@SingleChatActivity, dto)
        }
    }


    @Subscribe
    fun onCameraEvent(event: MDImageFilterEvent) {
        // Camera results carry the page tag of the page that opened the camera. Other pages ignore
        // them.
        if (event.tag != getPageTag()) {
            // 不是我
            return
        }
        this@SingleChatActivity.sendLocalPictures(listOf(event.newImagePath))
    }

    override fun hidePanels() {
        runTimeoutTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventHelper.of(this).setListener(object : ActivityEventHelper.EventListener {
            override fun onActive() {
                handleActivityEvent()
            }

            override fun onInactive() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        GimMessageManager.instance.removeMessageListener(gimMsgListener)
        GimManager.instance.removeConnectListener(connectListener)
        // userInfo is lateinit and may never be set if the screen closes early. Reading it unset
        // would throw UninitializedPropertyAccessException.
        if (this::userInfo.isInitialized) {
            getChatContext2()?.leaveChat(userInfo.uid)
        }
        headerBinding?.pagView?.pause()
        // Clears the listener set in onCreate so the helper holds no reference to this activity.
        ActivityEventHelper.of(this).setListener(null)
        backPressCallback = null
        // Cancel the animators so they do not run against views of a destroyed activity.
        currentAnimator?.cancel()
        activeAnimator?.cancel()
        releaseResources()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(dateReceiver)
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        refreshChatState()

        val rootView = getViewBinding()
        val pagView = rootView?.effectAnimView

        pagView?.apply {
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.width = ResourceUtils.getScreenWidth()
            // The height is twice the width (width / 0.5). For example, a 1080 px wide screen
            // gives a height of 2160. The cast above expects the parent to be a FrameLayout and
            // throws otherwise.
            lp.height = (lp.width / 0.5f).toInt()
            layoutParams = lp
        }

        // Refresh the date before registering so that any date change that happened while paused
        // is shown.
        updateCurrentDate()

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        // This is paired with unregisterReceiver in onPause. Both calls must move together,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(dateReceiver, filter)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        logMessage("onNewIntent")

        parseIntent()
    }

    private class DateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This acts only when the delivering context is this activity. Otherwise the broadcast
            // is ignored.
            if (context is SingleChatActivity) {
                context.updateCurrentDate()
            }
        }
    }

    fun locateMessage(gimMessage: GimMessage?) {
        gimMessage ?: return
        // A transExt that fails to parse is logged and treated as "no quote", so the tap does
        // nothing.
        val ext = try {
            ChatRewardMessage.parseFrom(gimMessage.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        val quote = ext.quoteMsg
        // An unset protobuf message field reads as the default instance, which means the message
        // quotes nothing.
        if (quote == ChatMessage2.getDefaultInstance()) {
            return
        }
        if (quote.deleted || quote.recalled) {
            ToastUtil.showToastRes(ResourceIds3.quote_message_unavailable)
            return
        }
        // Scroll to the quoted message if it is already in the list, otherwise load it from the database
        val adapterIndex = chatAdapter.dataList.indexOfFirst { message ->
            message.gimMessage?.chatSeq == quote.chatSeq
        }

        // indexOfFirst returns -1 when the quote is not in the loaded list.
        if (adapterIndex >= 0) {
            getViewBinding().idPullRefreshLayout.recyclerView?.scrollToPosition(adapterIndex)
            viewModel.highlightMessage(quote.chatSeq)
        } else {
            viewModel.locateToDbQuoteMessage(gimMessage, quote)
        }
    }
}
