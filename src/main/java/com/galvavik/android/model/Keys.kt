package com.galvavik.android.model

import java.io.Serializable

/**
 * Keys of outside services handed out by the common config ([gif]: the GIF search key).
 */
data class Keys(
    val gif: String? = null,
) : Serializable
