package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * An operation the room's mini card offers on a user, with an optional confirmation and an
 * optional list of durations.
 */
data class RoomOpBean(
    val op_id: Int = 0,
    val button_text: String = "",
    val button_desc: String = "",
    val from_high_value_op: Boolean = false,
    val op_confirm: OpConfirm? = null,
    val times_item_new: TimesItem? = null,
) : Serializable {

    /** The confirmation asked before the operation runs. */
    data class OpConfirm(
        val title: String = "",
        val content: String = "",
    ) : Serializable

    /** The durations to pick from, with the picker's title and explanation. */
    data class TimesItem(
        val title: String = "",
        val explain: String = "",
        val times: List<RoomOptionTimes>? = null,
    ) : Serializable
}
