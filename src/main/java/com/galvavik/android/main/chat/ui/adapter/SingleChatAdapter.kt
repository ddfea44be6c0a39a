/*
 * Renders a one-to-one chat as a RecyclerView list of UIMessageBean items. getItemViewType picks a
 * view type for each row, from local upload fields, the custom element's sender, or the message's
 * element type and direction (through resolveViewType). onCreateViewHolder turns that code into a
 * layout and holder, and the bind methods pass each holder its message, the one above it, the
 * listener and the translate flag. Methods that change the list find a row by localMsgId, chatSeq
 * or bean id, edit dataList, and notify at the data index plus the RecyclerView's header count.
 * Holders call back into the adapter for row actions, which forward to SingleChatActivity,
 * ChatContext, the clipboard or other screens.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.google.gson.Gson
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikItemChatBaseBinding
import com.galvavik.android.databinding.GalvavikItemSingleChatRecvBaseBinding
import com.galvavik.android.databinding.GalvavikItemSingleChatSendBaseBinding
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.context.ChatCode.*
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatErrorBean
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.ChatTextElement
import com.galvavik.android.main.chat.model.ChatRallaLiaElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.setting.ui.SettingsPrivacyActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.nice.rv.NiceRecyclerView

import app.chat.action.ChatMessageListener
import app.chat.holder.AnimViewHolder
import app.chat.holder.ChatAudioViewHolder
import app.chat.holder.CallMsgViewHolder
import app.chat.holder.BaseChatViewHolder
import app.chat.holder.CpRingViewHolder
import app.chat.holder.CpActionViewHolder
import app.chat.holder.ChatShareFeedViewHolder
import app.chat.holder.ChatGiftRebateViewHolder
import app.chat.holder.OfficialLinksViewHolder
import app.chat.holder.PartyInviteGuideViewHolder
import app.chat.holder.PerfectInfoGuideViewHolder
import app.chat.holder.PictureMessageHolder
import app.chat.holder.PushImageCardHolder
import app.chat.holder.PushTextHolder
import app.chat.holder.PushCardHolder
import app.chat.holder.ChatPushCardHolder
import app.chat.holder.QuestionMessageViewHolder
import app.chat.holder.QuoteTextViewHolder
import app.chat.holder.ShareMsgViewHolder
import app.chat.holder.SideMsgViewHolder
import app.chat.holder.StrangerWireViewHolder
import app.chat.holder.SystemMessageHolder
import app.chat.holder.TextMessageHolder
import app.chat.holder.ChatTipViewHolder
import app.chat.holder.VideoCallGuideViewHolder
import app.chat.holder.VideoMsgViewHolder
import app.event.callback.ValueCallback
import app.settings.AppCommonSp

import com.base.widget.adapter.BaseListAdapter
import dialog.LoadingDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import libx.android.common.CommonLog

/**
 * Adapter for rendering single chat messages in a RecyclerView.
 * It handles different message types (text, image, audio, etc.) and maintains scroll behavior.
 */
class SingleChatAdapter(
    private val activity: SingleChatActivity,
    private val recyclerView: NiceRecyclerView,
    private val chatContext: ChatContext
) : BaseListAdapter<BaseChatViewHolder, UIMessageBean>(activity) {
    /**
     * Handed to each holder on every full bind, so it stays null for rows bound before setAction
     * is called.
     */
    private var action: ChatMessageListener? = null
    /**
     * Read when a question holder is created, so holders made before setQuestionCallback keep the
     * value they were given.
     */
    private var questionCallback: ((UIMessageBean?, ChatQuestionBean?) -> Unit)? = null
    /**
     * Passed to video call guide holders at creation and also read live by onVideoCallGuideClick.
     */
    private var videoGuideCallback: (() -> Unit)? = null
    /**
     * Passed to party invite guide holders when they are created; setting it later does not reach
     * holders that already exist.
     */
    private var partyInviteCallback: ((GimMessage?) -> Unit)? = null
    /**
     * Sent to each holder in bind; setCanTranslate changes it and rebinds all rows.
     */
    private var canTranslate: Boolean = false
    /**
     * Created on the first showLoading call and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null
    private val clipboardManager =
        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Only scheduleScrollToBottom uses this handler, and it clears all pending work on it, so at
     * most one scroll is ever queued.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * One Gson instance is shared by parseErrorBean and the resend failure path.
     */
    private val gson = Gson()


    // 处理 ViewStub 注入的帮助函数
    private fun inflateContentStub(binding: GalvavikItemChatBaseBinding, subLayoutId: Int, isSender: Boolean) {
        // 1. 获取对应的内部 Layout ID
        val innerLayoutId = if (isSender) {
            // The send and receive base layouts are separate resources, and each exposes a
            // contentViewStub where the message content goes.
            ResourceIds2.galvavik_item_single_chat_send_base
        } else {
            ResourceIds2.galvavik_item_single_chat_recv_base
        }

        // 2. 包含内部 Layout
        val view = binding.itemLayoutRoot.inflateLayout(innerLayoutId)
        // When the inner layout cannot be inflated, the holder still gets the root view, with
        // nothing in the bubble.
        if (view != null) {
            // 3. 在内部 Layout 中找到 ViewStub
            val viewStub = if (isSender) {
                // The binding class must match the inner layout chosen above, or bind would not
                // find contentViewStub.
                val itemBinding = GalvavikItemSingleChatSendBaseBinding.bind(view)
                itemBinding.contentViewStub
            } else {
                val itemBinding = GalvavikItemSingleChatRecvBaseBinding.bind(view)
                itemBinding.contentViewStub
            }

            // 4. 填充子 Layout
            viewStub.layoutResource = subLayoutId
            viewStub.inflate()
        }
    }

    /**
     * Builds a non-cancelable dialog on the first call and reuses it, so repeated show and hide
     * calls toggle the same dialog.
     */
    fun showLoading(show: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity)
            loadingDialog?.setCancelable(false)
        }

        if (show) {
            LoadingDialog.show(loadingDialog)
        } else {
            LoadingDialog.dismiss(loadingDialog)
        }
    }


    /**
     * i is an index into dataList, and the notified position adds the header rows; for example,
     * one header and i = 3 insert at adapter position 4. If add throws, for instance because i is
     * out of range, the error is logged and nothing is notified.
     */
    fun addMessageAt(data: UIMessageBean, i: Int) {
        try {
            dataList.add(i, data)
            notifyItemInserted(i + getRecyclerView().getHeaderCount())
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.info("insertNewData error: $e")
        }
    }

    /**
     * The order of checks matters. A bean with a local uri or local audio is shown as a sent
     * picture or sent audio before its message is looked at, whatever the message says.
     */
    override fun getItemViewType(i: Int): Int {
        val bean = getItem(i) as UIMessageBean
        if (bean.uri != null) {
            return SEND_PICTURE.code
        }

        if (bean.localAudio != null) {
            return SEND_AUDIO.code
        }

        // When there is no message, defaultViewType resolves UNSUPPORTED.code with isSelf false;
        // resolveViewType returns it unchanged unless it equals one of its cases.
        val uiMessageBean = getItem(i) as UIMessageBean? ?: return defaultViewType(bean, i)

        val message = uiMessageBean.gimMessage ?: return defaultViewType(bean, i)

        return when (
                val customElement = message.customElement
            ) {
                is ChatTextElement -> {
                    // For text elements, the side comes from chatBean.sender, not from isSelf. The
                    // resulting SIDE_MSG code has no case in resolveViewType, so it passes through
                    // as is.
                    val chatBean = customElement.chatBean
                    if (chatBean != null) {
                        val viewType = if (GalvavikConfigSp.isCurrentUser(chatBean.sender)) {
                            SEND_SIDE_MSG.code
                        } else {
                            RECV_SIDE_MSG.code
                        }
                        resolveViewType(
                            viewType,
                            (getItem(i) as UIMessageBean).gimMessage?.isSelf ?: false
                        )
                    } else {
                        defaultViewType(bean, i)
                    }
                }

                is ChatCPMsgElement -> {
                    // For CP elements, the side is decided by who triggered the action
                    // (msgTriggerUid), not by who sent it. For example, an invite triggered by the
                    // current user resolves to CP_CARD_INVITE_SEND.
                    val chatCPBean = customElement.chatCPBean
                    if (chatCPBean != null) {
                        resolveViewType(
                            state = bean.gimMessage?.elemType ?: ChatCode.UNSUPPORTED.code,
                            isSelf = GalvavikConfigSp.isCurrentUser(chatCPBean.msgTriggerUid)
                        )
                    } else {
                        defaultViewType(bean, i)
                    }
                }

                is ChatRallaLiaElement -> {
                    // 处理 sender 为 null 的情况
                    if ((customElement.chatBean?.sender ?: 0L) <= 0L) {
                        // A missing, zero or negative sender falls back to the message's own
                        // isSelf flag.
                        defaultViewType(bean, i)
                    } else {
                        // A positive sender decides the side; the element type still comes from
                        // the message.
                        customElement.chatBean?.let { chatBean ->
                            resolveViewType(
                                state = bean.gimMessage?.elemType ?: ChatCode.UNSUPPORTED.code,
                                isSelf = GalvavikConfigSp.isCurrentUser(chatBean.sender)
                            )
                        } ?: defaultViewType(bean, i)
                    }
                }

                else -> defaultViewType(bean, i)
            }
    }

    // 辅助函数处理默认情况
    private fun defaultViewType(bean: UIMessageBean, i: Int): Int {
        // bean and getItem(i) are the same row. A missing message gives UNSUPPORTED.code and
        // isSelf false.
        return resolveViewType(
            bean.gimMessage?.elemType ?: ChatCode.UNSUPPORTED.code, // 处理 message 为 null
            (getItem(i) as UIMessageBean).gimMessage?.isSelf ?: false // 处理 message 为 null
        )
    }

    /**
     * Turns a raw type code and a direction into a view type. The cases mix ElementType and
     * ChatCode values, so state can be either kind. Any code without a case is returned unchanged,
     * which is how codes that already carry a side, such as RECV_SYSTEM, reach onCreateViewHolder.
     * For example, Pic with isSelf false gives RECV_PICTURE.
     */
    private fun resolveViewType(state: Int, isSelf: Boolean): Int {
        return when (state) {
            ElementType.Text.code -> {
                // 再判断是谁发的消息
                if (isSelf) {
                    ChatCode.SEND_TEXT.code // 我发送
                } else {
                    ChatCode.RECV_TEXT.code // 对方发送
                }
            }

            // Face messages share the picture layout and holder.
            ElementType.Pic.code, ElementType.Face.code -> {
                if (isSelf) {
                    ChatCode.SEND_PICTURE.code // 我发送
                } else {
                    ChatCode.RECV_PICTURE.code // 对方发送
                }
            }

            // A message whose element type equals SEND_AUDIO.code becomes RECV_AUDIO when it is
            // not the user's own.
            SEND_AUDIO.code -> {
                if (isSelf) {
                    SEND_AUDIO.code // 发送音频信息
                } else {
                    RECV_AUDIO.code
                }
            }

            SEND_QUESTION_CHAT.code -> {
                // 再判断是谁发的消息
                if (isSelf) {
                    SEND_QUESTION_CHAT.code // 我发送
                } else {
                    RECV_QUESTION_CHAT.code // 对方发送
                }
            }

            SEND_ANIM.code -> {
                // 再判断是谁发的消息
                if (isSelf) {
                    SEND_ANIM.code // 我发送
                } else {
                    RECV_ANIM.code // 对方发送
                }
            }

            // A system ring message is drawn with the same invite card as a CP invite.
            CP_CARD_INVITE.code, CP_SYS_SEND_RING.code -> {
                // 再判断是谁发的消息
                if (isSelf) {
                    ChatCode.CP_CARD_INVITE_SEND.code // 我发送
                } else {
                    ChatCode.CP_CARD_INVITE_RECV.code // 对方发送
                }
            }

            CP_CARD_REMOVE.code -> {
                if (isSelf) {
                    ChatCode.CP_CARD_REMOVE_SEND.code
                } else {
                    ChatCode.CP_CARD_REMOVE_RECV.code
                }
            }

            // One-to-one video messages map to the video holder pair.
            ChatCode.CHAT_VIDEO_MSG_CODE_1V1.code -> {
                // 再判断是谁发的消息
                if (isSelf) {
                    CHAT_VIDEO_SEND.code // 我发送
                } else {
                    CHAT_VIDEO_RECV.code // 对方发送
                }
            }

            // Voice call messages map to the call record pair.
            ChatCode.CHAT_VOICE_MSG_CODE_1V1.code -> {
                if (isSelf) {
                    SEND_CALL.code
                } else {
                    RECV_CALL.code
                }
            }

            // System video messages get their own codes but are built with the same video layout
            // and holder.
            ChatCode.CHAT_VIDEO_SYS_CODE.code -> {
                if (isSelf) {
                    ChatCode.CHAT_VIDEO_SYS_SEND.code
                } else {
                    ChatCode.CHAT_VIDEO_SYS_RECV.code
                }
            }

            // A state of 9025 maps to the feed-share pair.
            9025 -> {
                if (isSelf) {
                    CHAT_Feed_SEND.code
                } else {
                    CHAT_Feed_RECV.code
                }
            }

            else -> state
        }
    }


    /**
     * There are two inflation paths. inflateContentStub puts the content inside the send or
     * receive bubble layout. inflateLayout on the root puts a standalone card with no bubble. A
     * viewType with no branch here is logged and shown through ChatTipViewHolder on the
     * text layout, so every new code from resolveViewType needs its own branch.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseChatViewHolder {
        // Inflate 根布局
        val binding = GalvavikItemChatBaseBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )

        // Branches are tested in order, and the first matching code returns its holder.
        if (i == RECV_TEXT.code) {
            // 1. 注入 Layout (使用注入帮助函数)
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_text, isSender = false)
            // 2. 使用根视图和 Holder 类
            val view = binding.root
            // The boolean tells the holder which side the bubble is on.
            return TextMessageHolder(view, this, false)
        }

        // 引导卡片处理
        if (i == PERFECT_INFO_GUIDE.code) {
            // Guide cards inflate directly into the root, with no send or receive bubble.
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_perfect_info_guide)
            val view = binding.root
            return PerfectInfoGuideViewHolder(view, this)
        }

        if (i == SEND_TEXT.code) {
            // 1. 注入 Layout (使用注入帮助函数)
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_text, isSender = true)
            // 2. 使用根视图和 Holder 类
            val view = binding.root
            return TextMessageHolder(view, this, true)
        }

        if (i == RECV_PICTURE.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_picture, isSender = false)
            val view = binding.root
            return PictureMessageHolder(view, this, false)
        }

        if (i == SEND_PICTURE.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_picture, isSender = true)
            val view = binding.root
            return PictureMessageHolder(view, this, true)
        }

        if (i == RECV_CALL.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_call, isSender = false)
            val view = binding.root
            return CallMsgViewHolder(view, this, false)
        }

        if (i == SEND_CALL.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_call, isSender = true)
            val view = binding.root
            return CallMsgViewHolder(view, this, true)
        }

        // The four push card codes each have their own layout and holder.
        if (i == RECV_PUSH_CARD1.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_push_card1)
            val view = binding.root
            return PushImageCardHolder(view, this)
        }

        if (i == RECV_PUSH_CARD4.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_push_card4)
            val view = binding.root
            return ChatPushCardHolder(view, this)
        }

        if (i == RECV_PUSH_CARD3.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_push_card3)
            val view = binding.root
            return PushCardHolder(view, this)
        }

        if (i == RECV_PUSH_CARD2.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_push_card2)
            val view = binding.root
            return PushTextHolder(view, this)
        }

        if (i == RECV_OFFICIAL_LINKS.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_official_links)
            val view = binding.root
            return OfficialLinksViewHolder(view, this)
        }

        // The audio holder takes the side flag as its second argument, unlike the text holder.
        if (i == SEND_AUDIO.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_audio, isSender = true)
            val view = binding.root
            return ChatAudioViewHolder(view, true, this)
        }

        if (i == RECV_AUDIO.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_audio, isSender = false)
            val view = binding.root
            return ChatAudioViewHolder(view, false, this)
        }

        if (i == RECV_SYSTEM.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_system)
            val view = binding.root
            return SystemMessageHolder(view, this)
        }
        // Private chat notices reuse the system layout and holder.
        if (i == RECV_CHAT_PRIVATE.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_system)
            val view = binding.root
            return SystemMessageHolder(view, this)
        }

        // Question cards use separate send and receive layouts instead of a bubble, and they
        // capture questionCallback as it is at this moment.
        if (i == SEND_QUESTION_CHAT.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_question_send)
            val view = binding.root
            return QuestionMessageViewHolder(view, true, this, questionCallback)
        }

        if (i == RECV_QUESTION_CHAT.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_question_recv)
            val view = binding.root
            return QuestionMessageViewHolder(view, false, this, questionCallback)
        }

        if (i == SEND_GIFT.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_gift, isSender = true)
            val view = binding.root
            return ChatGiftRebateViewHolder(view, true, this)
        }

        if (i == RECV_GIFT.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_gift, isSender = false)
            val view = binding.root
            return ChatGiftRebateViewHolder(view, false, this)
        }

        // The animation holder also receives the activity.
        if (i == SEND_ANIM.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_anim, isSender = true)
            return AnimViewHolder(activity, binding.root, this, true)
        }

        if (i == RECV_ANIM.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_anim, isSender = false)
            return AnimViewHolder(activity, binding.root, this, false)
        }

        if (i == SEND_SHARE.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_share, isSender = true)
            val view = binding.root
            return ShareMsgViewHolder(view, this, true)
        }

        if (i == RECV_SHARE.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_share, isSender = false)
            val view = binding.root
            return ShareMsgViewHolder(view, this, false)
        }

        if (i == CHAT_Feed_SEND.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_feed, isSender = true)
            val view = binding.root
            return ChatShareFeedViewHolder(view, this, true)
        }

        if (i == CHAT_Feed_RECV.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_feed, isSender = false)
            val view = binding.root
            return ChatShareFeedViewHolder(view, this, false)
        }

        // Side messages reuse the text content layout but bind through SideMsgViewHolder.
        if (i == SEND_SIDE_MSG.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_text, isSender = true)
            val view = binding.root
            return SideMsgViewHolder(view, this, true)
        }

        if (i == RECV_SIDE_MSG.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_text, isSender = false)
            val view = binding.root
            return SideMsgViewHolder(view, this, false)
        }

        // The fourth argument separates invite cards (true) from remove cards (false); all four
        // pairs share one layout.
        if (i == CP_CARD_INVITE_SEND.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_cp_card, isSender = true)
            val view = binding.root
            return CpRingViewHolder(view, this, true, true)
        }

        if (i == CP_CARD_INVITE_RECV.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_cp_card, isSender = false)
            val view = binding.root
            return CpRingViewHolder(view, this, false, true)
        }

        if (i == CP_CARD_REMOVE_SEND.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_cp_card, isSender = true)
            val view = binding.root
            return CpRingViewHolder(view, this, true, false)
        }

        if (i == CP_CARD_REMOVE_RECV.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_cp_card, isSender = false)
            val view = binding.root
            return CpRingViewHolder(view, this, false, false)
        }

        // Six CP system codes share one layout, and the holder receives i to tell them apart.
        if (i == CP_SYS_INVITE_ACCEPT.code || i == CP_SYS_INVITE_REFUSE.code || i == CP_SYS_REMOVE_ACCEPT.code ||
            i == CP_SYS_REMOVE_REFUSE.code || i == CP_SYS_REMOVE_FORCE.code || i == CP_CHANGE_RING.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_cp_sys)
            val view = binding.root
            return CpActionViewHolder(view, this, i)
        }

        // Quote messages use standalone send and receive layouts.
        if (i == CHAT_QUOTE_MSG_SEND.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_quote_send)
            val view = binding.root
            return QuoteTextViewHolder(view, this, true)
        }

        if (i == CHAT_QUOTE_MSG_RECV.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_quote_recv)
            val view = binding.root
            return QuoteTextViewHolder(view, this, false)
        }

        if (i == CHAT_VIDEO_SEND.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_video, isSender = true)
            val view = binding.root
            return VideoMsgViewHolder(view, this, true)
        }

        if (i == CHAT_VIDEO_RECV.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_video, isSender = false)
            val view = binding.root
            return VideoMsgViewHolder(view, this, false)
        }

        if (i == CHAT_VIDEO_SYS_SEND.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_video, isSender = true)
            val view = binding.root
            return VideoMsgViewHolder(view, this, true)
        }

        if (i == CHAT_VIDEO_SYS_RECV.code) {
            inflateContentStub(binding, ResourceIds2.galvavik_item_chat_video, isSender = false)
            val view = binding.root
            return VideoMsgViewHolder(view, this, false)
        }

        // The callback is captured at creation, so a holder built before setVideoGuideCallback
        // keeps the older value.
        if (i == CHAT_VIDEO_CALL_GUIDE.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_video_call_guide)
            val view = binding.root
            return VideoCallGuideViewHolder(view, this, videoGuideCallback)
        }

        if (i == CHAT_PARTY_INVITE_GUIDE.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_party_invite_guide)
            val view = binding.root
            return PartyInviteGuideViewHolder(view, this, partyInviteCallback)
        }

        // The flag is false for the male layout and true for the female one.
        if (i == SYS_STRANGER_WIRE_MSG_MALE.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_stranger_wire_male)
            val view = binding.root
            return StrangerWireViewHolder(view, this, false)
        }

        if (i == SYS_STRANGER_WIRE_MSG_FEMALE.code) {
            binding.itemLayoutRoot.inflateLayout(ResourceIds2.galvavik_item_chat_stranger_wire_female)
            val view = binding.root
            return StrangerWireViewHolder(view, this, true)
        }

        // Default/Unhandled case
        AppLog.info("Receive no support chat, viewType: " + i)
        // 使用默认文本布局作为降级处理
        inflateContentStub(binding, ResourceIds2.galvavik_item_chat_text, isSender = false)
        val view = binding.root
        return ChatTipViewHolder(view, this)
    }

    /**
     * The row above is passed along (null for the first row), so the holder can compare itself
     * with its neighbour.
     */
    override fun onBindViewHolder(holder: BaseChatViewHolder, i: Int) {
        val previous = if (i > 0) getItem(i - 1) as UIMessageBean else null
        val current = getItem(i) as UIMessageBean
        holder.bindMessage(current, previous, i, action, canTranslate)
    }

    override fun onBindViewHolder(
        holder: BaseChatViewHolder,
        i: Int,
        list: List<Any>
    ) {
        // Any non-empty payload list skips the full bind. Only a first payload that is a Bundle
        // holding KEY_HIGHLIGHTS changes anything, and then only the highlight. A call such as
        // updateHighlight with a null extraMsg delivers an empty list and reaches the full bind
        // below.
        if (list.isNotEmpty()) {
            var msg: Bundle? = null
            val obj = list[0]
            if (obj is Bundle) {
                msg = obj
            }
            if (msg != null && msg.containsKey("KEY_HIGHLIGHTS")) {
                holder.setHighlight(msg.getBoolean("KEY_HIGHLIGHTS"))
            }
            return
        }
        // An empty payload list hands the full bind to the superclass.
        super.onBindViewHolder(holder, i, list)
    }

    /**
     * Resetting after super clears the holder's view state before it is reused for another row.
     */
    override fun onViewRecycled(holder: BaseChatViewHolder) {
        super.onViewRecycled(holder)
        holder.resetViews()
    }


    /**
     * Only the first row with this chatSeq is flagged and redrawn. The inline forEachIndexed lets
     * return leave the method, and each row visited before the match is logged.
     */
    fun updateWithdrawFlag(chatSeq: Long) {
        dataList.forEachIndexed { index, it ->
            it as UIMessageBean
            Log.d("ChatSel-pr", "seq:${it.gimMessage?.chatSeq}, withDraw:${it.gimMessage?.isWithdraw}")
            if (it.gimMessage?.chatSeq == chatSeq) {
                it.gimMessage?.setWithdrawFlag(true)
                val position: Int = index + getRecyclerView().getHeaderCount()
                notifyItemChanged(position)
                return
            }
        }
    }


    /**
     * Name and avatar of the chat partner come from the activity.
     */
    fun getPartnerName(): String {
        return activity.getUserName()
    }

    fun getPartnerAvatar(): String {
        return activity.getUserAvatar()
    }

    /**
     * Null or empty input returns null. Malformed JSON is printed and also returns null.
     */
    fun parseErrorBean(str: String?): ChatErrorBean? {
        var chatErrorBean: ChatErrorBean? = null
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            chatErrorBean = gson.fromJson(str, ChatErrorBean::class.java)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return chatErrorBean
    }

    /**
     * With a null id or seq, the callback runs at once with null on the caller's thread. Otherwise
     * the lookup runs on IO and the result is delivered on Main. Both are tied to the activity's
     * lifecycleScope, so a destroyed activity gets no callback.
     */
    fun queryQuoteMessage(
        str: String?,
        l: Long?,
        valueCallback2: ValueCallback<GimMessage?>
    ) {
        if (str == null || l == null) {
            valueCallback2.call(null)
        } else {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val message: GimMessage? = chatContext.getMessageBySeq(str, l)
                withContext(Dispatchers.Main) {
                    valueCallback2.call(message)
                }
            }
        }
    }

    /**
     * Quoting needs both the message and its user; if either is missing, nothing happens.
     */
    fun quoteMessage(uIMessageBean: UIMessageBean) {
        val gimMessage = uIMessageBean.gimMessage ?: return
        uIMessageBean.user?.let {
            activity.showQuote(
                ChatQuoteBean(gimMessage, it)
            )
        }


    }


    fun showDeleteDialog(onDeleted: Runnable, deleteServer: Runnable) {
        activity.showDeleteOptionDialog(onDeleted, deleteServer)
    }


    /**
     * fillReportIntent adds the message's unique id and the CHAT_MSG content type. The intent!!
     * assumes ActivityUtils passes a non-null intent.
     */
    fun reportMessage(gimMessage: GimMessage?) {
        if (gimMessage == null) {
            return
        }
        ActivityUtils.startActivityWithIntent(
            activity, ReportActivity::class.java
        ) { intent: Intent? -> fillReportIntent(gimMessage, intent!!) }
    }

    /**
     * Here TAG_REPORT_ID carries the user id l with CHAT content, while reportMessage sends a
     * message id. The event gets str, or an empty string when it is null.
     */
    fun reportUser(l: Long, str: String?) {
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra("TAG_REPORT_ID", l)
        intent.putExtra("TAG_REPORT_CONTENT", ReportContent.CHAT)
        activity.startActivity(intent)
        AppEventReporter.reportImReportClick(l.toString(), str ?: "")
    }

    /**
     * Matches by localMsgId and replaces the message. highlight defaults to false, so a plain
     * update also clears any highlight. Scrolling happens only when the matched row is the last
     * one; for example, with size 10, index 9 passes and the scroll runs 128 ms later.
     */
    fun updateMessage(msg: GimMessage,
                      toBottom: Boolean = false,
                      highlight: Boolean = false) {
        try {
            dataList.forEachIndexed { index, uIMessageBean ->
                if (uIMessageBean.gimMessage?.localMsgId == msg.localMsgId) {
                    uIMessageBean.gimMessage = msg
                    uIMessageBean.isHighlight = highlight
                    val position: Int = index + getRecyclerView().getHeaderCount()
                    notifyItemChanged(position)
                    if (toBottom && index >= dataList.size - 1) {
                        scheduleScrollToBottom(128)
                    }
                    return
                }

            }
        } catch (th: Throwable) {
            CommonLog.e("safeThrowable", th)
        }

    }


    /**
     * Matches by chatSeq. extraMsg becomes the payload for the three-argument bind, so a Bundle
     * with KEY_HIGHLIGHTS redraws only the highlight.
     */
    fun updateHighlight(chatSeq: Long, isHighlights: Boolean, extraMsg: Any?) {
        try {
            dataList.forEachIndexed { index, uIMessageBean ->
                if (uIMessageBean.gimMessage?.chatSeq == chatSeq) {
                    uIMessageBean.isHighlight = isHighlights
                    val position: Int = index + getRecyclerView().getHeaderCount()
                    notifyItemChanged(position, extraMsg)
                    return
                }
            }
        } catch (th: Throwable) {
            CommonLog.e("safeThrowable", th)
        }
    }


    /**
     * Matches the bean's own id, not a message id, and leaves isHighlight as it is.
     */
    fun updateMessageById(chatId: Long, msg: GimMessage) {
        try {
            dataList.forEachIndexed { index, uIMessageBean ->
                if (chatId == uIMessageBean.id) {
                    uIMessageBean.gimMessage = msg
                    val position: Int = index + getRecyclerView().getHeaderCount()
                    notifyItemChanged(position)
                    return
                }
            }
        } catch (th: Throwable) {
            CommonLog.e("safeThrowable", th)
        }
    }

    /**
     * A null message only runs realAfterRun. Otherwise the local removal happens in the runnable
     * given to deleteMessage, while the event below is reported as soon as the request is made.
     */
    fun withdrawMessage(gimMessage: GimMessage?, showOptions: Boolean = true, realAfterRun: Runnable? = null) {
        if(gimMessage == null){
            realAfterRun?.run()
            return
        }
        chatContext.deleteMessage(gimMessage, Runnable {
            try {
                // The loop has no early return, so the last row with a matching localMsgId is the
                // one removed.
                var removeIndex = -1
                dataList.forEachIndexed { index, uIMessageBean ->
                    if (uIMessageBean.gimMessage?.localMsgId == gimMessage.localMsgId) {
                        removeIndex = index
                    }
                }
                if (removeIndex >= 0) {
                    dataList.removeAt(removeIndex)
                    val position: Int = removeIndex + getRecyclerView().getHeaderCount()
                    notifyItemRemoved(position)
                    if (showOptions) {
                        ToastUtil.showToastRes(ResourceIds3.chat_msg_removed)
                    }
                    // After removal the messages quoting it are marked deleted by the activity.
                    activity.updateMessage(gimMessage)
                }
                // realAfterRun runs even when no row matched.
                realAfterRun?.run()
            } catch (th: Throwable) {
                CommonLog.e("safeThrowable", th)
            }
        })

        AppEventReporter.reportMsgPressOperate(2, 1001, gimMessage.convId)
    }

    /**
     * Calls chatContext.withDrawMessage with the message to resend.
     */
    fun resendMessage(msg: GimMessage?) {
        if (msg == null) {
            return
        }
        chatContext.withDrawMessage(msg, object : DataCallback<GimMessage> {
            override fun onFailure(i: Int, str: String?) {
                // A null str makes Gson return null, so nothing is shown. A parse exception shows
                // the raw string. Parsed errors show a toast only for code 1011025.
                try {
                    val chatGson: Gson = gson
                    var errorBean: ChatErrorBean? = null
                    val parsed = chatGson.fromJson(str, ChatErrorBean::class.java)
                    if (parsed != null) {
                        errorBean = parsed
                    }
                    if (errorBean != null && errorBean.code == 1011025) {
                        ToastUtil.showToast(errorBean.msg)
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast(str)
                }
            }

            // updateMessage receives the original msg, not t, and clears its highlight. Then the
            // messages after it go to refreshMessages; for example, chatSeq 40 with rows 38, 40,
            // 41 and 42 passes 41 and 42.
            override fun onSuccess(t: GimMessage) {
                updateMessage(msg)
                val chatSeq = msg.chatSeq
                activity.refreshMessages(
                    dataList
                        .filter { uIMessageBean: UIMessageBean -> (uIMessageBean.gimMessage?.chatSeq ?: 0L) > chatSeq }
                        .mapNotNull { uIMessageBean: UIMessageBean -> uIMessageBean.gimMessage }, chatSeq)
            }
        })
        AppEventReporter.reportMsgPressOperate(3, 1001, msg.convId)
    }

    /**
     * Takes effect for rows bound after this call.
     */
    fun setAction(chatMessageListener: ChatMessageListener) {
        this.action = chatMessageListener
    }

    /**
     * Every holder receives canTranslate in bind, so all items are rebound.
     */
    fun setCanTranslate(z: Boolean) {
        this.canTranslate = z
        notifyDataSetChanged()
    }

    /**
     * The party invite, question and video guide setters only store the callback. Holders read it
     * when they are created.
     */
    fun setPartyInviteCallback(function1: Function1<GimMessage?, Unit>) {
        this.partyInviteCallback = function1
    }

    fun setQuestionCallback(function2: Function2<UIMessageBean?, ChatQuestionBean?, Unit>) {
        this.questionCallback = function2
    }

    fun setVideoGuideCallback(function0: Function0<Unit>) {
        this.videoGuideCallback = function0
    }

    /**
     * Holders and this adapter use it to get the header count that offsets positions.
     */
    fun getRecyclerView(): NiceRecyclerView {
        return this.recyclerView
    }

    /**
     * Removes the row from the list only; unlike withdrawMessage, it does not call ChatContext.
     * onDeleted runs whether or not a row matched, and alone when msg is null.
     */
    fun removeMessage(msg: GimMessage?, onDeleted: Runnable?) {
        if (msg == null) {
            try {
                onDeleted?.run()
                return
            } catch (th: Throwable) {
                CommonLog.e("safeThrowable", th)
            }
        } else {
            try {
                var index = -1
                dataList.forEachIndexed { i, uIMessageBean ->
                    uIMessageBean.gimMessage?.run {
                        if (localMsgId == msg.localMsgId) {
                            index = i
                        }
                    }
                }
                if (index >= 0) {
                    dataList.removeAt(index)
                    val position = index + recyclerView.getHeaderCount()
                    notifyItemRemoved(position)
                }

                onDeleted?.run()
            } catch (th: Throwable) {
                CommonLog.e("safeThrowable", th)
            }
        }
    }

    /**
     * Copies clipText under the label "text". A null message reports an empty conversation id.
     */
    fun copyText(gimMessage: GimMessage?, clipText: String) {
        val cd = ClipData.newPlainText("text", clipText)
        clipboardManager.setPrimaryClip(cd)
        ToastUtil.showToastRes(ResourceIds3.copied_to_clipboard)
        AppEventReporter.reportMsgPressOperate(1, 1001, gimMessage?.convId ?: "")
    }

    /**
     * Opens the community convention link stored in AppCommonSp.
     */
    fun openShareLink() {
        LinkDispatcher.dispatch(this.activity, AppCommonSp.getLinkCommunityConvention());
    }

    /**
     * Opens privacy settings with GREETING_SHOW set to true.
     */
    fun openPrivacySettings() {
        Intent(this.activity, SettingsPrivacyActivity::class.java).let {
            it.putExtra("GREETING_SHOW", true)
            this.activity.startActivity(it)
        }
    }

    /**
     * Inserts at the end and jumps without animation. For example, five items and one header
     * notify and scroll to position 5.
     */
    fun appendMessage(data: UIMessageBean) {
        try {
            dataList.add(data)
            notifyItemInserted(dataList.size - 1 + recyclerView.getHeaderCount())
            recyclerView.scrollToPosition(dataList.size - 1 + recyclerView.getHeaderCount())
        } catch (th: Throwable) {
            CommonLog.e("safeThrowable", th)
        }
    }

    /**
     * Merges the new messages with the existing ones and sorts the result by timestamp, with a
     * missing timestamp counting as 0. Kotlin's sortBy is stable, so equal timestamps keep
     * existing rows before new ones.
     */
    fun appendNewData(data: List<UIMessageBean>) {
        AppLog.info("appendNewData->: size:" + data.size)
        try {
            val messages = ArrayList<UIMessageBean>()
            messages.addAll(dataList)
            messages.addAll(data)
            // Kept in time order, whatever order the new messages arrived in.
            messages.sortBy { it.gimMessage?.timestamp ?: 0L }
            // Replaces the whole list, so the scroll below needs no insert notifications.
            setDataList(messages)
            // The 100 ms delay and the post let layout catch up. The target position is read from
            // dataList when the scroll runs.
            activity.lifecycleScope.launch {
                delay(100)
                recyclerView.post {
                    val position = dataList.size - 1 + recyclerView.getHeaderCount()
                    recyclerView.scrollToPosition(position)
                }
            }

        } catch (th: Throwable) {
            CommonLog.e("safeThrowable", th)
        }

    }

    /** The action of the video call guide tip: the same as tapping a video call guide row. */
    fun onVideoCallGuideClick() {
        videoGuideCallback?.invoke()
    }

    /** The actions of the voice call guide and call reminder tips start a voice call. */
    fun onVoiceCallGuideClick() {
        activity.call()
    }

    fun onCallRemindClick() {
        activity.call()
    }

    /** Opens the chat with [uid]; the tip's text stays in this chat. */
    fun openChat(uid: Long, msg: String?) {
        activity.logMessage("openChat $uid: $msg")
        SingleChatActivity.start(activity, 1001, BaseUserInfo(uid))
    }

    fun reloadChat() {
        // Asks the activity to request the chat info again.
        activity.requestChatInfo()

    }

    fun openCoupleNest(cpID: Long) {
        // Opens the couple nest screen for cpID.
        CoupleNestActivity.start(activity, 1001, cpID)
    }

    /**
     * Drops any scroll still pending, so only the last request runs. The target is computed when
     * the scroll runs, so it includes rows added during the delay.
     */
    fun scheduleScrollToBottom(delay: Long) {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            recyclerView.smoothScrollToPosition(dataList.size - 1 + recyclerView.getHeaderCount())
        }, delay)
    }

    companion object {
        /**
         * Fills in the report extras for a single message, for reportMessage.
         */
        @JvmStatic
        private fun fillReportIntent(gimMessage: GimMessage, intent: Intent) {
            intent.putExtra("TAG_REPORT_ID", gimMessage.uniqueMessageId)
            intent.putExtra("TAG_REPORT_CONTENT", ReportContent.CHAT_MSG)
        }
    }
}
