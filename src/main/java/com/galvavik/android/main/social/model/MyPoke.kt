/*
 * Serializable record whose ten fields all default to empty strings or zero, so it can be built
 * without arguments.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class MyPoke(
        val beginColor: String = "",
        val content: String = "",
        val endColor: String = "",
        val fid: String = "",
        val staticFid: String = "",
        val name: String = "",
        val pokeId: Long = 0,
        val sendTime: Int = 0,
        val statusId: Int = 0,
        val tag: String = ""
) : Serializable
