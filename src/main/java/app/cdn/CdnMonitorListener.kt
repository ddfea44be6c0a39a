/*
 * Callback contract through which a CDN download's outcome, size, timing and optional extra data
 * are reported.
 */
package app.cdn

interface CdnMonitorListener {
    fun onCdnMonitorFinish(
        url: String, //下载链接
        fileSize: Long, //文件大小
        duration: Long, //下载时长
        success: Boolean, //是否成功
        msg: String? = "",  //失败原因
        receivedResponseDelta: Long = 0,
        extra: Map<String, Any?>? = null
    )
}
