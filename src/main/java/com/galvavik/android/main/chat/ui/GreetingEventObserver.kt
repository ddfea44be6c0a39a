/*
 * Passes every action from the greeting view model's action flow to collectGreetingEvent,
 * suspending while the flow emits.
 */
package com.galvavik.android.main.chat.ui

    internal suspend fun SingleChatActivity.observeGreetingEvent() {
        greetingViewModel.actionsFlow.collect{
            collectGreetingEvent(it)
        }
    }
