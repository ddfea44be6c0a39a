package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

/**
 * 背包
 */
data class BagModel(val boards: List<BagBoardsModelBean>? = null) : Serializable
