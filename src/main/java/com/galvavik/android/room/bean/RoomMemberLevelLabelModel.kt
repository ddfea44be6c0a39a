/*
 * Describes a level label's icon and colors.
 */
package com.galvavik.android.room.bean

import android.text.TextUtils
import java.io.Serializable

data class RoomMemberLevelLabelModel(
    var icon: String, // 图标
    var fillColor: String, // 填充色
    var strokeColor: String, // 描边色
    var level: Int //  等级
) : Serializable {

    /**
     * The label counts as empty when the icon or fill color has no characters or the level is
     * zero; the stroke color is not checked.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(icon) || TextUtils.isEmpty(fillColor) || level == 0
    }
}
