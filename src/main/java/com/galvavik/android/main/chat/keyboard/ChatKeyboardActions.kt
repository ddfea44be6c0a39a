/*
 * Combines the big emoji, audio recording and media sending callbacks with chat keyboard queries
 * and commands. The queries cover keyboard visibility, recording, empty input, voice mode and open
 * panels. The commands cover panels, sending text or GIFs, permission checks, drafts, tips and the
 * chat config.
 */
package com.galvavik.android.main.chat.keyboard

import app.event.callback.ValueCallback
import com.galvavik.android.main.social.model.ChatConf

interface ChatKeyboardActions : BigEmojiCallback, AudioRecordCallback, MediaSendCallback {
    fun isKeyboardVisible(): Boolean

    fun isRecording(): Boolean

    fun isInputEmpty(): Boolean

    fun isVoiceMode(): Boolean

    fun isPanelOpen(): Boolean

    fun hideKeyboard()

    fun showEmotionPanel()

    fun resetInput()

    fun showGiftPanel(isBack: Boolean, source: Int)

    fun call()

    fun sendText(text: String): Boolean

    fun verifyPermission(longPress: Boolean, callback: ValueCallback<Boolean>?)

    fun sendGif(gifUrl: String?)

    fun hidePanels()

    fun clearDraft()

    fun hasPendingUpload(): Boolean

    fun openMorePanel()

    fun showTips(tips: Boolean): Boolean

    fun getChatConf(): ChatConf?

    fun isGroupChat(): Boolean
}
