package com.galvavik.android.main.chat.model

/**
 * What a message row offers to quote: its text, a picture, a voice message or a link card.
 */
enum class ChatQuoteType {
    QUOTE_TEXT,
    QUOTE_PICTURE,
    QUOTE_VOICE,
    QUOTE_LINK
}
