/*
 * Serializable received item: a count plus an fid or res that selects its icon.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable

data class RecvProp(
    val count: Int = 0,
    val fid: String,
    val res: Int,
) : Serializable
