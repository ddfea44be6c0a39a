package event

/**
 * A couple-ring action taken from a message: the action code, the couple, ring and letter ids,
 * the ring action and the page it came from (a ShowLoveSourceFromType.code).
 */
class CoupleActionEvent(
    val type: Int,
    val cpId: Long,
    val ringId: Long,
    val letterId: Long,
    val action: Int,
    val source: Int,
)
