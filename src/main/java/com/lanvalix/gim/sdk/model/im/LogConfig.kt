package com.lanvalix.gim.sdk.model.im

/**
 * The default limits are 5 files of 6 * 1024 * 1024 = 6,291,456 bytes each.
 */
data class LogConfig(
    //log debug level
    var logLevel: Int = 1,
    //for log debug， 堆栈打印级别
    var stackTraceLevel: Int = 1,
    //log file 存放目录
    var rootDir: String? = null,
    //log 缓存目录
    var cacheDir: String? = null,
    //日志文件的最大数量
    var maxFiles: Int = 5,
    //每个日志文件的大小限制,默认6m
    var maxFileSize: Long = 6L * 1024 * 1024,
    //是否echo日志到控制台
    var echoConsole: Boolean = true
)
