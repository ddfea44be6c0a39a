package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * 匹配次数配置
 */
data class MatchTimesConfig(
    /**
     * 是否封禁
     */
    val banReason: Int = 0,

    /**
     * 开始时间
     */
    val beginTime: Long = 0,
    /**
     * 结束时间
     */
    val endTime: Long = 0,
    /**
     * 剩余次数
     */
    val leftPlayCounts: Int = 0,

    /**
     * 剩余加速次数
     */
    val leftSpeedCounts: Int = 0,
    /**
     * 匹配类型
     */
    val matchType: String = "",
    /**
     * 封禁提示
     */
    val banMsg: String = "",

    /**
     * 参赛价格
     */
    val payJoinPrice: Int = 0,
    /**
     * 加速价格
     */
    val paySpeedPrice: Int = 0,
    /**
     * 加速限制码
     */
    val speedLimitCode: Int = 0

) : Serializable
