package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * 戳一戳的数据bean
 */
data class PokePoke(
    val beginColor: String = "",
    val iconBackendColor: String = "",
    val content: String = "",
    val endColor: String = "",
    val fid: String = "",
    val staticFid: String = "",
    val abstractFid: String = "",
    val name: String = "",
    val pokeId: Long = 0,
    val sendTime: Long = 0,
    val statusId: Long = 0,
    val tag: String = ""
) : Serializable
