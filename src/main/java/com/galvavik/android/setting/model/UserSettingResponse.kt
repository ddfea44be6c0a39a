package com.galvavik.android.setting.model

import java.io.Serializable

/** The user's settings as the server keeps them. */
data class UserSettingResponse(
    val privacy: List<PrivacySettingModel>? = null,
    val notify: NotifySettingModel? = null
) : Serializable
