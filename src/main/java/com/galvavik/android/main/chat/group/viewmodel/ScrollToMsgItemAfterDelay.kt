package com.galvavik.android.main.chat.group.viewmodel

import kotlinx.coroutines.delay
import libx.arch.mvi.emitEvent

/**
 * Waits delayTime ms before asking the view to scroll to chatSeq.
 */
private suspend fun GroupChatDetailViewModel.scrollToMsgItemAfterDelay(delayTime: Long, chatSeq: Long) {
    delay(delayTime)
    emitEvent(eventFlow, GroupChatViewEvent.ScrollToMsgItemEvent(chatSeq))
    // Give the list time to settle before finishing the scroll
    delay(300)
    // Finishing runs last, so the scroll stays pending for delayTime plus 300 ms.
    finishScrollToMsgItem()
}
