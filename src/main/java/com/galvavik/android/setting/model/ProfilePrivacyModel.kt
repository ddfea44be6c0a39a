package com.galvavik.android.setting.model

import java.io.Serializable

/** Another user's profile privacy: 2 hides the part, any other value shows it. */
data class ProfilePrivacyModel(
    val showRelation: Int = 0,
    val showPrinoLia: Int = 0,
    val showContributionRank: Int = 0
) : Serializable
