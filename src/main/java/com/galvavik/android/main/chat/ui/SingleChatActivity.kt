/*
 * Runs a one-to-one chat screen: onViewBindingCreated loads the signed-in user into selfInfo, then
 * initLogic reads the peer from intent extras and bindViews builds the message adapter, header,
 * listeners and first history load through the chat module context. Outgoing messages pass through
 * sendMessage, which runs sendBackSysStrangerWireMsg before handing the message to ChatContext,
 * and send failures come back to handleSendError. IM SDK listeners and EventBus subscribers feed
 * received messages, withdrawals, config switches, gifts and couple-love events into the shared
 * chatConf, chatAdapter and headerBinding state. Companion helpers take the activity explicitly
 * and move network callbacks onto its lifecycleScope.
 */
package com.galvavik.android.main.chat.ui

import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.event.callback.ValueCallback
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ClickUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.im.ConnectionListener
import com.lanvalix.gim.sdk.im.MessageListener
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.single.SingleChatViewModel
import com.galvavik.android.main.chat.ui.adapter.ChatRecommendReplyAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.IntimacyFragment
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.LantaRenBean
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import usertype.UserTypeChecker
import event.ActivityEventHelper
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lang.LanguageManager
import libx.android.common.CommonLog
import libx.arch.mvi.MviRepoUtils
import app.config2.ConfigRepository
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import anim.SimpleAnimationListener
import com.base.sys.utils.PermissionService
import com.base.sys.utils.PermissionHelper
import com.base.sys.utils.dp2px
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.sys.utils.screenWidthPixels
import com.google.gson.Gson
import com.galvavik.android.AnimIds
import com.galvavik.android.main.chat.model.ChatErrorBean
import com.galvavik.android.main.chat.ui.adapter.ChatTopPicWallAdapter
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.video.VideoApi
import ui.carousel.ElasticInterpolator
import libx.android.common.JsonWrapper
import libx.arch.mvi.getViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.image.PicType
import com.base.image.browser.utils.MDImageBrowserData
import com.base.image.browser.utils.MDImageBrowserInfo
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.galvavik.android.sys.EventBusProxy
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.galvavik.android.AppResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import events.VoiceMiniEvent
import app.imagenav.ImageNavigator
import kotlinx.coroutines.delay
import app.chat.action.ChatMessageListener
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.link.LinkDispatcher
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.main.chat.ui.dialog.MyGreetingDialog
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.widget.nice.swipe.NiceSwipeRefreshLayout
import dimens.dpToPxInt
import kotlinx.coroutines.withContext
import decoration.SpaceItemDecoration
import com.base.sys.utils.ActivityUtils
import com.lanvalix.gim.sdk.model.message.Picture
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatGiftElement
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.GiftUser
import com.galvavik.android.main.gift.effect.SVGAType
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import app.chat.holder.ChatGiftRebateViewHolder
import app.oasis.api.OasisRequests
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import androidx.core.view.isVisible
import app.settings.AppCommonSp
import com.galvavik.android.AttrIds
import com.galvavik.android.ConversationFilter
import com.galvavik.android.ResourceIds
import com.galvavik.android.couple.fragment.ShowLoveHalfScreenFragment
import com.galvavik.android.couple.type.ShowLoveDisplaySceneType
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatSystemBean
import com.galvavik.android.main.chat.ui.dialog.QuestionChatInputActivity
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.widget.dialog.OptionDialogEntity
import org.libpag.PAGFile
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.base.sys.utils.dpToPx
import com.base.sys.utils.runOnUiSafely
import com.base.sys.utils.screenHeight
import com.base.sys.utils.screenWidth
import com.facebook.drawee.drawable.ScalingUtils
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import libx.android.image.fresco.widget.LibxFrescoImageView
import java.util.ArrayList
import java.util.Random
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.ViewModelProvider
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.utils.AmrManager
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.utils.ErrorCodeChecker
import span.CenteredImageSpan
import android.os.Build
import android.view.animation.LinearInterpolator
import com.galvavik.android.ViewIds
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.social.model.ChatPrivilageBean
import com.galvavik.android.main.social.model.ChatSwitch
import com.galvavik.android.setting.ui.RechargeActivity
import app.upload.dir.AliOssUploadApi
import app.upload.dir.VoiceDir
import libx.android.media.album.MediaData
import java.time.LocalDate
import android.content.IntentFilter
import com.base.sys.utils.MDImageFilterEvent
import com.galvavik.android.main.chat.event.ChatPerfectInfoEvent
import com.galvavik.android.main.chat.model.QuestionModel
import couple.ShowLoveHolder
import couple.DismissIMCoupleShowLoveDialogEvent
import couple.api.CoupleApi
import app.gift.event.GiftNewRedEvent
import app.gift.GiftCountListener
import app.gift.event.GiftRingEvent
import app.relation.RelationEvent
import chatevent.ChatCallEvent
import app.chat.model.ChatQuestionWrapper
import app.chat.model.VisibilityState
import panel.GiftPanelEvent
import unnamed.ChatConfRequest
import unnamed.ChatMessage2
import unnamed.ChatRewardMessage
import org.greenrobot.eventbus.Subscribe
import com.base.sys.utils.CheckUtils
import com.galvavik.android.main.chat.event.UpdateMessageEvent
import com.galvavik.android.main.social.event.StopPlayAudioEvent
import com.galvavik.android.main.social.model.IntimacyUpdateModel
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import couple.CoupleConstants
import couple.ShowLoveParams
import app.settings.DeviceMkv
import libx.android.design.statusbar.SystemBarCompat
import unnamed.SystemNotification
import unnamed.SystemMsg.SystemNotifyMsgType
import android.annotation.SuppressLint
import com.lanvalix.gim.sdk.model.message.ElementType
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatAudioElement

/**
 * Acts as its own ChatKeyboardActions: bindViews hands this activity to idRootLayout.setupWith, so
 * overrides such as showTips, isRecording, sendText and showGiftPanel are how the keyboard layout
 * asks for permission checks, sends and panels.
 */
class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>() ,  ChatKeyboardActions {

    /**
     * Inflated and added as a recycler header by bindViews only when isIntimacyEnabled is false,
     * and set back to null when it becomes true. Every header update therefore goes through a null
     * check and does nothing in intimacy conversations.
     */
    private var headerBinding: GalvavikChatHeaderBinding? = null

    /**
     * Null until a function config is applied, and readers treat null differently: isChatAllowed
     * lets text and GIF sends through, while showTips, isPanelOpen and isGroupChat read a missing
     * switch as off and toast a null message.
     */
    internal var chatConf: ChatConf? = null

    /**
     * Cached intimacy detail; onShowIntimacyUpdateDialog patches its fid and desc only when it is
     * already non-null, so an update event that arrives earlier only shows its fragment.
     */
    internal var intimacyDetail: IntimacyDetailInfoModel? = null

    /**
     * chatQuestion and uiMessage are set together by openQuestionInput just before the question
     * input screen launches, and onRequestDataResult reads both when it returns, so they must
     * describe the same message.
     */
    internal var chatQuestion: ChatQuestionBean? = null

    internal var uiMessage : UIMessageBean? = null

    /**
     * Set by showTipWithAnimation and read by toggleIntimacyTip to choose between showing the tip
     * and hiding it at once; after the first show, every later toggle with a true flag hides.
     */
    private var canAnimate = false

    @Volatile
    internal var chatQuote: ChatQuoteBean? = null

    /**
     * showTipWithAnimation cancels currentAnimator and keeps its new set in activeAnimator;
     * onDestroy cancels both so no tip animation outlives the views.
     */
    private var currentAnimator: AnimatorSet? = null
    private var activeAnimator: AnimatorSet? = null

    private var messageType: Int = 0

    /**
     * Keyframe x positions for the two head views in startTopHeadViewAnimation, where left and
     * right swap their sets in Arabic; headOffsetX is also where showCoupleSuccessAnimation parks
     * one head before the fade-in.
     */
    private var hiddenOffsetX = 0f
    private var headOffsetX = 0f

    private var avatarTopY = 0f
    private var avatarLeftX = 0f
    private var coupleLeftX = 0f

    private var dragStartY = 0f
    private var dragDeltaX = 0f
    private var dragDeltaY = 0f
    private var dragThreshold = 0f

    /**
     * Guards loadHistoryData: set true before the history task is launched, and while it stays
     * true further calls from pull-to-refresh or scrolling near the top log and return instead of
     * starting a second load.
     */
    internal var busy = false

    // ── Fields ────────────────────────────────────────────────────────────

    private var chatType: Int = 0

    // --- Peer & Adapter ---
    internal lateinit var userInfo: BaseUserInfo

    /**
     * Filled from GalvavikConfigSp.userInfo in onViewBindingCreated before initLogic runs; with no
     * signed-in user the activity finishes there. Gift and CP effects read it for the local side
     * of sender and receiver.
     */
    internal lateinit var selfInfo: UserInfo
    /**
     * Built in bindViews only after the chat module context is found; when that context is null
     * bindViews returns before assigning it, which is why isChatAdapterInitialized and
     * onUpdateMessageEvent check initialization first.
     */
    internal lateinit var chatAdapter: SingleChatAdapter
    /**
     * Quick-reply row adapter created in bindViews; updateGreetings fills it and onGreetingClick
     * handles taps on its items.
     */
    private lateinit var greetingAdapter: ChatRecommendReplyAdapter

    // endregion
    private var backPressCallback: ActivityEventHelper.EventListener? = null

    // 亲密度面板Fragment
    private var intimacyFragment: IntimacyFragment? = null

    /**
     * Static helpers that take the activity explicitly. Network and dialog callbacks call into
     * them, and most relaunch on the activity's lifecycleScope so the work runs on the main
     * dispatcher and stops with the activity.
     */
    companion object {
        /** The launcher itself, for the callers that reach it as SingleChatActivity.launcher. */
        val launcher: Companion
            get() = this


        /**
         * Enters the peer's current room by room id and cover with source 1001; only a failed
         * entry produces a toast.
         */
        private fun joinLantaRen(
            it: LantaRenBean,
            activity: SingleChatActivity,
            v: View
        ) {
            RoomManager.enterRoom(it.identity?.room_id, activity, it.new_cover, 1001) { success, msg ->
                showResultToast(success, msg)
            }
        }

        /**
         * lifecycleScope runs updateIntimacy on the main dispatcher whatever thread the API
         * callback arrived on.
         */
        private fun handleIntimacy(
            activity: SingleChatActivity,
            dto: ResponseDTO<IntimacyDetailInfoModel?>
        ) {
            activity.lifecycleScope.launch { updateIntimacy(activity, dto) }
        }

        /**
         * A featured signed-in user confirms before following, with the follow string as the
         * confirm text; anyone else follows at once. The member onFollowClick(view) does the same
         * with the featured-follow confirm text.
         */
        private fun onFollowClick(
            activity: SingleChatActivity, v: View
        ) = if (GalvavikConfigSp.getUserInfo()?.isFeatured == true) {
            val text = ResourceUtils.resourceString(StringIds.follow)
            activity.showConfirmDialog(text) { followAfterConfirm(activity) }
        } else {
            activity.toggleFollow(activity.getUserUid(), true)
        }

        private fun followAfterConfirm(activity: SingleChatActivity) = activity.toggleFollow(activity.getUserUid(), true)

        /**
         * Success is silent; only a failed result shows msg.
         */
        private fun showResultToast(success: Boolean, msg: String?) {
            if (!success) ToastUtil.showToast(msg)
        }

        /**
         * Observer path for fresh peer info registered in loadUserInfo; the update is applied by
         * onUserInfoObserved on lifecycleScope.
         */
        private fun onUserInfoChanged(
            activity: SingleChatActivity,
            info: OptionalUserInfo?
        ) {
            activity.lifecycleScope.launch {
                activity.onUserInfoObserved(info)
            }
        }

        private fun unfollowUser(
            activity: SingleChatActivity, v: View
        ) = activity.toggleFollow(activity.getUserUid(), false)

        /**
         * Backs the lazy viewModel property, so the view model is resolved on first use instead of
         * at construction.
         */
        private fun createViewModel(activity: SingleChatActivity): SingleChatViewModel = MviRepoUtils.getViewModel(
            activity,
            SingleChatViewModel::class.java,
        )

        /**
         * Dispatched explicitly to Main so applyFunctionConfig runs on the UI thread whatever
         * thread delivered the config.
         */
        private fun handleFunctionConfig(
            activity: SingleChatActivity,
            dto: ResponseDTO<ChatConf>
        ) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.applyFunctionConfig(dto)
            }
        }

        /**
         * resetToNormal also reports whether anything was reset, which handleBack relies on; here
         * the result is ignored. showQuote posts this 100 ms after showing a quote.
         */
        private fun collapseKeyboard(activity: SingleChatActivity) {
            activity.getBinding()?.idRootLayout?.resetToNormal()
        }
        /**
         * Extra keys read back by initLogic. start writes the same keys as string literals, so a
         * rename here has to be matched there.
         */
        const val TAG_SINGLE_CHAT             = "TAG_SINGLE_CHAT"
        const val TAG_SINGLE_CHAT_SOURCE      = "TAG_SINGLE_CHAT_SOURCE"
        const val TAG_SINGLE_CHAT_POP_GIFT    = "TAG_SINGLE_CHAT_POP_GIFT"

        internal const val TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL = "TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL"
        internal const val TAG_IS_FROM_ENTER                      = "TAG_IS_FROM_ENTER"
        /**
         * Clears the pending quote and hides its preview through deleteQuote.
         */
        fun refreshChatState2(activity: SingleChatActivity) {
            activity.deleteQuote()
        }

        fun applyUserInfo(activity: SingleChatActivity, info: UserInfo) {
            activity.bindUserInfo(info)
        }

        fun applyOtherLabels(activity: SingleChatActivity, list: List<UserResourceModel>) {
            activity.showOtherLabels(list)
        }

        /**
         * Acts only when the voice permissions were granted; a denial does nothing. With
         * permission it shows loading, sends the voice call request for the peer and self uids,
         * and handles the response on lifecycleScope.
         */
        private fun fetchRelation(activity: SingleChatActivity, callingState: Boolean) {
            if (callingState) {
                activity.showLoading(true)
                SocialApiService.sendVoiceCalling(activity.userInfo.uid, activity.selfInfo.uid) { response ->
                    activity.lifecycleScope.launch { activity.handleCallResult(response) }
                }
            }
        }

        /**
         * Item id "-1" is the placeholder that updateGreetings puts at index 0 and opens the
         * greeting editor dialog; every other item is sent as a fast-reply text and reported.
         */
        private fun onGreetingClick(activity: SingleChatActivity, view: View, position: Int, item: LocalGreetingBean) {
            if (item.id == "-1") {
                MyGreetingDialog().showInActivity(activity, "MyGreetingDialog")
            } else {
                activity.sendText(item.content, true)
                AppEventReporter.reportFastReplyClick()
            }
        }

        /**
         * Passes numberOfGift into followUser's type parameter and autoFollow as the relation to
         * set, so true follows and false unfollows the given uid.
         */
        fun playGiftEffect(activity: SingleChatActivity, uid: Long, numberOfGift: Long, autoFollow: Boolean) {
            followUser(activity, uid, numberOfGift, autoFollow)
        }

        /**
         * Moves the oasis invite result onto lifecycleScope; pinOptionResultFlow receives the
         * dialog so it can close it after handling.
         */
        private fun onOasisResponse(activity: SingleChatActivity, dialog: BottomOptionDialog, it1: ResponseDTO<Any>) {
            activity.lifecycleScope.launch {
                activity.pinOptionResultFlow(it1, dialog)
            }
        }

        /**
         * Extras consumed by ReportActivity: the peer uid as the report target and the chat report
         * content type.
         */
        private fun putReportExtras(activity: SingleChatActivity, intent: Intent) {
            intent.putExtra("TAG_REPORT_ID", activity.userInfo.uid)
            intent.putExtra("TAG_REPORT_CONTENT", ReportContent.CHAT)
        }

        /**
         * Finds the gift message by uniqueMessageId and asks its row to play the count animation.
         * The adapter position is headerCount plus the list index: with one header and the gift at
         * index 4 the holder is looked up at 5. A missing message gives -1, which finds no gift
         * holder, and an off-screen row yields a null holder; both leave it unanimated.
         */
        private fun scrollToGiftItem(activity: SingleChatActivity, gimMsg: GimMessage) {
            try {
                // 从后往前查找该消息在列表中的位置
                val position = activity.chatAdapter.dataList.indexOfLast { each ->
                    TextUtils.equals((each as UIMessageBean).gimMessage?.uniqueMessageId, gimMsg.uniqueMessageId)
                }
                val recyclerView = activity.requireBinding().idPullRefreshLayout.recyclerView
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(recyclerView.headerCount + position)
                activity.logMessage("gift position=$position,viewHolder:$viewHolder")
                if (viewHolder is ChatGiftRebateViewHolder) {
                    viewHolder.playCountAnimation()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * A null path sends nothing; otherwise the local photo is sent from an IO coroutine.
         */
        private fun sendPhoto(
            activity: SingleChatActivity,
            uid: Long,
            toComplete: Picture,
            photoPath: String?
        ) {
            if (photoPath == null) return
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.sendLocalPhoto(photoPath, toComplete, uid)
            }
        }

        /** Refusals that need coins lead to the recharge page, tagged with [source]. */
        fun openRecharge(activity: SingleChatActivity, source: Int) {
            RechargeActivity.start(activity, source)
        }

        /**
         * These accessors let code outside the class read the peer, adapter, config and users;
         * getChatAdapter and the two user getters throw while their lateinit backing fields are
         * unset.
         */
        fun getPeerUidOf(activity: SingleChatActivity): Long {
            return activity.getUserUid()
        }

        fun getChatAdapter(activity: SingleChatActivity): SingleChatAdapter? {
            return activity.chatAdapter
        }

        fun getChatConf(activity: SingleChatActivity): ChatConf? {
            return activity.chatConf
        }

        fun getSelfInfo(activity: SingleChatActivity): UserInfo = activity.selfInfo

        fun getUserInfo(activity: SingleChatActivity): BaseUserInfo = activity.userInfo

        /**
         * Reads the same lazy as chatContextLazy, so the module context is looked up once per
         * activity.
         */
        fun getChatContextOf(activity: SingleChatActivity): ChatContext? {
            return activity.chatContextLazy.value
        }

        private fun stopAudioPlayback() {
            AmrManager.stopAudio()
        }

        /**
         * Splits the peer's labels by id against the signed-in user's labels. Shared labels are
         * all shown; the rest are capped at three under a title chosen by gender 2. Example: peer
         * labels A, B, C, D, E and own label B give shared B and others A, C, D, with E dropped.
         * An empty group leaves its views untouched, and with no signed-in user nothing is shown.
         */
        private fun bindUserLabels(
            labels: List<UserResourceModel>,
            activity: SingleChatActivity
        ) {
            val myInfo = GalvavikConfigSp.userInfo ?: return
            val sameLabels = mutableListOf<UserResourceModel>()
            val otherLabels = mutableListOf<UserResourceModel>()
            val myLabels = myInfo.labels
            for (resource in labels) {
                val found = myLabels.any { item -> item.id == resource.id }
                if (found) sameLabels.add(resource) else otherLabels.add(resource)
            }
            // Show the labels shared with the current user
            if (sameLabels.isNotEmpty()) {
                activity.headerBinding?.sameLabelLayout?.removeAllViews()
                activity.headerBinding?.tvSameLabelTag?.visibility = View.VISIBLE
                activity.headerBinding?.sameLabelLayout?.visibility = View.VISIBLE
                for (labelModel in sameLabels) {
                    val labelView = UserMineLabelView(activity)
                    labelView.bindData(labelModel)
                    activity.headerBinding?.sameLabelLayout?.addView(labelView)
                }
            }
            // Show up to three of the other labels
            if (otherLabels.isNotEmpty()) {
                activity.headerBinding?.herLabelLayout?.removeAllViews()
                activity.headerBinding?.tvHerLabelTag?.visibility = View.VISIBLE
                activity.headerBinding?.tvHerLabelTag?.setText(
                    if (activity.userInfo.gender == 2)
                        ResourceIds3.labelTitleGender2
                    else
                        ResourceIds3.labelTitleDefault
                )
                activity.headerBinding?.herLabelLayout?.visibility = View.VISIBLE
                for (labelModel in otherLabels.take(3)) {
                    val labelView = UserMineLabelView(activity)
                    labelView.bindData(labelModel)
                    activity.headerBinding?.herLabelLayout?.addView(labelView)
                }
            }
        }

        /**
         * The duration argument is the tagId from onRecordFinished, the same value given to
         * appendAudioMessage for the placeholder row. A successful upload sends the record with
         * its url, empty if none, on IO; a failure shows a toast and reports a send failure under
         * the SEND_AUDIO code.
         */
        private fun onAudioUploaded(
            activity: SingleChatActivity,
            bean: AudioRecordBean,
            duration: Long,
            success: Boolean,
            url: String?
        ) {
            if (success) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    sendAudioRecord(activity, url.orEmpty(), bean, duration)
                }
            } else {
                ToastUtil.showToastRes(ResourceIds3.audioUploadFailed)
                AppEventReporter.reportP2pSendFail(
                    activity.getUserUid().toString(),
                    ChatCode.SEND_AUDIO.code,
                    false,
                    "语音上传阿里云失败"
                )
            }
        }

        /**
         * Loading is cleared before any branch. A success with data shows the result; a special
         * error code opens the forward flow, a recharge code opens the recharge dialog with the
         * ring's price and source 1104, and anything else toasts the server message. coins
         * receives the tabType that sendGift passed.
         */
        private fun onShowLoveResponse(
            activity: SingleChatActivity,
            bean: GiftBean,
            coins: Int,
            chatCallback: Runnable,
            response: ResponseDTO<CoupleShowLoveModel>
        ) {
            activity.showLoading(false)
            if (response.isSuccess && response.data != null) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.showLoveResult(response, coins, chatCallback)
                }
            } else {
                val code = response.errorCode
                if (ErrorCodeChecker.isSpecialErrorCode(code)) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showLoveForward()
                    }
                } else if (ErrorCodeChecker.isRechargeErrorCode(code)) {
                    ErrorCodeChecker.showRechargeDialog(activity, bean.price, 1104)
                } else {
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
        /**
         * Shows loading, then asks the server to set the relation; onFollowResult moves the
         * outcome onto lifecycleScope where handleFollowResult applies it.
         */
        fun followUser(
            activity: SingleChatActivity, id: Long, type: Long, is_follow: Boolean
        ) {
            val uid = id

            activity.showLoading(true)

            UserApiService.updateRelation(
                uid, is_follow
            ) { result ->
                onFollowResult(activity, is_follow, uid, result)
            }
        }

        private fun onFollowResult(
            activity: SingleChatActivity,
            isFollow: Boolean,
            uid: Long,
            result: ResponseDTO<UpdateRelationModel?>
        ) {
            activity.lifecycleScope.launch {
                activity.handleFollowResult(result, isFollow, uid)
            }
        }

        /**
         * Both click helpers here only tidy the screen: the first clears the quote, the second
         * hides the gift panel.
         */
        fun onGiftClick(activity: SingleChatActivity, view: View) {
            activity.deleteQuote()
        }

        fun onSecondaryClick(activity: SingleChatActivity, view: View) {
            activity.hideGiftPanel()
        }
        /**
         * Launches the chat only for a non-null activity and peer, and returns for the signed-in
         * user's own uid. All extras are written inside the intent builder, where
         * ChatMessageBuilder also learns the source.
         */
        fun start(
            activity: Activity?,
            source: Int,
            userInfo: BaseUserInfo?,
            popGift: Boolean = false,
            coupleShowLoveModel: CoupleShowLoveModel? = null,
            isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code,
            feed: Feed? = null
        ) {
            if (activity == null || CheckUtils.isNull(userInfo)) return
            if (GalvavikConfigSp.isCurrentUser(userInfo?.uid ?: 0L)) return

            ActivityUtils.startActivityWithIntent(
                activity,
                SingleChatActivity::class.java
            ) { intent: Intent ->
                intent.putExtra(
                    "TAG_SINGLE_CHAT",
                    userInfo
                )
                intent.putExtra(
                    "TAG_SINGLE_CHAT_SOURCE",
                    source
                )
                intent.putExtra(
                    "TAG_SINGLE_CHAT_POP_GIFT",
                    popGift
                )
                intent.putExtra(
                    "TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL",
                    coupleShowLoveModel
                )
                intent.putExtra(
                    "TAG_IS_FROM_ENTER",
                    isFromEnter
                )
                intent.putExtra(
                    "feed",
                    feed
                )
                ChatMessageBuilder.setSourceFrom(source)
            }

            // After launching, the peer's info is requested through the chat module context with
            // no callback, so the request is already under way when the new screen's loadUserInfo
            // asks for it.
            val dateContext = GalvavikApplication.instance.getModuleContext(
                ContextType.CHAT_CONTEXT
            ) as ChatContext?
            dateContext?.fetchUserInfo(userInfo!!.uid, null)
        }
    }

    private val tag = "SingleChatActivity"

    /**
     * Both view models are lazy and are created from this activity on first use.
     */
    internal val viewModel: SingleChatViewModel by lazy { createViewModel(this) }
    internal val greetingViewModel by lazy {
        getViewModel(this, MyGreetingViewModel::class.java)
    }

    /**
     * Referenced through plainErrorCodes in handleSendError.
     */
    private val blockedIds = listOf(
        610004,
        610005,
        300101,
        300103,
        300104,
        300105,
    )

    /**
     * One Gson instance shared by question answers, system message beans and send-error parsing.
     */
    internal val gson = Gson()
    /**
     * Threshold for loading older history: the scroll listener starts a load when the top visible
     * adapter position drops below this while scrolling up.
     */
    private val pageSize = 10

    /**
     * True from onResume until onStop.
     */
    private var resumed = true

    private var isLoading = AtomicBoolean(true)

    /**
     * Same lazy lookup as chatContextLazy; loadHistoryData returns early when it is null.
     */
    private val chatContext: ChatContext? by lazy {
        chatContextLazy.value
    }

    /**
     * Set through setQuickReplies and turned into greeting rows by updateGreetings; an empty list
     * hides the row.
     */
    private var quickReplyList: List<String> = emptyList() // 初始为空

    internal val isChatAdapterInitialized: Boolean
        get() = this::chatAdapter.isInitialized

    /** Keeps the quick replies that updateGreetings shows above the input. */
    internal fun setQuickReplies(list: List<String>) {
        quickReplyList = list
    }

    /**
     * One gift context shared by the gift panel and the requestGifts calls in initLogic,
     * checkGiftAndPlay and onGiftRedEvent, so all of them use the same instance.
     */
    private val eventManager: GiftContext = GiftContextImpl()

    // =====================================================================
    // Real‑time message listener
    // =====================================================================
    private val gimMsgListener = object : MessageListener() {
        /**
         * 收到消息
         */
        override fun onMessagesReceived(messages: List<GimMessage>) {
            // Received messages go to processReceivedMessages on Dispatchers.IO; the SDK callback
            // itself does no UI work.
            logMessage("onReceiveMessage: ${messages.size}")
            lifecycleScope.launch(Dispatchers.IO) { processReceivedMessages(messages, this@SingleChatActivity) }
        }

        /**
         * 对方已读消息
         */
        override fun onReadSeqChanged(
            convID: String,
            readSeq: Long,
            unread: Long
        ) {
            // In this chat the conversation id is the peer uid as a string; read events for any
            // other conversation are dropped.
            if (convID != getPeerUidOf(this@SingleChatActivity).toString()) return
            logMessage("onReceiveMessageRead: convID:$convID, mConvID:${getPeerUidOf(this@SingleChatActivity)}, readSeq:$readSeq,unread:$unread")
            lifecycleScope.launch { activityMsgReadsObserverRefresh() }
        }

        override fun onUserRead(
            convId: String,
            userId: String,
            chatSeq: Long,
            talkType: TalkType
        ) {
            // Applies only to this peer's C2C conversation. After the withdrawn seq is flagged,
            // every loaded message with a larger chatSeq goes to refreshMessages so quotes of it
            // can change state. Example: withdrawing seq 40 with loaded seqs 38 to 42 passes 41
            // and 42; rows without a GimMessage count as 0 and are left out.
            if (convId == getPeerUidOf(this@SingleChatActivity).toString() && talkType == TalkType.Talk_C2C) {
                //对方撤回了某条消息
                logMessage("onWithdrawMessage:userID:$userId,chatSeq:$chatSeq")

                try {
                    //移除指定消息
                    chatAdapter.updateWithdrawFlag(chatSeq)

                    //刷新该消息之后的全部消息
                    val list: List<GimMessage> = chatAdapter.dataList.filter {
                        (it.gimMessage?.chatSeq ?: 0L) > chatSeq
                    }.mapNotNull {
                        it.gimMessage
                    }.toList()

                    refreshMessages(list, chatSeq)
                } catch (tr: Throwable) {
                    CommonLog.e("safeThrowable", tr)
                }
            }
        }

    }

    // =====================================================================
    // Connection status listener
    // =====================================================================
    private val connectListener = object : ConnectionListener {
        // Every successful connect tries the one-time clear and report; tryClearAndReportAbs does
        // nothing once it has run or while the report is disabled.
        override fun onConnected() {
            logMessage("Gim-onConnected")

            tryClearAndReportAbs()
        }

        override fun onConnecting() {
            logMessage("Gim-onConnecting")
        }

        override fun onConnectFail(errorCode: Int) {
            logMessage("Gim-onConnectFail $errorCode")
        }

        override fun onKickOff() {
            logMessage("Gim-onKickOff")
        }

        override fun onUserSignExpired() {
            logMessage("Gim-onUserSignExpired")
        }
    }

    // 变更回调
    private val userInfoObserver = ValueCallback<OptionalUserInfo?> { info ->
        onUserInfoChanged(this, info)
    }

    // =====================================================================
    // Broadcast receiver for date
    // =====================================================================
    private val dateReceiver = object : BroadcastReceiver() {
        // Date, time and time-zone broadcasts refresh the date label. The receiver is registered
        // in onResume and unregistered in onPause, so it listens only while the screen is in the
        // foreground.
        override fun onReceive(context: Context, intent: Intent) {
            updateCurrentDate()
        }
    }

    /**
     * Hides the intimacy rules tip. showTipWithAnimation posts it three seconds after the tip
     * appears, toggleIntimacyTip removes it to hide at once, and runPendingTask, as pendingTask,
     * removes and runs it immediately.
     */
    private val hideRunnable = Runnable {
        getBinding()?.tvIntimacyRules?.let { hidePopupView(it) }
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started; the result goes to onRequestDataResult.
     */
    internal val questionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRequestDataResult(result)
        }

    /**
     * Used in startTopHeadViewAnimation as the ring's start delay (150 ms) and its scale duration
     * (120 ms).
     */
    private var currentIndex = 150
    private var maxInputLength = 120

    // --- Animation State ---
    private var animatorSets = mutableListOf<AnimatorSet>()

    /**
     * Throws while userInfo is still unset, so callers that can run early check
     * this::userInfo.isInitialized first.
     */
    internal fun getUserUid(): Long = userInfo.uid

    // 刷新头部的 VIP、新人标识、昵称、关注按钮与房间状态
    internal fun updateHeader(info: OptionalUserInfo) {
        // Needs the header, so it does nothing in intimacy conversations. The VIP badge shows only
        // for a vip level above 0; a null vip or level hides it.
        val binding = headerBinding ?: return
        if (info.glory?.vip != null) {
            val vip = info.glory?.vip
            if ((vip?.vipLevel ?: 0) > 0) {
                binding.ivVipLv.visibility = View.VISIBLE
            } else {
                binding.ivVipLv.visibility = View.GONE
            }
        } else {
            binding.ivVipLv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(info.user?.newbieIcon)) {
            binding.ivNewbie.visibility = View.VISIBLE
            PictureLoader.loadImage(info.user?.newbieIcon, binding.ivNewbie)
        } else {
            binding.ivNewbie.visibility = View.GONE
        }
        // Both the header name and the title bar name get the VIP style, each on its own base
        // color.
        binding.tvName.setVipNameStyle(info.user?.uid, info.glory?.vip, ColorIds.primaryText)
        getBinding()?.tvTitle?.setVipNameStyle(info.user?.uid, info.glory?.vip, ColorIds.titleText)
        refreshFollowButton(info.user?.type, info.extend?.relation ?: 0)
        // An online peer in a room gets the living animation, and tapping the avatar or the
        // animation enters that room; otherwise the animation is hidden and paused. The online dot
        // shows only when the animation is hidden and the peer is online, so the two do not show
        // together.
        val currentRoom: LantaRenBean? = info.room?.currentRoom
        if (info.user?.online() == true && currentRoom != null) {
            binding.ivAnim.visibility = View.VISIBLE
            binding.pagView.loadAsset("galvavik_anim_voice_room_living_black.pag")
            ClickUtils.setOnClick(arrayOf<View>(binding.ivHead, binding.ivAnim)) { view ->
                joinLantaRen(currentRoom, this, view)
            }
        } else {
            binding.ivAnim.visibility = View.GONE
            binding.pagView.pause()
        }
        if (binding.ivAnim.visibility == View.GONE && info.user?.online() == true) {
            binding.viewOnline.visibility = View.VISIBLE
            return
        }
        binding.viewOnline.visibility = View.GONE
    }

    /**
     * The config response goes to handleFunctionConfig, which applies it on Main.
     */
    private fun getFunctionConfig() {
        ConfigRepository.fetchChatFunction(userInfo.uid) { dto -> handleFunctionConfig(this, dto) }
    }

    // 根据关注关系刷新关注按钮的样式、文字与点击事件
    internal fun refreshFollowButton(type: Int?, relation: Int) {
        // Only followable user types or type -100 get a button; for other types the button is left
        // as it was. Each known relation sets color, background, text and click action and
        // returns; for example RELATION_FOLLOW shows the following text with the unfollow action.
        // An unknown relation leaves the button visible with its previous style.
        if (UserTypeChecker.isFollowable(type) || type == -100) {
            logMessage("refreshFollowBtn: $relation")
            // A layout without a follow button has nothing to refresh.
            val tvFollow = getBinding()?.tvFollow ?: return
            tvFollow.visibility = View.VISIBLE
            if (relation == UserRelation.RELATION_NONE.code) {
                tvFollow.setTextColor(ResourceUtils.getColor(ColorIds.primaryText))
                tvFollow.setBackgroundResource(DrawableIds.bgFollow)
                tvFollow.text = ResourceUtils.resourceString(StringIds.follow)
                tvFollow.setOnClickFunction { view -> onFollowClick(this, view) }
                return
            }
            if (relation == UserRelation.RELATION_FOLLOW.code) {
                tvFollow.setTextColor(ResourceUtils.getColor(ColorIds.secondaryText))
                tvFollow.setBackgroundResource(DrawableIds.bgFollowing)
                tvFollow.text = ResourceUtils.resourceString(StringIds.following)
                tvFollow.setOnClickFunction { view -> unfollowUser(this, view) }
                return
            }
            if (relation == UserRelation.RELATION_FOLLOWED.code) {
                tvFollow.setTextColor(ResourceUtils.getColor(ColorIds.primaryText))
                tvFollow.setBackgroundResource(DrawableIds.bgFollow)
                tvFollow.text = ResourceUtils.resourceString(StringIds.followBack)
                // Follow-back uses the member onFollowClick, whose confirm dialog uses the
                // featured-follow text.
                tvFollow.setOnClickFunction { view -> onFollowClick(view) }
                return
            }
            if (relation == UserRelation.RELATION_FRIEND.code) {
                tvFollow.setTextColor(ResourceUtils.getColor(ColorIds.secondaryText))
                tvFollow.setBackgroundResource(DrawableIds.bgFollowing)
                tvFollow.text = ResourceUtils.resourceString(StringIds.friends)
                tvFollow.setOnClickFunction { view -> onUnfollowClick(view) }
            }
        }
    }

    /**
     * The intimacy level arrives through handleIntimacy on lifecycleScope.
     */
    private fun getIntimacy() {
        UserApiService.getIntimacyLevel(userInfo.uid) { dto -> handleIntimacy(this, dto) }
    }

    // 按当前语言选择配对成功文字动画
    private fun getCpSuccessTextPag(): String = when (LanguageManager.getCurrentLanguage()) {
        // Turkish and Arabic have their own text asset; any other language uses the English one.
        Language.TURKISH -> "galvavik_cp_success_text_tr.pag"
        Language.ARABIC -> "galvavik_cp_success_text_ar.pag"
        else -> "galvavik_cp_success_text_en.pag"
    }

    /**
     * Only a successful response whose data is true counts as added; anything else shows the
     * server message. Either toast runs on lifecycleScope.
     */
    private fun addToBlackList(userId: Long) {
        UserApiService.addBlacklist(userId) { lifecycleScope.launch {
            if (it.isSuccess && it.data == true) {
                ToastUtil.showToastRes(ResourceIds3.addBlackSuccess)
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        } }
    }
    // Send error codes that are only shown as a numeric toast
    private val plainErrorCodes: List<Int> = blockedIds
    private var binded: Boolean = false
    private var initialized: Boolean = false
    /**
     * hidePopupView acts only while this is true and clears it before animating, so a second hide
     * does not start another animation.
     */
    private var isPopupShown: Boolean = false
    private var hideAnimatorSet: AnimatorSet? = null
    private var showAnimatorSet: AnimatorSet? = null
    /**
     * Gift fly animations started by startEffectAnimation; cancelAllAnimators cancels them in
     * onDestroy.
     */
    internal var runningAnimators: MutableList<AnimatorSet> = ArrayList()
    /**
     * Aliases: pendingTask is hideRunnable and userInfoCallback is userInfoObserver.
     */
    private val pendingTask: Runnable = hideRunnable
    private val userInfoCallback: ValueCallback<OptionalUserInfo?> = userInfoObserver

    /**
     * Positions and durations filled by initCoupleSuccessAnimParams from the screen width.
     */
    private var screenWidth: Int = 0
    private var leftStartX: Float = 0f
    private var rightStartX: Float = 0f
    private var leftEndX: Float = 0f
    private var leftFarX: Float = 0f
    private var leftNearX: Float = 0f
    private var centerLeftX: Float = 0f
    private var centerRightX: Float = 0f
    private var rightNearX: Float = 0f
    private var travelDistance: Float = 0f
    private var firstStageDuration: Int = 0
    private var secondStageDuration: Int = 0

    /**
     * Featured signed-in users confirm with the featured-follow text before following; others
     * follow at once.
     */
    private fun onFollowClick(view: View) {
        val ownInfo = GalvavikConfigSp.userInfo
        if (ownInfo != null && ownInfo.isFeatured) {
            val text = resourceString(StringIds.featuredFollowConfirm)
            showConfirmDialog(text) {
                toggleFollow(getUserUid(), true)
            }
        } else {
            toggleFollow(getUserUid(), true)
        }
    }

    private fun onUnfollowClick(view: View) {
        toggleFollow(getUserUid(), false)
    }

    /**
     * Three outcomes. A non-null desc with a code outside plainErrorCodes, where the code is
     * 610006 and desc is valid JSON, is parsed as a ChatErrorBean, handled by its inner code and
     * reported with the bean's msg. Any other non-null desc outside that list is reported only,
     * with no toast. A null desc or a listed code shows the code as a toast, e.g. 300101 shows
     * "300101". A null parse result returns without reporting.
     */
    internal fun handleSendError(errCode: Int, desc: String?, gimMsg: GimMessage, isFastReply: Boolean) {
        logMessage("handleSendError, errorCode:$errCode,desc:$desc")
        if (desc != null && !plainErrorCodes.contains(errCode)) {
            if (errCode == 610006 && JsonWrapper(desc).isValid) {
                val bean = gson.fromJson(desc, ChatErrorBean::class.java) ?: return
                when (bean.code) {
                    1011013 -> {
                        // The tag check keeps a second dialog from stacking when sends fail
                        // repeatedly; codes 1011013 and 1011019 open the same dialog and differ
                        // only in its boolean flag.
                        if (supportFragmentManager.findFragmentByTag("CallLimitTipsDialog") == null) {
                            ChatSayHiGiftDialog(
                                chatConf?.unlockChatConf, userInfo.uid, false, ValueCallback<Boolean> { }
                            ).showInActivity(this, "CallLimitTipsDialog")
                        }
                    }

                    1011019 -> {
                        if (supportFragmentManager.findFragmentByTag("CallLimitTipsDialog") == null) {
                            ChatSayHiGiftDialog(
                                chatConf?.unlockChatConf, userInfo.uid, true, ValueCallback<Boolean> { }
                            ).showInActivity(this, "CallLimitTipsDialog")
                        }
                    }

                    1061403 -> {
                        // Users allowed to buy a pay pack get a toast and the pack dialog; others
                        // get the plain recharge dialog with source 1001.
                        if (GalvavikBizMkv.canBuyPayPack) {
                            ToastUtil.showToastRes(StringIds.coinsNotEnough)
                            RechargePackHelper.showRechargePackDialog(this, 1001, 2, 1)
                        } else {
                            showRechargeDialog(1001)
                        }
                    }
                }
                AppEventReporter.reportP2pSendFail(
                    gimMsg.convId, gimMsg.elemType, isFastReply, bean.msg ?: ""
                )
                return
            }
            AppEventReporter.reportP2pSendFail(gimMsg.convId, gimMsg.elemType, isFastReply, desc)
            return
        }
        ToastUtil.showToast(errCode.toString())
        AppEventReporter.reportP2pSendFail(gimMsg.convId, gimMsg.elemType, isFastReply, desc ?: "")
    }

    /**
     * Blank urls are dropped first, so a list of only empty strings hides the wall just as null
     * does. sendMessage calls this with an empty list, hiding the wall once the user sends. The
     * shadow over the wall opens the profile with source 1155.
     */
    internal fun bindPhotoWall(photoWall: List<String>?) {
        val list = photoWall?.filter { !TextUtils.isEmpty(it) } ?: emptyList()
        if (list.isEmpty()) {
            headerBinding?.rvPicWall?.visibility = View.GONE
        } else {
            headerBinding?.rvPicWall?.visibility = View.VISIBLE
            val adapter = ChatTopPicWallAdapter(this, list.toMutableList())
            headerBinding?.rvPicWall?.adapter = adapter
            headerBinding?.rvPicWallShadow?.setOnClickFunction {
                openUserProfile(userInfo.uid, 1155)
            }
        }
    }

    /**
     * isClickable doubles as a state flag: showCoupleLove sets it true, the first hide sets it
     * false, and a later hide while false returns. After the exit animation the container is gone,
     * its back-stack entry is popped, and the resize input mode that showCoupleLove replaced with
     * pan is restored.
     */
    private fun hideCoupleLovePanel() {
        if (getBinding()?.coupleLoveContainer?.isClickable == false) {
            return
        }
        getBinding()?.coupleLoveContainer?.isClickable = false
        val animation = AnimationUtils.loadAnimation(this, AnimIds.panelExit)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                getBinding()?.coupleLoveContainer?.visibility = View.GONE
                supportFragmentManager.popBackStack("IMCoupleLovePanel", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        })
        getBinding()?.coupleLoveContainer?.startAnimation(animation)
    }

    /**
     * Registers the observer for fresh info first, then binds any cached copy right away so the
     * header is filled before the network answers.
     */
    private fun loadUserInfo(uid: Long) {
        chatContextLazy.value?.fetchUserInfo(uid, userInfoCallback)
        chatContextLazy.value?.getCachedUserInfo(uid)?.let { info ->
            logMessage("update userinfo by local")
            bindUserInfo(info.user)
            showOtherLabels(info.user?.labels)
            updateHeader(info)
            bindPhotoWall(info.extend?.photoWall)
        }
    }

    /**
     * Cancels a scheduled hide of the intimacy tip and runs it now; resetInput, hideKeyboard,
     * hidePanels, openMorePanel and a long-press verifyPermission all call this.
     */
    private fun runPendingTask() {
        removeCallbacksOnMain(pendingTask)
        pendingTask.run()
    }

    /**
     * Iterates a copy so listeners fired during cancel cannot change the list being walked, then
     * clears all entries.
     */
    private fun cancelAllAnimators() {
        for (set in runningAnimators.toList()) {
            set.cancel()
        }
        runningAnimators.clear()
    }

    /**
     * Same isClickable guard as the couple panel: showGiftPanel sets it true and the first hide
     * sets it false. The panel background is set before the exit animation, and at its end the
     * view is gone and the "gift" back-stack entry added by showGiftPanel is popped.
     */
    private fun hideGiftPanel() {
        if (getBinding()?.flGift?.isClickable == false) {
            return
        }
        getBinding()?.flGift?.isClickable = false
        getBinding()?.flGift?.setBackgroundColor(resourceColor(ColorIds.giftPanelBg))
        val animation = AnimationUtils.loadAnimation(this, AnimIds.panelExit)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                getBinding()?.flGift?.visibility = View.GONE
                supportFragmentManager.popBackStack("gift", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
        getBinding()?.flGift?.startAnimation(animation)
    }

    /**
     * Callers are call, verifyPermission and clearDraft; each receives the grant result through
     * its ValueCallback.
     */
    private fun checkPermissions(action: ValueCallback<Boolean>) {
        // The action hears once whether all of the voice permissions were granted.
        PermissionService.requestFromActivity(
            this,
            PermissionHelper.voicePermissions(),
            PermissionResultCallback(action)
        )
    }

    /**
     * Cancels any show animation, then shrinks and fades the view to zero over one second with an
     * elastic curve; the view stays VISIBLE at zero scale and alpha.
     */
    private fun hidePopupView(targetView: View) {
        if (isPopupShown) {
            isPopupShown = false
            showAnimatorSet?.cancel()
            hideAnimatorSet = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 0.0f)
            val scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 0.0f)
            val alpha = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.0f)
            hideAnimatorSet?.playTogether(scaleX, scaleY, alpha)
            hideAnimatorSet?.interpolator = ElasticInterpolator(0.7f)
            hideAnimatorSet?.duration = 1000L
            hideAnimatorSet?.start()
        }
    }

    /**
     * Only RESULT_OK is handled. The answer goes to answerFrom when the signed-in user asked the
     * question, otherwise to answerTo; a missing extra becomes the text "null" through toString.
     * The bean is then serialized back to JSON.
     */
    private fun onRequestDataResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val answer = result.data?.getStringExtra("result")
            val userInfoFrom = chatQuestion?.userInfoFrom
            if (userInfoFrom != null && GalvavikConfigSp.uid == userInfoFrom.uid) {
                chatQuestion?.answerFrom = answer.toString()
            } else {
                chatQuestion?.answerTo = answer.toString()
            }
            val json = gson.toJson(chatQuestion)
            // The edited bean is written back into the message's custom element before the stored
            // copy is updated off the main thread and the answer is sent.
            uiMessage?.gimMessage?.customElement?.updateElementData(json!!.toByteArray(Charsets.UTF_8))
            lifecycleScope.launch(Dispatchers.IO) {
                requestDataLauncherCoroutine(this@SingleChatActivity)
            }
        }
    }

    // Precomputes positions and durations for the couple success animation
    private fun initCoupleSuccessAnimParams() {
        // Example at 1080 px width and 3 px per dp: leftStartX -288, rightStartX 1080, leftEndX
        // 540 - 288 + 51 = 303, leftFarX 156, leftNearX 204, centerLeftX 396, centerRightX 684,
        // rightNearX 588, travelDistance 558 + 540 = 1098, firstStageDuration (363 + 540) * 500 /
        // 1098 = 411, minus 250 gives 161 ms, and secondStageDuration 500 - 161 = 339 ms. The
        // overlay is hidden first.
        getBinding().coupleSuccessAnimationView.visibility = View.GONE
        screenWidth = screenWidthPixels()
        leftStartX = -dp2px(96f).toFloat()
        rightStartX = screenWidth.toFloat()
        leftEndX = screenWidth / 2f - dp2px(96f) + dp2px(17f)
        leftFarX = screenWidth / 2f - dp2px(96f) - dp2px(32f)
        leftNearX = screenWidth / 2f - dp2px(96f) - dp2px(16f)
        centerLeftX = screenWidth / 2f - dp2px(48f)
        centerRightX = screenWidth / 2f + dp2px(48f)
        rightNearX = screenWidth / 2f + dp2px(16f)
        travelDistance = dp2px(186f) + screenWidth / 2f
        firstStageDuration = ((dp2px(121f) + screenWidth / 2f) * (500 / travelDistance)).toInt() - 250
        secondStageDuration = 500 - firstStageDuration
    }

    /**
     * Shows loading and starts a video call with the given source; the response goes to
     * handleVideoCallResponse.
     */
    private fun requestVideoCall(source: Int) {
        showLoading(true)
        VideoApi.startRallaLia(userInfo.uid, source) { dto ->
            handleVideoCallResponse(this, dto)
        }
    }
    private var messageBean: UIMessageBean? = null
    private val numberList: MutableList<Int> = mutableListOf()

    // ── UI bindings ───────────────────────────────────────────────────────

    private fun bindUserInfo() {
        // Binds the peer from userInfo: title, header name, avatar with its ring, distance only
        // when non-empty, the featured badge and gender with no age. bindUserInfo(user) calls this
        // and then rebinds gender with the age.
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
            // Tapping the header opens the profile with the default source 1001.
            root.setOnClickFunction {
                openUserProfile(userInfo.uid)
            }
            genderView.bind(userInfo.gender, null)
        }
    }

    // ── GIM listeners ─────────────────────────────────────────────────────

    private fun setupImListeners() {

        // The pull layout stays hidden while the first page of history loads; the SDK listeners
        // are added after that load starts and removed in onDestroy.
        viewBinding?.idPullRefreshLayout?.visibility = View.INVISIBLE

        loadHistoryData(true, null, null)
        GimMessageManager.get().addMessageListener(gimMsgListener)
        GimManager.getInstance().addListener(connectListener)
    }

    /**
     * Jumps to the last row twice, 300 ms apart, and only then makes the recycler visible, about
     * 600 ms after the call.
     */
    internal fun scrollToBottom() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            scrollToLastItem()
            delay(300)
            scrollToLastItem()
            getBinding()
                ?.idPullRefreshLayout
                ?.recyclerView
                ?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs from onViewBindingCreated and onNewIntent. A TAG_IGNORE_NULL extra skips all of it.
     * When the extras carry a push bundle, the chat extras are rebuilt from its uid with source
     * 1009, and a VOICE_MINI flag posts a VoiceMiniEvent.
     */
    private fun initLogic() {
        val bundle = intent?.extras
        if (bundle?.getBoolean("TAG_IGNORE_NULL", false) != true) {
            bundle?.run {
                logMessage("has extra: $this")
                val bData = getBundle("TAG_BUNDLE_DATA")
                logMessage("has pushBundle: $bData")
                // Opened from a push: rebuild the chat extras from the bundled uid
                bData?.run {
                    getBoolean("VOICE_MINI", false).takeIf { it }?.let {
                        EventBusProxy.post(VoiceMiniEvent())
                    }
                    val uid = getLong(TAG_SINGLE_CHAT)
                    intent.putExtra(TAG_SINGLE_CHAT, BaseUserInfo(uid))
                    intent.putExtra(TAG_SINGLE_CHAT_SOURCE, 1009)
                    ChatMessageBuilder.setSourceFrom(chatType)
                    (GalvavikApplication.Companion.getInstance()
                        .getModuleContext(ContextType.CHAT_CONTEXT) as ChatContext?)
                        ?.fetchUserInfo(uid, null)
                }
            }

            // No peer extra at all closes the screen.
            val curUserInfo = intent.getSerializableExtra(TAG_SINGLE_CHAT) ?: run { finish(); return }
            val lastUserInfo = if (this::userInfo.isInitialized) userInfo else null
            userInfo = curUserInfo as BaseUserInfo

            // On a new intent for the same peer nothing is rebuilt; a different peer replaces
            // userInfo and runs the whole setup again.
            if (lastUserInfo != null && lastUserInfo.uid == userInfo.uid) {
                logMessage("same user, return directly")
                return
            }

            chatType = intent.getIntExtra(TAG_SINGLE_CHAT_SOURCE, 0)
            logMessage("EnterSource: $chatType")
            val showPaidGift = intent.getBooleanExtra(TAG_SINGLE_CHAT_POP_GIFT, false)

            // Gifts for the peer are requested first; once they load, PopGiftAction runs on Main
            // with the pop-gift flag from the intent.
            eventManager.requestGifts(1001, getUserUid()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    PopGiftAction(showPaidGift)
                }
            }

            bindViews(viewBinding)

            // Conversations in ConversationFilter hide the intimacy icon; bindViews also drops the
            // profile header and the report button for them.
            if (isIntimacyEnabled) {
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
                        // A couple show-love model from the caller opens the couple panel 100 ms
                        // later with the caller's entry type.
                        lifecycleScope.launch {
                            delay(100L)
                            showCoupleLove(
                                chatType,
                                isFromEnter = isFromEnter,
                                coupleShowLoveModel = model
                            )
                        }
                    }
                }

        }
    }

    /**
     * Targets the last message row: list size - 1 + headerCount, at least 0. With 20 messages and
     * one header that is 20; an empty list with no header gives 0. runCatching absorbs failures
     * such as reading chatAdapter before bindViews set it.
     */
    private fun scrollToLastItem() {
        runCatching {
            val recyclerView = viewBinding
                ?.idPullRefreshLayout
                ?.recyclerView ?: return
            recyclerView.layoutManager
                ?.let { it as? LinearLayoutManager }
                ?.scrollToPositionWithOffset(
                    (chatAdapter.dataList.size - 1 + recyclerView.headerCount)
                        .coerceAtLeast(0), 0
                )
        }
    }

    /**
     * Works on the second-to-last row. With fewer than two rows the callback runs at once;
     * otherwise the row and the callback go to sendBackSysStrangerWireCoroutine on IO, and
     * sendMessage's actual send happens only inside that callback.
     */
    private fun sendBackSysStrangerWireMsg(callback: (() -> Unit)? = null) {
        try {
            val adapter = chatAdapter
            val msg = adapter.dataList.getOrNull(adapter.dataList.size - 2) as UIMessageBean? ?: run {
                callback?.invoke(); return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                sendBackSysStrangerWireCoroutine(msg, callback, this@SingleChatActivity)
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

        // Example: rows text, picture A, withdrawn picture, picture B, with B clicked at list
        // index 3, give browser items A and B and start index 1.
        val browserInfos = mutableListOf<MDImageBrowserInfo>()
        var finalPosition = 0

        chatAdapter.dataList.forEachIndexed { i, item ->
            val msg = item as UIMessageBean
            if (msg.gimMessage?.isWithdraw == true) {
                return@forEachIndexed
            }
            when {
                // A local uri takes precedence over the message's picture element, so a picture
                // with a local file is shown from that file.
                !TextUtils.isEmpty(msg.uri) -> {
                    browserInfos.add(
                        MDImageBrowserInfo(
                            msg.uri ?: "",
                            true,
                            PicType.NORMAL,
                            ImageSourceType.ORIGIN_IMAGE
                        )
                    )
                    if (i == selfPosition) finalPosition = browserInfos.size - 1
                }
                msg.gimMessage != null -> {
                    (msg.gimMessage?.pictureElement)?.let {
                        when {
                            // Only GIF and normal picture types add an item; a message without a
                            // picture element adds nothing.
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
                        // The start index points at the last item added, recorded when this row is
                        // the clicked one.
                        if (i == selfPosition) finalPosition = browserInfos.size - 1
                    }
                }
            }
        }

        ImageNavigator.openImageBrowser(this, MDImageBrowserData(finalPosition, browserInfos))
    }

    private var positionOffset = 0
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoveY = 0f
    private var hasInitialized = false
    /**
     * Order matters: listeners and the adapter come first, then the header, the quick-reply row,
     * the config, intimacy and peer requests and the first history load; the layout manager and
     * adapter are attached to the recycler last.
     */
    private fun bindViews(viewBinding: GalvavikActivityChatBinding) {
        viewBinding.root.setOnClickFunction {
            viewBinding.tvIntimacyRules.visibility = View.GONE
        }
        // The keyboard layout gets this activity both as host and as its ChatKeyboardActions, plus
        // the peer uid.
        viewBinding.idRootLayout.setupWith(this, 4, this, getUserUid(), false)
        viewBinding.ivBack.setOnClickFunction {
            handleBack()
        }

        viewBinding.idPullRefreshLayout.setEnabled(true)
        viewBinding.idPullRefreshLayout.setNiceRefreshListener(object : NiceSwipeRefreshLayout.OnNiceRefreshListener {
            // Older messages are loaded by pull-to-refresh and the scroll listener below; the
            // load-more hook only logs.
            override fun onLoadMore() {
                logMessage("onLoadMore")
            }

            override fun onRefresh() {
                logMessage("onRefresh")
                loadHistoryData(false, null, null)
            }
        })
        viewBinding.idPullRefreshLayout.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only upward scrolls are checked: a first child whose adapter position is below
                // pageSize starts a history load. Example: dy -12 with the top row at position 7
                // loads; busy stops repeats while that load runs.
                val topPosition = if (dy < 0) {
                    recyclerView.getChildAt(0)?.let { topChild ->
                        recyclerView.getChildAdapterPosition(topChild)
                    }
                } else null
                topPosition?.takeIf {
                    it < pageSize
                }?.let {
                    logMessage("need load more data")
                    loadHistoryData(false, null, null)
                }
            }
        })
        val recyclerView = viewBinding.idPullRefreshLayout.getRecyclerView()
        // Without a chat module context setup stops here, leaving chatAdapter unset and the rest
        // of the screen unbound.
        val chatContext = chatContextLazy.value ?: return
        chatAdapter = SingleChatAdapter(
            this,
            recyclerView,
            chatContext
        )
        chatAdapter.setAction(object : ChatMessageListener {
            // A row click is treated as a resend. When the row is not the last one, the message is
            // removed and sent again as a retry; the last row is resent in place. Example: 10
            // items and one header give a limit of 10, so position 4 is removed and resent while
            // position 10 is resent directly. If removal throws, the message is still resent.
            override fun onItemClick(position: Int, bean: UIMessageBean) {
                val gimMessage = bean.gimMessage ?: return
                fun removeAndResend() {
                    chatAdapter.removeMessage(gimMessage, null)
                    sendMessage(gimMessage, isRetry = true)
                }
                val isOnlyUploadSucc = position < (chatAdapter.items.size - 1 + recyclerView.headerCount)
                if (isOnlyUploadSucc) {
                    try {
                        removeAndResend()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        logMessage("delete msg and send error:${e}")
                        sendMessage(gimMessage, true)
                    }
                } else sendMessage(gimMessage, true)
            }

            // A long press opens the sender's profile.
            override fun onItemLongClick(position: Int, bean: UIMessageBean) {
                logMessage("onAvatarClick:${bean.user}")
                bean.user?.let { openUserProfile(it.uid) }
            }

            // This callback opens the image browser; the recycler position minus the header count
            // is the list index showImageBrowser compares against.
            override fun onReportClick(position: Int, bean: UIMessageBean) {
                val fId = bean.uri ?: bean.gimMessage?.pictureElement?.fId
                showImageBrowser(fId, position - recyclerView.headerCount)
            }

            // Recall jumps to the quoted message through locateMessage; translate does nothing; a
            // content update starts a translation and resend cancels one.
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

            // Delete opens the newbie reward description link, empty when there is no config, and
            // reports the rule view.
            override fun onDeleteClick(bean: UIMessageBean) {
                LinkDispatcher.dispatch(this@SingleChatActivity, chatConf?.newbieRewardDescLink ?: "")
                AppEventReporter.reportReplyMaleRuleShow()
            }

        })

        // The header is added once and reused; switching to an intimacy conversation removes it
        // and nulls the binding so header updates stop.
        if (!isIntimacyEnabled) {
            if (headerBinding == null) {
                headerBinding = GalvavikChatHeaderBinding.inflate(LayoutInflater.from(this))
                recyclerView.addHeaderView(headerBinding!!.root)
                logMessage("add header view")
            }
        } else {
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
        // 8 dp spacing between quick-reply items.
        viewBinding.recommendRecyclerview.apply {
            val space = dpToPxInt(8)
            addItemDecoration(SpaceItemDecoration(space))
            adapter = greetingAdapter
        }

        if (isIntimacyEnabled) {
            viewBinding.idChatHeadReport.visibility = View.GONE
        } else {
            viewBinding.idChatHeadReport.visibility = View.VISIBLE
        }
        // These calls need userInfo from initLogic; setupImListeners starts the first history load
        // before the adapter is attached below.
        getFunctionConfig()
        getIntimacy()
        bindUserInfo()
        loadUserInfo(userInfo.uid)
        setupImListeners()

        recyclerView.setOnLoadListener(null)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isVerticalScrollBarEnabled = false

        recyclerView.adapter = chatAdapter
        viewBinding.idChatHeadReport.setOnClickFunction { view ->
            showOptionsDialog(view)
        }
        viewBinding.ivIntimacy.setOnClickFunction { view ->
            openIntimacyPage(view)
        }

        // The adapter's question, video guide and party invite rows call back into the activity;
        // null messages are ignored.
        chatAdapter.setQuestionCallback { msg, bean -> msg?.let { openQuestionInput(it, bean) } }
        chatAdapter.setVideoGuideCallback { showVideoCallPriceDialog() }
        chatAdapter.setPartyInviteCallback { it?.let { requestUserStateForMessage(it) } }
    }

    /**
     * Only source 1144 sends the default text, 200 ms after setup, through sendText so it follows
     * the text switch.
     */
    private fun sendCustomDefaultMessage() {
        if (chatType == 1144) {
            lifecycleScope.launch {
                delay(200)
                sendText(ResourceUtils.resourceString(ResourceIds3.chatDefaultMessage))
            }
        }
    }

    /**
     * Runs onConfirm when the confirm button is pressed, through RunOnConfirmListener.
     */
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

    /**
     * A non-empty gif url is sent instead of the icon, but the local effect here flies the static
     * icon from the touch point in both cases.
     */
    private fun sendEmoji(icon: String, pointF: IntArray, gifUrl: String) {
        val messageIcon = if (gifUrl.isEmpty()) icon else gifUrl
        lifecycleScope.launch(Dispatchers.IO) {
            sendEmojiMessage(messageIcon, this@SingleChatActivity)
        }
        playEffect(icon, pointF)
    }

    /**
     * Without a feed extra the callback gets true at once, so the caller's send goes ahead. With
     * one, the feed message is built on IO with source 9025, inserted locally on Main, then sent,
     * and the caller's callback receives that send's result.
     */
    private fun sendFeedMessage(callback: ((Boolean) -> Unit)? = null) {
        val feed = intent.getSerializableExtra("feed") as? Feed ?: run {
            callback?.invoke(true)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val message =
                ChatMessageBuilder.createFeedMessage(getPeerUidOf(this@SingleChatActivity).toString(), feed, 9025) ?: return@launch
            withContext(Dispatchers.Main) {
                sendFeedMessageLocally(message, this@SingleChatActivity)
            }
            sendMessage(message, callback = callback)
        }
    }

    // region 成员变量

    internal val chatContextLazy = lazy {
        // Resolved once on first access; a null module context makes every call made through
        // ?.value a no-op.
        GalvavikApplication.getInstance().getModuleContext(ContextType.CHAT_CONTEXT) as ChatContext?
    }

    /**
     * Each picture gets its own IO coroutine, so the sends run side by side and may finish in any
     * order.
     */
    internal fun sendLocalPictures(imgs: List<String>) {
        for (img in imgs) {
            lifecycleScope.launch(Dispatchers.IO) { sendLocalPicture(img, this@SingleChatActivity) }
        }
    }

    /*
     * 弹出会话操作选项对话框
     * */
    private fun showOptionsDialog(it: View) {
        // isPin is null when the pin state is unknown, and PIN then toasts instead of pinning.
        // Pin, unpin and oasis flows receive the dialog to close it later; block and report close
        // it at once.
        val isPin = chatContextLazy.value?.isConversationMuted(getUserUid().toString())
        val myTeamRelation = getChatConf2()?.myTeamRelation
        val optionList = OptionDialogFactory.buildTeamOptions(isPin, myTeamRelation)
        val optionsMenuDialog = BottomOptionDialog(optionList, userInfo.name)
        optionsMenuDialog.show(supportFragmentManager, getPageTag())
        optionsMenuDialog.setOnOptionClickListener { _, _, _, optionDlgType ->
            when (optionDlgType) {
                OptionDialogType.PIN -> {
                    if (isPin == null) {
                        ToastUtil.showToastRes(ResourceIds3.pin_state_unknown)
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) { pinOptionFlow(optionsMenuDialog) }
                    }
                }

                OptionDialogType.UNPIN -> lifecycleScope.launch(Dispatchers.IO) { pinOptionCancelFlow(optionsMenuDialog) }

                OptionDialogType.INVITE_OASIS, OptionDialogType.APPLY_OASIS -> {
                    showLoading(true)
                    OasisRequests.sendBuildInvite(userInfo.uid, 1001) {
                        onOasisResponse(this@SingleChatActivity, optionsMenuDialog, it)
                    }
                }

                OptionDialogType.BLACK -> {
                    showAddBlackConfirmDialog(userInfo.uid)
                    optionsMenuDialog.dismissDialog()
                }

                OptionDialogType.REPORT -> {
                    ActivityUtils.startActivityWithIntent(this, ReportActivity::class.java) { intent ->
                        putReportExtras(this@SingleChatActivity, intent)
                    }
                    optionsMenuDialog.dismissDialog()
                }

                else -> optionsMenuDialog.dismissDialog()
            }
        }
    }

    /*
* 发送消息
* */
    internal fun sendMessage(gimMsg: GimMessage,
        isRetry: Boolean = false,
        isFastReply: Boolean = false,
        callback: ((Boolean)->Unit) ?= null) {
        // A zero peer uid sends nothing. The quick replies, photo wall and extra bottom padding
        // are removed on Main, then the send waits behind sendBackSysStrangerWireMsg; inside its
        // callback the one-time read report runs and the chat context sends with
        // SendMessageCallback, which carries the caller's callback and fast-reply flag.
        val userId = this.userInfo.uid
        if (userId == 0L) return
        lifecycleScope.launch(Dispatchers.Main) {
            getBinding()?.recommendRecyclerview?.visibility=View.GONE
            bindPhotoWall(emptyList())
            getBinding()?.idPullRefreshLayout?.apply {
                val paddingBottom = 0.dpToPxInt()
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
        sendBackSysStrangerWireMsg {
            tryClearAndReportAbs()
            // 发送完成后的回调
            chatContextLazy.value?.sendMessage(
                gimMsg,
                isRetry,
                SendMessageCallback(this, callback, gimMsg, isFastReply)
            )
        }
    }

    // 礼物或戒指消息尚未播放时，播放对应特效
    internal fun checkGiftAndPlay(gimMsg:GimMessage?) {
        // Plays only for elements not marked played: gifts need played false, CP rings also need
        // an unread letter. Direction follows the sender uid: when it is the signed-in user, self
        // is sender and the peer receiver, otherwise the reverse. The element is then persisted on
        // IO.
        if (gimMsg != null && gimMsg.isCustomMessage) {
            gimMsg.customElement?.let {
                if (it is  ChatGiftElement) {
                    logMessage("is ChatGiftElement")
                    val chatGift = it.chatGiftBean
                    if (chatGift != null && !chatGift.played) {
                        val effect = EffectPlayBean(
                            chatGift.effect,
                            chatGift.img,
                            chatGift.count
                        )
                        if ( GalvavikConfigSp.isCurrentUser(chatGift.fromUID)) {
                            effect.sender =
                                GiftUser(selfInfo.uid, selfInfo.name, selfInfo.avatar)
                            effect.receiver =
                                GiftUser(userInfo.uid, userInfo.name, userInfo.avatar)
                        } else {
                            effect.sender =
                                GiftUser(userInfo.uid, userInfo.name, userInfo.avatar)
                            effect.receiver =
                                GiftUser(selfInfo.uid, selfInfo.name, selfInfo.avatar)
                        }

                        requireBinding().effectAnimView.play(effect)
                        // The gift row is looked up 32 ms after the effect starts.
                        postDelayedOnMain({ scrollToGiftItem(this@SingleChatActivity,gimMsg) }, 32L)

                        lifecycleScope.launch(Dispatchers.IO) { persistGiftElement(chatGift, it, gimMsg) }
                    }
                }

                else if (it is ChatCPMsgElement) {
                    logMessage("is ChatCPMsgElement")
                    val cp = it.chatCPBean
                    if (cp != null && !cp.played && !GalvavikBizMkv.isLetterRead(cp.letterID)) {
                        val effect = EffectPlayBean(
                            cp.effect,
                            cp.ringStaticImg,
                            1
                        )
                        if ( GalvavikConfigSp.isCurrentUser(cp.msgTriggerUid)) {
                            effect.sender =
                                GiftUser(selfInfo.uid, selfInfo.name, selfInfo.avatar)
                            effect.receiver =
                                GiftUser(userInfo.uid, userInfo.name, userInfo.avatar)
                        } else {
                            effect.sender =
                                GiftUser(userInfo.uid, userInfo.name, userInfo.avatar)
                            effect.receiver =
                                GiftUser(selfInfo.uid, selfInfo.name, selfInfo.avatar)
                        }
                        effect.subtitle = cp.content
                        effect.name = cp.ringName
                        effect.text = cp.ringLevel
                        effect.title = cp.ringStaticImg
                        effect.type = SVGAType.SVGA_RING

                        requireBinding().effectAnimView.play(effect)
                        lifecycleScope.launch(Dispatchers.IO) { persistCpElement(cp, it, gimMsg) }
                        // A ring message also refreshes the gift list.
                        eventManager.requestGifts(
                            1001,
                            getUserUid(),
                            null
                        )
                    }
                }
            }
        }
    }

    // --- Chat Question Management ---
    // --- Abs Report State ---
    private var absReportEnabled: Boolean = false

    /**
     * Starts true so the first eligible tryClearAndReportAbs goes through; it is then set false,
     * making that call one-shot while absReportEnabled is true.
     */
    internal var absReportPending = AtomicBoolean(true)

    // --- Launchers ---
    private val questionInputLauncher: ActivityResultLauncher<Intent> = questionLauncher

    // ================================================================================================
    // Chat Messaging Logic
    // ================================================================================================

    /**
     * Text and GIF sends follow the text switch of the function config; until a config with that
     * switch is loaded they are allowed. A closed switch shows its message.
     */
    private fun isChatAllowed(): Boolean {
        val textChat = chatConf?.textChat ?: return true
        if (!textChat.enable) ToastUtil.showToast(textChat.msg)
        return textChat.enable
    }

    /**
     * Attempts to send a message if the chat is allowed.
     */
    internal fun sendText(text: String, isFastReply: Boolean): Boolean {
        // Returns true as soon as the text switch allows it, before anything is sent; the text
        // itself follows any attached feed message through sendFeedMessage's callback.
        if (!isChatAllowed()) return false
        sendFeedMessage {
            lifecycleScope.launch(Dispatchers.IO) {
                sendTextMessage(text, isFastReply)
            }
        }
        return true
    }

    /**
     * Runs the clear and report calls for the peer's conversation in the background.
     */
    private fun clearAndReportAbs() {
        // The guard keeps calls that come before userInfo is set from throwing. The conversation
        // is marked read and its unread count cleared on IO.
        if (!::userInfo.isInitialized) return
        lifecycleScope.launch(Dispatchers.IO) {
            val uid = getUserUid().toString()
            chatContextLazy.value?.markConversationRead(uid)
            chatContextLazy.value?.clearUnreadCount(uid)
        }
    }

    /**
     * Runs [clearAndReportAbs] once while the abs report is enabled.
     */
    internal fun tryClearAndReportAbs() {
        if (absReportEnabled && absReportPending.get()) {
            clearAndReportAbs()
            absReportPending.set(false)
        }
    }

    /**
     * The bean and row are stored for onRequestDataResult, the bean travels as a serializable
     * extra, and the input screen enters with its own animation.
     */
    private fun openQuestionInput(msg: UIMessageBean, bean: ChatQuestionBean?) {
        chatQuestion = bean
        uiMessage = msg
        val intent = Intent(this, QuestionChatInputActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("data", bean)
        intent.putExtras(bundle)
        questionInputLauncher.launch(intent)
        overridePendingTransition(AttrIds.QUESTION_INPUT_ENTER, 0)
    }

    /**
     * Loading stays on until onUserStateResult clears it.
     */
    private fun requestUserStateForMessage(message: GimMessage) {
        showLoading(true)
        UserApiService.getUserInfoV2(userInfo.uid, 1001, 2) { dto ->
            lifecycleScope.launch {
                onUserStateResult(dto, message)
            }
        }
    }

    /**
     * A party invite leads into the room the peer is in now; a peer in no room leaves the chat
     * as it is.
     */
    private fun onUserStateResult(dto: ResponseDTO<OptionalUserInfo?>, message: GimMessage) {
        // Loading is cleared before any branch; a failure toasts the server message.
        showLoading(false)
        logMessage("party invite ${message.chatSeq}: ${dto.isSuccess}")
        if (!dto.isSuccess) {
            ToastUtil.showToast(dto.errorMsg)
            return
        }
        val room = dto.data?.room?.currentRoom ?: return
        RoomManager.enterRoom(room.identity?.room_id, this, room.new_cover, 1001) { success, msg ->
            showResultToast(success, msg)
        }
    }

    /**
     * Confirming adds the uid to the block list through addToBlackList.
     */
    private fun showAddBlackConfirmDialog(id: Long) {
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.add_black_title))
            .setContent(ResourceUtils.resourceString(ResourceIds3.add_black_content))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirm))
            .setConfirmTextColor(AppResourceIds.dialog_confirm_color)
            .setListener(RunOnConfirmListener { addToBlackList(id) })
            .build()
        dialog.show(this, getPageTag())
    }

    // ================================================================================================
    // UI & Panel Management
    // ================================================================================================

    private fun openIntimacyPage(view: View) {
        IntimacyActivity.start(
            this,
            getUserUid(),
            userInfo.avatar,
            userInfo.name
        )
    }

    /**
     * A false flag does nothing. Once a tip has been shown, a call cancels the scheduled hide and
     * hides now; before that it shows the tip.
     */
    private fun toggleIntimacyTip(show: Boolean) {
        if (!show) return
        val chatBinding = binding ?: return
        if (canAnimate) {
            removeCallbacksOnMain(hideRunnable)
            hidePopupView(chatBinding.tvIntimacyRules)
            return
        }
        showTipWithAnimation(chatBinding.tvIntimacyRules)
    }

    /**
     * Reports the confession entry click, then opens the couple panel with source 1128.
     */
    private fun onCoupleLoveEntryClick() {
        AppEventReporter.reportCpConfessionButtonClick(1128, userInfo.uid)
        showCoupleLove(1128)
    }

    /**
     * Shows the couple love half-screen panel.
     */
    internal fun showCoupleLove(
        source: Int = 0,
        tabType: Int = 0,
        isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code,
        coupleShowLoveModel: CoupleShowLoveModel? = null,
        endCall: Runnable? = null,
    ) {
        // Visible and clickable are set together; hideCoupleLovePanel treats clickable true as the
        // panel being up. The back-stack name has to match the one popped there, and pan mode
        // stays set until that hide restores resize.
        binding?.coupleLoveContainer?.isVisible = true
        binding?.coupleLoveContainer?.isClickable = true

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AttrIds.IM_CP_L, AttrIds.IM_CP_EXIT)
            .replace(
                ResourceIds.im_cp_container, ShowLoveHalfScreenFragment(
                source = source,
                displaySceneType = ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code,
                coupleShowLoveModel = coupleShowLoveModel,
                callback = endCall,
                tabType = tabType,
                isFromEnter = isFromEnter,
            )
            )
            .addToBackStack("IMCoupleLovePanel")
            .commit()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun onDeleteOptionClick(
        deleteForMe: Runnable,
        dialog: BottomOptionDialog,
        deleteForAll: Runnable,
        view: View,
        position: Int,
        entity: OptionDialogEntity,
        optionDialogType: OptionDialogType,
    ) {
        // Each delete choice runs its action and closes the dialog; any other option only closes
        // it.
        when (optionDialogType) {
            OptionDialogType.IM_DELETE_ME -> {
                deleteForMe.run()
                dialog.dismissDialog()
            }
            OptionDialogType.IM_DELETE_ALL -> {
                deleteForAll.run()
                dialog.dismissDialog()
            }
            else -> dialog.dismissDialog()
        }
    }

    // ================================================================================================
    // Gift Sending
    // ================================================================================================

    /**
     * Ring gifts go through the ring flow; any other gift is sent right away.
     */
    private fun interceptGiftSend(bean: GiftBean?, tabType: Int, onSend: Runnable) {
        // For a ring the panel's own onSend is not run; sendGift receives a callback that hides
        // the gift panel instead.
        if (bean != null && bean.isRing()) {
            sendGift(bean, tabType) { hideGiftPanel() }
            return
        }
        onSend.run()
    }

    private fun onGiftSelected(position: Int, bean: GiftBean, count: Int) {
        onGiftSent(bean, count)
    }

    /**
     * Inserts the community guide only for a signed-in user of gender 1 chatting with a gender 2
     * peer, only while the guide flag allows it, and only into an empty chat; the flag is then
     * marked for this peer.
     */
    private fun sendWelcomeMessageIfNeeded() {
        if (!::userInfo.isInitialized || GalvavikConfigSp.gender != 1 || userInfo.gender != 2) return
        if (!GalvavikBizMkv.shouldShowCommunityGuide(userInfo.uid)) return

        if (chatAdapter.dataList.isNotEmpty()) return

        val welcomeMessageBean = ChatSystemBean(
            msg = "",
            type = 12,
            toUID = getUserUid().toString()
        )
        createSystemMsgAndInsert(
            welcomeMessageBean,
            ChatCode.RECV_SYSTEM.code,
            ResourceUtils.resourceString(ResourceIds3.chat_guide_community_tip)
        )

        GalvavikBizMkv.markCommunityGuide(userInfo.uid)
    }

    // ================================================================================================
    // Couple Success Animation
    // ================================================================================================
    /**
     * Displays the "CP Success" animation and celebratory UI.
     */
    private fun showCoupleSuccessAnimation(coupleShowLoveModel: CoupleShowLoveModel) {
        // 1. Initialize UI State (Initial Invisible State)
        binding?.coupleSuccessAnimationView?.alpha = 0f
        binding?.coupleRedBGView?.alpha = 0f
        binding?.coupleRingView?.scaleX = 0f
        binding?.coupleRingView?.scaleY = 0f

        // 2. Handle RTL/LTR Layout
        if (AppCommonSp.isArabicLanguage()) {
            // Arabic starts the left head at headOffsetX and the right one 200 dp left of the
            // screen edge; other languages swap them. binding has to be non-null here.
            binding!!.leftHeadView.x = headOffsetX
            binding!!.rightHeadView.x = -ResourceUtils.dp2px(200f).toFloat()
        } else {
            binding!!.leftHeadView.x = -ResourceUtils.dp2px(200f).toFloat()
            binding!!.rightHeadView.x = headOffsetX
        }

        // 3. Load Images
        binding!!.leftHeadView.loadAvatar(coupleShowLoveModel.sender?.user?.avatar)
        binding!!.rightHeadView.loadAvatar(coupleShowLoveModel.receiver?.user?.avatar)
        PictureLoader.loadImage(coupleShowLoveModel.ring?.img, binding!!.coupleRingView)

        // 4. Load PAG files asynchronously
        lifecycleScope.launch(Dispatchers.IO) {
            // Both PAG assets load on IO, the text asset chosen by language, and playback starts
            // on Main.
            val introFile = PAGFile.Load(this@SingleChatActivity.assets, getCpSuccessTextPag())
            val outroFile = PAGFile.Load(this@SingleChatActivity.assets, "galvavik_cp_success.pag")
            withContext(Dispatchers.Main) {
                playCoupleSuccessAnimation(introFile, outroFile)
            }
        }

        // 5. Fade in the animation view, then the red background
        val longAnimation = ObjectAnimator.ofFloat(binding!!.coupleSuccessAnimationView, "alpha", 0f, 1f)
        longAnimation.duration = 200

        val redBGAnimation = ObjectAnimator.ofFloat(binding!!.coupleRedBGView, "alpha", 0f, 1f)
        redBGAnimation.duration = 250

        // The red background fade is chained through the end listener, so it only starts after the
        // first fade ends; the listener also plays the PAG views and hides the whole view later.
        longAnimation.addListener(CoupleAnimationEndListener(redBGAnimation, this))
        longAnimation.start()
    }

    // ================================================================================================
    // Data Fetching & Message Handling
    // ================================================================================================

    internal val isIntimacyEnabled: Boolean
        get() = ConversationFilter.contains(getUserUid())
    /**
     * An index of -1 is the default passed to insertSystemMessage.
     */
    private fun createSystemMsgAndInsert(model: ChatSystemBean, systemType: Int, systemTips: String?, index: Int = -1) {
        logMessage("createSystemMsgAndInsert: " + systemTips)
        // The message is built, marked read and stored off the main thread. Only the insert is handed
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val content = gson.toJson(model)
            val peerUid = getPeerUidOf(this@SingleChatActivity).toString()
            // A null systemTips is passed as an empty string, and a null message from the builder
            // ends the task without inserting.
            val message: GimMessage? = ChatMessageBuilder.createSystemMessage(peerUid, content!!, systemType, systemTips ?: "")
            if (message != null) {
                message.messageState = GimMessageState.RECV_READ
                GimMessageManager.getInstance().saveMessage(message)
                lifecycleScope.launch(Dispatchers.Main) {
                    insertSystemMessage(message, index)
                }
            }
        }
    }

    internal fun showGreetingGiftDialog(chatConf: ChatConf?) {
        // Sources 1003 and 1005 and a missing config show nothing. Gifts show only when
        // chatLimitCode is 1011021 and the config has a gift list; closing the dialog without
        // sending finishes the activity.
        if (chatType == 1003 || chatType == 1005) {
            return
        }
        if (chatConf == null) {
            return
        }
        // 招呼礼物
        val giftList = if (chatConf.chatLimitCode == 1011021) {
            chatConf.greetingGiftConf?.giftList
        } else {
            null
        }

        if (giftList != null) {
            ChatGiftGreetingDialog(getUserUid(), chatConf, giftList) { sendGiftInGreetingListener(it) }.show(
                this, "ChatGiftGreetingDialog"
            )
        }
    }

    private fun sendGiftInGreetingListener(isSent: Boolean) {
        if (!isSent) {
            // 规格没有选择送的不走到单聊界面
            finish()
        }
    }

    /**
     * The fly animation runs on the UI thread through runOnUiSafely.
     */
    private fun playEffect(iconUrl: String, coords: IntArray) {
        runOnUiSafely(this) { startEffectAnimation(coords, iconUrl) }
    }

    /**
     * Cleared on Main, so the quote field and its preview change together.
     */
    internal fun deleteQuote() {
        lifecycleScope.launch(Dispatchers.Main) {
            chatQuote = null
            binding?.includeInput?.quoteMsgLayout?.visibility = View.GONE
        }
    }

    /**
     * Confirm runs action through ConfirmDialogCallback; cancel only closes.
     */
    private fun showConfirmDialog(text: String, action: () -> Unit) {
        AppConfirmDialog.Builder().setTitle(resourceString(R.string.dialog_title))
            .setContent(resourceString(R.string.chat_confirm_message)).setConfirmText(text)
            .setCancelText(resourceString(R.string.common_cancel))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm).setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setConfirmTextColor(resourceColor(R.color.dialog_confirm_text))
            .setListener(ConfirmDialogCallback(action)).build()
            .show(this, "SingleChatActivity")
    }

    /**
     * A null user leaves the current peer info; otherwise the richer UserInfo replaces userInfo,
     * the header is rebound and gender is shown with age.
     */
    internal fun bindUserInfo(user: UserInfo?) {
        if (user != null) {
            this.userInfo = user
            bindUserInfo()
            headerBinding?.genderView?.bind(this.userInfo.gender, user.getAge())
        }
    }

    /**
     * Makes room for the feed card with 56 dp bottom padding, hides quick replies, mirrors the
     * card background for right-to-left and shows the first image, with a mask when there is more
     * than one. Empty content hides its text.
     */
    internal fun showFeed(feed: Feed) {
        binding?.idPullRefreshLayout?.run {
            val padding56 = 56.dpToPxInt()
            setPadding(paddingLeft, paddingTop, paddingRight, padding56)
        }

        binding.recommendRecyclerview.visibility = View.GONE
        binding.idLayoutFeed.visibility = View.VISIBLE

        if (LanguageManager.isRtl()) {
            binding.ivFeedBackground.rotationY = 180f
        } else {
            binding.ivFeedBackground.rotationY = 0f
        }

        binding.idRootLayout.inputEditText?.setHint(resourceString(R.string.chat_feed_input_hint))

        if (feed.imgs.isNullOrEmpty()) {
            binding.feedIconLayout.visibility = View.GONE
        } else {
            binding.feedIconLayout.visibility = View.VISIBLE
            binding.ivMultiPicMask.visibility = if (feed.imgs.size > 1) View.VISIBLE else View.GONE
            PictureLoader.loadImage(feed.imgs.first(), binding.ivFeedIcon)
        }

        if (TextUtils.isEmpty(feed.content)) {
            binding.tvFeedContent.visibility = View.GONE
        } else {
            binding.tvFeedContent.visibility = View.VISIBLE
            binding.tvFeedContent.text = feed.content
        }

        binding.ivFeedClose.setOnClickFunction { onFeedCloseClick(it) }
    }

    private fun onJumpToBindCPResponse(response: ResponseDTO<Boolean?>) {
        lifecycleScope.launch(Dispatchers.Main) {
            jumpToBindCpFlow(response)
        }
    }

    /**
     * 通用标签展示
     *
     * @param labels 标签列表
     */
    internal fun showOtherLabels(labels: List<UserResourceModel>?) {
        // Needs the header and a non-empty list. The label report is delayed 200 ms, and the
        // labels are bound on the UI thread.
        if (headerBinding == null) {
            return
        }
        if (labels.isNullOrEmpty()) {
            return
        }

        postDelayedOnMain({ reportLabels(labels) }, 200L)

        runOnUiSafely(this) { bindUserLabels(labels, this) }
    }

    /**
     * @param gift    礼物数据
     * @param tabType tab 类型
     * @param onSend  发送结束回调
     */
    private fun sendGift(gift: GiftBean, tabType: Int, onSend: Runnable) {
        // Shows loading, then asks for the show-love page for this ring and peer with source 1001.
        // tabType is passed on into the response handler's coins slot.
        showLoading(true)
        CoupleApi.showLovePage(
            ringID = gift.id.toLong(),
            toUID = userInfo.uid,
            source = 1001,
            tabType = tabType
        ) {
            onShowLoveResponse(this, gift, tabType, onSend, it)
        }
    }

    private fun reportLabels(labels: List<UserResourceModel>) {
        AppEventReporter.reportP2pChat(chatType, userInfo.uid, labels.map { it.id }, userInfo.distance)
    }

    /**
     * Removing the extra means sendFeedMessage finds no feed and sends text alone from then on;
     * the input hint and quick replies are restored.
     */
    private fun onFeedCloseClick(view: View) {
        intent.removeExtra("feed")

        binding.idLayoutFeed.visibility = View.GONE
        binding.idRootLayout.inputEditText?.setHint(resourceString(R.string.chat_input_hint))

        AppEventReporter.reportFeedCiteWindowClick(userInfo.uid)
        updateGreetings()
    }

    /**
     * 播放礼物动画
     *
     * @param startPoint 起始点
     * @param icon    礼物图片
     */
    private fun startEffectAnimation(
        startPoint: IntArray,
        icon: String
    ) {
        // The icon view is 200 px square, centered in the effect layer. Its translation starts at
        // the touch point, offset by half of 52.5 dp, minus the screen center, and ends at a
        // random offset of up to 399 px each way, shifted 600 px up. Example: screen 1080 by 2340,
        // start (100, 1800), half size 79 px: starting translation (-361, 709).
        val container = binding.effectLayer

        val imageView = LibxFrescoImageView(container.context)
        imageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)

        PictureLoader.loadImage(icon, imageView)

        val giftItemSize = 200
        container.addView(imageView, FrameLayout.LayoutParams(giftItemSize, giftItemSize, Gravity.CENTER))

        // 图标尺寸的一半，用于从图标中心开始
        val halfSize = dpToPx(52.5f / 2)

        val xx = startPoint[0].toFloat() + halfSize
        val yy = startPoint[1].toFloat() + halfSize

        val centerScreenX = screenWidth() / 2.0f
        val centerScreenY = screenHeight() / 2.0f

        val shiftX = Random().nextInt(400)

        val shiftY = Random().nextInt(400)
        val movePlusOrMinusX = if (Random().nextBoolean()) shiftX else -shiftX
        val movePlusOrMinusY = if (Random().nextBoolean()) shiftY else -shiftY

        val animatorX =
            ObjectAnimator.ofFloat(imageView, "translationX", xx - centerScreenX, 0f + movePlusOrMinusX)
        val animatorY = ObjectAnimator.ofFloat(
            imageView,
            "translationY",
            yy - centerScreenY,
            -(giftItemSize * 3.0f) + movePlusOrMinusY
        )
        animatorX.duration = 1000
        animatorY.duration = 1000

        // Size grows from 0.3 to 1.5 in 500 ms, then shrinks to 0 while fading in another 500 ms,
        // matching the 1000 ms translation.
        val scaleXY = AnimatorSet()
        scaleXY.playTogether(
            ObjectAnimator.ofFloat(imageView, "scaleX", 0.3f, 1.5f),
            ObjectAnimator.ofFloat(
                imageView,
                "scaleY",
                0.3f,
                1.5f
            )
        )
        scaleXY.interpolator = AccelerateInterpolator()
        scaleXY.duration = 500

        val disappearXY = AnimatorSet()
        val scaleXAnim = ObjectAnimator.ofFloat(imageView, "scaleX", 1.5f, 0.0f)
        val scaleYAnim = ObjectAnimator.ofFloat(imageView, "scaleY", 1.5f, 0.0f)
        val alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.0f)

        disappearXY.interpolator = AccelerateInterpolator()
        disappearXY.playTogether(scaleXAnim, scaleYAnim, alpha)
        disappearXY.duration = 500
        val sizeAnimator = AnimatorSet()
        sizeAnimator.playSequentially(scaleXY, disappearXY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY, sizeAnimator) // 动画同时执行
        // RemoveViewAnimatorListener gets the container, view, activity and set; the set is also
        // tracked in runningAnimators for onDestroy.
        animatorSet.addListener(
            RemoveViewAnimatorListener(
                container,
                imageView, this, animatorSet
            )
        )
        animatorSet.start()
        runningAnimators.add(animatorSet)
    }
    private val logTag: String = javaClass.simpleName

    internal fun logMessage(msg: String) {
        AppLog.infoWithTag(logTag, msg)
    }

    /**
     * Profile source defaults to 1001; the photo wall passes 1155.
     */
    private fun openUserProfile(uid: Long, from: Int = 1001) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("TAG_PROFILE_SOURCE", from)
        startActivity(intent)
    }

    /**
     * With quick replies the row shows, the list gets 52 dp bottom padding for it and the items
     * are shown with the placeholder first. With none the row is hidden and the padding reset to
     * 0.
     */
    internal fun updateGreetings() {
        if (quickReplyList.isNotEmpty()) {
            getViewBinding()?.recommendRecyclerview?.visibility = View.VISIBLE
            getViewBinding()?.idPullRefreshLayout?.let { root ->
                val bottom =
                    dpToPxInt(52)
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    bottom
                )
            }
            // The first entry is a placeholder item with id "-1"
            val greetingList =
                quickReplyList.map { LocalGreetingBean(it) }.toMutableList().apply {
                    // Inserting at index 0 shifts every reply down by one, so reply n sits at
                    // adapter position n + 1.
                    add(0, LocalGreetingBean("", "-1"))
                }
            greetingAdapter?.setDataList(greetingList)
            AppEventReporter.reportFastReplyShow()
        } else {
            getViewBinding()?.recommendRecyclerview?.visibility = View.GONE
            getViewBinding()?.idPullRefreshLayout?.let { root ->
                val bottom =
                    dpToPxInt(0)
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    bottom
                )
            }
        }
    }

    /**
     * Marks canAnimate, cancels currentAnimator and grows the tip from 0.1 scale with a fade-in
     * over 250 ms around a pivot 70 dp by 40 dp into the view.
     */
    private fun showTipWithAnimation(targetView: View?) {
        canAnimate = true
        currentAnimator?.cancel()
        targetView?.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        activeAnimator = animatorSet
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 0.1f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 0.1f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        targetView?.pivotX = DensityUtils.dpToPx(60f + 10f).toFloat()
        targetView?.pivotY = DensityUtils.dpToPx(40f).toFloat()
        activeAnimator?.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        activeAnimator?.duration = 250

        // Post the hide runnable 3 seconds after the animation ends
        activeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                postDelayedOnMain(hideRunnable, 3000)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        activeAnimator?.start()
    }

    /**
     * A zero uid is ignored. Following goes straight to followUser; unfollowing asks first, and
     * UnfollowConfirmListener carries the uid.
     */
    private fun toggleFollow(targetUid: Long, follow: Boolean) {
        if (targetUid == 0L) return
        if (follow) {
            followUser(this, targetUid, targetUid, is_follow = true)
        } else {
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(ResourceIds3.unfollowConfirmTitle))
                .setConfirmText(
                    ResourceUtils.resourceString(ResourceIds3.unfollowConfirmButton)
                ).setConfirmTextColor(
                    ResourceUtils.resourceColor(StringIds.confirmTextColor)
                ).setCancelText(
                    ResourceUtils.resourceString(ResourceIds3.cancel)
                ).setConfirmBgSrc(
                    AppResourceIds.confirmButtonBg
                ).setCancelBgSrc(
                    AppResourceIds.cancelButtonBg
                ).setListener(UnfollowConfirmListener(targetUid, this)).build()
                .showDialog(this, getPageTag())
        }
    }

    /**
     * No pay info, or both amounts 0, starts the call at once. Otherwise the tip for the paying
     * side (when incomeAmount is 0) or the earning side shows once: its flag is set before the
     * first showing, and later calls go straight to the call. The "[icon]" placeholder is replaced
     * by a 20 dp coin icon chosen by coin type 0 or other.
     */
    private fun showVideoCallPriceDialog() {
        val videoCall = chatConf?.videoCall?.payInfo
        if (videoCall == null || (videoCall.incomeAmount == 0 && videoCall.payAmount == 0)) {
            requestVideoCall(1001)
            return
        }

        val iconSize =
            ResourceUtils.dpToPx(20f)
        val content: SpannableString
        if (videoCall.incomeAmount == 0) {
            if (GalvavikBizMkv.getUserVideoCallTipsPay()) {
                requestVideoCall(1001)
                return
            }
            GalvavikBizMkv.setUserVideoCallTipsPay()
            val text =
                ResourceUtils.resourceString(ResourceIds3.videoCallPayTip) + " [icon] ${videoCall.payAmount}/${videoCall.timeUnit}"
            content = SpannableString(text)
            // Example: a tip followed by " [icon] 60/min" puts the span over the six characters of
            // "[icon]" starting at its index.
            val idx = text.indexOf("[icon]")
            val icon: Drawable = ResourceUtils.resourceDrawable(
                if (videoCall.payCoinType == 0) AppResourceIds.coinTypeZeroIcon else AppResourceIds.coinTypeOtherIcon
            )
            icon.setBounds(0, 0, iconSize, iconSize)
            val align = CenteredImageSpan(
                icon,
                1
            )
            content.setSpan(align, idx, idx + "[icon]".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            if (GalvavikBizMkv.getUserVideoCallTipsIncome()) {
                requestVideoCall(1001)
                return
            }
            GalvavikBizMkv.setUserVideoCallTipsIncome()
            val text =
                ResourceUtils.resourceString(ResourceIds3.videoCallIncomeTip) + " [icon] ${videoCall.incomeAmount}/${videoCall.timeUnit}"
            content = SpannableString(text)
            val idx = text.indexOf("[icon]")
            val icon: Drawable = ResourceUtils.resourceDrawable(
                if (videoCall.incomeCoinType == 0) AppResourceIds.coinTypeZeroIcon else AppResourceIds.coinTypeOtherIcon
            )
            icon.setBounds(0, 0, iconSize, iconSize)
            val align = CenteredImageSpan(
                icon,
                1
            )
            content.setSpan(align, idx, idx + "[icon]".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(content)
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.videoCallTipConfirm))
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor)).setConfirmBgSrc(
                AppResourceIds.confirmButtonBg
            )
            .setCancelBgSrc(
                AppResourceIds.cancelButtonBg
            )
            .setCancelBgSrc(
                AppResourceIds.cancelButtonBg
            )
            .setListener(object :
                AppConfirmDialog.AppConfirmDialogListener {
                // In this dialog the confirm button only closes it and the cancel button starts
                // the call.
                override fun onConfirmClick(commonDialog: BaseCenterDialogFragment) {
                    commonDialog.dismissDialog()
                }

                override fun onCancelClick(commonDialog: BaseCenterDialogFragment) {
                    requestVideoCall(1001)
                    commonDialog.dismissDialog()
                }
            })
            .build().showDialog(this, getPageTag())
    }

    private var intimacyInfo: IntimacyDetailInfoModel? = null
    private var isChatReady = false
    private var recommendReplyAdapter: ChatRecommendReplyAdapter? = null
    private var isLoaded = false

    private val optionalUserChannel = ValueCallback<OptionalUserInfo> { }

    /**
     * Each head animates x through four keyframes over 500 ms linear, the two sets swapped for
     * Arabic. The ring scales 0, 1.2, 1 over maxInputLength ms after a currentIndex ms delay. When
     * all end, the animated heads and ring are hidden and the static icons, intimacy level and
     * content are shown.
     */
    private fun startTopHeadViewAnimation() {
        val leftAnimator: ObjectAnimator
        leftAnimator = if (AppCommonSp.isArabicLanguage()) {
            ObjectAnimator.ofFloat(
                getBinding().leftHeadView,
                "x",
                headOffsetX,
                dragStartY,
                dragDeltaX,
                dragDeltaY
            )
        } else {
            ObjectAnimator.ofFloat(
                getBinding().leftHeadView,
                "x",
                hiddenOffsetX,
                avatarTopY,
                avatarLeftX,
                coupleLeftX
            )
        }
        leftAnimator.interpolator = LinearInterpolator()
        leftAnimator.duration = 500

        val rightAnimator: ObjectAnimator
        rightAnimator = if (AppCommonSp.isArabicLanguage()) {
            ObjectAnimator.ofFloat(
                getBinding().rightHeadView,
                "x",
                hiddenOffsetX,
                avatarTopY,
                avatarLeftX,
                coupleLeftX
            )
        } else {
            ObjectAnimator.ofFloat(
                getBinding().rightHeadView,
                "x",
                headOffsetX,
                dragStartY,
                dragDeltaX,
                dragDeltaY
            )
        }
        rightAnimator.interpolator = LinearInterpolator()
        rightAnimator.duration = 500

        val scaleXAnimator = ObjectAnimator.ofFloat(
            getBinding()?.coupleRingView,
            "scaleX",
            0f,
            1.2f,
            1f
        )

        val scaleYAnimator = ObjectAnimator.ofFloat(
            getBinding()?.coupleRingView,
            "scaleY",
            0f,
            1.2f,
            1f
        )

        scaleXAnimator.duration = maxInputLength.toLong()
        scaleYAnimator.duration = maxInputLength.toLong()

        val springScaleAnimatorSet = AnimatorSet()
        springScaleAnimatorSet.startDelay = currentIndex.toLong()
        springScaleAnimatorSet.interpolator = LinearInterpolator()
        springScaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)

        val mainAnimatorSet = AnimatorSet()
        mainAnimatorSet.playTogether(leftAnimator, rightAnimator, springScaleAnimatorSet)

        mainAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    getBinding()?.leftHeadIcon?.visibility = View.VISIBLE
                    getBinding()?.rightHeadIcon?.visibility = View.VISIBLE
                    getBinding()?.leftHeadIconBg?.visibility = View.VISIBLE
                    getBinding()?.rightHeadIconBg?.visibility = View.VISIBLE
                    getBinding()?.leftHeadView?.visibility = View.GONE
                    getBinding()?.rightHeadView?.visibility = View.GONE
                    getBinding()?.coupleRingView?.visibility = View.GONE
                    getBinding()?.startLottieView?.visibility = View.GONE
                    getBinding()?.intimacyLevel?.visibility = View.VISIBLE
                    getBinding()?.intimacyContent?.visibility = View.VISIBLE
                }
            }
        })

        mainAnimatorSet.start()
    }

    /**
     * The cancel button goes to recharge with the source and reports the click; confirm only
     * closes. The card show is reported as soon as the dialog is shown.
     */
    private fun showRechargeDialog(source: Int) {
        AppConfirmDialog.Builder().setTitle(resourceString(ResourceIds3.rechargeDialogTitle))
            .setContent(resourceString(ResourceIds3.rechargeDialogContent))
            .setConfirmText(resourceString(ResourceIds3.rechargeDialogConfirm))
            .setConfirmBgSrc(AppResourceIds.rechargeConfirmStyle)
            .setCancelBgSrc(AppResourceIds.rechargeCancelStyle)
            .setConfirmTextColor(resourceColor(ColorIds.rechargeConfirmText))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.start(this@SingleChatActivity, source)
                    dialog.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(source)
                }
            }).build().show(this, "SingleChatActivity")
        AppEventReporter.reportInsufficientBalanceCardShow(source)
    }

    /**
     * An ongoing call toasts but does not return, so a later check can add a second toast; an
     * active room or RallaLia context toasts and returns false. A non-empty video call message is
     * toasted. The result is true only with no call and no message; a call plus a message gives
     * two toasts and false.
     */
    override fun isInputEmpty(): Boolean {
        val isCalling = GalvavikBizMkv.getIsCalling()
        if (isCalling) {
            ToastUtil.showToast(
                resourceString(
                    ResourceIds3.inCallTip,
                )
            )
        }

        val isLantaRen = GalvavikApplication.application.isLantaRenActive()
        if (isLantaRen) {
            ToastUtil.showToast(
                resourceString(
                    ResourceIds3.lantaRenTip,
                )
            )
            return false
        }

        val isMatchVoice = GalvavikApplication.application.hasRallaLiaContext()
        if (isMatchVoice) {
            ToastUtil.showToast(
                resourceString(
                    ResourceIds3.rallaLiaTip,
                )
            )
            return false
        }
        val isDisableVideoCall = TextUtils.isEmpty(chatConf?.videoCall?.msg)
        if (!isDisableVideoCall) {
            ToastUtil.showToast(chatConf?.videoCall?.msg)
        }
        return !isCalling && isDisableVideoCall
    }

    /**
     * Same checks as isInputEmpty, ending on the voice dial message instead of the video call
     * message.
     */
    override fun isRecording(): Boolean {
        val isCalling = GalvavikBizMkv.getIsCalling()
        if (isCalling) {
            ToastUtil.showToast(
                resourceString(
                    ResourceIds3.inCallTip,
                )
            )
        }
        val isLantaRen = GalvavikApplication.application.isLantaRenActive()
        if (isLantaRen) {
            ToastUtil.showToast(
                resourceString(
                    ResourceIds3.lantaRenTip,
                )
            )
            return false
        }
        val isMatchVoice = GalvavikApplication.application.hasRallaLiaContext()
        if (isMatchVoice) {
            ToastUtil.showToast(
                resourceString(
                    ResourceIds3.rallaLiaTip,
                )
            )
            return false
        }
        val isMatchingVoice = GalvavikApplication.application.hasRallaLiaContext()
        if (isMatchingVoice) {
            ToastUtil.showToastRes(ResourceIds3.rallaLiaTip)
            return false
        }
        val isDisableVoice = TextUtils.isEmpty(chatConf?.voiceDail?.msg)
        if (!isDisableVoice) {
            ToastUtil.showToast(chatConf?.voiceDail?.msg)
        }
        return !isCalling && isDisableVoice
    }

    /**
     * Delegates to showTips with toasts on.
     */
    override fun isKeyboardVisible(): Boolean {
        return showTips(true)
    }

    /**
     * Returns true, so onBigEmojiClick does not stop at its voice mode check.
     */
    override fun isVoiceMode(): Boolean {
        return true
    }

    /**
     * Picture messages follow the picture switch; a missing config counts as off and toasts a null
     * message.
     */
    override fun isPanelOpen(): Boolean {
        val isEnablePic = chatConf?.pictureMsg?.enable == true
        if (!isEnablePic) ToastUtil.showToast(chatConf?.pictureMsg?.msg)
        return isEnablePic
    }

    /**
     * LocalDate needs API 26, so older devices keep the previous text. The label is year.month.day
     * with no zero padding.
     */
    private fun updateCurrentDate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentDate = LocalDate.now()
            val format = "${currentDate.year}.${currentDate.monthValue}.${currentDate.dayOfMonth}"
            getBinding()?.tvCurrentDate?.text = format
        }
    }

    fun getUserAvatar(): String {
        return userInfo.avatar
    }

    fun getUserName(): String {
        return userInfo.name
    }

    fun updateMessage(gimMessage: GimMessage) {
        viewModel.updateRelatedQuoteMsgToDeletedState(gimMessage)
    }

    fun refreshMessages(dataList: List<GimMessage>, chatSeq: Long) {
        viewModel.updateRelatedQuoteMsgToWithDrawState(dataList, chatSeq)
    }

    /**
     * Greeting and chat events are launched as two coroutines, so neither waits for the other to
     * finish.
     */
    override fun initListeners() {
        super.initListeners()
        lifecycleScope.launch {
            observeGreetingEvent()
        }
        lifecycleScope.launch {
            observeChatEvent()
        }
    }

    /**
     * Reports the entry click, then asks for voice permissions; fetchRelation starts the call only
     * when they were granted.
     */
    override fun call() {
        AppEventReporter.reportVoiceCallEntranceClick(userInfo.uid, 1001)
        checkPermissions { granted ->
            fetchRelation(this, granted)
        }
    }

    override fun sendMedia(list: List<MediaData>) {
        lifecycleScope.launch(Dispatchers.IO) {
            sendPictures(list)
        }
    }

    /**
     * Replaces the picture, GIF and voice switches with the event's, each only when the event
     * carries it and a config is already loaded.
     */
    fun onChatFunctionChange(event: ChatPrivilageBean) {
        logMessage("onChatFunctionChange: " + event.chatConf?.pictureMsg?.enable)
        logMessage("onChatFunctionChange: " + event.chatConf?.pictureMsg?.msg)
        event.chatConf?.pictureMsg?.let { pictureMsg ->
            chatConf?.pictureMsg = ChatSwitch(pictureMsg.enable, pictureMsg.msg)
        }
        event.chatConf?.gifMsg?.let { gifMsg ->
            chatConf?.gifMsg = ChatSwitch(gifMsg.enable, gifMsg.msg)
        }
        event.chatConf?.voiceMsg?.let { voiceMsg ->
            chatConf?.voiceMsg = ChatSwitch(voiceMsg.enable, voiceMsg.msg)
        }
    }

    override fun resetInput() {
        runPendingTask()
    }

    /**
     * Keyboard sends are never fast replies.
     */
    override fun sendText(text: String): Boolean {
        return sendText(text, false)
    }

    override fun hideKeyboard() {
        runPendingTask()
    }

    /**
     * This keyboard entry reports a video call click and goes through the price dialog.
     */
    override fun showEmotionPanel() {
        AppEventReporter.reportVideoCallEntranceClick(userInfo.uid, 1001)
        showVideoCallPriceDialog()
    }

    /**
     * Visible and clickable are set together; hideGiftPanel uses clickable as the shown flag. Ring
     * sends are routed through interceptGiftSend and count changes through onGiftSelected, which
     * hides the panel. The back-stack name "gift" matches the pop in hideGiftPanel.
     */
    override fun showGiftPanel(isBack: Boolean, source: Int) {
        getBinding()?.flGift?.visibility = View.VISIBLE
        getBinding()?.flGift?.isClickable = true
        val fragment = GiftPanelFragment(isBack).setGiftContext(eventManager)
            .setEnterSourceAndTarget(source, getUserUid())
            .setSendDelete { giftBean, tabType, onSend ->
                interceptGiftSend(giftBean, tabType, onSend)
            }
            .setSendListener(object : GiftCountListener {
                override fun onGiftCountChanged(tabID: Int, bean: GiftBean, count: Int) {
                    onGiftSelected(tabID, bean, count)
                }
            })
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AttrIds.attrIdF, AttrIds.attrIdL)
            .replace(ViewIds.flGift, fragment)
            .addToBackStack("gift").commit()
        fragment.onPanelShow()
    }

    fun getTitleText(): String {
        return userInfo.name
    }

    /**
     * A long press first hides the intimacy tip; the grant result is passed on, and a null
     * callback is ignored.
     */
    override fun verifyPermission(longPress: Boolean, callback: ValueCallback<Boolean>?) {
        if (longPress) runPendingTask()
        checkPermissions { callback?.call(it) }
    }

    /**
     * tagId, the current time in ms, ties the placeholder row to the upload result. The
     * placeholder in progress state is appended on Main while the upload starts at the same time.
     */
    override fun onRecordFinished(recordBean: AudioRecordBean) {
        AppLog.infoWithTag(logTag, "onAudioRecordFinish: $recordBean")
        val tagId = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            val message = GimMessage()
            message.messageState = GimMessageState.SEND_PROGRESSING
            lifecycleScope.launch(Dispatchers.Main) {
                appendAudioMessage(
                    this@SingleChatActivity,
                    message,
                    tagId,
                    recordBean
                )
            }
        }

        AliOssUploadApi.uploadFile(VoiceDir, recordBean.audioPath) { kos, url ->
            onAudioUploaded(this@SingleChatActivity, recordBean, tagId, kos, url)
        }
    }

    /**
     * Shows the success overlay, runs its animation and stores a true flag under the CP id.
     */
    @Subscribe
    fun onCoupleSuccessEvent(coupleSuccessEvent: ShowLoveHolder) {
        getViewBinding().coupleSuccessAnimationView.setVisibility(View.VISIBLE)
        showCoupleSuccessAnimation(coupleSuccessEvent.model)
        val tips = coupleSuccessEvent.model
        GalvavikConfigSp.putFlag(
            tips.cpID.toString(), true
        )
    }

    /**
     * The voice permission result decides whether the intimacy tip toggles; a denial passes false,
     * which does nothing.
     */
    override fun clearDraft() {
        val callback: ValueCallback<Boolean> = ValueCallback<Boolean> {
            mSeonly -> toggleIntimacyTip(mSeonly)
        }
        checkPermissions(callback)
    }

    /** Panel 6 has no gate of its own in a private chat. */
    override fun hasPendingUpload(): Boolean = true

    override fun onRecordCancelled() {
        AppLog.infoWithTag(logTag, "onAudioRecordCancel")
    }

    /** Camera results carry this tag back (see onCameraEvent). */
    override val sourceTag: String
        get() = getPageTag()

    fun showInputBar() {
        getViewBinding().llInput.setVisibility(View.VISIBLE)
    }

    fun isKeyboardEnabled(): Boolean = true

    fun useEventBus(): Boolean = true

    @Subscribe
    fun hideGiftPanel(event: GiftPanelEvent) {
        hideGiftPanel()
    }

    fun onGiftSent(bean: GiftBean?, count: Int) {
        bean ?: return
        hideGiftPanel()
    }

    /**
     * Follows the same text switch as sendText; a null url ends the coroutine without sending.
     */
    override fun sendGif(gifUrl: String?) {
        if (!isChatAllowed()) return
        lifecycleScope.launch(Dispatchers.IO) {
            sendGifMessage(gifUrl ?: return@launch, this@SingleChatActivity)
        }
    }

    /**
     * Refreshes gifts only when the red dot is shown.
     */
    @Subscribe
    fun onGiftRedEvent(event: VisibilityState) {
        if (event.show) {
            eventManager.requestGifts(1001, getUserUid(), null)
        }
    }

    /**
     * Only a hide event touches the ring dot.
     */
    @Subscribe
    fun onRingHideEvent(event: GiftRingEvent) {
        if (!event.show) {
            getViewBinding().idRootLayout.setRingVisible(false)
        }
    }

    /**
     * The option handler receives both actions and runs the one matching the choice.
     */
    fun showDeleteOptionDialog(deleteMe: Runnable, deleteAll: Runnable) {
        val dialog = BottomOptionDialog(OptionDialogFactory.buildImDeleteOptions())
        dialog.show(supportFragmentManager, getPageTag())
        dialog.setOnOptionClickListener { view, position, option, type ->
            onDeleteOptionClick(deleteMe, dialog, deleteAll, view, position, option, type)
        }
    }

    @Subscribe
    fun onChatSendQuestionMsgEvent(event: ChatQuestionWrapper) {
        // The question bean uses the current time as its id, the event's question text, empty
        // answers, and self then peer as users.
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
            val message = ChatMessageBuilder.createQuestionMessage(getUserUid().toString(), bean, code)
                ?: return@launch
            // The callback is not assumed to arrive on the main thread. The result is moved to
            // Main before the result action runs.
            sendMessage(message, callback = { result ->
                lifecycleScope.launch(Dispatchers.Main) {
                    ChatQuestionSendResultAction(result, message, this@SingleChatActivity, bean)()
                }
            })
        }
    }

    @Subscribe
    fun onChatPerfectInfoEvent(event: ChatPerfectInfoEvent) {
        // The guide message goes in only while a quota remains and the config tips and their items
        // exist; it is built on IO and appended on Main. Otherwise the reason is logged.
        if (GalvavikBizMkv.tryConsumePerfectInfoQuota() && GalvavikConfigSp.completeTips != null) {
            val items = GalvavikConfigSp.completeTips?.items
            if (!items.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val message = ChatMessageBuilder.createPerfectInfoGuideMessage(
                        ResourceUtils.resourceString(ResourceIds3.perfect_info_guide),
                        getUserUid().toString(),
                        ChatCode.PERFECT_INFO_GUIDE.code
                    )
                    withContext(Dispatchers.Main) {
                        message?.let { appendPerfectInfoMessage(this@SingleChatActivity, it) }
                    }
                }
                return
            }
        }
        val guideDisabled = !GalvavikBizMkv.tryConsumePerfectInfoQuota()
        val noTips = GalvavikConfigSp.completeTips == null
        val userTipsItems = GalvavikConfigSp.userInfo?.completeTips?.items
        AppLog.infoWithTag(
            "onChatPerfectInfoEvent",
            "已经展示过了，拦截掉 $guideDisabled , $noTips , ${userTipsItems.isNullOrEmpty()}"
        )
    }

    @Subscribe
    fun onChatMMConfigChange(event: ChatConfRequest) {
        // Needs a loaded config. Each switch takes the event's enable flag and its level value in
        // the second slot.
        val cc = chatConf.takeIf { it != null } ?: return
        cc.pictureMsg =
            ChatSwitch(event.chatConf.pictureMsg.enable, event.chatConf.pictureMsg.level)
        cc.voiceMsg = ChatSwitch(event.chatConf.voiceMsg.enable, event.chatConf.voiceMsg.level)
        cc.gifMsg = ChatSwitch(event.chatConf.gifMsg.enable, event.chatConf.gifMsg.level)
    }

    @Subscribe
    fun onGiftNewRedEvent(event: GiftNewRedEvent) {
        // Passes the new-gift flag to the keyboard layout's setPanelsShown.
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
        hideCoupleLovePanel()
    }

    @Subscribe
    fun onRelationChange(event: RelationEvent) {
        // Any relation change with the peer on either side refetches the peer's info, with no
        // callback of its own.
        if (event.fromUid == getUserUid() || event.toUid == getUserUid()) {
            chatContextLazy.value?.fetchUserInfo(getUserUid(), null)
        }
    }

    fun requestChatInfo() {
        // Shows loading; the response moves to Main in onJumpToBindCPResponse.
        showLoading(true)
        CoupleApi.fetchBagGoods2 { dto ->
            onJumpToBindCPResponse(dto)
        }
    }

    @Subscribe
    fun onCameraEvent(event: MDImageFilterEvent) {
        // Camera results carry sourceTag, which is this page tag; results for other pages are
        // ignored.
        if (event.tag != getPageTag()) {
            // 不是我
            return
        }
        this@SingleChatActivity.sendLocalPictures(listOf(event.newImagePath))
    }

    override fun hidePanels() {
        runPendingTask()
    }

    /**
     * Each time the activity becomes active the conversation is marked read and its unread count
     * cleared, unlike tryClearAndReportAbs, which runs once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventHelper.of(this).setListener(object : ActivityEventHelper.EventListener {
            override fun onActive() {
                clearAndReportAbs()
            }

            override fun onInactive() {}
        })
    }

    /**
     * Undoes setupImListeners, unblocks the peer when known, pauses the header animation, drops
     * the active listener and cancels tip and gift animations.
     */
    override fun onDestroy() {
        super.onDestroy()
        GimMessageManager.instance.removeMessageListener(gimMsgListener)
        GimManager.getInstance().removeListener(connectListener)
        if (this::userInfo.isInitialized) {
            chatContextLazy.value?.unblockUser(userInfo.uid)
        }
        headerBinding?.pagView?.pause()
        ActivityEventHelper.of(this).setListener(null)
        backPressCallback = null
        currentAnimator?.cancel()
        activeAnimator?.cancel()
        cancelAllAnimators()
    }

    /**
     * Pairs with the registerReceiver call in onResume.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(dateReceiver)
    }

    /**
     * The effect view is sized screen width by twice that: 1080 px wide gives 2160 px tall. The
     * date is refreshed before the receiver starts listening.
     */
    override fun onResume() {
        super.onResume()
        resumed = true

        updateGreetings()

        val rootView = getViewBinding()
        val pagView = rootView?.effectAnimView

        pagView?.apply {
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.width = ResourceUtils.getScreenWidth()
            lp.height = (lp.width / 0.5f).toInt()
            layoutParams = lp
        }

        updateCurrentDate()

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        registerReceiver(dateReceiver, filter)
    }

    /**
     * initLogic returns early when the peer uid is unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        logMessage("onNewIntent")

        initLogic()
    }

    private class DateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context is SingleChatActivity) {
                context.updateCurrentDate()
            }
        }
    }

    /**
     * transExt is parsed as a ChatRewardMessage; parse failures are logged and stop here. A
     * default quote means none. Deleted or withdrawn quotes toast. A quote already in the list is
     * scrolled to and briefly highlighted; otherwise the view model looks it up in the database.
     */
    fun locateMessage(gimMessage: GimMessage?) {
        gimMessage ?: return
        val ext = try {
            ChatRewardMessage.parseFrom(gimMessage.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        val quote = ext.quoteMsg
        if (quote == ChatMessage2.getDefaultInstance()) {
            return
        }
        if (quote.isLocalDeleted || quote.withdraw) {
            ToastUtil.showToastRes(ResourceIds3.quote_message_unavailable)
            return
        }
        // Scroll to the quoted message if it is already in the list, otherwise load it from the database
        val adapterIndex = chatAdapter.dataList.indexOfFirst { message ->
            message.gimMessage?.chatSeq == quote.chatSeq
        }

        if (adapterIndex >= 0) {
            getViewBinding().idPullRefreshLayout.recyclerView?.scrollToPosition(adapterIndex)
            viewModel.highlightMessageTransitorily(quote.chatSeq)
        } else {
            viewModel.locateToDbQuoteMessage(gimMessage, quote)
        }
    }
    @Subscribe
    fun onSendRingNotEnoughEvent(sendRingNotEnoughEvent: CoupleConstants) {
        // A ring that cannot be afforded leads to the forward flow on Main.
        lifecycleScope.launch(Dispatchers.Main) { showLoveForward() }
    }

    @Subscribe
    fun onShowIMCoupleShowLoveDialogEvent(showIMCoupleShowLoveDialogEvent: ShowLoveParams) {
        // Opens the couple panel with the event's source, entry type and model.
        showCoupleLove(showIMCoupleShowLoveDialogEvent.source, isFromEnter = showIMCoupleShowLoveDialogEvent.fromEnter, coupleShowLoveModel = showIMCoupleShowLoveDialogEvent.model)
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return SystemBarCompat.FitsSystemWindowsConfig(false, false, fitsSystemWindowsLayoutId = ResourceIds.fitsSystemWindowsView)
    }

    @Subscribe
    fun onShowIntimacyUpdateDialog(event: IntimacyUpdateModel) {
        // The cached detail takes the event's fid and desc first. The icon shows only for a
        // non-empty fid while isIntimacyEnabled is false.
        intimacyDetail?.let {
            it.fid = event.fid
            it.desc = event.desc

            binding?.apply {
                if (!TextUtils.isEmpty(it.fid) && !isIntimacyEnabled) {
                    ivIntimacy.isVisible = true

                    PictureLoader.loadImage(it.fid, ivIntimacy)
                } else {
                    ivIntimacy.isVisible = false
                }
            }
        }

        // The update fragment replaces the intimacy container; its close action removes it and
        // clears intimacyFragment, which handleBack also checks.
        val fragment = IntimacyFragment(event)

        fragment.clickClose = Runnable {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            intimacyFragment = null
        }

        supportFragmentManager.beginTransaction().replace(ResourceIds.intimacyContainer, fragment).commit()

        intimacyFragment = fragment
    }

    override fun onStop() {
        super.onStop()

        // resumed goes false, and audio stops when DensityUtils.runWhenReady runs the stop.
        resumed = false
        DensityUtils.runWhenReady(this) {
            stopAudioPlayback()
        }
    }

    @Subscribe
    fun onStopPlayAudioEvent(stopPlayAudioEvent: StopPlayAudioEvent) {
        // Clears every playing flag and refreshes the whole list once, only if something was
        // playing.
        val msgList = chatAdapter.dataList

        var refresh = false

        for (msg in msgList) {
            if (msg.playing) {
                msg.playing = false
                refresh = true
            }
        }

        if (refresh) {
            chatAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onSystemMsgEvent(event: SystemNotification) {
        // Only chat-page notifications with text become a system row, with link and fid from the
        // event.
        if (event.type != SystemNotifyMsgType.MsgTypeChatPage) return
        if (TextUtils.isEmpty(event.msg)) return

        val uiMessageBean = ChatSystemBean(event.msg, event.link, event.fid, 0, getUserUid().toString())

        createSystemMsgAndInsert(uiMessageBean, ChatCode.RECV_SYSTEM.code, event.msg)
    }

    @Subscribe
    fun onUpdateMessageEvent(event: UpdateMessageEvent) {
        if (userInfo == null) return

        // Ignored before the adapter exists and for other conversations.
        if (!this::chatAdapter.isInitialized) return

        if (event.gimMessage.convId != getUserUid().toString()) return

        chatAdapter.updateMessage(event.gimMessage, false)
    }

    override fun openMorePanel() {
        runPendingTask()
    }

    /**
     * A call, a RallaLia context or an active room toasts and returns false. Otherwise the voice
     * switch decides, and tips controls whether a closed switch toasts. A missing config counts as
     * closed.
     */
    override fun showTips(tips: Boolean): Boolean {
        val isCalling = GalvavikBizMkv.isCalling

        if (isCalling) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.callingTips))
            return false
        }

        if (GalvavikApplication.application.hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.rallaLiaTips))
            return false
        }

        if (GalvavikApplication.application.isLantaRenActive()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.lantaRenTips))
            return false
        }

        if (GalvavikApplication.application.hasRallaLiaContext()) {
            ToastUtil.showToastRes(ResourceIds3.rallaLiaTips)
            return false
        }

        val isOpen = chatConf?.voiceMsg?.enable ?: false

        if (!isOpen && tips) {
            ToastUtil.showToast(chatConf?.voiceMsg?.msg)
        }

        return !isCalling && isOpen
    }

    /**
     * The anchor is the first row's timestamp, or 0 for an empty list; toTime, the callback (an
     * empty Runnable when null) and isInit go to the IO task. Example: rows starting with a
     * message of timestamp 1000 pass atTime 1000.
     */
    fun loadHistoryData(isInit: Boolean, toTime: Long?, callback: Runnable?) {
        val chatContext = chatContext ?: return

        if (busy) {
            logMessage("isLoading, return")

            return
        }

        busy = true

        var atTime = 0L

        val dataList = chatAdapter.dataList

        if (dataList.isNotEmpty()) {
            val msg = chatAdapter.dataList[0] as UIMessageBean
            atTime = msg.gimMessage?.timestamp ?: 0
        }

        lifecycleScope.launch(Dispatchers.IO) {
            loadHistoryDataTask(toTime, atTime, this@SingleChatActivity, chatContext, callback ?: Runnable {}, isInit)
        }
    }

    /**
     * Type 1 sends the icon or gif with a fly effect; type 2 sends a random fid from extraFids,
     * empty when the list is null; type 3 sends a random result from 0 to 998 with the icon. Other
     * types do nothing.
     */
    override fun onBigEmojiClick(emojiBean: LantaRenSeatBigEmotionModel, pointF: IntArray) {
        if (!isVoiceMode()) {
            return
        }

        val type = emojiBean.type

        if (type == 1) {
            sendEmoji(emojiBean.icon, pointF, emojiBean.gifUrl)

            return
        }

        if (type == 2) {
            val extraFids = emojiBean.extraFids

            // Pick a random fid from the extra list, or an empty one when there is none
            val fid = extraFids?.get(Random().nextInt(extraFids.size)) ?: ""

            lifecycleScope.launch(Dispatchers.IO) {
                EmojiSendAction(emojiBean, fid, this@SingleChatActivity)()
            }

            return
        }

        if (type == 3) {
            val nextInt = Random().nextInt(999)

            val icon = emojiBean.icon

            lifecycleScope.launch(Dispatchers.IO) {
                EmojiResultSendAction(emojiBean, icon, nextInt, this@SingleChatActivity)()
            }

            return
        }
    }

    override fun getChatConf(): ChatConf? {
        return chatConf
    }

    override fun createBinding(inflater: LayoutInflater, savedInstanceState: Bundle?): GalvavikActivityChatBinding {
        return GalvavikActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * GIF sends follow the gif switch; a missing config counts as off.
     */
    override fun isGroupChat(): Boolean {
        val chatSwitch = chatConf?.gifMsg?.enable ?: false

        if (!chatSwitch) {
            ToastUtil.showToast(chatConf?.gifMsg?.msg)
        }

        return chatSwitch
    }

    /**
     * Wires the quote close, hides the list until history is shown and lets a tap on the gift
     * overlay close the panel. selfInfo is set before initLogic, whose gift and user code reads
     * it; with no signed-in user the activity finishes here.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityChatBinding , savedInstanceState: Bundle?) {
        viewBinding.apply {
            includeInput.apply {
                ivQuoteClose.setOnClickFunction { deleteQuote() }
            }

            idPullRefreshLayout.apply {
                recyclerView?.visibility = View.INVISIBLE
            }

            flGift.setOnClickFunction { hideGiftPanel() }
        }

        selfInfo = GalvavikConfigSp.userInfo ?: run {
            finish()
            return
        }

        // The gift entry shows the new-ring dot until the ring has been seen (isGiftRingRed).
        if (!DeviceMkv.isGiftRingRed()) {
            viewBinding.idRootLayout.setRingVisible(true)
        }

        // initLogic, the couple animation positions and the default message run in that order.
        initLogic()
        initCoupleSuccessAnimParams()
        sendCustomDefaultMessage()
    }

    fun getChatConf2(): ChatConf? {
        return chatConf
    }

    /**
     * Back closes things in order: the keyboard panel, the couple panel, the gift panel, the
     * intimacy fragment; only with none of them open does the default back run.
     */
    override fun handleBack() {
        val idRootLayout = binding!!.idRootLayout

        // The keyboard layout consumed the back press
        if (CheckUtils.isNotNull(idRootLayout) && idRootLayout.resetToNormal()) {
            return
        }

        if (binding?.coupleLoveContainer?.isVisible == true) {
            hideCoupleLovePanel()

            binding?.coupleLoveContainer?.isVisible = false

            return
        }

        if (binding?.flGift?.isVisible == true) {
            hideGiftPanel()

            return
        }

        val fragment = intimacyFragment

        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()

            intimacyFragment = null

            return
        }

        super.handleBack()
    }

    private var atomicFlag = AtomicBoolean(false)

    private var textList: List<String> = emptyList()

    private val resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Fills the quote preview by message type, then stores the quote. Text shows name and text;
     * audio shows its duration, e.g. 12 gives "name: <audio text> 12S"; pictures and faces show a
     * small image, the face's pack fid taking precedence; anim type 3 shows its slot result and
     * other anims a picture. Any other type, or missing data, returns before chatQuote is set.
     */
    @SuppressLint("SetTextI18n")
    fun showQuote(quoteBean: ChatQuoteBean) {
        val user = quoteBean.user
        val reply = quoteBean.gimMessage
        getViewBinding()?.includeInput?.tvQuoteText?.maxLines = 2
        val elemType = quoteBean.gimMessage.elemType
        if(elemType==ElementType.Text.code){

            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}: ${reply.textElement?.text ?: ""}"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.GONE

        }else if(elemType == ChatCode.SEND_AUDIO.code){
            val audioElement = reply.customElement as? ChatAudioElement?: return
            if (audioElement.audioBean==null)return

            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}: ${ResourceUtils.getString(ResourceIds3.audio_message)} ${audioElement.audioBean!!.duration}S"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.GONE

        }else if(elemType ==ElementType.Pic.code
            || elemType ==ElementType.Face.code
        ){
            var pictureId = if(reply.pictureElement!=null) (reply.pictureElement?.fId?:"") else ""
            if(reply.faceElement != null){
                pictureId = reply.faceElement?.packFid?:""
            }
            if (pictureId.length<=0) return
            getViewBinding()?.includeInput?.tvQuoteText?.maxLines = 1
            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}:"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.VISIBLE
            getViewBinding()?.includeInput?.ivQuotePic?.visibility = View.VISIBLE
            getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.visibility = View.GONE

            PictureLoader.loadPicture(pictureId, getViewBinding()?.includeInput?.ivQuotePic,
                ImageSourceType.SMALL_IMAGE)
        }
        else {
            if (elemType != ChatCode.SEND_ANIM.code) return
            val animElement = reply.customElement as? ChatAnimElement?: return
            if (animElement.animBean==null)return
            getViewBinding()?.includeInput?.tvQuoteText?.maxLines = 1
            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}:"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.VISIBLE
            // type 3 shows its result in the slot-machine view, other types show a picture
            if(animElement.animBean!!.type ==3){

                getViewBinding()?.includeInput?.ivQuotePic?.visibility = View.GONE
                getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.visibility = View.VISIBLE
                getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.showResultStatic(animElement.animBean!!.betResult)

            }else{
                getViewBinding()?.includeInput?.ivQuotePic?.visibility = View.VISIBLE
                getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.visibility = View.GONE

                PictureLoader.loadPicture(animElement.animBean!!.fid, getViewBinding()?.includeInput?.ivQuotePic,
                    ImageSourceType.SMALL_IMAGE)
            }
        }

        chatQuote = quoteBean
        getViewBinding()?.includeInput?.quoteMsgLayout?.visibility = View.VISIBLE
        postDelayedOnMain({ collapseKeyboard(this) }, 100)
    }

    /**
     * A null message is ignored. The inner call passes the message first, so it resolves to
     * another updateElement and not back to this method.
     */
    fun updateElement(obj: Any, gimMsg: GimMessage?) {
        if(gimMsg == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            updateElement(gimMsg, obj)
        }
    }

}
