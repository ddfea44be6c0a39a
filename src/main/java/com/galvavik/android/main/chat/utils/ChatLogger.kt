package com.galvavik.android.main.chat.utils

import libx.android.common.log.LibxBasicLog

/**
 * Log of private and group chat: repositories, view models and the chat screens. A tag, where
 * given, goes in front of the line.
 */
object ChatLogger : LibxBasicLog("ChatLogger") {

    fun log(tag: String, info: String?) = i("$tag: $info")

    fun info(tag: String, info: String?) = i("$tag: $info")

    fun i(tag: String, info: String?) = i("$tag: $info")

    fun d(tag: String, info: String?) = d("$tag: $info")

    fun debug(tag: String, info: String?) = debug("$tag: $info")

    fun e(tag: String, info: String?) = e("$tag: $info")

    fun error(tag: String, info: String?) = e("$tag: $info")

    fun error(info: String?) = e(info)
}
