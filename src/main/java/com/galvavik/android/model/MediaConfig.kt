package com.galvavik.android.model

import java.io.Serializable

/**
 * 音视频配置
 */
data class MediaConfig(
    val videoBeautyConfVersion: Int = 0, //  视频美颜配置版本信息
    val popWindowOnMultiFreeMatch: List<Int> = emptyList(),// 默认为空
) : Serializable
