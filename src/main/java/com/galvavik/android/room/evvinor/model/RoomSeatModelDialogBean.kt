package com.galvavik.android.room.evvinor.model

/**
 * The room's seat model (its seat count), the seat models the owner may pick and all the seat
 * models there are.
 */
data class RoomSeatModelDialogBean(
    val currentRoomSeatModelType: Int,
    val canSelectRoomSeatModelList: List<Int>?,
    val roomSeatModelList: List<Int>?,
)
