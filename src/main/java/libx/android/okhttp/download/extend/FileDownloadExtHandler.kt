/*
 * Saves a zip download as "<path>.zip" and, when the base handler calls onSaved, unpacks it into
 * the folder at the path. A throw while unpacking makes the base handler fail the download;
 * onSuccess is passed on as onSuccessExt.
 */
package libx.android.okhttp.download.extend

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import libx.android.okhttp.download.FileDownloadHandler

/**
 * A download as its [FileDownloadExt] says: saved to the file path, or, for a zip, unpacked into
 * the folder of that path. onSuccessExt follows once the files are in place.
 */
abstract class FileDownloadExtHandler(protected val ext: FileDownloadExt) : FileDownloadHandler(ext.filePath) {

    abstract fun onSuccessExt()

    final override fun onSuccess() {
        onSuccessExt()
    }

    override fun saveFile(): File =
        if (ext.needUnZipFile) File(ext.filePath + ".zip") else File(ext.filePath)

    override fun onSaved(): Boolean {
        if (!ext.needUnZipFile) return true
        val zip = saveFile()
        try {
            unzip(zip, File(ext.filePath))
        } finally {
            // The zip is removed whether unpacking works or throws.
            zip.delete()
        }
        return true
    }

    private fun unzip(zip: File, folder: File) {
        val temp = File(folder.absolutePath + ".unzip")
        // Files go to "<path>.unzip" first, cleared of anything left there, so the folder is
        // replaced only by a complete unpack.
        temp.deleteRecursively()
        temp.mkdirs()
        val root = temp.canonicalPath + File.separator
        try {
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                while (true) {
                    val entry = input.nextEntry ?: break
                    val out = File(temp, entry.name)
                    // Rejects names that resolve outside the temp folder, e.g. "../x". The
                    // trailing separator in root keeps a sibling such as "<path>.unzipx" from
                    // passing.
                    if (!out.canonicalPath.startsWith(root)) throw IOException("bad zip entry: ${entry.name}")
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        } catch (t: Throwable) {
            temp.deleteRecursively()
            throw t
        }
        folder.deleteRecursively()
        if (!temp.renameTo(folder)) throw IOException("can't move the unzipped files to $folder")
    }
}
