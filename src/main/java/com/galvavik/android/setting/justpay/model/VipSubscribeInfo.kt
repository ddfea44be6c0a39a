/*
 * Holds one subscription plan offered for purchase. It combines plain plan fields (coins, gold,
 * days, discount) with Google Play Billing price fields and offer details, which are mutable so
 * they can be set after the object is built.
 */
package com.galvavik.android.setting.justpay.model

import com.android.billingclient.api.ProductDetails
import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments; the generated equals
 * and copy include isSelected and googleDetail.
 */
data class VipSubscribeInfo(
    val coins: String? = "",
    val gold: Int = 0,
    val desc: String? = "",

    var name: String? = "",
    var days: String? = "",
    var offerID: String? = "",
    var originalCoins: String? = "",
    val discount: String = "",
    val discountNum: Float = 0F,

    val productID: String = "",
    val period: Int? = 0,
    var isSelected: Boolean = false,

    var googlePrice: Float = 0F,
    var googlePriceOld: String = "",
    var googlePriceFormat: String? = "",
    var googleDetail: ProductDetails.SubscriptionOfferDetails? = null,
): Serializable
