/*
 * Immutable screen state holding the greeting texts, empty until loaded.
 */
package com.galvavik.android.main.chat.viewmodel

data class MyGreetingPageState(
    val dataList: List<String> = emptyList(),
)
