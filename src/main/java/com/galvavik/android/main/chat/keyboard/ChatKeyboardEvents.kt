/*
 * Combines the same three callbacks with keyboard-side events: showing or hiding the keyboard and
 * emotion panel, text changes and submission, voice toggling, and permission checks whose callback
 * is non-null.
 */
package com.galvavik.android.main.chat.keyboard

import app.event.callback.ValueCallback

interface ChatKeyboardEvents : BigEmojiCallback, AudioRecordCallback, MediaSendCallback {
    fun hideEmotionPanel()

    fun isTextEmpty(): Boolean

    fun showKeyboard()

    fun refreshKeyboard()

    fun onTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
    )

    fun showGiftPanel(isBack: Boolean, source: Int)

    fun submitText(
        text: String,
    ): Boolean

    fun checkPermission(longPress: Boolean, callback: ValueCallback<Boolean>)

    fun toggleVoice()
}
