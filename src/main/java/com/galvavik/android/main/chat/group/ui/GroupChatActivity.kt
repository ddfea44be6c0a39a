/*
 * Runs one group conversation screen. It reads the conversation id from the launching intent, asks
 * GroupChatDetailViewModel to load group, family, member and message data, and draws what that
 * view model publishes through its state flows and a one-shot event flow. User actions from the
 * keyboard layout, the message adapter and the header buttons come back as overrides and click
 * handlers, which mostly forward to the view model; results such as gift sends, scroll requests
 * and row refreshes return as GroupChatViewEvent values that update the views. Methods share the
 * pending quote, the gift panel with its header and combo counter, the pending gift-send callback,
 * the popup animators and the running emoji animations. onCreate must set the conversation id
 * before any loading, chatAdapter must exist before list emissions arrive, and onDestroy removes
 * the listeners that initListeners registers.
 */
package com.galvavik.android.main.chat.group.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anim.SimpleAnimationListener
import org.greenrobot.eventbus.Subscribe
import app.event.callback.ValueCallback
import app.chat.action.ProfileNavigator
import app.chat.adapter.ChatMessageAdapter
import app.chat.adapter.GiftHeaderUserAdapter
import chat.group.holder.AnimMessageHolder
import chat.group.holder.GiftRebateViewHolder
import app.chat.MessageItem.MsgInfo
import app.chat.GroupShowPopGiftEvent
import com.base.image.browser.utils.MDImageBrowserData
import com.base.image.browser.utils.MDImageBrowserInfo
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DisplayUtils
import com.base.sys.utils.MDImageFilterEvent
import com.base.sys.utils.PermissionHelper
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ViewUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LocalFileInfo
import com.lanvalix.gim.sdk.model.message.PicType
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikActivityGroupChatBinding
import com.galvavik.android.databinding.ViewGroupChatGiftHeaderBinding
import com.galvavik.android.family.model.FamilyApplyStatus
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.model.FamilyQuiteOrExitEvent
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.family.ui.dialog.FamilyTaskDialog
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.event.UpdateMessageEvent
import com.galvavik.android.main.chat.group.model.ConversationChangeEvent
import com.galvavik.android.main.chat.group.model.DismissFamilyTaskDialogEvent
import com.galvavik.android.main.chat.group.model.DismissIMUserMiniCardEvent
import com.galvavik.android.main.chat.group.model.FamilyMemberInfo
import com.galvavik.android.main.chat.group.model.GroupChatDismissEvent
import com.galvavik.android.main.chat.group.model.GroupMemberInfoUpdateEvent
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.group.model.RefreshGroupDetailEvent
import com.galvavik.android.main.chat.group.ui.activity.GroupSettingActivity
import com.galvavik.android.main.chat.group.ui.dialog.GroupSelectMentionUserDialog
import com.galvavik.android.main.chat.group.ui.dialog.IMUserMiniCardDialog
import com.galvavik.android.main.chat.group.viewmodel.FamilyGroupDetailState
import com.galvavik.android.main.chat.group.viewmodel.GroupChatDetailViewModel
import com.galvavik.android.main.chat.group.viewmodel.GroupChatViewEvent
import com.galvavik.android.main.chat.group.viewmodel.deleteMessage
import com.galvavik.android.main.chat.group.viewmodel.InputViewModel
import com.galvavik.android.main.chat.keyboard.ChatKeyboardEvents
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.chat.utils.AudioLog
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.main.chat.utils.GroupChatConfig
import com.galvavik.android.main.chat.utils.LoadMoreScrollHelper
import com.galvavik.android.main.chat.utils.ViewVisibilityController
import com.galvavik.android.main.chat.utils.VoicePlayer
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.GiftHeaderItemBean
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView
import com.galvavik.android.room.widget.sendgift.GiftSendAnimComboView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.views.XTextView
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import app.gift.GiftCountListener
import app.gift.GiftSelectListener
import app.gift.event.GiftNewRedEvent
import evvinor.HideGiftPanelEvent
import app.chat.model.VisibilityState
import app.group2.GroupManager
import app.imagenav.ImageNavigator
import ui.carousel.ElasticInterpolator
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.common.isFileExists
import libx.android.design.statusbar.SystemBarCompat
import libx.android.design.statusbar.keyboard.AbsFitsSystemWindowsKeyboardLayout
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout
import libx.android.image.fresco.widget.LibxFrescoImageView
import libx.android.media.album.MediaData
import libx.arch.mvi.MviRepoUtils
import callback.BiCallback
import statusbar.StatusBarUtils
import unnamed.ChatMessage2
import unnamed.TextMessageExtra

/**
 * Implements ProfileNavigator and ChatKeyboardEvents and passes itself to the root keyboard layout
 * and to ChatMessageAdapter, so the overrides below are how those views report user actions back
 * to this page.
 */
class GroupChatActivity : BaseMixToolbarVBActivity<GalvavikActivityGroupChatBinding>(), ProfileNavigator,
    ChatKeyboardEvents {

    /**
     * Obtained lazily through MviRepoUtils. Its conversationId, written by initFromIntent and
     * onNewIntent, is the key that every load, event filter and send below relies on.
     */
    internal val detailViewModel: GroupChatDetailViewModel by lazy {
        MviRepoUtils.getViewModel(this, GroupChatDetailViewModel::class.java)
    }
    /**
     * Receives the atUser requests from reply and more actions; initListeners collects its
     * eventFlow and turns each event into mentions in the input field.
     */
    private val inputViewModel: InputViewModel by viewModels()

    /**
     * The quote attached to the next text message. showQuote sets it only after it has built a
     * preview, deleteQuote clears it, and submitText reads it; null means the text goes out
     * without a quote.
     */
    @Volatile
    private var quoteBean: ChatQuoteBean? = null
    /**
     * Built in initRecyclerView. The EventBus handler and the voice-player refresh check
     * isInitialized before touching it.
     */
    internal lateinit var chatAdapter: ChatMessageAdapter

    /**
     * True from the start of the show animation until a hide starts. hideIntimacyRules returns
     * early when it is false, so repeated or late hide calls do nothing.
     */
    private var intimacyRulesShown = false
    /**
     * Both sets are kept so that showing can cancel a running hide, hiding can cancel a running
     * show, and onDestroy can cancel both.
     */
    private var hideAnimSet: AnimatorSet? = null
    private var showAnimSet: AnimatorSet? = null
    /**
     * A single shared Runnable instance, so removeCallbacksOnMain can withdraw the hide that
     * showIntimacyRules posts 3000 ms after its animation ends.
     */
    private val hideIntimacyRulesTask = Runnable { hideIntimacyRules(viewBinding?.tvIntimacyRules) }

    /**
     * initGiftHeader inflates the gift header once, and its root is handed to every
     * GiftPanelFragment as the header. showGiftPanel returns early while the header is still null.
     */
    private var giftHeaderBinding: ViewGroupChatGiftHeaderBinding? = null
    private var giftUserAdapter: GiftHeaderUserAdapter? = null
    /**
     * The current panel fragment, or null once dismissGiftPanel or onDestroy has run.
     */
    private var giftPanelFragment: GiftPanelFragment? = null
    /**
     * The largest combo count shown in the current combo. onGiftSent shows only counts above it,
     * and onComboFinish and onGiftPanelClosed reset it to 0.
     */
    private var comboCount = 0
    /**
     * Shared by every gift panel and by sendGroupEvent, which asks it for the gift list of this
     * scene and group.
     */
    private val giftContext: GiftContext = GiftContextImpl()
    /**
     * Scene value passed to the gift panel, the mini card, the family detail page, sub-gold
     * handling and the recharge flows. The overridden showGiftPanel uses it in place of the
     * caller's source.
     */
    private val sceneId = 1156

    /**
     * The send action for the gift last confirmed in the panel. onGiftSendClick calls it once with
     * false, each combo tap calls it again with true, and onDestroy drops it.
     */
    private var pendingCallback: ValueCallback<Boolean>? = null

    /**
     * Drives the at-me banner. It is built in initAtMeView and declared internal, so other code in
     * the same module can reach it.
     */
    internal var visibilityController: ViewVisibilityController? = null
    /**
     * Entry source from the intent. initStat and onNewIntent report it, and it is handed to
     * ChatMessageBuilder.
     */
    private var source = 0
    /**
     * One-shot request to open the family task dialog. showFamilyTaskIfNeeded clears it once the
     * dialog is scheduled.
     */
    private var showFamilyTask = false

    /**
     * Emoji fly animations that are still running. Each set removes itself in its end listener,
     * and onDestroy cancels whatever is left.
     */
    internal val effectAnimators: MutableList<AnimatorSet> = ArrayList()

    /**
     * updateAudioItem matches the player item's uniqueId against each message's localMsgId as a
     * string. The playing message's row therefore rebinds when playback starts, completes or is
     * released; progress ticks are ignored.
     */
    private val voicePlayerListener = object : VoicePlayer.PlaybackListener {
        override fun onProgressUpdate(item: VoicePlayer.PlayAudioItem, currentPosition: Int) {
        }

        override fun onPlayStart(item: VoicePlayer.PlayAudioItem) {
            updateAudioItem(item.uniqueId)
        }

        override fun onPlayComplete(item: VoicePlayer.PlayAudioItem) {
            updateAudioItem(item.uniqueId)
        }

        override fun onPlayReleased(item: VoicePlayer.PlayAudioItem?) {
            super.onPlayReleased(item)
            // The released item can be null; updateAudioItem returns at once for a null id.
            updateAudioItem(item?.uniqueId)
        }
    }

    companion object {
        /**
         * Does nothing for a null context. The three extra keys here must match the ones read by
         * initFromIntent and onNewIntent; showFamilyTask defaults to false.
         */
        fun start(context: Context?, convId: String, source: Int, showFamilyTask: Boolean = false) {
            if (context == null) {
                return
            }
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra("groupId", convId)
            intent.putExtra("source", source)
            intent.putExtra("show_family_task", showFamilyTask)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the intent again, then stops before any view setup when the id is empty, because
     * checkConvId has already called finish. Otherwise the steps run in this order: status bar,
     * input layout, message list and adapter, at-me banner, gift header, gift request, entry
     * report, and the optional family task dialog.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewBindingCreated(viewBinding: GalvavikActivityGroupChatBinding, savedInstanceState: Bundle?) {
        initFromIntent()
        if (!checkConvId(detailViewModel.conversationId)) {
            return
        }
        initStatusBar()
        initViews(viewBinding)
        initRecyclerView(viewBinding)
        initAtMeView(viewBinding)
        initGiftHeader()
        sendGroupEvent()
        initStat()
        showFamilyTaskIfNeeded()

        // The combo view's window length comes from GroupChatConfig.clampedDelay.
        viewBinding.idGiftsendAnimView.setComboMillsTime(GroupChatConfig.clampedDelay)
    }

    /**
     * Registers the IM message, group and voice-player listeners that onDestroy removes again,
     * wires the click handlers and starts the flow collectors. The list collector calls
     * chatAdapter, so the adapter must be built before the first list emission.
     */
    override fun initListeners() {
        super.initListeners()
        GimMessageManager.getInstance().addMessageListener(detailViewModel.messageListener)
        GroupManager.getInstance().addGroupListener(detailViewModel.groupListener)
        VoicePlayer.getInstance().addListener(voicePlayerListener)

        viewBinding.includeInput.ivQuoteClose.setOnClickFunction { onQuoteCloseClick() }
        viewBinding.familyTaskLayout.setOnClickFunction { onFamilyTaskClick() }
        viewBinding.newMessageLayout.setOnClickFunction { onNewMessageClick() }
        viewBinding.ivChatHeadFamily.setOnClickFunction { onFamilyEntryClick() }
        viewBinding.tvJoinFamily.setOnClickFunction { onJoinFamilyClick() }
        viewBinding.atMeLayout.setOnClickFunction { onAtMeClick() }
        viewBinding.idChatHeadReport.setOnClickFunction { onReportClick() }
        viewBinding.root.setOnClickFunction { onRootClick() }
        viewBinding.ivBack.setOnClickFunction { onBackClick() }
        viewBinding.flGift.setOnClickFunction { onGiftClick() }

        // A combo tap re-runs the pending send with true. When the combo window ends, the combo
        // view hides and the count starts again from 0.
        viewBinding.idGiftsendAnimView.setCallback(object : GiftSendAnimComboView.ComboCallback {
            override fun onComboClick() {
                pendingCallback?.call(true)
            }

            override fun onComboFinish() {
                viewBinding?.idGiftsendAnimView?.visibility = View.INVISIBLE
                comboCount = 0
            }
        })

        // Collected for the whole lifecycleScope rather than only while started, so list updates
        // keep reaching the adapter while the page is stopped.
        lifecycleScope.launch(Dispatchers.Main) {
            detailViewModel.messageListFlow.collect { items -> chatAdapter.submitList(items) }
        }

        // One-shot events from the view model. Each one maps to a single view action, and events
        // not listed here are ignored.
        val eventFlow = detailViewModel.eventFlow
        lifecycleScope.launch {
            eventFlow.collect { event ->
                when (event) {
                    is GroupChatViewEvent.PlayGiftEffectEvent -> showGiftEffect(event)
                    is GroupChatViewEvent.PlayGiftViewHolderAnimEvent -> playGiftHolderAnim(event)
                    is GroupChatViewEvent.SendGiftResultEvent -> onGiftSent(event)
                    // DeleteQuoteEvent and JoinResultApplyingEvent are single objects, so they are
                    // matched by equality rather than by type.
                    GroupChatViewEvent.DeleteQuoteEvent -> deleteQuote()
                    is GroupChatViewEvent.ScrollToBottomEvent -> scrollToLatest(event.canShow)
                    is GroupChatViewEvent.ScrollToMsgItemEvent -> scrollToChatSeq(event.chatSeq)
                    is GroupChatViewEvent.ScrollToMsgRangeEvent -> scrollAfterUpdate(event.msg, event.direction)
                    is GroupChatViewEvent.RefreshMsgItemEvent -> updateMessageItem(event.msg)
                    is GroupChatViewEvent.RefreshConversationEvent -> updateNoDisturbIcon(event.conversation)
                    // A pending join request turns the join button into its disabled, request-sent
                    // look.
                    GroupChatViewEvent.JoinResultApplyingEvent -> updateJoinFamilyButton(FamilyApplyStatus.APPLYING.code)
                    else -> {}
                }
            }
        }

        // Mentions picked in the mention dialog or by avatar long-press go into the input field.
        lifecycleScope.launch {
            inputViewModel.eventFlow.collect { event -> viewBinding?.idRootLayout?.insertMentions(event) }
        }

        // Header and no-disturb state are collected only between start and stop. Each restart
        // collects again, and detailState has a current value, so the header redraws as soon as
        // the page starts.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                detailViewModel.detailState.collect { info -> updateGroupHeader(info) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                detailViewModel.conversationFlow.collect { conversation -> updateNoDisturbIcon(conversation) }
            }
        }
        lifecycleScope.launch { launchNewMessageCollection(this@GroupChatActivity, state, this@GroupChatActivity) }
    }

    /**
     * A missing groupId becomes an empty string, which checkConvId treats as invalid. source
     * defaults to 0 and the family-task flag to false.
     */
    private fun initFromIntent() {
        val extras = intent
        detailViewModel.conversationId = extras.getStringExtra("groupId") ?: ""
        source = extras.getIntExtra("source", 0)
        showFamilyTask = extras.getBooleanExtra("show_family_task", false)
        ChatMessageBuilder.setSourceFrom(source)
    }

    private fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.resourceColor(R.color.group_chat_status_bar))
    }

    private fun initViews(binding: GalvavikActivityGroupChatBinding) {
        binding.idRootLayout.setupWith(this, this, detailViewModel.conversationId)
    }

    private fun initRecyclerView(binding: GalvavikActivityGroupChatBinding) {
        // The scroll helper gets two loaders: loadNewerMessages, and refreshMessageList, which
        // loads history.
        chatAdapter = ChatMessageAdapter(
            LoadMoreScrollHelper({ detailViewModel.loadNewerMessages() }, { refreshMessageList() }),
            this
        )
        val refreshView: RecyclerView = binding.refreshView
        // With no item animator, the notifyItemChanged calls for audio, anim and refreshed rows
        // redraw those rows in place without change animations.
        refreshView.setItemAnimator(null)
        refreshView.setAdapter(chatAdapter)
        refreshView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visible messages are reported only once scrolling has settled, not on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleMessages()
                }
            }
        })
    }

    private fun initAtMeView(binding: GalvavikActivityGroupChatBinding) {
        visibilityController = ViewVisibilityController(binding.atMeLayout, this)
    }

    private fun initGiftHeader() {
        giftUserAdapter = GiftHeaderUserAdapter(this)
        // Inflated without a parent; showGiftPanel later attaches the root as the gift panel
        // header.
        val inflate = ViewGroupChatGiftHeaderBinding.inflate(LayoutInflater.from(this))
        giftHeaderBinding = inflate
        inflate.rvUsers.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        inflate.rvUsers.setAdapter(giftUserAdapter)
        val tvAllUser: XTextView = inflate.tvAllUser
        // Each tap flips the selected state of the all-members option.
        tvAllUser.setOnClickFunction { onAllUserClick(inflate) }
    }

    private fun initStat() {
        detailViewModel.reportEnter(source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding (and onViewBindingCreated) comes later; the data needs the conversation id now.
        initFromIntent()
        loadGroupData()
    }

    /**
     * scrollBottomWhenChange is true only between onResume and onStop. Group details are refreshed
     * on every resume.
     */
    override fun onResume() {
        super.onResume()
        detailViewModel.scrollBottomWhenChange = true
        detailViewModel.refreshGroupDetail()
    }

    override fun onStop() {
        super.onStop()
        detailViewModel.scrollBottomWhenChange = false
        // Stops any voice message playback when the page leaves the screen.
        VoicePlayer.getInstance().stopAndReset()
    }

    /**
     * Undoes the registrations from initListeners, cancels the popup and emoji animators, and
     * drops the gift callback and the fragment reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        GimMessageManager.getInstance().removeMessageListener(detailViewModel.messageListener)
        GroupManager.getInstance().removeGroupListener(detailViewModel.groupListener)
        VoicePlayer.getInstance().removeListener(voicePlayerListener)
        hideAnimSet?.cancel()
        showAnimSet?.cancel()
        cancelEffectAnimators()
        pendingCallback = null
        giftPanelFragment = null
    }

    /**
     * Reuses the page for a new intent. The family-task flag is re-read every time, but data
     * reloads only when the group id changes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var convId = ""
        if (intent != null) {
            val stringExtra = intent.getStringExtra("groupId")
            convId = stringExtra ?: ""
        }
        showFamilyTask = intent?.getBooleanExtra("show_family_task", false) ?: false

        if (convId != detailViewModel.conversationId) {
            if (!checkConvId(convId)) {
                return
            }
            detailViewModel.conversationId = convId
            // Any open user mini card is told to close before the new group's data loads.
            DismissIMUserMiniCardEvent().post()
            loadGroupData()
        }
        // The entry is reported and the family-task request handled on every new intent, whether
        // or not the id changed.
        detailViewModel.reportEnter(source)
        showFamilyTaskIfNeeded()
    }

    /**
     * Opens the panel with no preselected receiver and the page's sceneId. isBack is passed on,
     * and the caller's source is not used.
     */
    override fun showGiftPanel(isBack: Boolean, source: Int) {
        showGiftPanel(null, isBack, this.sceneId)
    }

    /**
     * The title layout gets a status-bar margin, and the root layout id names the view that fits
     * system windows.
     */
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        val fitsConfig = SystemBarCompat.FitsConfig(R.id.title_layout, SystemBarCompat.FitsMode.MARGIN)
        return SystemBarCompat.FitsSystemWindowsConfig(
            false,
            false,
            fitsStatusBarConfig = fitsConfig,
            fitsSystemWindowsLayoutId = R.id.id_root_layout
        )
    }

    override fun getFragmentTag(): String {
        return pageTag
    }

    /**
     * Back closes things in order: first the keyboard or input panel, if resetToNormal reports
     * that it changed something, then an open gift panel, and only then the page itself.
     */
    override fun onPageBack() {
        val idRootLayout: AbsFitsSystemWindowsKeyboardLayout = viewBinding.idRootLayout
        if (ViewUtils.isVisible(idRootLayout)
            && idRootLayout.resetToNormal()
        ) {
            return
        }

        val flGift: View? = viewBinding?.flGift
        if (flGift != null && flGift.visibility == View.VISIBLE) {
            dismissGiftPanel()
            return
        }
        super.onPageBack()
    }

    /**
     * Shows the input row again after a cancelled recording.
     */
    override fun onRecordCancelled() {
        viewBinding.llInput.setVisibility(View.VISIBLE)
    }

    /**
     * Opening the keyboard or closing the emotion panel hides the intimacy rules popup at once.
     */
    override fun showKeyboard() {
        scheduleIntimacyRulesHide()
    }

    override fun hideEmotionPanel() {
        scheduleIntimacyRulesHide()
    }

    /**
     * Sends the text with the mentions held by the input layout and the current quote, if any, and
     * always reports the text as handled. The quote bar is not closed here.
     */
    override fun submitText(text: String): Boolean {
        detailViewModel.sendText(text, viewBinding.idRootLayout.getMentionList(), quoteBean)
        return true
    }

    /**
     * Returns false, after a toast, when GalvavikBizMkv.isCalling is set or the application
     * reports one of the checked contexts; each case shows its own message. Otherwise it returns
     * true.
     */
    override fun isTextEmpty(): Boolean {
        if (GalvavikBizMkv.isCalling) {
            ToastUtil.showToast(ResourceUtils.resourceString(R.string.record_disabled_in_call))
            return false
        }
        val app = GalvavikApplication.getApplication()
        if (app.hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.resourceString(R.string.record_disabled_video_match))
            return false
        }
        val galvavikApp = GalvavikApplication.getApplication()
        if (galvavikApp.isLantaRenActive()) {
            ToastUtil.showToast(ResourceUtils.resourceString(R.string.record_disabled_voice_room))
            return false
        }
        val application = GalvavikApplication.getApplication()
        if (application.hasRallaLiaContext()) {
            ToastUtil.showToastRes(R.string.record_disabled_video_match)
            return false
        }
        return true
    }

    /**
     * A long press also hides the intimacy rules popup. In either case the audio permission is
     * requested and the result is handed to the callback.
     */
    override fun checkPermission(isLongClick: Boolean, callback: ValueCallback<Boolean>) {
        if (isLongClick) {
            scheduleIntimacyRulesHide()
        }
        requestAudioPermission(callback)
    }

    /**
     * Requests the audio permission and toggles the intimacy rules popup only when it is granted.
     */
    override fun refreshKeyboard() {
        requestAudioPermission(ValueCallback { granted: Boolean -> toggleIntimacyRules(granted) })
    }

    // Pictures picked or filtered for this page carry its tag, which onCameraEvent checks.
    override val sourceTag: String
        get() = pageTag

    /**
     * Only reloads the latest messages through the view model.
     */
    override fun toggleVoice() {
        detailViewModel.loadLatestMessages()
    }

    /**
     * Hands the finished recording to the view model to send as an audio message.
     */
    override fun onRecordFinished(recordBean: AudioRecordBean) {
        detailViewModel.sendAudio(recordBean)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int) {
        var isManager = false
        if (s != null && count == 1) {
            val character = s.getOrNull(start)
            if (character != null && character == '@') {
                val users = detailViewModel.detailState.value.privilegedUsers
                isManager = users.any { user ->
                    user.uid == GalvavikConfigSp.getUid() &&
                            listOf(GroupMemberType.Owner.value, GroupMemberType.Manager.value)
                                .contains(user.memberType)
                }
                GroupSelectMentionUserDialog.newInstance(
                    ChatUtils.convIdToLong(detailViewModel.conversationId),
                    isManager
                ).showDialog(this, "GroupSelectMentionUserDialog")
            }
        }
    }

    /**
     * Tapping an item retries sending its message through the view model.
     */
    override fun onItemClick(position: Int, info: MsgInfo) {
        detailViewModel.resendMessage(info)
    }

    /**
     * Replying to one's own message only quotes it and opens the keyboard. Replying to another
     * user also mentions them and quotes without opening the keyboard. Messages with no user are
     * ignored.
     */
    override fun onReplyClick(info: MsgInfo) {
        val batchUserInfo: BatchUserInfo = info.batchUser ?: return
        val user: BaseUserInfo = batchUserInfo.user ?: return
        if (GalvavikConfigSp.isCurrentUser(user.uid)) {
            showQuote(ChatQuoteBean(info.msg, user))
            return
        }
        inputViewModel.atUser(user.uid, user.name)
        showQuote(ChatQuoteBean(info.msg, user), false)
    }

    /**
     * Type 1 sends a big emoji, using gifUrl or the icon when gifUrl is empty, and plays the local
     * fly animation from the tapped point. Types 2 and 3 send a game emoji with the flag false or
     * true. Any other type does nothing.
     */
    override fun onBigEmojiClick(emojiBean: LantaRenSeatBigEmotionModel, pointF: IntArray) {
        when (emojiBean.type) {
            1 -> {
                val gifUrl: String = emojiBean.gifUrl
                val url: String = if (gifUrl.isEmpty()) emojiBean.icon else gifUrl
                detailViewModel.sendBigEmoji(url)
                playEmojiEffect(emojiBean.icon, pointF)
            }

            2 -> {
                detailViewModel.sendGameEmoji(emojiBean, false)
            }

            3 -> {
                detailViewModel.sendGameEmoji(emojiBean, true)
            }
        }
    }

    /**
     * Opens the profile page with the uid, tab and source given by the row.
     */
    override fun startUserProfile(uid: Long, tab: String, source: Int) {
        UserProfileActivity.start(this, uid, tab, source)
    }

    /**
     * Opens the delete sheet. Delete for me removes the message through onLikeClick, and delete
     * for all withdraws it through onVoiceClick.
     */
    override fun onGiftClick(info: MsgInfo) {
        showDeleteDialog(
            { onLikeClick(info) },
            { onVoiceClick(info) })
    }

    /**
     * Asks the view model to withdraw this message.
     */
    override fun onVoiceClick(info: MsgInfo) {
        detailViewModel.withdrawMessage(info.msg)
    }

    /**
     * Opens the report page with this message's unique id and the chat-message report type.
     */
    override fun onAvatarClick(info: MsgInfo) {
        ActivityUtils.startActivityWithIntent(
            this,
            ReportActivity::class.java
        ) { intent -> this.putReportExtras(info, intent) }
    }

    /**
     * Builds the browser list from every picture message in adapter order, skipping withdrawn
     * ones. GIFs open by fId. Normal pictures open from the local file when it exists, otherwise
     * by a non-empty fId, and are left out when they have neither. The clicked message's index in
     * that list becomes the start page, or 0 if it was left out. Example: rows [text, picture A,
     * withdrawn picture, picture B clicked] give [A, B] and start page 1.
     */
    override fun onPhotoClick(position: Int, msgInfo: MsgInfo) {
        val infos = ArrayList<MDImageBrowserInfo>()
        var selectPosition = -1

        for (value in chatAdapter.currentList) {
            if (value is MsgInfo) {
                val item = value
                if (!item.msg.isWithdraw) {
                    var browserInfo: MDImageBrowserInfo? = null
                    val pictureElement = item.msg.pictureElement
                    if (pictureElement != null) {
                        if (pictureElement.type == PicType.GIF.code) {
                            browserInfo = MDImageBrowserInfo(
                                pictureElement.fId,
                                false,
                                com.base.image.PicType.GIF,
                                ImageSourceType.ORIGIN_IMAGE
                            )
                        } else if (pictureElement.type == PicType.NORMAL.code) {
                            val localFileInfo: LocalFileInfo? = pictureElement.localFileInfo
                            val localPath: String? = localFileInfo?.filePath
                            if (localPath.isFileExists()) {
                                browserInfo = MDImageBrowserInfo(
                                    localPath,
                                    true,
                                    com.base.image.PicType.NORMAL,
                                    ImageSourceType.ORIGIN_IMAGE
                                )
                            } else {
                                val fId: String? = pictureElement.fId
                                if (!fId.isNullOrEmpty()) {
                                    browserInfo = MDImageBrowserInfo(
                                        pictureElement.fId,
                                        false,
                                        com.base.image.PicType.NORMAL,
                                        ImageSourceType.ORIGIN_IMAGE
                                    )
                                }
                            }
                        }
                    }
                    if (browserInfo != null) {
                        infos.add(browserInfo)
                        if (item.msg.localMsgId == msgInfo.msg.localMsgId) {
                            selectPosition = infos.size - 1
                        }
                    }
                }
            }
        }
        // With no pictures to show, the browser does not open.
        if (infos.isEmpty()) {
            return
        }
        ImageNavigator.openImageBrowser(
            this,
            MDImageBrowserData(selectPosition.coerceAtLeast(0), infos)
        )
    }

    /**
     * Deletes the message through the view model's deleteMessage extension.
     */
    override fun onLikeClick(info: MsgInfo) {
        detailViewModel.deleteMessage(info.msg)
    }

    override fun sendMedia(list: List<MediaData>) {
        detailViewModel.sendImages(list)
    }

    /**
     * Mentions the message's sender in the input, unless the sender is the current user or is
     * unknown.
     */
    override fun onMoreClick(info: MsgInfo) {
        val batchUserInfo: BatchUserInfo? = info.batchUser
        if (batchUserInfo != null) {
            val user: BaseUserInfo? = batchUserInfo.user
            if (user != null && !GalvavikConfigSp.isCurrentUser(user.uid)) {
                inputViewModel.atUser(user.uid, user.name)
            }
        }
    }

    /**
     * Shows the user mini card for the sender; the uid is read from BatchUserInfo itself, not from
     * its user.
     */
    override fun onVideoClick(info: MsgInfo) {
        val batchUserInfo: BatchUserInfo? = info.batchUser
        if (batchUserInfo != null) {
            val uid: Long = batchUserInfo.uid
            IMUserMiniCardDialog.show(this, uid, sceneId)
        }
    }

    /**
     * Enters the room through RoomManager. Whatever message the callback returns is shown as a
     * toast, and the boolean is ignored.
     */
    override fun openRoom(roomID: String?, cover: String?, source: Int, uid: String?) {
        RoomManager.enterRoom(
            roomID,
            this,
            cover,
            source,
            shareUid = uid.toString(),
            callback = BiCallback<Boolean, String?> { _, errorMessage ->
                ToastUtil.showToast(
                    errorMessage
                )
            })
    }

    /**
     * Ignores non-positive uids; otherwise it shows the user mini card for the page's scene.
     */
    override fun onBlockUser(uid: Long) {
        if (uid <= 0L) {
            return
        }
        IMUserMiniCardDialog.show(this, uid, sceneId)
    }

    /**
     * Builds the quote preview for text, audio, picture or face, and anim messages, then stores
     * the quote, shows the quote bar and, by default, opens the keyboard 100 ms later. Any other
     * type, an audio or anim message without its bean, or a picture with an empty fId returns
     * before the quote is stored, so no quote is attached. Example: a 5-second voice note shows
     * "name: <voice label> 5S".
     */
    @SuppressLint("SetTextI18n")
    fun showQuote(quoteBean: ChatQuoteBean, showKeyBoard: Boolean = true) {
        val user: BaseUserInfo = quoteBean.user
        val gimMessage: GimMessage = quoteBean.gimMessage
        viewBinding?.includeInput?.tvQuoteText?.setMaxLines(2)
        val elemType = quoteBean.gimMessage.elemType
        if (elemType == ElementType.Text.code) {
            viewBinding?.includeInput?.tvQuoteText?.setText(
                user.name + ": " + (gimMessage.textElement?.text ?: ""))
            viewBinding?.includeInput?.quoteImgLayout?.setVisibility(View.GONE)
        } else if (elemType == ChatCode.SEND_AUDIO.code) {
            val chatAudioElement = gimMessage.customElement as? ChatAudioElement ?: return
            if (chatAudioElement.audioBean == null) {
                return
            }
            viewBinding?.includeInput?.tvQuoteText?.setText(
                user.name + ": " + ResourceUtils.resourceString(R.string.voice_message)
                        + " " + chatAudioElement.audioBean!!.duration + "S")
            viewBinding?.includeInput?.quoteImgLayout?.setVisibility(View.GONE)
        } else if (elemType == ElementType.Pic.code || elemType == ElementType.Face.code) {
            // A face element's packFid takes the place of the picture fId.
            var fId: String = gimMessage.pictureElement?.fId ?: ""
            val faceElement = gimMessage.faceElement
            if (faceElement != null) {
                fId = faceElement.packFid ?: ""
            }

            if (fId.isEmpty()) {
                return
            }

            // Image quotes keep the text to one line next to the thumbnail; text and audio quotes
            // allow two lines.
            viewBinding?.includeInput?.tvQuoteText?.setMaxLines(1)
            viewBinding?.includeInput?.tvQuoteText?.setText(user.name + ":")
            viewBinding?.includeInput?.quoteImgLayout?.visibility = View.VISIBLE
            viewBinding?.includeInput?.ivQuotePic?.visibility = View.VISIBLE
            viewBinding?.includeInput?.ivQuoteLaoHuJi?.visibility = View.GONE
            PictureLoader.loadImage(
                fId,
                viewBinding?.includeInput?.ivQuotePic,
                ImageSourceType.SMALL_IMAGE
            )
        } else if (elemType == ChatCode.SEND_ANIM.code) {
            val chatAnimElement = gimMessage.customElement as? ChatAnimElement ?: return
            if (chatAnimElement.animBean == null) {
                return
            }
            viewBinding?.includeInput?.tvQuoteText?.setMaxLines(1)
            viewBinding?.includeInput?.tvQuoteText?.setText(user.name + ":")
            viewBinding?.includeInput?.quoteImgLayout?.visibility = View.VISIBLE
            // Anim type 3 shows its bet result in the static LaoHuJIView; other anim types show
            // the picture by its fid.
            if (chatAnimElement.animBean!!.type == 3) {
                viewBinding?.includeInput?.ivQuotePic?.visibility = View.GONE
                viewBinding?.includeInput?.ivQuoteLaoHuJi?.visibility = View.VISIBLE
                val laoHuJiView: LaoHuJIView? = viewBinding?.includeInput?.ivQuoteLaoHuJi
                laoHuJiView?.showResultStatic(chatAnimElement.animBean!!.betResult)
            } else {
                viewBinding?.includeInput?.ivQuotePic?.visibility = View.VISIBLE
                viewBinding?.includeInput?.ivQuoteLaoHuJi?.visibility = View.GONE
                PictureLoader.loadImage(
                    chatAnimElement.animBean!!.fid,
                    viewBinding?.includeInput?.ivQuotePic,
                    ImageSourceType.SMALL_IMAGE
                )
            }
        } else {
            return
        }

        // Stored only after a preview was built, so submitText sees a quote only when the bar
        // shows one.
        this.quoteBean = quoteBean
        viewBinding?.includeInput?.quoteMsgLayout?.setVisibility(View.VISIBLE)
        if (showKeyBoard) {
            postDelayedOnMain(Runnable { this.openKeyboard() }, 100L)
        }
    }

    private fun openKeyboard() {
        viewBinding?.idRootLayout?.setStatus(FitsSystemWindowsKeyboardLayout.Status.KEYBOARD)
    }

    /**
     * Runs the animation on the main thread, because it adds views to the effect layer.
     */
    private fun playEmojiEffect(img: String, trackPoints: IntArray) {
        DisplayUtils.runOnMain(
            this
        ) { this.playEmojiAnimation(trackPoints, img) }
    }

    /**
     * Adds a 200x200 px image centred in the effect layer. For 1000 ms it moves from the tapped
     * emoji towards a random point above the centre while it grows from 0.3 to 1.5 in 500 ms, then
     * shrinks to 0 and fades out over the next 500 ms. When the set ends, the view and the set are
     * both removed.
     */
    private fun playEmojiAnimation(corPoint: IntArray, img: String) {
        val effectLayout = viewBinding.effectLayer
        val picView = LibxFrescoImageView(effectLayout.getContext())
        picView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        PictureLoader.loadImage(img, picView)

        effectLayout.addView(
            picView,
            FrameLayout.LayoutParams(
                200,
                200,
                Gravity.CENTER
            )
        )

        // Half of 52.5 dp, added to both coordinates of the given point.
        val halfSize = DisplayUtils.dp2px(52.5f / 2).toFloat()
        val startX = corPoint[0] + halfSize
        val startY = corPoint[1] + halfSize

        // Translations are counted from the layer centre, which is taken here as the screen
        // centre. Example: on a 1080x2340 screen, with point (100, 1800) and a half size of 79 px,
        // the start is translationX 179 − 540 = −361 and translationY 1879 − 1170 = 709.
        val screenCenterX = ResourceUtils.screenWidth() / 2.0f
        val screenCenterY = ResourceUtils.screenHeight() / 2.0f

        // nextInt(400) gives 0 to 399, and a coin flip sets the sign, so each end offset lies
        // between −399 and 399 px.
        val randomX = Random().nextInt(400)
        val randomY = Random().nextInt(400)
        val offsetX = if (!Random().nextBoolean()) -randomX else randomX
        val offsetY = if (!Random().nextBoolean()) -randomY else randomY

        // Fly from the emoji's position (relative to the layer centre) to a random point near the top
        val animDuration = 1000L
        // The end Y is −600 px plus the random offset, so the image ends between 201 and 999 px
        // above the centre.
        val animX = ObjectAnimator.ofFloat(picView, View.TRANSLATION_X, startX - screenCenterX, offsetX + 0.0f)
        val animY = ObjectAnimator.ofFloat(
            picView,
            View.TRANSLATION_Y,
            startY - screenCenterY,
            -(200 * 3.0f) + offsetY
        )
        animX.setDuration(animDuration)
        animY.setDuration(animDuration)

        val phase1 = AnimatorSet()
        phase1.playTogether(
            ObjectAnimator.ofFloat(picView, View.SCALE_X, *floatArrayOf(0.3f, 1.5f)),
            ObjectAnimator.ofFloat(picView, View.SCALE_Y, *floatArrayOf(0.3f, 1.5f))
        )
        phase1.setInterpolator(AccelerateInterpolator())
        phase1.setDuration(500L)

        val phase2 = AnimatorSet()
        val scaleOutX = ObjectAnimator.ofFloat(picView, View.SCALE_X, *floatArrayOf(1.5f, 0.0f))
        val scaleOutY = ObjectAnimator.ofFloat(picView, View.SCALE_Y, *floatArrayOf(1.5f, 0.0f))
        val fadeOut = ObjectAnimator.ofFloat(picView, View.ALPHA, *floatArrayOf(1.0f, 0.0f))
        phase2.setInterpolator(AccelerateInterpolator())
        phase2.playTogether(scaleOutX, scaleOutY, fadeOut)
        phase2.setDuration(500L)

        val sequence = AnimatorSet()
        sequence.playSequentially(phase1, phase2)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animX, animY, sequence)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                effectLayout.removeView(picView)
                effectAnimators.remove(animatorSet)
            }
        })
        // The set is tracked only after it starts; cancelEffectAnimators cancels whatever is still
        // in the list.
        animatorSet.start()
        effectAnimators.add(animatorSet)
    }

    private fun onQuoteCloseClick() {
        deleteQuote()
    }

    private fun deleteQuote() {
        // Runs on the main dispatcher, so DeleteQuoteEvent emissions update the views on the main
        // thread, whichever thread they come from.
        lifecycleScope.launch(Dispatchers.Main) {
            quoteBean = null
            viewBinding?.includeInput?.quoteMsgLayout?.visibility = View.GONE
        }
    }

    /**
     * Opens the family task dialog for the group id as a Long and reports the entry click.
     */
    private fun onFamilyTaskClick() {
        FamilyTaskDialog(
            ChatUtils.convIdToLong(detailViewModel.conversationId)
        ).show(supportFragmentManager, "FamilyTaskDialog")
        AppEventReporter.reportFamilyTaskEntranceClick(detailViewModel.conversationId)
    }

    /**
     * A tap on the root hides the intimacy rules text at once, without the animation.
     */
    private fun onRootClick() {
        viewBinding.tvIntimacyRules.visibility = View.GONE
    }

    /**
     * Clears the unread counter and jumps to the newest messages.
     */
    private fun onNewMessageClick() {
        detailViewModel.clearNewMessageCount()
        detailViewModel.loadLatestMessages()
    }

    /**
     * Family detail, joining and group settings are all refused with a toast once the group is
     * dismissed.
     */
    private fun onFamilyEntryClick() {
        if (detailViewModel.isGroupDismissed()) {
            ToastUtil.showToastRes(R.string.group_dismissed)
            return
        }
        FamilyDetailActivity.start(
            this,
            sceneId,
            ChatUtils.convIdToLong(detailViewModel.conversationId)
        )
    }

    private fun onJoinFamilyClick() {
        if (detailViewModel.isGroupDismissed()) {
            ToastUtil.showToastRes(R.string.group_dismissed)
            return
        }
        // Applies to join with the Member type.
        detailViewModel.applyJoinFamily(GroupMemberType.Member.value)
    }

    private fun onAtMeClick() {
        detailViewModel.locateMention()
    }

    private fun onReportClick() {
        if (detailViewModel.isGroupDismissed()) {
            ToastUtil.showToastRes(R.string.group_dismissed)
            return
        }
        // Opens the group settings page for this conversation.
        GroupSettingActivity.start(this, detailViewModel.conversationId)
    }

    private fun onBackClick() {
        onPageBack()
    }

    /**
     * Starts every load for the current conversationId: group, family info, messages, conversation
     * state and member info. The results arrive through the flows collected in initListeners.
     */
    private fun loadGroupData() {
        detailViewModel.initGroup()
        detailViewModel.loadFamilyInfo()
        detailViewModel.loadMessages()
        detailViewModel.refreshConversation()
        detailViewModel.loadMemberInfo()
    }

    private fun refreshMessageList() {
        detailViewModel.loadHistoryMessages()
    }

    /**
     * An empty id finishes the page, and callers stop their setup when this returns false.
     */
    private fun checkConvId(convId: String): Boolean {
        if (convId.isEmpty()) {
            finish()
            return false
        }
        return true
    }

    /**
     * Asks for the record-audio permissions and passes the granted result on to the action.
     */
    private fun requestAudioPermission(action: ValueCallback<Boolean>) {
        val permissionHelper = PermissionHelper
        permissionHelper.request(this, permissionHelper.getRecordAudioPermissions()) { granted: Boolean ->
            action.call(granted)
        }
    }

    private fun onAllUserClick(binding: ViewGroupChatGiftHeaderBinding) {
        val select = !binding.tvAllUser.isSelected
        setAllUserSelected(select)
    }

    private fun onGiftClick() {
        dismissGiftPanel()
    }

    /**
     * The selected look and the isSelected flag change together; onGiftSendClick reads isSelected
     * to decide whether to send to all members.
     */
    private fun setAllUserSelected(selected: Boolean) {
        val binding = giftHeaderBinding ?: return
        if (selected) {
            binding.tvAllUser.setBackgroundResource(R.drawable.bg_all_user_selected)
            binding.tvAllUser.setTextColor(ResourceUtils.resourceColor(R.color.white))
        } else {
            binding.tvAllUser.setBackgroundResource(R.drawable.bg_all_user_unselected)
            binding.tvAllUser.setTextColor(ResourceUtils.resourceColor(R.color.text_secondary))
        }
        binding.tvAllUser.setSelected(selected)
    }

    /**
     * Fills the header. With a preselected receiver, only that user is listed and the all-members
     * option is hidden; without one, the list is empty and the option shows. The option always
     * starts unselected. The gift frame is shown and made clickable, which is the open marker that
     * dismissGiftPanel checks, and a new fragment replaces the frame's content under the "gift"
     * back-stack entry that dismissGiftPanel pops.
     */
    private fun showGiftPanel(checkedUser: BaseGiftUserBean?, isBack: Boolean, source: Int) {
        val headerBinding = giftHeaderBinding ?: return
        if (checkedUser != null) {
            giftUserAdapter?.setData(listOf(GiftHeaderItemBean(checkedUser, true)))
            giftHeaderBinding?.tvAllUser?.visibility = View.GONE
        } else {
            giftUserAdapter?.setData(listOf())
            giftHeaderBinding?.tvAllUser?.visibility = View.VISIBLE
        }
        setAllUserSelected(false)

        viewBinding?.flGift?.visibility = View.VISIBLE
        viewBinding?.flGift?.isClickable = true

        // The page sends the gift itself (onGiftSendClick), to the receivers picked in the header.
        val fragment = GiftPanelFragment(isBack)
            .setGiftContext(giftContext)
            .setEnterSource(source)
            .setCustomSend(true)
        giftPanelFragment = fragment
            .setHeaderView(headerBinding.root)
            .setGiftSelectListener(object : GiftSelectListener {
                // Selecting a gift ends any running combo display and resets the count.
                override fun onGiftSelected(bean: GiftBean) = this@GroupChatActivity.onGiftPanelClosed(bean)
            })
            .setSendListener(object : GiftCountListener {
                // The send listener's tab, gift and count go to onGiftSendClick.
                override fun onGiftCountChanged(tabID: Int, bean: GiftBean, count: Int) =
                    this@GroupChatActivity.onGiftSendClick(tabID, bean, count)
            })

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.right_in, R.anim.right_out)
            .replace(R.id.fl_gift, giftPanelFragment!!)
            .addToBackStack("gift")
            .commit()
        // Called right after commit, which schedules the transaction rather than running it at
        // once.
        giftPanelFragment?.onPanelShow()
    }

    private fun onGiftPanelClosed(bean: GiftBean) {
        viewBinding?.idGiftsendAnimView?.visibility = View.INVISIBLE
        comboCount = 0
    }

    /**
     * Receivers are the checked header users or, when the all-members option is both selected and
     * visible, the whole group; with neither, a toast asks for a receiver. The send captures the
     * receiver list as it is now, runs once with false, and is kept so combo taps can re-run it
     * with true. Loading stays on until onGiftSent.
     */
    private fun onGiftSendClick(sender: Int, bean: GiftBean, cost: Int) {
        val userList = giftUserAdapter?.getCheckedUsers() ?: listOf()
        val tvAllUser = giftHeaderBinding?.tvAllUser
        val selectAllUser = tvAllUser != null && tvAllUser.isSelected && tvAllUser.visibility == View.VISIBLE

        if (userList.isEmpty() && !selectAllUser) {
            ToastUtil.showToast(ResourceUtils.resourceString(R.string.select_gift_receiver))
            return
        }
        setLoadingState(true)
        pendingCallback = if (selectAllUser) {
            ValueCallback { agree: Boolean ->
                this.sendGiftToAll(
                    sender,
                    bean,
                    cost,
                    agree
                )
            }
        } else {
            ValueCallback { agree: Boolean ->
                this.sendGiftToUsers(
                    sender,
                    bean,
                    cost,
                    userList,
                    agree
                )
            }
        }
        pendingCallback?.call(false)
    }

    /**
     * All-member sends pass an empty uid list with the all flag set.
     */
    private fun sendGiftToAll(sender: Int, bean: GiftBean, cost: Int, agree: Boolean) {
        detailViewModel.sendGift(sender, bean, cost, true, listOf(), agree)
    }

    /**
     * Copies the receivers' uids into the list that the view model sends to.
     */
    private fun sendGiftToUsers(sender: Int, bean: GiftBean, cost: Int, userList: List<BaseGiftUserBean>, agree: Boolean) {
        val userIds = ArrayList<Long>(userList.size)
        for (user in userList) {
            userIds.add(user.uid)
        }
        detailViewModel.sendGift(sender, bean, cost, false, userIds, agree)
    }

    private fun setLoadingState(loading: Boolean) {
        showLoading(loading)
    }

    /**
     * Only images whose event tag is this page's tag are sent; images for other pages are ignored.
     */
    @Subscribe
    fun onCameraEvent(event: MDImageFilterEvent) {
        if (event.tag != pageTag) {
            return
        }
        detailViewModel.sendImage(event.newImagePath)
    }

    /**
     * Reloads member info only for events about this conversation.
     */
    @Subscribe
    fun onGroupMemberInfoUpdateEvent(event: GroupMemberInfoUpdateEvent) {
        if (event.convId == detailViewModel.conversationId) {
            ChatLogger.log("GroupChatActivity", "onGroupMemberInfoUpdateEvent convId = " + event.convId)
            detailViewModel.loadMemberInfo()
        }
    }

    /**
     * A dismissal of this group refreshes the details; updateGroupHeader then shows the dismiss
     * tip and disables input when the state says so.
     */
    @Subscribe
    fun onGroupChatDismissEvent(event: GroupChatDismissEvent) {
        if (event.convId != detailViewModel.conversationId) {
            return
        }
        detailViewModel.refreshGroupDetail()
    }

    /**
     * Refreshes the conversation state only for changes to this conversation.
     */
    @Subscribe
    fun onConversationChangeEvent(event: ConversationChangeEvent) {
        if (event.convId != detailViewModel.conversationId) {
            return
        }
        detailViewModel.refreshConversation()
    }

    /**
     * Refreshes details for any event, without checking the conversation id.
     */
    @Subscribe
    fun onRefreshGroupDetailEvent(event: RefreshGroupDetailEvent) {
        detailViewModel.refreshGroupDetail()
    }

    /**
     * Any family quit or exit event closes the page, whichever family it concerns.
     */
    @Subscribe
    fun onFamilyQuiteOrExitEvent(event: FamilyQuiteOrExitEvent) {
        finish()
    }

    /**
     * Ignored before the adapter exists and for messages of other conversations.
     */
    @Subscribe
    fun onUpdateMessageEvent(event: UpdateMessageEvent) {
        if (!this::chatAdapter.isInitialized || event.gimMessage.convId != detailViewModel.conversationId) {
            return
        }
        detailViewModel.updateMessage(event.gimMessage)
    }

    /**
     * Opens the panel with the event's user preselected as the only receiver.
     */
    @Subscribe
    fun onGroupShowPopGiftEvent(event: GroupShowPopGiftEvent) {
        showGiftPanel(event.user, false, sceneId)
    }

    @Subscribe
    fun hideGiftPanel(event: HideGiftPanelEvent) {
        dismissGiftPanel()
    }

    /**
     * Requests the gift list again when the event says to show.
     */
    @Subscribe
    fun onGiftRedEvent(event: VisibilityState) {
        if (event.show) {
            sendGroupEvent()
        }
    }

    /**
     * Passes the new-gift flag on to the root layout's panels.
     */
    @Subscribe
    fun onGiftNewRedEvent(event: GiftNewRedEvent) {
        viewBinding?.idRootLayout?.setPanelsShown(event.newGift)
    }

    private fun showGiftEffect(event: GroupChatViewEvent.PlayGiftEffectEvent) {
        viewBinding.effectAnimView.play(event.info)
    }

    /**
     * The frame's clickable flag marks the panel as open. It is cleared first, so a second call
     * during the slide-out returns early. The frame slides out; when the animation ends, it is
     * hidden and the "gift" back-stack entry is popped together with every entry above it.
     */
    private fun dismissGiftPanel() {
        val flGift = viewBinding?.flGift
        if (flGift != null && !flGift.isClickable) {
            return
        }
        viewBinding?.flGift?.isClickable = false
        viewBinding?.flGift?.setBackgroundColor(ResourceUtils.resourceColor(R.color.transparent))
        giftPanelFragment = null
        val animation = AnimationUtils.loadAnimation(this, R.anim.right_out)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation1: Animation?) {
                viewBinding?.flGift?.visibility = View.GONE
                supportFragmentManager.popBackStack("gift", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
        viewBinding?.flGift?.startAnimation(animation)
    }

    /**
     * Ends loading first. On success, it either hands a non-zero subGold to ErrorCodeChecker and
     * stops, or stores the new balance, shows a larger combo count, closes the panel and, for
     * sendType 2, requests the gift list again. On failure, an insufficient balance opens a
     * pay-pack offer or the recharge dialog, two error codes get their own messages, and anything
     * else shows the server's text.
     */
    private fun onGiftSent(event: GroupChatViewEvent.SendGiftResultEvent) {
        setLoadingState(false)
        val dto = event.response
        val gift: GiftBean = event.gift
        if (dto.isSuccess) {
            val result: SendGiftResult? = dto.data
            val subGold = result?.subGold ?: 0
            if (subGold != 0) {
                ErrorCodeChecker.handleSubGold(this, subGold, sceneId)
                return
            }

            val data: SendGiftResult? = dto.data
            if (data != null) {
                GalvavikBizMkv.setWalletBalance(data.balance)
                // Gifts with a combo limit never show the combo counter.
                if (!gift.comboLimit()) {
                    // Example: comboNum 3 and sendCount 2 give 6, which is shown if the current
                    // count is below 6; a later result of 5 leaves 6 on screen.
                    val count = data.comboNum * event.sendCount
                    if (count > comboCount) {
                        comboCount = count
                        viewBinding?.idGiftsendAnimView?.showCombo(comboCount)
                    }
                }
                dismissGiftPanel()
            }
            if (event.sendType == 2) {
                sendGroupEvent()
            }
            return
        }

        if (ErrorCodeChecker.isBalanceInsufficient(dto.errorCode)) {
            if (GalvavikBizMkv.canBuyPayPack) {
                ToastUtil.showToastRes(R.string.coin_not_enough)
                RechargePackHelper.showRechargePackDialog(this, sceneId, 2, 1)
                return
            }
            showRechargeDialog()
            return
        }
        if (dto.errorCode == 1061416) {
            ToastUtil.showToastRes(R.string.send_gift_error_1061416)
            return
        }
        if (dto.errorCode == 1061420) {
            ToastUtil.showToastRes(R.string.send_gift_error_1061420)
            return
        }
        ToastUtil.showToast(dto.errorMsg)
    }

    /**
     * The confirm button only closes the dialog. The cancel button opens the recharge page with
     * sceneId, closes the dialog and reports the click. Showing the card is reported right after
     * the dialog is shown.
     */
    private fun showRechargeDialog() {
        val source = sceneId
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(R.string.coin_not_enough))
            .setConfirmText(ResourceUtils.resourceString(R.string.recharge))
            .setCancelText(ResourceUtils.resourceString(R.string.cancel))
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.white))
            .setConfirmBgSrc(R.drawable.bg_button_confirm)
            .setCancelBgSrc(R.drawable.bg_button_disabled)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.start(this@GroupChatActivity, source)
                    dialog.dismissSafely()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(source)
                }
            })
            .build()
            .showDialog(this, pageTag)
        AppEventReporter.reportInsufficientBalanceCardShow(source)
    }

    /**
     * Asks the gift context for this scene's gifts for the group; an id that is not a number is
     * sent as 0.
     */
    private fun sendGroupEvent() {
        giftContext.requestGifts(
            this.sceneId,
            detailViewModel.conversationId.toLongOrNull() ?: 0L,
            null
        )
    }

    /**
     * Finds the first message row with the given chatSeq. The scroll is posted so it runs after
     * pending layout, and nothing happens when no row matches.
     */
    private fun scrollToChatSeq(chatSeq: Long) {
        var selectPosition = -1
        var index = 0
        for (value in chatAdapter.currentList) {
            if (value is MsgInfo && value.msg.chatSeq == chatSeq) {
                selectPosition = index
                break
            }
            index++
        }

        if (selectPosition != -1) {
            viewBinding.refreshView.post { this.scrollToPosition(selectPosition) }
        }
    }

    /**
     * Offset 0 puts the row at the top of the list.
     */
    private fun scrollToPosition(position: Int) {
        val layoutManager = viewBinding.refreshView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Plays the count animation only when the message's row is on screen and is a gift rebate row.
     */
    private fun playGiftHolderAnim(event: GroupChatViewEvent.PlayGiftViewHolderAnimEvent) {
        val holder = findViewHolderOf(event.msg)
        if (holder is GiftRebateViewHolder) {
            holder.playCountAnimation()
        }
    }

    /**
     * Shows the delete options. Delete for me and delete for all each run their action and close
     * the sheet; any other option only closes it.
     */
    fun showDeleteDialog(
        deleteMe: Runnable,
        deleteAll: Runnable
    ) {
        val dialog = BottomOptionDialog(OptionDialogFactory.buildImDeleteOptions())
        dialog.show(supportFragmentManager, pageTag)
        dialog.setOnOptionClickListener { _, _, _, optionDialogType ->
            when (optionDialogType) {
                OptionDialogType.IM_DELETE_ME -> {
                    deleteMe.run()
                    dialog.dismissSafely()
                }

                OptionDialogType.IM_DELETE_ALL -> {
                    deleteAll.run()
                    dialog.dismissSafely()
                }

                else -> {
                    dialog.dismissSafely()
                }
            }
        }
    }

    /**
     * The report page reads these two extras to know which message to report and what kind of
     * content it is.
     */
    private fun putReportExtras(info: MsgInfo, intent: Intent) {
        intent.putExtra("TAG_REPORT_ID", info.msg.uniqueMessageId)
        intent.putExtra("TAG_REPORT_CONTENT", ReportContent.CHAT_MSG)
    }

    /**
     * Plays the anim on the main thread after the given delay.
     */
    override fun showChatAnim(info: MsgInfo, animBean: ChatAnimBean, delay: Long) {
        postDelayedOnMain(Runnable { onChatAnimPlayed(animBean, info) }, delay)
    }

    /**
     * Marks the bean as played. For type 3, it replays the bet animation in a visible row, or
     * refreshes the row if none is bound; other types just refresh the row. Finally, the view
     * model records the play.
     */
    private fun onChatAnimPlayed(bean: ChatAnimBean, info: MsgInfo) {
        bean.played = true
        if (bean.type == 3) {
            if (!playHolderAnim(info.msg)) {
                updateMessageItem(info.msg)
            }
        } else {
            updateMessageItem(info.msg)
        }
        detailViewModel.markAnimPlayed(bean, info.msg)
    }

    /**
     * Returns true for any bound row, even when it is not an AnimMessageHolder and nothing
     * replays.
     */
    private fun playHolderAnim(msg: GimMessage): Boolean {
        val holder = findViewHolderOf(msg)
        if (holder != null) {
            if (holder is AnimMessageHolder) {
                holder.replayBetAnimation()
            }
            return true
        }
        return false
    }

    /**
     * Returns null when the message is not in the list or its row is not laid out.
     */
    private fun findViewHolderOf(msg: GimMessage): RecyclerView.ViewHolder? {
        val position = findMessagePosition(msg)
        if (position != -1) {
            return viewBinding?.refreshView?.findViewHolderForAdapterPosition(position)
        }
        return null
    }

    /**
     * Linear search by localMsgId; returns −1 when the message is absent.
     */
    private fun findMessagePosition(msg: GimMessage): Int {
        for ((index, value) in chatAdapter.currentList.withIndex()) {
            if (value is MsgInfo && value.msg.localMsgId == msg.localMsgId) {
                return index
            }
        }
        return -1
    }

    /**
     * Nudges the list by 60 px after the update, up for direction −1 and down for 1. Other values,
     * and messages not in the list, do nothing.
     */
    private fun scrollAfterUpdate(msg: GimMessage, direction: Int) {
        val position = findMessagePosition(msg)
        if (position != -1) {
            viewBinding.refreshView.post { scrollByStep(direction) }
        }
    }

    private fun scrollByStep(direction: Int) {
        if (direction == -1) {
            viewBinding.refreshView.scrollBy(0, -60)
        } else if (direction == 1) {
            viewBinding.refreshView.scrollBy(0, 60)
        }
    }

    /**
     * The applying status disables the button and shows the request-sent text; any other status
     * restores the enabled join button.
     */
    private fun updateJoinFamilyButton(status: Int) {
        val joinFamilyView: TextView = viewBinding.tvJoinFamily
        if (status == FamilyApplyStatus.APPLYING.code) {
            joinFamilyView.setTextColor(ResourceUtils.resourceColor(R.color.text_disabled))
            joinFamilyView.setText(ResourceUtils.resourceString(R.string.family_apply_sent))
            joinFamilyView.setBackgroundResource(R.drawable.bg_button_disabled)
            joinFamilyView.isEnabled = false
        } else {
            joinFamilyView.setTextColor(ResourceUtils.resourceColor(R.color.white))
            joinFamilyView.isEnabled = true
            joinFamilyView.setText(ResourceUtils.resourceString(R.string.family_apply_join))
            joinFamilyView.setBackgroundResource(R.drawable.bg_button_primary)
        }
    }

    /**
     * Family info fills the title and member count. The join bar shows only when the user has no
     * family and the member info marks them as a visitor; missing member info counts as not a
     * visitor. Then the adapter gets the privileged and tourist lists, the task red point is
     * updated, and a dismissed group shows its tip. None of these steps hide the tip or the family
     * icon again.
     */
    @SuppressLint("SetTextI18n")
    private fun updateGroupHeader(state: FamilyGroupDetailState) {
        val model: FamilyInfoModel? = state.familyInfo
        if (model != null) {
            viewBinding.tvTitle.setText(model.familyName)
            viewBinding.tvChatHeadMemberCount.setText("(" + model.memberNum + ")")
            viewBinding.ivChatHeadFamily.visibility = View.VISIBLE
        }

        val myFamilyId: Long = ChatUtils.getMyFamilyId()
        // Example: myFamilyId 0 and isVisitor true show the bar; any non-zero family id hides it.
        val entryVisible = if (myFamilyId == 0L) {
            val entry: FamilyMemberInfo? = state.familyMemberInfo
            entry?.isVisitor ?: false
        } else {
            false
        }
        viewBinding.joinFamilyLayout.visibility = if (entryVisible) View.VISIBLE else View.GONE
        if (viewBinding.joinFamilyLayout.visibility == View.VISIBLE) {
            updateJoinFamilyButton(state.applyStatus)
        }

        chatAdapter.setUserLists(state.privilegedUsers, state.touristList)

        updateFamilyTaskRedPoint(state)

        if (state.isDismissed) {
            showDismissTip()
        }
    }

    /**
     * Once shown, the dismiss tip stays and the input remains disabled for this page.
     */
    private fun showDismissTip() {
        viewBinding.dismissTipLayout.visibility = View.VISIBLE
        viewBinding.idRootLayout.disableInput()
    }

    /**
     * Shows the no-disturb icon only while the conversation is muted.
     */
    private fun updateNoDisturbIcon(conv: GimConversation) {
        val ivNoDisturb: View = viewBinding.ivChatHeadNoDisturb
        ivNoDisturb.visibility = if (conv.isNoDisturb) View.VISIBLE else View.GONE
    }

    /**
     * Rebinds the message's row when the message is in the list.
     */
    private fun updateMessageItem(msg: GimMessage) {
        val position = findMessagePosition(msg)
        if (position != -1) {
            chatAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Matches the player's id against localMsgId as a string. Does nothing before the adapter
     * exists or when no row matches.
     */
    private fun updateAudioItem(messageId: String?) {
        if (messageId == null) {
            return
        }
        if (!this::chatAdapter.isInitialized) {
            return
        }

        var position = -1
        for ((index, value) in chatAdapter.currentList.withIndex()) {
            if (value is MsgInfo && value.msg.localMsgId.toString() == messageId) {
                position = index
                break
            }
        }
        AudioLog.i("GroupChatActivity refreshChatAudioItem position = $position, messageId = $messageId")
        if (position != -1) {
            chatAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Jumps to the message this one quotes. transExt is parsed as a TextMessageExtra, and a parse
     * error is logged and ends the call. A default quoteMsg means there is no quote, and a deleted
     * or withdrawn quoted message gives a toast. If a row with the quote's chatSeq is loaded, the
     * list scrolls to it and highlights it; otherwise the view model loads it.
     */
    override fun onFollowClick(info: MsgInfo) {
        val currentMsg = info.msg
        var extra: TextMessageExtra? = null
        try {
            extra = TextMessageExtra.parseFrom(currentMsg.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        if (extra == null) {
            return
        }
        val messageInfo: ChatMessage2 = extra.quoteMsg
        if (messageInfo == ChatMessage2.getDefaultInstance()) {
            return
        }
        if (messageInfo.isLocalDeleted || messageInfo.withdraw) {
            ToastUtil.showToastRes(R.string.quote_message_unavailable)
            return
        }

        var position = -1
        for ((index, value) in chatAdapter.currentList.withIndex()) {
            if (value is MsgInfo && value.msg.chatSeq == messageInfo.chatSeq) {
                position = index
                break
            }
        }
        if (position >= 0) {
            viewBinding.refreshView.scrollToPosition(position)
            detailViewModel.highlightMessage(messageInfo.chatSeq)
        } else {
            detailViewModel.loadQuoteMessage(currentMsg, messageInfo)
        }
    }

    /**
     * Reached only through the audio permission request in refreshKeyboard. The popup is
     * toggled only when permission is granted.
     */
    private fun toggleIntimacyRules(granted: Boolean) {
        // When the popup is shown, a call hides it at once and withdraws the pending delayed hide;
        // otherwise it shows the popup.
        if (!granted) {
            return
        }
        val binding = viewBinding ?: return
        if (intimacyRulesShown) {
            removeCallbacksOnMain(hideIntimacyRulesTask)
            hideIntimacyRules(binding.tvIntimacyRules)
            return
        }
        showIntimacyRules(binding.tvIntimacyRules)
    }

    /**
     * Hides the popup now: the pending delayed hide is withdrawn and run immediately.
     */
    private fun scheduleIntimacyRulesHide() {
        removeCallbacksOnMain(hideIntimacyRulesTask)
        hideIntimacyRulesTask.run()
    }

    /**
     * Grows the popup from 0.1 scale around a pivot 70 dp from the left and 40 dp from the top,
     * fading it in over 250 ms, and schedules the hide 3000 ms after the animation ends. A cancel
     * also ends the animator, so a show interrupted by a hide still posts that task, which then
     * returns early because the flag is false.
     */
    private fun showIntimacyRules(target: View?) {
        intimacyRulesShown = true
        hideAnimSet?.cancel()
        target?.visibility = View.VISIBLE
        showAnimSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, *floatArrayOf(0.1f, 1.0f))
        val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, *floatArrayOf(0.1f, 1.0f))
        val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, *floatArrayOf(0.0f, 1.0f))
        target?.pivotX = DisplayUtils.dp2px(70.0f).toFloat()
        target?.pivotY = DisplayUtils.dp2px(40.0f).toFloat()
        showAnimSet?.playTogether(scaleX, scaleY, alpha)
        showAnimSet?.duration = 250L
        showAnimSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                postDelayedOnMain(hideIntimacyRulesTask, 3000L)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        showAnimSet?.start()
    }

    /**
     * Shrinks and fades the popup over 1000 ms with an elastic interpolator. The view stays
     * VISIBLE, at zero scale and alpha.
     */
    private fun hideIntimacyRules(target: View?) {
        if (!intimacyRulesShown) {
            return
        }
        intimacyRulesShown = false
        showAnimSet?.cancel()
        hideAnimSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, *floatArrayOf(1.0f, 0.0f))
        val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, *floatArrayOf(1.0f, 0.0f))
        val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, *floatArrayOf(1.0f, 0.0f))
        hideAnimSet?.playTogether(scaleX, scaleY, alpha)
        hideAnimSet?.interpolator = ElasticInterpolator(0.7f)
        hideAnimSet?.duration = 1000L
        hideAnimSet?.start()
    }

    /**
     * Reports user info and the read position for the message rows on screen. Example: first
     * visible 3, last visible 7 and list size 6 give end 6 and rows 3 to 5. An empty list, or a −1
     * position from a list that is not laid out, is skipped; any error is logged and swallowed.
     */
    private fun reportVisibleMessages(isUpdateUser: Boolean = true, isReportReadAt: Boolean = true) {
        try {
            val refreshView: RecyclerView = viewBinding.refreshView
            val manager = refreshView.layoutManager as? LinearLayoutManager ?: return
            val adapter = refreshView.adapter as? ChatMessageAdapter ?: return
            val firstVisible = manager.findFirstVisibleItemPosition()
            val lastVisible = manager.findLastVisibleItemPosition()
            val currentList = adapter.currentList
            val size = currentList.size
            val end = size.coerceAtMost(lastVisible + 1)
            if (firstVisible >= 0 && end >= 0 && size != 0 && firstVisible < end) {
                val list = currentList.subList(firstVisible, end).filterIsInstance<MsgInfo>()
                if (isUpdateUser) {
                    IMUserRepository.tryUpdateUsers(list)
                }
                if (isReportReadAt) {
                    detailViewModel.reportReadAt(list)
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Posted, so the scroll runs after the list has laid out the new items.
     */
    private fun scrollToLatest(canShow: Boolean) {
        viewBinding.refreshView.post { this.scrollToLatestOnLayout(canShow) }
    }

    /**
     * canShow makes the list visible before scrolling. The target is the last row, or 0 for an
     * empty adapter.
     */
    private fun scrollToLatestOnLayout(canShow: Boolean) {
        if (canShow) {
            viewBinding.refreshView.visibility = View.VISIBLE
        }
        val layoutManager = viewBinding.refreshView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val targetPosition = (chatAdapter.itemCount - 1).coerceAtLeast(0)
            layoutManager.scrollToPositionWithOffset(targetPosition, 0)
        }
    }

    private fun cancelEffectAnimators() {
        // Iterate over a copy: cancelling ends the set, whose listener removes it from the list
        for (animatorSet in effectAnimators.toList()) {
            animatorSet.cancel()
        }
        effectAnimators.clear()
    }

    /**
     * The red point follows hasFinishedTask on every state update.
     */
    private fun updateFamilyTaskRedPoint(state: FamilyGroupDetailState) {
        val redPointVisibility = if (state.hasFinishedTask) View.VISIBLE else View.GONE
        viewBinding?.familyTaskRedPoint?.visibility = redPointVisibility
    }

    /**
     * Consumes the one-shot flag and shows the dialog once the root view runs the posted task.
     * Without the flag, it posts DismissFamilyTaskDialogEvent instead.
     */
    private fun showFamilyTaskIfNeeded() {
        if (showFamilyTask) {
            showFamilyTask = false
            viewBinding?.root?.post { showFamilyTaskDialogInternal() }
            return
        }
        DismissFamilyTaskDialogEvent().post()
    }

    /**
     * The posted task can run after the page has started finishing, in which case the dialog is
     * not shown.
     */
    private fun showFamilyTaskDialogInternal() {
        if (isFinishing || isDestroyed) {
            return
        }
        FamilyTaskDialog(ChatUtils.convIdToLong(detailViewModel.conversationId)).show(
            supportFragmentManager,
            "FamilyTaskDialog"
        )
    }
}
