package com.galvavik.android.setting.model

import java.io.Serializable

/** A titled group of privacy switches. */
data class PrivacySettingModel(
    val title: String? = null,
    val list: MutableList<PrivacySettingItemModel> = mutableListOf()
) : Serializable
