/*
 * Finds the app's files directory once and builds per-user folders under it. The base path is
 * cached after the first successful lookup, and the current uid from GimManager picks the user
 * subfolder. getRecordDir creates its folder whenever it is missing.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.common.GimContext
import java.io.File

/**
 * 路径管理器
 */
object GimPathManager {
    /**
     * Stays null until an application context exists, then holds the absolute path to the files
     * directory.
     */
    private var baseDir: String? = null

    private fun prepare() {
    }

    /**
     * When no context is set this returns null and tries again on the next call.
     */
    fun getBaseDir(): String? {
        if (baseDir == null) {
            GimContext.applicationContext?.let {
                baseDir = it.getFilesDir().absolutePath
            }
        }
        return baseDir
    }

    /**
     * mkdirs also creates any missing parent folders.
     */
    private fun ensureDir(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * 获取当前用户路径片段（以分隔符结尾）
     */
    private fun getUserSegment(): String {
        // An empty uid maps to the folder "0"; for example, uid "42" gives "42/".
        val version = GimManager.getInstance().getCurrentUid()
        if (version.length == 0) {
            return "0" + File.separator
        }
        return GimManager.getInstance().getCurrentUid() + File.separator
    }

    /**
     * 获取录音文件存储目录（自动创建）
     */
    fun getRecordDir(): String {
        // For example, base "/files" and uid "42" give "/files/record/42/".
        val path: String = this.getBaseDir() + "/record/" + getUserSegment()
        this.ensureDir(path)
        return path
    }

    fun init() {
        prepare()
    }
}
