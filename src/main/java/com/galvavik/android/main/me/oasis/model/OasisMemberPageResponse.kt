/*
 * Member page data: box list, task list and captain may be null and default to null, while every
 * other field must be supplied.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisMemberPageResponse(
    val boxList: List<OasisBoxInfo>? = null,
    val captain: OasisCaptainInfo? = null,
    val currentPoints: Long,
    val maxPoints: Long,
    val ruleLink: String,
    val taskList: List<OasisTaskItemModel>? = null,
    val teamId: Long,
    val maxUnbindCount: Int,
    val currentUnbindCount: Int,
    val text: String
) : Serializable
