/*
 * Serializable signal edit settings: SignalStatus choices, tip text, an optional TextWordsLimit
 * and a title, each defaulted so no-argument construction works.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class SignalEditConf(
    val allowEmptyStatus: Boolean = false,
    val signalStatusList: List<SignalStatus> = arrayListOf(),
    val textTips: String = "",
    val textWordsLimit: TextWordsLimit? = null,
    val title: String = ""
) : Serializable
