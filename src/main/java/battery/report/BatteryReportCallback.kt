/*
 * Callback contract that receives each battery report data object.
 */
package battery.report

interface BatteryReportCallback {
    /**
     * 接收电池报告数据的回调方法
     */
    fun onBatteryReport(data: BatteryReportData)
}
