/*
 * Serializable response wrapping a nullable list of BagGoodBean items, null by default.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class VelbeRioCardResponse(val list: List<BagGoodBean>? = null) : Serializable
