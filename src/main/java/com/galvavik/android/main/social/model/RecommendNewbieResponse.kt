package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * 获取新玩家匹配结果
 */
data class RecommendNewbieResponse(
    val list: ArrayList<SignalResponse>? = null
) : Serializable
