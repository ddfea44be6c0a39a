/*
 * Seat layout counts, with a lookup from a numeric code back to its constant.
 */
package com.galvavik.android.room.ui.type

/**
 *  麦位坑位模式. enum
 */
enum class RoomSeatModelType(val code: Int) {
    SIX(6),EIGHT(8),TEN(10),TWELVE(12),FOURTEEN(14),SIXTEEN(16),SEVENTEEN(17),
    TWENTY(20),TWENTY_FOUR(24),THIRTY(30);

    companion object {
        @JvmStatic
        fun valueOf(code: Int): RoomSeatModelType {
            for (type in RoomSeatModelType.values()) {
                if (code == type.code) {
                    return type
                }
            }
            return SIX
        }
    }
}
