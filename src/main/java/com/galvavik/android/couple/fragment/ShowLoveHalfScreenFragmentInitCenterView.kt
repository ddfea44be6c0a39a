package com.galvavik.android.couple.fragment

import com.base.widget.view.LibxEditText
import kotlinx.coroutines.delay
import app.ui.KeyboardUtils2

// Waits briefly before showing the keyboard for the edit text.
internal suspend fun initCenterViewShowKeyboard(view: LibxEditText) {
    // delay suspends, so cancelling the coroutine during the wait skips showing the keyboard.
    delay(300L)
    KeyboardUtils2.showKeyboard(view)
}
