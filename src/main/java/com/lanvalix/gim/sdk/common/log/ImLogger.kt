/*
 * Sets up the core logging library once from a LogConfig and hands out tagged loggers. init copies
 * the level, file size and file count limits, non-blank directories and console echo into the
 * setup options, then marks itself done. getLogInstance applies the saved stack trace level to
 * each logger.
 */
package com.lanvalix.gim.sdk.common.log

import android.content.Context
import com.lanvalix.corelib.CoreLibWrapper
import com.lanvalix.corelib.mlog.Log
import com.lanvalix.gim.sdk.model.im.LogConfig
import java.util.concurrent.atomic.AtomicBoolean

internal object ImLogger {

    private val isInit = AtomicBoolean(false)

    private var stackTraceLevel = 1

    fun hasInit(): Boolean = isInit.get()

    fun init(context: Context, logConfig: LogConfig = LogConfig()) {
        if (isInit.get()) {
            return
        }
        stackTraceLevel = logConfig.stackTraceLevel
        val options = CoreLibWrapper.LogSetupOptions.defaultOptions()
        options.setLevel(logConfig.logLevel)
        options.setMaxLogFileSizeInBytes(logConfig.maxFileSize)
        options.setMaxFiles(logConfig.maxFiles)
        // Null or blank directories leave the library's default directories in place.
        logConfig.rootDir?.let {
            if (!it.isBlank()) {
                options.setRootDir(it)
            }
        }
        logConfig.cacheDir?.let {
            if (!it.isBlank()) {
                options.setCacheDir(it)
            }
        }
        options.setEchoConsole(logConfig.echoConsole)
        CoreLibWrapper.setupLogging(context.applicationContext, options)
        // Set only after setup returns, so a throwing setup leaves init able to run again.
        isInit.set(true)
    }

    fun getLogInstance(biz: String, tag: String): Log.LogInstance {
        return CoreLibWrapper.getLogger(biz, biz).withTag(tag).also {
            it.setStackTraceLevel(stackTraceLevel)
        }
    }

    fun flushLog() {
        CoreLibWrapper.flushAllLogs()
    }

}
