/*
 * Pairs an optional frequency, default 0, with an optional string array, default empty.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class CompleteTips(
    val frequency: Long? = 0,
    val items: Array<String>? = emptyArray()
):Serializable
