package com.galvavik.android.model

import java.io.Serializable

/**
 * The intimacy level badge between two users.
 */
data class IntimacyModel(
    val fid: String? = null,
) : Serializable
