package com.base.sys.log.upload

import android.os.Build
import app.files.getLogCacheDir
import app.files.getLogDir
import com.base.okhttp.api.secure.upload.UploadLogZipResult
import com.base.sys.utils.BaseEvent
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog
import libx.android.common.fileExternalDirPath
import org.greenrobot.eventbus.Subscribe
import upload.UploadLogHelper

/**
 * Packs the app's log folders into one zip under the external "logFu" folder and uploads it;
 * when the server answers, the upload time is stored and an [UploadFinishResult] is posted.
 */
object UpLoadLogService {
    private const val ZIP_DIR = "logFu"

    enum class UploadSource {
        CLICK,
        AUTO,
    }

    /** Posted when an upload ends; a failed one carries the server's error code and message. */
    class UploadFinishResult(
        sender: Any?,
        val uploadLogType: UploadLogType,
        val uploadSource: UploadSource,
        val errorCode: Int,
        val errorMsg: String?,
    ) : BaseEvent(sender) {
        val isSuccess: Boolean
            get() = errorCode == 0
    }

    init {
        EventBusProxy.register(this)
    }

    /** Writes the app version and the device's system into the app log, so an uploaded log shows them. */
    fun writeAppAndOsInfoToLog(source: UploadSource, flush: Boolean) {
        val context = AppInfoUtils.appContext
        val info = try {
            context?.packageManager?.getPackageInfo(context.packageName, 0)
        } catch (t: Throwable) {
            null
        }
        AppLog.info(
            "log upload ($source): app=${context?.packageName} ${info?.versionName}" +
                " os=Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})" +
                " device=${Build.MANUFACTURER} ${Build.MODEL}"
        )
        if (flush) {
            LogCacheWriter.flushLogs("log")
        }
    }

    /**
     * Zips the log folders into "logFu/[fileName].zip" under the external files folder, the
     * entries under a folder named [suffix]. Returns that path relative to the external files
     * folder, or null when nothing could be written.
     */
    fun packGimAndLogSecure(suffix: String?, fileName: String): String? =
        packLogs(suffix, fileName)?.let { "$ZIP_DIR/${it.name}" }

    private fun packLogs(suffix: String?, fileName: String): File? {
        val dirPath = fileExternalDirPath(ZIP_DIR) ?: return null
        val zipFile = File(dirPath, "$fileName.zip")
        return try {
            if (zipFile.exists()) zipFile.delete()
            ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
                val prefix = if (suffix.isNullOrEmpty()) "" else "$suffix/"
                listOfNotNull(getLogDir(), getLogCacheDir()).map { File(it) }.forEach { dir ->
                    addToZip(zip, dir, prefix + dir.name)
                }
            }
            zipFile
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            null
        }
    }

    private fun addToZip(zip: ZipOutputStream, file: File, entryName: String) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { addToZip(zip, it, "$entryName/${it.name}") }
        } else if (file.isFile) {
            zip.putNextEntry(ZipEntry(entryName))
            FileInputStream(file).use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }

    /** Uploads the logs the user asked for; the answer comes back as an [UploadFinishResult] sent by [sender]. */
    fun onLogUploadClick(sender: Any?, uploadLogType: UploadLogType, writeInfo: Boolean) {
        upload(sender, uploadLogType, UploadSource.CLICK, writeInfo)
    }

    /** Uploads the logs without the user asking, as the app does when it detects a problem. */
    fun onLogUploadAuto() {
        upload(null, UploadLogType.APP_LOG, UploadSource.AUTO, true)
    }

    private fun upload(sender: Any?, uploadLogType: UploadLogType, source: UploadSource, writeInfo: Boolean) {
        if (writeInfo) {
            writeAppAndOsInfoToLog(source, true)
        }
        val zipTag = "log_${System.currentTimeMillis()}"
        val zipFile = packLogs(null, zipTag)
        if (zipFile == null) {
            UploadFinishResult(sender, uploadLogType, source, -1, "pack failed").post()
            return
        }
        UploadLogHelper.uploadLogZip(sender, zipFile.absolutePath, uploadLogType, zipTag, source)
    }

    @Subscribe
    fun onUploadLogZipResult(result: UploadLogZipResult) {
        File(fileExternalDirPath(ZIP_DIR) ?: return, "${result.zipTag}.zip").delete()
        if (result.errorCode == 0) {
            UploadLogStore.saveUploadTime(result.uploadLogType, System.currentTimeMillis())
        }
        UploadLogStore.consumeAutoUploadTag()
        UploadFinishResult(
            result.sender, result.uploadLogType, result.uploadSource, result.errorCode, result.errorMsg
        ).post()
    }
}
