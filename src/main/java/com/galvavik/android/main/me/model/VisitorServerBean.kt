package com.galvavik.android.main.me.model

import java.io.Serializable

/**
 * 访客列表
 */
data class VisitorServerBean(
    val list: List<VisitorBean>? = null
) : Serializable
