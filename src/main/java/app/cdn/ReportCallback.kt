/*
 * Receives each finished CdnReportItem together with the caller's extra map.
 */
package app.cdn

interface ReportCallback {
    fun onReport(data: CdnReportItem, extra: Map<String, Any?>?)
}
