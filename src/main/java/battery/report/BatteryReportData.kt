package battery.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 电池状态报告数据类
 *
 * @property temperature 电池温度
 * @property status 电池状态
 * @property plugged 充电源类型
 * @property level 当前电池电量
 * @property scale 电池最大容量
 * @property health 电池健康状态
 * @property percent 当前电量百分比
 */
@Serializable
@SerialName("libx.apm.insight.battery.BatteryReportData")
data class BatteryReportData (
    /**
     * 电池温度
     */
    val temperature: Float,

    /**
     * 电池状态
     */
    val status: Int,

    /**
     * 充电源类型
     */
    val plugged: Int,

    /**
     * 当前电池电量
     */
    val level: Int,

    /**
     * 电池最大容量
     */
    val scale: Int,

    /**
     * 电池健康状态
     */
    val health: Int,

    /**
     * 当前电量百分比
     */
    val percent: Float,
) {
    /**
     * 将数据类序列化为 JSON 字符串
     *
     * 使用 kotlinx.serialization 的 Json 序列化器将当前对象转换为 JSON 格式的字符串。
     *
     * @return 表示当前对象的 JSON 字符串
     */
    fun toJson(): String {
        // Json here is the default configuration, so every constructor property is written under
        // its own name.
        val json = Json
        // Serializing through the static type omits the SerialName discriminator; that name only
        // appears in polymorphic encoding.
        return json.encodeToString(this)
    }
}
