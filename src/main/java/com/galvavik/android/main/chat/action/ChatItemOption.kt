package com.galvavik.android.main.chat.action

import androidx.annotation.StringRes
import com.galvavik.android.R

/**
 * The actions a long press on a chat message offers, each with the text of its button.
 */
enum class ChatItemOption(@StringRes val text: Int) {
    OPTION_COPY(R.string.chat_option_copy),
    OPTION_DELETE(R.string.delete),
    OPTION_QUOTE(R.string.chat_option_quote),
    OPTION_WITHDRAW(R.string.chat_option_withdraw),
    OPTION_REPORT(R.string.report)
}
