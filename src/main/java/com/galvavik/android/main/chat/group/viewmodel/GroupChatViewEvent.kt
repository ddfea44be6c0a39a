/*
 * Lists the group chat events, each a subtype of MviEvent: scrolling, refreshes of a conversation
 * or message, quote deletion, a join result, gift animation and effect playback, and a gift-send
 * result.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.sys.net.ResponseDTO
import libx.arch.mvi.MviEvent

sealed class GroupChatViewEvent: MviEvent{
    data object ReportReadVisibleAtMeMsgEvent: GroupChatViewEvent()
    data class ScrollToMsgItemEvent(val chatSeq: Long) : GroupChatViewEvent()
    /**
     * canShow defaults to false, so ScrollToBottomEvent() and ScrollToBottomEvent(false) are
     * equal.
     */
    data class ScrollToBottomEvent(val canShow: Boolean = false) : GroupChatViewEvent()
    data class ScrollToMsgRangeEvent(val msg: GimMessage, val direction: Int) : GroupChatViewEvent()
    data class RefreshConversationEvent(val conversation: GimConversation) : GroupChatViewEvent()
    data class RefreshMsgItemEvent(val msg: GimMessage) : GroupChatViewEvent()
    data object DeleteQuoteEvent: GroupChatViewEvent()
    data object JoinResultApplyingEvent: GroupChatViewEvent()

    /**
     * A plain class whose no-arg constructor is protected, so outside code must build it from a
     * message; equals, hashCode and toString are written by hand and depend only on msg.
     */
    class PlayGiftViewHolderAnimEvent protected constructor() : GroupChatViewEvent() {
        /**
         * Assigned only by the secondary constructor and read-only from outside the class.
         */
        lateinit var msg: GimMessage
            private set

        constructor(msg: GimMessage) : this() { this.msg = msg }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayGiftViewHolderAnimEvent) return false
            return msg == other.msg
        }

        override fun hashCode(): Int = msg.hashCode()

        override fun toString(): String = "PlayGiftViewHolderAnimEvent(msg=$msg)"
    }
    data class PlayGiftEffectEvent(val info: EffectPlayBean) : GroupChatViewEvent()

    data class SendGiftResultEvent(val sendType: Int, val gift: GiftBean, val sendCount: Int, val response: ResponseDTO<SendGiftResult>): GroupChatViewEvent()

}
