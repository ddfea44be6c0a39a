package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 公会主播任务反馈
 */
data class UnionAnchorTaskResponse(
        val isAnchor: Boolean = false,
        val link: String,
        val diamondTaskList: List<DiamondTaskModel>? = null
) : Serializable
