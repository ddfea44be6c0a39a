/*
 * On Android 9 and later, gives each non-main process its own WebView data directory suffix and
 * then checks that directory's webview_data.lock. If opening or locking the lock file throws, the
 * file is deleted and recreated empty. setWebViewDataDirectorySuffix must run before the process
 * first uses WebView, as the platform requires for setDataDirectorySuffix, and it swallows any
 * exception.
 */
package com.galvavik.android.utils

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import java.io.File
import java.io.RandomAccessFile

/**
 * 此类用来防止多进程启动webview，如果是 Android 9.0 以上，会报错
 * Using WebView from more than one process at once with the same data directory is not supported.
 *
 */
object WebViewDataDirUtils {
    /*当文件不存在时创建*/
    private fun ensureFileExists(file: File, deleted: Boolean) {
        try {
            if (deleted && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*检查并修复锁文件状态*/
    @TargetApi(Build.VERSION_CODES.P)
    private fun checkAndRepairLock(context: Context, suffix: String) {
        // The suffix matches the one given to WebView. For example, process "app:web" gives suffix
        // "_app:web" and the directory app_webview_app:web, while the main process uses
        // app_webview.
        val lockPath = "${context.dataDir.absolutePath}/app_webview${suffix}/webview_data.lock"
        val lockFile = File(lockPath)
        if (!lockFile.exists()){
            return
        }
        try {
            // A lock that is obtained is closed straight away, so only the failure path below
            // changes the file.
            RandomAccessFile(lockFile, "rw").use { raf ->
                raf.channel
                    .tryLock()
                    .also { it.close() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val deleted = if(lockFile.exists()){
                lockFile.delete()
            }else{
                false
            }
            // The file is recreated only after a successful delete, so a file that could not be
            // deleted is left as it is.
            ensureFileExists(lockFile, deleted)
        }
    }

    fun setWebViewDataDirectorySuffix(context: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName: String = Application.getProcessName()
                var suffix = ""
                if (!TextUtils.equals(context.packageName, processName)) {
                    // 如果获取不到进程名，兜底用包名
                    val safeSuffix = if (processName.isNullOrBlank()) {
                        context.packageName
                    } else {
                        processName
                    }
                    WebView.setDataDirectorySuffix(safeSuffix)
                    suffix = "_${safeSuffix}"
                }
                checkAndRepairLock(context, suffix)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
