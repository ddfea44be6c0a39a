package com.galvavik.android.model

import java.io.Serializable

/**
 * Most fields default to an empty string, but the last three default to null, so callers must
 * handle both.
 */
data class Linker(
    val communityConvention: String? = "",//社区公约
    val privacy: String? = "",//隐私协议
    val terms: String? = "",//用户协议
    val talriLixExplain: String? = "",//房间等级说明
    val roomLevel: String? = "",//房间等级
    val contributeIllustrate: String? = "",//贡献榜说明
    val feedback: String? = "",//反馈和建议

    val charmExplain: String? = "",//魅力等级说明
    val wealthLevel: String? = "",//财富等级
    val prideLix: String? = "",//幸运时刻说明
    val coupleNest: String? = null,//情侣巢说明
    val richLevel: String? = null,//土豪等级
    val dailyPackExplain: String? = null,//今日大礼包说明


) : Serializable
