package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * An official message whose template holds one placeholder per link; each link shows its text
 * and opens its url.
 */
data class ChatOfficeLinksBean(
    val msgTemplate: String = "",
    val linkInfos: List<LinkInfo> = emptyList()
) : Serializable {

    data class LinkInfo(
        val content: String = "",
        val url: String? = null
    ) : Serializable
}
