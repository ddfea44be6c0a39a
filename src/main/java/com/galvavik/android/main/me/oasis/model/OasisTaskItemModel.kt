/*
 * Serializable value for one task's title, description, icons and raw integer status.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisTaskItemModel(
    val desc: String,
    val rewardIcon: String,
    val status: Int,
    val taskIcon: String,
    val title: String
) : Serializable
