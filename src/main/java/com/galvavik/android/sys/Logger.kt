package com.galvavik.android.sys

import libx.android.common.log.LibxBasicLog

/**
 * The app's general log. A tag, where given, becomes a "tag-" prefix on the message, as in AppLog.
 */
object Logger : LibxBasicLog(TAG = "Logger") {

    fun d(tag: String, info: String?) = d("$tag-$info")

    fun debug(tag: String, info: String?) = debug("$tag-$info")

    fun error(tag: String, info: String?) = e("$tag-$info")

    fun log(info: String?) = i(info)

    fun log(tag: String, info: String?) = i("$tag-$info")
}
