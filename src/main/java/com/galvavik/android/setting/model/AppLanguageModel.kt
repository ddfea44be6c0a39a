package com.galvavik.android.setting.model

/** A row of the language list: the [language] and whether it is the [check]ed one. */
data class AppLanguageModel(
    val language: Language? = null,
    var check: Boolean = false
)
