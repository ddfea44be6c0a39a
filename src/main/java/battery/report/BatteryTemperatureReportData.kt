package battery.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The SerialName identifies this class only when it is encoded polymorphically.
 */
@Serializable
@SerialName("libx.apm.insight.battery.BatteryTemperatureReportData")
data class BatteryTemperatureReportData(
    val temperature: Float,
){
    /**
     * 将数据类序列化为 JSON 字符串
     *
     * 使用 kotlinx.serialization 的 Json 序列化器将当前对象转换为 JSON 格式的字符串。
     *
     * @return 表示当前对象的 JSON 字符串
     */
    fun toJson(): String {
        // With the default Json configuration the output has a single temperature field.
        val json = Json
        return json.encodeToString(this)
    }
}
