package com.galvavik.android.main.chat.keyboard

import app.event.callback.ValueCallback2

interface ChatKeyboardEvents : BigEmojiCallback, AudioRecordCallback, MediaSendCallback {
    fun onKeyboardShow()

    fun canRecordAudio(): Boolean

    fun onPanelShow()

    fun showInputLayout()

    fun onTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
    )

    fun onOpenGiftPanel(isBack: Boolean, source: Int)

    fun onSendText(
        text: String,
    ): Boolean

    /**
     * Unlike verifyPermission in ChatKeyboardActions, this callback is non-null and must always be
     * supplied.
     */
    fun onRequestRecordPermission(isLongClick: Boolean, callback: ValueCallback2<Boolean>)

    fun onLoadLatest()
}
