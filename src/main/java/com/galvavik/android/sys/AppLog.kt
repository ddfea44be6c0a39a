package com.galvavik.android.sys

import libx.android.common.log.LibxBasicLog

object AppLog {
    @JvmStatic
    fun info(info: String) {
        MainLogger.d(info)
    }

    @JvmStatic
    fun infoWithTag(tag: String, info: String) {
        // The tag becomes a "tag-" prefix on the message, and the log tag stays APPLOG.
        MainLogger.d("$tag-$info")
    }

    /** [infoWithTag] under the form some callers use. */
    @JvmStatic
    fun info(tag: String, info: String) {
        infoWithTag(tag, info)
    }

    @JvmStatic
    fun debug(info: String) {
        MainLogger.debug(info)
    }

    @JvmStatic
    fun debugWithTag(tag: String, info: String) {
        MainLogger.debug("$tag-$info")
    }

    @JvmStatic
    fun error(info: String) {
        MainLogger.e(info)
    }

    @JvmStatic
    fun errorWithTag(tag: String, throwable: Throwable?) {
        // Unlike the other *WithTag methods, this one passes the tag as its own argument.
        MainLogger.e(tag, throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable?) {
        MainLogger.e(throwable)
    }

    @JvmStatic
    fun logWithTag(tag: String, info: String) {
        MainLogger.i("$tag-$info")
    }

    /** [logWithTag] under the shorter name some callers use. */
    @JvmStatic
    fun log(tag: String, info: String) {
        logWithTag(tag, info)
    }

    /** [error] under the shorter name some callers use. */
    @JvmStatic
    fun e(info: String) {
        error(info)
    }

    @JvmStatic
    fun e(tag: String, info: String) {
        MainLogger.e("$tag-$info")
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable?) {
        error(throwable)
    }

    object MainLogger : LibxBasicLog(TAG = "APPLOG")

    /** The logger itself, for callers that pick the level. */
    val log: LibxBasicLog get() = MainLogger

    /** The same logger under the name most callers use. */
    val logger: LibxBasicLog get() = MainLogger
}
