/*
 * Pairs an optional tab with its list of boards; both default to null.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class BagBoardsModelBean(
    val tab: BagTabBean? = null,
    val board: List<BagBoardBean>? = null,
) : Serializable
