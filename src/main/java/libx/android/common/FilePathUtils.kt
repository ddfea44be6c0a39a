package libx.android.common

import java.io.File
import java.nio.charset.Charset

/**
 * A folder under the app's inner files folder, made when missing; the path ends with the
 * separator. Null without an app context.
 */
fun fileInnerDirPath(vararg dirs: String): String? {
    val root = AppInfoUtils.appContext?.filesDir ?: return null
    return folderPath(root, dirs)
}

/**
 * A folder under the app's external files folder (the inner one when there is no external
 * storage), made when missing; the path ends with the separator.
 */
fun fileExternalDirPath(vararg dirs: String): String? {
    val context = AppInfoUtils.appContext ?: return null
    val root = try {
        context.getExternalFilesDir(null)
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    } ?: context.filesDir
    return folderPath(root, dirs)
}

fun fileExternalFilePath(dir: String, fileName: String): String? =
    fileExternalDirPath(dir)?.let { it + fileName }

private fun folderPath(root: File, dirs: Array<out String>): String? {
    var folder = root
    for (dir in dirs) {
        if (dir.isNotEmpty()) folder = File(folder, dir)
    }
    if (!createSafeFolder(folder.absolutePath)) return null
    return folder.absolutePath + File.separator
}

/**
 * Makes the folder with its parents; true when it exists afterwards.
 */
fun createSafeFolder(path: String?): Boolean {
    if (path.isNullOrEmpty()) return false
    val folder = File(path)
    return folder.isDirectory || folder.mkdirs() || folder.isDirectory
}

/**
 * Puts an empty ".nomedia" file in the folder, so that media scanners skip it.
 */
fun checkAndCreateNoMedia(folderPath: String?) {
    if (folderPath.isNullOrEmpty()) return
    try {
        val noMedia = File(folderPath, ".nomedia")
        if (!noMedia.exists() && createSafeFolder(folderPath)) noMedia.createNewFile()
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
    }
}

/**
 * Makes the file (and its folder) when missing; null when it can't be made.
 */
fun String?.createSafeFile(): File? {
    if (isNullOrEmpty()) return null
    return try {
        val file = File(this)
        file.parentFile?.let { createSafeFolder(it.absolutePath) }
        if (file.exists() || file.createNewFile()) file else null
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}

/**
 * Deletes the file, or the folder with all it holds; true when nothing is left.
 */
fun String?.deleteFileOrDir(): Boolean {
    if (isNullOrEmpty()) return false
    val file = File(this)
    return !file.exists() || file.deleteRecursively()
}

@JvmName("isFileExistsOf")
fun isFileExists(path: String?): Boolean = path.isFileExists()

fun String?.isFileExists(): Boolean = !isNullOrEmpty() && File(this).exists()

/**
 * The text of the file in the given charset, or null when it can't be read.
 */
fun File?.readFromFile(charsetName: String = "UTF-8"): String? {
    if (this == null || !isFile) return null
    return try {
        readText(Charset.forName(charsetName))
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}

/**
 * The text of an asset of the app, or "" when it can't be read.
 */
fun readFromAssets(fileName: String): String = try {
    AppInfoUtils.appContext?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() }.orEmpty()
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    ""
}
