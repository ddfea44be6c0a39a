/*
 * Backs a one-to-one chat screen. Each public method works in viewModelScope, mostly on the IO
 * dispatcher, and sends its outcome to the screen as a ChatEvent through one shared flow.
 * Highlighting, quote lookup, translation and quick replies emit events, while the two quote-state
 * updates only delegate to ChatUtils. The flow has no replay, so events emitted while nothing
 * collects state are lost.
 */
package com.galvavik.android.main.chat.single

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.config2.ConfigRepository
import app.translate.TranslateApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.R
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import libx.arch.mvi.RepoName
import unnamed.ChatMessage2

class SingleChatViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    override fun getRepoName(): RepoName = ChatBizRepoName.SingleChatDetail

    private val repository = TranslateApi()

    private val events by lazy { MutableSharedFlow<ChatEvent>() }

    /**
     * Read-only view of events for the screen to collect.
     */
    val state by lazy { events.asSharedFlow() }

    /**
     * Emits a highlight-on event, then a highlight-off event 2800 ms later. Two calls for the same
     * chatSeq overlap, so the first call's off event can end the second highlight early.
     */
    fun highlightMessageTransitorily(chatSeq: Long) {
        // 触发显示高光动画
        viewModelScope.launch {
            events.emit(ChatEvent.ShowHighlightAnimationEvent(chatSeq, true))

            // 延迟隐藏高光动画
            delay(2800)

            events.emit(ChatEvent.ShowHighlightAnimationEvent(chatSeq, false))
        }
    }

    fun locateToDbQuoteMessage(gimMessage: GimMessage, quoteMsg: ChatMessage2) {
        viewModelScope.launch(Dispatchers.IO) {

            // Looks up the quoted message in the local store by conversation, C2C type and the
            // quote's chatSeq.
            val localQuoteMessage = GimMessageManager.getInstance().getMessage(
                gimMessage.convId,
                TalkType.Talk_C2C,
                quoteMsg.chatSeq,
                0
            )

            // A quote that is missing locally still scrolls. Only a local copy flagged deleted or
            // withdrawn shows the toast instead.
            if (localQuoteMessage == null || (!localQuoteMessage.isDelete && !localQuoteMessage.isWithdraw)) {

                events.emit(ChatEvent.ScrollToQuoteMsgEvent(quoteMsg))

            } else {

                ToastUtil.showToastRes(R.string.se_message_not_exist)

                // Both flags may be set at once, in which case both marks run.
                if (localQuoteMessage.isDelete) {
                    ChatUtils.markSingleQuoteMessageDeleted(gimMessage, quoteMsg.chatSeq)
                }
                if (localQuoteMessage.isWithdraw) {
                    ChatUtils.markSingleQuoteMessageWithDraw(gimMessage, quoteMsg.chatSeq)
                }
            }
        }
    }

    fun translateText(gimMessage: GimMessage?, user: BaseUserInfo?, content: List<String>) {
        // Without a user or message nothing is reported or emitted.
        if (user == null || gimMessage == null) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {

            AppEventReporter.reportTranslatorClick(user.uid.toString())

            val result = repository.translateText(user.uid, content.toMutableList())
            if (result.isSuccess) {
                // A successful result with no first entry applies an empty string as the
                // translation.
                val translatedText = result.data?.result?.firstOrNull() ?: ""
                ChatBizExtCodec.applyTranslation(gimMessage, translatedText)
                GimMessageManager.getInstance().withdrawMessage(gimMessage)
            } else {
                val errorMsg = result.errorMsg?.takeIf { it.isNotEmpty() }
                    ?: ResourceUtils.getString(R.string.err_network_unavailable)
                ToastUtil.showToast(errorMsg)
            }

            // Emitted after success and after failure alike, so the screen refreshes the message
            // either way.
            events.emit(ChatEvent.UpdateMessageEvent(gimMessage, true))
        }
    }

    fun cancelTranslateText(gimMessage: GimMessage?) {
        if (gimMessage == null) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Applying an empty string is how a translation is cleared.
            ChatBizExtCodec.applyTranslation(gimMessage, "")
            GimMessageManager.getInstance().withdrawMessage(gimMessage)
            events.emit(ChatEvent.UpdateMessageEvent(gimMessage, true))
        }
    }

    fun updateRecommendReplyList(uid: Long) {
        // Only a successful fetch emits. On failure the current reply list stays as it is.
        ConfigRepository.fetchChatFunction(uid) {
            if (it.isSuccess) {
                viewModelScope.launch(Dispatchers.IO) {
                    // A missing quickReply becomes an empty list, so the screen clears its
                    // suggestions.
                    val quickReply = it.data?.quickReply ?: emptyList<String>()
                    events.emit(ChatEvent.UpdateRecommendReplyEvent(quickReply))
                }
            }
        }
    }

    fun updateRelatedQuoteMsgToDeletedState(gimMessage: GimMessage) {
        // Runs the related-quote update off the main thread and emits no event.
        viewModelScope.launch(Dispatchers.IO) {
            ChatUtils.updateSingleRelatedQuoteMsgToDeletedState(gimMessage)
        }
    }

    fun updateRelatedQuoteMsgToWithDrawState(dataList: List<GimMessage>, chatSeq: Long) {
        // Same as above for withdrawn messages, with chatSeq naming the withdrawn message in
        // dataList.
        viewModelScope.launch(Dispatchers.IO) {
            ChatUtils.updateSingleRelatedQuoteMsgToWithDrawState(dataList, chatSeq)
        }
    }

    companion object
}
