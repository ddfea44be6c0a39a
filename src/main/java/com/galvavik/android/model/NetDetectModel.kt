/*
 * Serializable holder for an optional list of detection items.
 */
package com.galvavik.android.model

import java.io.Serializable

data class NetDetectModel(
    val detectItems: List<PrireRexItemBean>?=null
):Serializable
