/*
 * Serializable display data for a rebate card: current and limit values, descriptions, an in-use
 * flag and preview resources; no field has a default.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class RebateCardShowInfoBean(
    val current: Long,
    val desc: String,
    val isInUsing: Boolean,
    val leftTimeDesc: String,
    val limit: Long,
    val previewPag: String,
    val previewPagTag: String
) : Serializable
