/*
 * Store price plan; select, declared in the body, stays out of equals and copy.
 */
package com.galvavik.android.commercialization.store.model

import java.io.Serializable

/**
 * 价格方案
 */
data class StorePricePlanBean(
    var price: Int = 0,
    var scope: Int = 0,//时长
    var scopeUnit: Int = 0,//时长单位
    var isPermanent: Boolean = false//永久
) : Serializable {
    var select: Boolean = false
}
