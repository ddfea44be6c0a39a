package com.galvavik.android.setting.model

/**
 * The app's languages; [language] is the tag that is stored and sent to the server.
 */
enum class Language(val language: String) {
    ARABIC("ar"),
    TURKISH("tr"),
    ENGLISH("en"),
    INDIA_HI("hi"),
    TW("zh-TW")
}
