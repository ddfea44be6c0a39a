/*
 * Serializable model grouping one tab with its list of board entries.
 */
package com.galvavik.android.commercialization.store.model

import java.io.Serializable

data class StoreBoardsModelBean(
    val tab: StoreTabBean? = null,
    val board: List<StoreBoardBean>? = null
):Serializable
