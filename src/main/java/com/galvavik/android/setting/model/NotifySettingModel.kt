package com.galvavik.android.setting.model

import java.io.Serializable

/** Server notification switches: 1 on, 2 off. */
data class NotifySettingModel(
    val switch: Int = 1,
    val visitor: Int = 1
) : Serializable
