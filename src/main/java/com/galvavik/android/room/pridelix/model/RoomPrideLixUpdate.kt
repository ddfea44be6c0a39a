package com.galvavik.android.room.pridelix.model

/**
 * The room's lucky moment progress: the stage (level) being filled, its current and limit values,
 * and the percentage filled.
 */
data class RoomPrideLixUpdate(
    val nameLangContent: String,
    val curValue: Long,
    val limitValue: Long,
    val level: Long,
    val nameNotice: String,
) {
    /** Percentage of limitValue reached, 0 when there is no limit, at most 100. */
    val progressValue: Int
        get() = if (limitValue <= 0) 0 else (curValue * 100 / limitValue).coerceIn(0, 100).toInt()
}
