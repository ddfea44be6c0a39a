package com.galvavik.android.commercialization.store.model

import java.io.Serializable

/**
 * 选择某项资源事件
 */
data class StoreBuyGoodEventBean(var classify: String = "", var goodsID: Int = 0,
                                 var priceIndex: Int = 0, var price: Int = 0) :
    Serializable
