/*
 * Serializable pairing of an optional sub-tab with its optional list of goods.
 */
package com.galvavik.android.commercialization.store.model

import java.io.Serializable
import java.util.ArrayList

data class StoreBoardBean(
    val subTab:StoreTabBean? = null,
    val goods:ArrayList<StoreGoodBean>? = null
): Serializable
