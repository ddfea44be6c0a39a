/*
 * Immutable serializable banner record; every field has a default, so it builds without arguments.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable

data class GiftBanner(
        val id: Long = 0,
        val fid: String = "",
        val bgFid: String = "",
        val title: String = "",
        val desc: String = "",
        val link: String = "",
) : Serializable
