/*
 * Turns raw download reports into CdnReportItem records and passes them to the registered
 * ReportCallback, but only after enable() has been called.
 */
package app.cdn

class CdnReporter : CdnMonitorListener {
    private var enabled = false
    private var listener: ReportCallback? = null

    override fun onCdnMonitorFinish(
        url: String, //下载链接
        fileSize: Long, //文件大小
        duration: Long, //下载时长
        success: Boolean, //是否成功
        msg: String?,  //失败原因
        receivedResponseDelta: Long,
        extra: Map<String, Any?>?
    ) {
        // Until enable() runs, every report is dropped.
        if (!enabled) return
        try {
            // fileSize is cut to whole kilobytes by integer division, so 1500 bytes becomes 1 and
            // 1023 becomes 0.
            val item = CdnReportItem(
                url,
                fileSize / 1024,  //KB
                duration,
                if (success) 1 else 0,
                msg,
                receivedResponseDelta
            )
            listener?.onReport(item, extra)
        } catch (t: Exception) {
            //统计错误忽略
        }
    }


    fun setListener(listener: ReportCallback?) {
        this.listener = listener
    }

    fun enable(): CdnReportItem? {
        enabled = true
        return null
    }
}
