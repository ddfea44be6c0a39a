package com.galvavik.android.main.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ViewIds
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.ui.adapter.ChatRecommendReplyAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.IntimacyFragment
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import com.galvavik.android.main.chat.viewmodel.SingleChatViewModel
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.ChatPrivilageBean
import com.galvavik.android.main.social.model.ChatSwitch
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import app.event.callback.ValueCallback2
import app.settings.AppCommonSp
import app.upload.dir.AliOssUploadApi
import app.upload.dir.VoiceDir
import com.galvavik.android.main.gift.context.GiftContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.media.album.MediaData
import java.time.LocalDate

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(),
    ChatKeyboardActions {

    private var headerBinding: GalvavikChatHeaderBinding? = null
    private var chatConf: ChatConf? = null
    private var intimacyInfo: IntimacyDetailInfoModel? = null
    private var isChatReady = false
    private var hiddenOffsetX = 0f
    private var headOffsetX = 0f
    private var avatarTopY = 0f
    private var avatarLeftX = 0f
    private var coupleLeftX = 0f
    private var dragStartY: Float = 0f
    private var dragDeltaX = 0f
    private var dragDeltaY: Float = 0f
    private var dragThreshold = 0f
    private var chatType = 0
    private lateinit var userInfo: BaseUserInfo

    /**
     * Volatile, so a quote written on one thread is visible to reads on another.
     */
    @Volatile
    private var chatQuote: ChatQuoteBean? = null
    private var chatAdapter: SingleChatAdapter? = null
    private var recommendReplyAdapter: ChatRecommendReplyAdapter? = null
    private var intimacyFragment: IntimacyFragment? = null
    private val logTag: String = javaClass.simpleName

    private val greetingViewModel: MyGreetingViewModel by viewModels()
    private val viewModel: SingleChatViewModel by viewModels()

    private val blockedIds: List<Int> = listOf()

    private var isLoaded = false

    /**
     * Created lazily on first access, then reused for the life of the activity.
     */
    private val chatContext: ChatContext by lazy { ChatContext() }

    private var extraFidList = emptyList<String>()

    private val eventManager = GiftContext()

    private var animatorSets = mutableListOf<AnimatorSet>()

    private val dateReceiver = object : BroadcastReceiver() {
        // Any broadcast delivered here refreshes the date. The intent is not inspected.
        override fun onReceive(context: Context?, intent: Intent?) {
            updateCurrentDate()
        }
    }

    private val optionalUserChannel = ValueCallback2<OptionalUserInfo> { }

    private var currentIndex = 0

    private var maxInputLength = 0

    /**
     * Each head view runs through four x keyframes. In Arabic, which is right-to-left, the two
     * keyframe sets swap between the left and right views, so each avatar comes in from the
     * mirrored side.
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

        // The ring scales from 0 up to 1.2 and back to 1, so it briefly overshoots before it
        // settles.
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

        // The ring's scale duration in milliseconds is taken from maxInputLength, and its start
        // delay from currentIndex. With both at 200, the ring starts at 200 ms and ends at 400 ms.
        scaleXAnimator.duration = maxInputLength.toLong()
        scaleYAnimator.duration = maxInputLength.toLong()

        val springScaleAnimatorSet = AnimatorSet()
        springScaleAnimatorSet.startDelay = currentIndex.toLong()
        springScaleAnimatorSet.interpolator = LinearInterpolator()
        springScaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)

        val mainAnimatorSet = AnimatorSet()
        // The whole set ends only after its longest child. With the head animators at 500 ms and
        // the ring at delay 200 plus duration 400, the end listener fires at 600 ms.
        mainAnimatorSet.playTogether(leftAnimator, rightAnimator, springScaleAnimatorSet)

        mainAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This runs through lifecycleScope, so the view swap happens on the main thread
                // and is skipped once the activity is destroyed.
                lifecycleScope.launch {
                    // After the animation the static icons and intimacy text take over, and the
                    // moving views, ring and Lottie view are hidden.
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

    private fun showRechargeDialog(source: Int) {
        AppConfirmDialog.Builder().setTitle(resourceString(ResourceIds3.rechargeDialogTitle))
            .setContent(resourceString(ResourceIds3.rechargeDialogContent))
            .setConfirmText(resourceString(ResourceIds3.rechargeDialogConfirm))
            .setConfirmStyle(AppResourceIds.rechargeConfirmStyle)
            .setCancelStyle(AppResourceIds.rechargeCancelStyle)
            .setConfirmTextColor(resourceColor(ColorIds.rechargeConfirmText))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onCancel(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onConfirm(dialog: BaseCenterDialogFragment) {
                    // Recharge is launched before the dialog is dismissed, and the confirm event
                    // is reported last.
                    RechargeActivity.start(this@SingleChatActivity, source)
                    dialog.dismissDialog()
                    AppEventReporter.reportRechargeDialogConfirm(source)
                }
            }).build().show(this, "SingleChatActivity")
        // The show event is reported once per call, right after show is requested.
        AppEventReporter.reportRechargeDialogShow(source)
    }

    /**
     * Returns true only when there is no call, no active voice room, no video match context, and
     * an empty videoCall message. Being in a call does not return early, so more than one toast
     * can appear before false is returned.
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
        // An empty or null videoCall message counts as allowed. Any text is shown as the reason
        // for refusing.
        val isDisableVideoCall = TextUtils.isEmpty(chatConf?.videoCall?.msg)
        if (!isDisableVideoCall) {
            ToastUtil.showToast(chatConf?.videoCall?.msg)
        }
        return !isCalling && isDisableVideoCall
    }

    /**
     * Follows the same rules as isInputEmpty, but uses the voiceDail message as the final gate.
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

    override fun isKeyboardVisible(): Boolean {
        return showTips(true)
    }

    override fun isVoiceMode(): Boolean {
        return true
    }

    override fun isPanelOpen(): Boolean {
        // Pictures count as enabled only when enable is exactly true. A null chatConf or switch
        // therefore refuses and toasts the switch's message.
        val isEnablePic = chatConf?.pictureMsg?.enable == true
        if (!isEnablePic) ToastUtil.showToast(chatConf?.pictureMsg?.msg)
        return isEnablePic
    }

    private fun updateCurrentDate() {
        // LocalDate needs API 26. On older devices the date text is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentDate = LocalDate.now()
            // Fields are not zero-padded, so month 3 and day 7 print as ".3.7".
            val format = "${currentDate.year}.${currentDate.monthValue}.${currentDate.dayOfMonth}"
            getBinding().tvCurrentDate.text = format
        }
    }

    fun getUserAvatar(): String {
        return userInfo.avatar
    }

    fun getUserName(): String {
        return userInfo.name
    }

    fun updateMessage(gimMessage: GimMessage) {
        viewModel.updateMessage(gimMessage)
    }

    fun refreshMessages(dataList: List<GimMessage>, chatSeq: Long) {
        viewModel.updateMessages(dataList, chatSeq)
    }

    override fun initListeners() {
        super.initListeners()
        val greetingEventFlow = greetingViewModel.eventFlow
        // Each flow gets its own coroutine because collect suspends until the scope ends. A second
        // collect in the same coroutine would never start.
        lifecycleScope.launch {
            greetingEventFlow.collect { handleEvent(it) }
        }
        val chatEventFlow = viewModel.eventFlow
        lifecycleScope.launch {
            chatEventFlow.collect { handleSendChatEvent(it) }
        }
    }

    override fun call() {
        // The entrance click is reported before permission is asked, so it is counted even when
        // permission is denied.
        AppEventReporter.reportVoiceCallEntranceClick(userInfo.uid, 1001)
        requestPermissionThen { granted ->
            fetchRelation(this, granted)
        }
    }

    override fun sendPictures(list: List<MediaData>) {
        // Picture sending runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            sendPictureList(list, this@SingleChatActivity)
        }
    }

    /**
     * Only switches present in the event overwrite the local ones, and each is copied into a new
     * ChatSwitch. If the local chatConf is null, the update is dropped.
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
        runTimeoutTask()
    }

    override fun sendText(text: String): Boolean {
        return trySendText(text, false)
    }

    override fun hideKeyboard() {
        runTimeoutTask()
    }

    override fun showEmotionPanel() {
        AppEventReporter.reportVideoCallEntranceClick(userInfo.uid, 1001)
        showVideoCallPriceDialog()
    }

    override fun handleBackKey(isBack: Boolean, source: Int) {
        getBinding()?.flGift?.visibility = View.VISIBLE
        // The container is made clickable so taps on it do not fall through to the chat
        // underneath.
        getBinding()?.flGift?.isClickable = true
        val fragment = GiftPanelFragment(isBack).setGiftContext(eventManager)
            .setSource(source, getUserUid())
            .setOnSendListener { giftBean, count, onSend ->
                handleGiftSend(this@SingleChatActivity, giftBean, count, onSend)
            }
            .setOnSendResultListener { count, giftBean, fromWhere ->
                sendGiftBean(this@SingleChatActivity, count, giftBean, fromWhere)
            }
        // Added to the back stack under "gift", so a back press pops the panel before it closes
        // the activity.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AttrIds.attrIdF, AttrIds.attrIdL)
            .replace(ViewIds.flGift, fragment)
            .addToBackStack("gift").commit()
        fragment.onPanelShow()
    }

    override fun getTitleText(): String {
        return getToolbarTitle()
    }

    override fun verifyPermission(longPress: Boolean, callback: ValueCallback2<Boolean>?) {
        if (longPress) runTimeoutTask()
        requestPermissionThen(callback)
    }

    override fun onAudioRecordFinish(recordBean: AudioRecordBean) {
        AppLog.infoWithTag(logTag, "onAudioRecordFinish: $recordBean")
        // This timestamp is the only thing linking the placeholder message to the upload callback,
        // and both receive it.
        val tagId = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            // The message object is built on IO, but sending is switched to Main before it touches
            // the chat UI.
            val message = GimMessage()
            message.messageState = GimMessageState.SEND_PROGRESSING
            lifecycleScope.launch(Dispatchers.Main) {
                sendAudioMessage(
                    message,
                    this@SingleChatActivity,
                    tagId,
                    recordBean
                )
            }
        }

        // The upload starts at once, in parallel with the placeholder coroutines above, and is not
        // launched from inside them.
        AliOssUploadApi.uploadFile(VoiceDir, recordBean.audioPath) { kos, url ->
            onAudioUploaded(this@SingleChatActivity, recordBean, tagId, kos, url)
        }
    }

    private companion object {

        fun followUser(
            activity: SingleChatActivity, id: Long, type: Long, is_follow: Boolean
        ) {
            val uid = id

            // The loading indicator is shown before the request. Hiding it is left to the result
            // handling.
            activity.showLoading(true)

            UserApiService.followUser(
                uid, is_follow
            ) { result ->
                onFollowResult(activity, is_follow, uid, result)
            }
        }

        private fun onFollowResult(
            activity: SingleChatActivity,
            isFollow: Boolean,
            uid: Long,
            result: ResponseDTO
        ) {
            // The result is handled on the main thread through lifecycleScope and is dropped if
            // the activity is already destroyed.
            activity.lifecycleScope.launch {
                handleFollowResult(activity, result, isFollow, uid)
            }
        }

        fun onGiftClick(activity: SingleChatActivity, view: View) {
            activity.clearQuote()
        }

        fun onSecondaryClick(activity: SingleChatActivity, view: View) {
            activity.hideGiftPanel2()
        }
    }
}
