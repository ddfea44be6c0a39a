package com.galvavik.android.commercialization.store.model

import java.io.Serializable

/**
 * 购买成功
 */
data class StoreBuySuccessBean(var orderId: Long = 0, var uid: Long = 0, var goodsID: Int = 0,
                               var classify: String = "", var expireTime: Long = 0, var balance: Long = 0) :
    Serializable
