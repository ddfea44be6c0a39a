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
import app.event.callback.ValueCallback2
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ClickUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.google.gson.d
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
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.LantaRenBean
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.UserTypeUtils
import event.ActivityEventHelper
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lang.LanguageManager
import libx.android.common.CommonLog
import libx.arch.mvi.MviRepoUtils
import app.config2.FunctionConfigApi

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>() ,  ChatKeyboardActions {

    private var headerBinding: GalvavikChatHeaderBinding? = null

    private var chatConf: ChatConf? = null

    private var intimacyDetail: IntimacyDetailInfoModel? = null

    private var chatQuestion: ChatQuestionBean? = null

    private var uiMessage : UIMessageBean? = null


    private var canAnimate = false


    /**
     * Volatile makes a quote written on one thread visible to reads on another.
     */
    @Volatile
    private var chatQuote: ChatQuoteBean? = null

    private var currentAnimator: AnimatorSet? = null
    private var activeAnimator: AnimatorSet? = null

    private var messageType: Int = 0

    private var hiddenOffsetX = 0f
    private var headOffsetX = 0f

    private var avatarTopY = 0f
    private var avatarLeftX = 0f
    private var coupleLeftX = 0f

    private var dragStartY = 0f
    private var dragDeltaX = 0f
    private var dragDeltaY = 0f
    private var dragThreshold = 0f

    private var busy = false

    private var chatType = 0

    private lateinit var userInfo: BaseUserInfo
    private lateinit var selfInfo: UserInfo
    private lateinit var chatAdapter: SingleChatAdapter
    private lateinit var greetingAdapter: ChatRecommendReplyAdapter

    private var backPressCallback: ActivityEventHelper.EventListener? = null

    private var intimacyFragment: IntimacyFragment? = null


    companion object {

        private fun joinLantaRen(
            it: LantaRenBean,
            activity: SingleChatActivity,
            v: View
        ) {
            // The room id is passed through even when it is null.
            RoomManager.joinRoom(it.identity?.room_id, activity, it.new_cover, 1001) { success, msg ->
                showResultToast(success, msg)
            }
        }

        private fun handleIntimacy(
            activity: SingleChatActivity,
            dto: ResponseDTO
        ) {
            activity.lifecycleScope.launch { applyIntimacy(dto, activity) }
        }

        private fun onFollowClick(
            activity: SingleChatActivity, v: View
        ) = if (GalvavikConfigSp.getUserInfo()?.isFeatured == true) {
            val text = ResourceUtils.resourceString(StringIds.follow)
            activity.showConfirmDialog(text) { followAfterConfirm(activity) }
        } else {
            activity.toggleFollow(activity.getUserUid(), true)
        }

        /**
         * This is the same follow request as the direct path, run only after the dialog is
         * confirmed.
         */
        private fun followAfterConfirm(activity: SingleChatActivity) = activity.toggleFollow(activity.getUserUid(), true)

        private fun showResultToast(success: Boolean, msg: String) {
            // Successful joins stay silent. Only failures show the returned message.
            if (!success) ToastUtil.showToast(msg)
        }

        private fun onUserInfoChanged(
            activity: SingleChatActivity,
            info: OptionalUserInfo
        ) {
            activity.lifecycleScope.launch {
                applyUserInfo(info, activity)
            }
        }

        private fun unfollowUser(
            activity: SingleChatActivity, v: View
        ) = activity.toggleFollow(activity.getUserUid(), false)

        private fun createViewModel(activity: SingleChatActivity): SingleChatViewModel = MviRepoUtils.getViewModel(
            activity,
            SingleChatViewModel::class.java,
        )

        private fun handleFunctionConfig(
            activity: SingleChatActivity,
            dto: ResponseDTO
        ) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                applyFunctionConfig(dto, activity)
            }
        }

        private fun collapseKeyboard(activity: SingleChatActivity) {
            activity.getBinding()?.idRootLayout?.collapse()
        }
    }

    private val tag = "SingleChatActivity"

    /**
     * Lazy creation delays the view model until first use, after the activity is attached.
     */
    private val viewModel: SingleChatViewModel by lazy { createViewModel(this) }
    private val greetingViewModel: MyGreetingViewModel by lazy { getGreetingViewModel(this) }

    private val blockedIds = listOf(
        610004,
        610005,
        300101,
        300103,
        300104,
        300105,
    )

    private val gson = d()

    private val pageSize = 10

    private var resumed = true


    /**
     * This starts as true, so loading counts as in progress until it is explicitly cleared.
     */
    private var isLoading = AtomicBoolean(true)


    private val chatContext: ChatContext by lazy {
        getChatContext()
    }

    private var extraFidList: List<String> = emptyList() // 初始为空


    private val eventManager: GiftContext = GiftContextImpl()

    // =====================================================================
    // Real‑time message listener
    // =====================================================================
    private val gimMsgListener = object : MessageListener {
        /**
         * 收到消息
         */
        override fun onReceiveMessage(messages: List<GimMessage>) {
            logMessage("onReceiveMessage: ${messages.size}")
            // Handling runs in lifecycleScope, so pending work is cancelled once the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) { handleReceivedMessages(messages, this@SingleChatActivity) }
        }

        /**
         * 对方已读消息
         */
        override fun onReceiveMessageRead(
            convID: String,
            readSeq: Long,
            unread: Long
        ) {
            // The receipt's convID is compared with the peer uid as a string, so read receipts
            // from any other conversation are discarded before logging.
            if (convID != getPeerUidOf(this@SingleChatActivity).toString()) return
            logMessage("onReceiveMessageRead: convID:$convID, mConvID:${getPeerUidOf(this@SingleChatActivity)}, readSeq:$readSeq,unread:$unread")
            lifecycleScope.launch { handleReadReceipt(this@SingleChatActivity) }
        }

        override fun onWithdrawMessage(
            convId: String,
            userId: String,
            chatSeq: Long,
            talkType: TalkType
        ) {
            // Withdrawals are handled only for this peer's one-to-one conversation; other
            // conversations and other talk types are ignored.
            if (convId == getPeerUidOf(this@SingleChatActivity).toString() && talkType == TalkType.Talk_C2C) {
                //对方撤回了某条消息
                logMessage("onWithdrawMessage:userID:$userId,chatSeq:$chatSeq")

                // Any failure while removing or refreshing is logged and swallowed, so one bad
                // withdrawal cannot crash the listener callback.
                try {
                    //移除指定消息
                    chatAdapter.removeMessage(chatSeq)

                    //刷新该消息之后的全部消息
                    val list: List<GimMessage> = chatAdapter.dataList.filter {
                        (it.gimMessage?.chatSeq ?: 0L) > chatSeq
                    }.mapNotNull {
                        it.gimMessage
                    }.toList()

                    // Only messages with a higher chatSeq than the withdrawn one are refreshed.
                    // For example, withdrawing seq 42 refreshes 43, 44 and so on. Entries with no
                    // message or no seq count as 0 and are dropped.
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
        override fun onConnected() {
            logMessage("Gim-onConnected")

            onImConnected(this@SingleChatActivity)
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
    private val userInfoObserver = ValueCallback2<OptionalUserInfo> { info ->
        onUserInfoChanged(this, info)
    }

    // =====================================================================
    // Broadcast receiver for date
    // =====================================================================
    private val dateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any date broadcast triggers a date refresh for this screen.
            onDateChanged(this@SingleChatActivity)
        }
    }

    /**
     * The tip is hidden by running the same handler as a tap on the intimacy rules view. If the
     * binding is gone, null is passed.
     */
    private val hideRunnable = Runnable {
        onTipViewClick(this, getBinding()?.tvIntimacyRules)
    }


    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why the
     * launcher is created as a property initializer rather than on demand.
     */
    private val questionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onQuestionResult(this, result)
        }

    private var currentIndex = 150
    private var maxInputLength = 120

    private var animatorSets = mutableListOf<AnimatorSet>()

    private fun getUserUid(): Long = userInfo.uid

    // 刷新头部的 VIP、新人标识、昵称、关注按钮与房间状态
    private fun updateHeader(info: OptionalUserInfo) {
        // This does nothing until the header binding exists.
        val binding = headerBinding ?: return
        // The VIP badge needs vipLevel above 0. A missing glory, vip or level hides it.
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
        // The newbie badge is shown only for a non-empty icon URL.
        if (!TextUtils.isEmpty(info.user?.newbieIcon)) {
            binding.ivNewbie.visibility = View.VISIBLE
            PictureLoader.loadImage(info.user?.newbieIcon, binding.ivNewbie)
        } else {
            binding.ivNewbie.visibility = View.GONE
        }
        binding.tvName.setVipName(info.user?.uid, info.glory?.vip, ColorIds.primaryText)
        getBinding()?.tvTitle?.setVipName(info.user?.uid, info.glory?.vip, ColorIds.titleText)
        // A missing extend block is passed as relation 0.
        refreshFollowButton(info.user?.type, info.extend?.relation ?: 0)
        val currentRoom: LantaRenBean? = info.room?.currentRoom
        // The live-room animation and the join action on avatar and animation need both an online
        // user and a current room. Otherwise the animation view is hidden and paused.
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
        // The online dot is shown only when the voice-room animation is hidden, so the two
        // indicators never appear together.
        if (binding.ivAnim.visibility == View.GONE && info.user?.online() == true) {
            binding.viewOnline.visibility = View.VISIBLE
            return
        }
        binding.viewOnline.visibility = View.GONE
    }

    private fun getFunctionConfig() {
        FunctionConfigApi.getFunctionConfig(userInfo.uid) { dto -> handleFunctionConfig(this, dto) }
    }

    // 根据关注关系刷新关注按钮的样式、文字与点击事件
    private fun refreshFollowButton(type: Int?, relation: Int) {
        // The follow button is updated only for normal users or type -100. For any other type, and
        // for any relation outside the four handled below, the button keeps its previous
        // visibility, text and click action.
        if (UserTypeUtils.isNormalUser(type) || type == -100) {
            logMessage("refreshFollowBtn: $relation")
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
                tvFollow.setOnClickFunction { view -> onFollowBackClick(this, view) }
                return
            }
            if (relation == UserRelation.RELATION_FRIEND.code) {
                tvFollow.setTextColor(ResourceUtils.getColor(ColorIds.secondaryText))
                tvFollow.setBackgroundResource(DrawableIds.bgFollowing)
                tvFollow.text = ResourceUtils.resourceString(StringIds.friends)
                tvFollow.setOnClickFunction { view -> onUnfollowClick(this, view) }
            }
        }
    }

    private fun getIntimacy() {
        UserApiService.getIntimacy(userInfo.uid) { dto -> handleIntimacy(this, dto) }
    }

    // 按当前语言选择配对成功文字动画
    private fun getCpSuccessTextPag(): String = when (LanguageManager.getCurrentLanguage()) {
        Language.TR -> "galvavik_cp_success_text_tr.pag"
        Language.AR -> "galvavik_cp_success_text_ar.pag"
        else -> "galvavik_cp_success_text_en.pag"
    }

    private fun addToBlackList(userId: Long) {
        // The result is handled in the activity's lifecycleScope, so it is dropped if that scope
        // is cancelled first.
        UserApiService.addBlack(userId) { lifecycleScope.launch {
            // Success needs both isSuccess and data == true; any other result shows the server's
            // errorMsg.
            if (it.isSuccess && it.data == true) {
                ToastUtil.showToastRes(ResourceIds3.addBlackSuccess)
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        } }
    }
}
