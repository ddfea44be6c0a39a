/*
 * Lists the video quality presets, each with a numeric code and a display text.
 */
package libx.live.service.config

/**
 * 视频质量
 */
enum class LiveVideoQuality(val code: Int, val desc: String) {
    /**
     * HD is the default quality in initAvEnvConfig.
     */
    HD(0, "HD"),

    FLUENT(1, "Fluent"),

    FHD(2, "FHD"),

    VERY_LOW(3, "VERY_LOW"),

    LOW(4, "LOW"),

    HD2(5, "HD2"),

    SD(6, "SD"),

    FHD2(7, "FHD2");

    companion object
}
