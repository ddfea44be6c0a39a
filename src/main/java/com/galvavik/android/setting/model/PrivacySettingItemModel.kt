package com.galvavik.android.setting.model

import java.io.Serializable

/**
 * One privacy switch. [settingSwitch] is 1 for on, any other value for off; [level] is the
 * rich level the switch needs, [levelDesc] how that level is named.
 */
data class PrivacySettingItemModel(
    val type: String = "",
    val name: String = "",
    val settingSwitch: Int = 0,
    val level: Int = 0,
    val levelDesc: String = ""
) : Serializable {
    val isOpen: Boolean
        get() = settingSwitch == 1
}
