/*
 * Appends in-memory log lines to rotating text files. flushLogs writes the main cache into the
 * directory's inner path and each named sub cache into its own subdirectory, then clears each list
 * after its append. pickLogFile reuses the newest file while it is under the size limit, otherwise
 * creates a new file named with the minute timestamp, and deletes the oldest files past the
 * configured count. The caches and date formatter are shared state of this object, and only
 * appendToFile is synchronized.
 */
package com.base.sys.log.upload

import libx.android.common.CommonLog
import libx.android.common.createSafeFile
import libx.android.common.deleteFileOrDir
import libx.android.common.fileInnerDirPath
import libx.android.common.log.LibxLogConfig
import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

object LogCacheWriter {
    /**
     * Built from defaults; supplies the size limit, file name prefix and the file counts for main
     * and sub logs.
     */
    private var config: LibxLogConfig = LibxLogConfig.Builder().builder()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.ENGLISH)

    private val mainLogCache: MutableList<String> = mutableListOf()
    /**
     * Keyed by sub-log name, which is also the subdirectory name passed to fileInnerDirPath.
     */
    private val subLogCaches: MutableMap<String, MutableList<String>> = mutableMapOf()

    //实际的文件写入
    @Synchronized
    private fun appendToFile(logCaches: List<String>, logFilePath: String?): Boolean {
        // Iterates over a snapshot, so the loop does not walk the caller's list directly.
        val copyLogCache = ArrayList(logCaches)
        var randomAccess: RandomAccessFile? = null

        try {
            // Mode "rw" creates the file if absent, and seeking to its length makes every write an
            // append.
            randomAccess = RandomAccessFile(logFilePath, "rw")
            with(randomAccess) {
                seek(length())
                for (log in copyLogCache) {
                    // No separator is added between entries, so each entry must carry its own line
                    // break.
                    if (!log.isNullOrEmpty()) {
                        val byteArray = log.toByteArray(charset = Charset.forName("UTF-8"))
                        write(byteArray)
                    }
                }
            }
        } catch (t: Throwable) {
            CommonLog.e(t)
            // Any failure returns false, and the finally block still closes the file.
            return false
        } finally {
            try {
                randomAccess?.close()
            } catch (t: Throwable) {
                CommonLog.e("safeThrowable", t)
            }
        }

        return true
    }

    private fun flushDirectory(dir: String) {
        flushCache(true, mainLogCache, fileInnerDirPath(dir))
        for (name in subLogCaches.keys) {
            flushCache(false, subLogCaches[name], fileInnerDirPath(dir, name))
        }
    }

    //添加内存日志到指定目录的指定文件
    private fun flushCache(isMainLog: Boolean, logCache: MutableList<String>?, logCacheFileDirPath: String?) {
        try {
            // An empty cache returns before a file is picked, so no rotation or deletion runs.
            if (logCache.isNullOrEmpty())
                return
            // A null path makes appendToFile fail and return false, and the cache is still cleared
            // on the next line.
            val logFilePath = pickLogFile(isMainLog, logCacheFileDirPath)
            appendToFile(logCache, logFilePath)
            logCache.clear()
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    private fun pickLogFile(isMainLog: Boolean, logCacheFileDirPath: String?): String? {
        var file: File? = null
        var needReturnFilePath: String? = null
        val logFilePathList = mutableListOf<File>()
        if (logCacheFileDirPath.isNullOrBlank())
            return null
        //遍历目录下所有文件并按修改时间排序,便于拿到待写入的文件和超过数量需要删除的文件
        val dirFile = File(logCacheFileDirPath)
        // listFiles returns null for a missing directory; the list then stays empty and a new file
        // is created.
        val fileList = dirFile.listFiles()
        fileList?.let {
            for (path in it) {
                if (path.isFile) {
                    logFilePathList.add(path)
                }
            }
        }
        //按修改时间升序
        logFilePathList.sortWith { logFile1, logFile2 ->
            compareLastModified(
                logFile1,
                logFile2
            )
        }

        //判断并返回待写入的日志文件
        if (logFilePathList.isNotEmpty()) {
            val maxFileSize = config.maxFileSize()
            val lastFile = logFilePathList.last()

            val lastFileFileLen = lastFile.length()
            // With a limit of 1024 bytes, a last file of 1000 bytes is reused, but one of 1024
            // bytes forces a new file.
            if (lastFileFileLen < maxFileSize) {
                file = lastFile
            }
        }
        if (file == null) {
            // 文件名使用fileNameSuffix为前缀，日期为后缀 rk_2018-03-21-10-17.txt
            val fileName = "${config.fileNameSuffix()}_${dateFormat.format(Date())}.txt"
            if (logCacheFileDirPath.isNotBlank()) {
                // The file name is appended with no separator, so the directory path must already
                // end with one.
                file = (logCacheFileDirPath + fileName).createSafeFile()
                file?.let { logFilePathList.add(file) }
            }
        }
        // With six files, the new one included, and a limit of five, delCount is 1 and index 0,
        // the oldest by modification time, is deleted.
        val delCount = logFilePathList.size - if (isMainLog) config.maxFileNumber() else config.maxSubFileNumber()
        //删除多余的log
        if (delCount > 0) {
            for (i in 0 until delCount) {
                logFilePathList[i].absolutePath.deleteFileOrDir()
            }
        }

        // 当前需要写入的文件路径
        needReturnFilePath = file?.absolutePath

        return needReturnFilePath
    }

    private fun compareLastModified(logFile1: File, logFile2: File): Int {
        return logFile1.lastModified().compareTo(logFile2.lastModified())
    }

    fun flushLogs(dir: String) {
        flushDirectory(dir)
    }

}
