package com.galvavik.android.setting.model

/**
 * The app's languages; [language] is the tag that is stored and sent to the server,
 * [showName] the language's own name as the language list shows it.
 */
enum class Language(val language: String, val showName: String) {
    ARABIC("ar", "العربية"),
    TURKISH("tr", "Türkçe"),
    ENGLISH("en", "English"),
    INDIA_HI("hi", "हिन्दी"),
    TW("zh-TW", "繁體中文")
}
