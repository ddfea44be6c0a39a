/*
 * Collects the chat view model's state flow and passes each emitted event to collectSingleEvent.
 */
package com.galvavik.android.main.chat.ui

/**
     * 单聊事件回调处理
     */
    internal suspend fun SingleChatActivity.observeChatEvent() {
        viewModel.state.collect {

                collectSingleEvent(it)
            }
    }
