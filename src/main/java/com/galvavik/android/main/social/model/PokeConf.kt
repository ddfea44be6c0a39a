/*
 * Serializable pair of Int counters plus a Boolean flag; all three are required because none has a
 * default.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class PokeConf(
        val publish: Int,
        val leftCount: Int,
        val isTodayPublished: Boolean
) : Serializable
