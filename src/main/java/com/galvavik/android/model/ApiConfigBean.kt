package com.galvavik.android.model

import java.io.Serializable

/**
 * The server's network config: the hosts to detect and use.
 */
data class ApiConfigBean(
    val netDetect: NetDetectModel? = null,
) : Serializable
