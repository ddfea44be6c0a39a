package libx.android.okhttp.download.extend

/**
 * Where a download goes, and whether it is a zip to unpack into that folder.
 */
class FileDownloadExt private constructor(val filePath: String, val needUnZipFile: Boolean) {

    class Builder(private val filePath: String) {
        private var needUnZipFile = false

        fun needUnZipFile(needUnZipFile: Boolean): Builder = apply { this.needUnZipFile = needUnZipFile }

        fun build(): FileDownloadExt = FileDownloadExt(filePath, needUnZipFile)
    }
}
