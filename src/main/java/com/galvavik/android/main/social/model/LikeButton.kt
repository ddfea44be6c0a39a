/*
 * Serializable status code and tip text, defaulting to zero and an empty string.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class LikeButton(
        val status: Int = 0,
        val tips: String = ""
) : Serializable
