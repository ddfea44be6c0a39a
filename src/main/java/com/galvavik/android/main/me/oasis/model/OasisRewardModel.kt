/*
 * Reward entry holding amount, img and name, all required non-null strings.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisRewardModel(
    val amount: String,
    val img: String,
    val name: String
) : Serializable
