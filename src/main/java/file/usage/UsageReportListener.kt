/*
 * Receives each batch of file usage tallies that the tracker reports.
 */
package file.usage

interface UsageReportListener {
    fun onReport(data: FileUsageReportData)
}
