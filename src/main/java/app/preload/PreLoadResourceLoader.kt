package app.preload

import android.text.TextUtils
import app.files.getPreloadResourcePath
import com.galvavik.android.sys.AppLog
import libx.android.common.isFileExists

/**
 * Starts downloads for preload resources that are not yet on disk, working from a given list or
 * the default preLoadPaths. Each download is handed to PreLoadResourceDownloader.
 */
object PreLoadResourceLoader {

    private fun logPath(path: String) {
        AppLog.error("preLoadResource 预加载 path = $path")
    }

    fun preLoadList(list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        list.forEach {
            // Empty entries are skipped and the rest of the list is still processed.
            if (TextUtils.isEmpty(it)) {
                return@forEach
            }
            val path = getPreloadResourcePath(it)
            // Only a missing local file starts a download; an existing file is not fetched again.
            if (!isFileExists(path)) {
                PreLoadResourceDownloader.preLoad(it) {
                    // Runs only after a successful download.
                    this.logPath(path)
                }
            }
        }
    }

    fun preLoadDefault() {
        preLoadList(preLoadPaths)
    }
}
