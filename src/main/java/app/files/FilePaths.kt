/*
 * Builds storage paths for chat images, backgrounds, temporary images and log folders from the
 * libx path helpers. Chat image and background paths go through buildUidFilePath, which scopes
 * them to a folder named after the current uid from GalvavikConfigSp. That folder is prepared on
 * disk and the result is logged before it is returned.
 */
package app.files

import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import files.ChatLog
import java.io.File
import libx.android.common.checkAndCreateNoMedia
import libx.android.common.createSafeFolder
import libx.android.common.fileExternalDirPath
import libx.android.common.fileExternalFilePath
import libx.android.common.fileInnerDirPath

fun getChatImgFilePath(fileName: String?): String {
    return buildUidFilePath("chatImg", fileName)
}

fun getLogCacheDir(): String? {
    return fileInnerDirPath("logCache")
}

fun getLogDir(): String? {
    return fileInnerDirPath("log")
}

fun getBackgroundFilePath(fileName: String?): String {
    return buildUidFilePath("background", fileName)
}

fun newTempImgPath(): String? = ChatLog.generateImgJpgFileName().let { getTempImgFilePath(it) }

fun getTempImgFilePath(fileName: String): String? {
    return fileExternalFilePath("tempImg", fileName)
}

fun getLogFuExternalDir(): String? {
    return fileExternalDirPath("logFu")
}

private fun buildUidFilePath(subFolder: String, fileName: String?): String {
    // Example: uid 42 and subFolder chatImg give the external dir path for "Uid-42" followed by
    // "chatImg" and the separator.
    var filePath = fileExternalDirPath("Uid-" + GalvavikConfigSp.getUid()) + subFolder + File.separator
    // createSafeFolder and checkAndCreateNoMedia run on the folder path on every call, before any
    // file name is appended.
    createSafeFolder(filePath)
    checkAndCreateNoMedia(filePath)
    // A null or empty fileName returns the folder path itself, ending in the separator.
    if (!fileName.isNullOrEmpty()) {
        filePath += fileName
    }
    AppLog.info("AppFilePath:$filePath")
    return filePath
}
