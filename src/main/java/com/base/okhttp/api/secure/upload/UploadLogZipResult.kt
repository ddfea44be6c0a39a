package com.base.okhttp.api.secure.upload

import com.base.sys.log.upload.UpLoadLogService
import com.base.sys.log.upload.UploadLogType
import com.base.sys.utils.BaseEvent

/**
 * Posted when a log zip upload ends; a failed upload carries the server's error code and message.
 */
class UploadLogZipResult(
    val sender: Any?,
    val uploadLogType: UploadLogType,
    val zipTag: String,
    val uploadSource: UpLoadLogService.UploadSource
) : BaseEvent(sender) {

    var errorCode: Int = 0
        private set
    var errorMsg: String? = null
        private set

    fun setError(errorCode: Int, errorMsg: String?): UploadLogZipResult = apply {
        this.errorCode = errorCode
        this.errorMsg = errorMsg
    }
}
