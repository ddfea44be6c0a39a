/*
 * Serializable, mutable pair of a goods ID and its current status; both default to 0.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class BagActionBean(
    var goodsID: Int = 0,
    var currStatus: Int = 0
) : Serializable
