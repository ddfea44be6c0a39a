/*
 * Serializable settings holder: matchTypeList and defaultFilter are required, voiceMatchConfig and
 * rallaLia1V1 may be null, and showFeaturedList defaults to false.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class SignalConfigResponse(
    val matchTypeList: List<MatchTimesConfig>,
    var voiceMatchConfig: VoiceCallingConf? = null,
    val defaultFilter: FilterModel,
    var rallaLia1V1: RallaLiaConfig? = null,
    var showFeaturedList: Boolean = false
) : Serializable
