/*
 * Feeds emoji panel toggle values to EmojiPanelToggleCollector, suspending while collection runs.
 */
package com.galvavik.android.room

suspend fun BaseLantaRenActivity.subscribeEmojiPanel() {
    viewModel.emojiToggleFlow.collect(EmojiPanelToggleCollector(this))
}
