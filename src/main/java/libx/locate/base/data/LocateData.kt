package libx.locate.base.data

/**
 * A location fix: where, and by which finder.
 */
data class LocateData(
    val latitude: Double,
    val longitude: Double,
    val provider: String,
    val time: Long,
)
