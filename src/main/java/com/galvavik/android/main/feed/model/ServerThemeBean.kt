package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * The feed themes (sub-topics) the server offers.
 */
data class ServerThemeBean(
    val list: List<SubTopicBean>? = null,
) : Serializable
