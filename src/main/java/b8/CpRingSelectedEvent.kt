package b8

/**
 * Posted when a ring is picked in the couple nest: the couple and the ring's id.
 */
data class CpRingSelectedEvent(val cpId: Long, val ringId: Long)
