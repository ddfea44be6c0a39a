/*
 * Listens for battery-changed broadcasts and turns each one into a BatteryReportData for whatever
 * listener is set at that moment. register builds the receiver and attaches it to the application
 * context from AppContextHolder. setListener may be called before or after register, because the
 * receiver reads getListener on each broadcast.
 */
package libx.apm.insight.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import apm.monitor.AppContextHolder
import battery.report.BatteryReportCallback
import battery.report.BatteryReportData

class BatteryDataCollector {
    /**
     * Set before the receiver is built, so a second register call returns at once and never
     * attaches a second receiver.
     */
    private var started = false
    private var receiver: BroadcastReceiver? = null
    private var listener: BatteryReportCallback? = null

    fun getListener(): BatteryReportCallback? {
        return listener
    }

    fun setListener(listener: BatteryReportCallback?) {
        this.listener = listener
    }

    fun register(): BatteryReportData? {
        if (started) return null
        try {
            started = true
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // 当前电池温度
                    val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f
                    // 电池状态
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1)
                    // 充电状态
                    val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    // 电池电量
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    // 电池最大容量
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // 电池健康状态
                    val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                    // 电池剩余电量
                    val levelScale = (level * 100 / scale).toFloat()
                    // Temperature arrives in tenths of a degree, so 315 becomes 31.5. levelScale
                    // divides as integers before converting to float, so level 1 of scale 3 gives
                    // 33.0, not 33.3.
                    getListener()?.onBatteryReport(BatteryReportData(temperature, status, chargePlug, level, scale, health, levelScale))
                }
            }
            val context = AppContextHolder.getContext()
            // When no context is available, nothing is registered.
            context?.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (throwable: Exception) {
            // 捕获异常，不处理
        }
        return null
    }
}
