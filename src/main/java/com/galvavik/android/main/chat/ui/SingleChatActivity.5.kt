package com.galvavik.android.main.chat.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.google.gson.d
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.Picture
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatGiftElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.ChatRecommendReplyAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.GiftUser
import com.galvavik.android.main.gift.effect.SVGAType
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import dimens.dpToPxInt
import event.ActivityEventHelper
import com.galvavik.android.main.gift.context.GiftContext
import app.chat.holder.ChatGiftRebateViewHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.oasis.api.OasisRequests

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(), ChatKeyboardActions {

    // region 成员变量

    private val gson: d
    private val blockedIds: MutableList<Int>
    private lateinit var isLoading: AtomicBoolean

    /**
     * Resolved once on first access; yields null when no chat module context is returned.
     */
    private val chatContextLazy = lazy {
        GalvavikApplication.getInstance().getModuleContext(ContextType.CHAT_CONTEXT) as ChatContext?
    }

    private lateinit var chatAdapter: SingleChatAdapter
    private var greetingAdapter: ChatRecommendReplyAdapter? = null
    private val eventManager: GiftContext
    private lateinit var selfInfo: UserInfo
    private lateinit var userInfo: BaseUserInfo
    private var chatType: Int = 0
    private var chatConf: ChatConf? = null

    private var dragDeltaY = 0f
    private var resumed = false
    private var avatarLeftX = 0f
    private var busy = false
    private val pageSize: Int
    // endregion
    private var backPressCallback: ActivityEventHelper.EventListener? = null

    private fun sendLocalPictures(imgs: List<String>) {
        for (img in imgs) {
            // Each image gets its own coroutine; nothing here waits for one picture before
            // starting the next.
            lifecycleScope.launch(Dispatchers.b()) { sendLocalPictureJob(img, this@SingleChatActivity) }
        }
    }

    /*
     * 弹出会话操作选项对话框
     * */
    private fun showOptionsDialog(it: View) {
        // Null when the chat context is unavailable; the PIN branch treats null as an unknown
        // state and only shows a toast.
        val isPin = getChatContext2()?.isConversationMuted(getUserUid().toString())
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
                        // PIN and UNPIN pass the dialog to their jobs instead of dismissing it
                        // here, unlike BLACK and REPORT.
                        lifecycleScope.launch(Dispatchers.b()) { pinConversationJob(this@SingleChatActivity, optionsMenuDialog) }
                    }
                }

                OptionDialogType.UNPIN -> lifecycleScope.launch(Dispatchers.b()) { unpinConversationJob(this@SingleChatActivity, optionsMenuDialog) }

                // Both options send the same invite request.
                OptionDialogType.INVITE_OASIS, OptionDialogType.APPLY_OASIS -> {
                    // The loading state is shown before the request; the response is handled
                    // through onOasisResponse on the activity's lifecycleScope.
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
    private fun sendMessage(gimMsg: GimMessage,
        isRetry: Boolean = false,
        isFastReply: Boolean = false,
        callback: ((Boolean)->Unit) ?= null) {
        val userId = this.userInfo.uid
        // A peer uid of 0 ends the send here, before any UI reset, and the callback is never
        // invoked.
        if (userId == 0L) return
        // The UI reset runs in its own coroutine, apart from the send below: the recommended
        // replies are hidden, the photo wall is cleared and the list's bottom padding drops to 0.
        lifecycleScope.launch(Dispatchers.c()) {
            getBinding(this@SingleChatActivity)?.recommendRecyclerview?.visibility=View.GONE
            setPhotoWall(this@SingleChatActivity, emptyList())
            getBinding(this@SingleChatActivity)?.idPullRefreshLayout?.apply {
                val paddingBottom = 0.dpToPxInt()
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
        // checkPendingReport runs before the message is handed to the chat context, inside the
        // same block.
        sendWireMessageBack {
            checkPendingReport()
            // 发送完成后的回调
            val callback2: ((Boolean, Int?, String?) -> Unit) = { success: Boolean, errorCode: Int?, errorMsg: String? ->
                callback?.invoke(success)
            }
            getChatContext2()?.sendMessage(
                message = gimMsg,
                isRetry = isRetry,
                sendCallback = callback2
            )
        }
    }

    // 礼物或戒指消息尚未播放时，播放对应特效
    private fun checkGiftAndPlay(gimMsg:GimMessage?) {
        if (gimMsg != null && gimMsg.isCustomMessage) {
            gimMsg.customElement?.let {
                if (it is  ChatGiftElement) {
                    logMessage("is ChatGiftElement")
                    val chatGift = it.chatGiftBean
                    // The played flag keeps an effect from replaying each time this message is
                    // checked; giftPlayJob runs after playback starts.
                    if (chatGift != null && !chatGift.played) {
                        val effect = EffectPlayBean(
                            chatGift.effect,
                            chatGift.img,
                            chatGift.count
                        )
                        // Sender and receiver follow who sent the gift: the current user's gifts
                        // go self to peer, all others peer to self.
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
                        // The lookup is deferred 32 ms rather than run inline; if no gift holder
                        // is bound for the row at that moment, no count animation plays.
                        postDelayedTask({ scrollToGiftItem(this@SingleChatActivity,gimMsg) }, 32L)

                        lifecycleScope.launch(Dispatchers.b()) { giftPlayJob(chatGift,it,this@SingleChatActivity, gimMsg) }
                    }
                }

                else if (it is ChatCPMsgElement) {
                    logMessage("is ChatCPMsgElement")
                    val cp = it.chatCPBean
                    // A ring effect is also skipped once its letter is marked read, even if played
                    // is still false.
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
                        lifecycleScope.launch(Dispatchers.b()) { cpPlayJob(cp,it,this@SingleChatActivity, gimMsg) }
                        eventManager.getPanelGifts(
                            1001,
                            getUserUid(),
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Forwards to followUser with the same arguments.
         */
        fun playGiftEffect(activity: SingleChatActivity, uid: Long, numberOfGift: Long, autoFollow: Boolean) {
            followUser(activity, uid, numberOfGift, autoFollow)
        }

        private fun onOasisResponse(activity: SingleChatActivity, dialog: BottomOptionDialog, it1: ResponseDTO) {
            activity.lifecycleScope.launch {
                oasisResponseJob(activity, it1, dialog)
            }
        }

        private fun putReportExtras(activity: SingleChatActivity, intent: Intent) {
            // The report target is the peer uid, tagged as chat content.
            intent.putExtra("TAG_REPORT_ID", activity.userInfo.uid)
            intent.putExtra("TAG_REPORT_CONTENT", ReportContent.CHAT)
        }

        private fun scrollToGiftItem(activity: SingleChatActivity, gimMsg: GimMessage) {
            // Any Throwable here, including a failed UIMessageBean cast, is only printed; a missed
            // count animation never interrupts the effect playback.
            try {
                // 从后往前查找该消息在列表中的位置
                val position = activity.chatAdapter.dataList.indexOfLast { each ->
                    TextUtils.equals((each as UIMessageBean).gimMessage?.uniqueMessageId, gimMsg.uniqueMessageId)
                }
                val recyclerView = activity.requireBinding().idPullRefreshLayout.recyclerView
                // Adapter positions in the RecyclerView are offset by the header rows, so the data
                // index is shifted by headerCount.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(recyclerView.headerCount + position)
                activity.logMessage("gift position=$position,viewHolder:$viewHolder")
                if (viewHolder is ChatGiftRebateViewHolder) {
                    viewHolder.playCountAnimation()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        private fun sendPhoto(
            activity: SingleChatActivity,
            uid: Long,
            toComplete: Picture,
            photoPath: String?
        ) {
            // A null path sends nothing.
            if (photoPath == null) return
            activity.lifecycleScope.launch(Dispatchers.b()) {
                sendPhotoJob(photoPath,toComplete,activity,uid)
            }
        }

        fun getPeerUidOf(activity: SingleChatActivity): Long {
            return activity.getUserUid()
        }

        fun getChatAdapter(activity: SingleChatActivity): SingleChatAdapter? {
            return activity.chatAdapter
        }

        fun getChatConf(activity: SingleChatActivity): ChatConf? {
            return activity.chatConf
        }

        fun getChatContextOf(activity: SingleChatActivity): ChatContext? {
            return activity.getChatContext2()
        }

    }
}
