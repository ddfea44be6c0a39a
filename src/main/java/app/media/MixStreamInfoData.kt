package app.media

/**
 * One input stream of a mix: where it sits in the output, its sound and its label or image.
 */
class MixStreamInfoData(
    val streamId: String,
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int,
    val soundLevelId: Long = 0L,
    val contentControl: Int = 0,
    val volume: Int = 100,
    val audioFocus: Boolean = false,
    val audioDirection: Int = -1,
    val label: MixLabelInfo? = null,
    val imageInfo: MixImageInfo? = null,
    val renderMode: Int = 0,
    val cornerRadius: Int = 0
)
