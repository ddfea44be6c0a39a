/*
 * Holds two mutable counters, num and active, both starting at zero.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class FollowStatisticBean(
    var num: Int = 0,
    var active: Int = 0
):Serializable {
}
