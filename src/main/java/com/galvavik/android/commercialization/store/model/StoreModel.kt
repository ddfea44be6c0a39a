package com.galvavik.android.commercialization.store.model

import java.io.Serializable

/**
 * 商城
 */
data class StoreModel(val boards: List<StoreBoardsModelBean>? = null) : Serializable
