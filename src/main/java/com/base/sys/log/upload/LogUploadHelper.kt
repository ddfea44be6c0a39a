/*
 * Flags the next log upload as automatic, then asks UpLoadLogService to upload.
 */
package com.base.sys.log.upload

import com.galvavik.android.sys.AppLog

object LogUploadHelper {

    fun uploadLogSilently() {
        AppLog.info("UpLoadService uploadLogSilence")
        UploadLogStore.markAutoUpload()
        UpLoadLogService.onLogUploadAuto()
    }
}
