/*
 * Serializable holder for optional Rich data and an optional room member level label. rich is
 * mutable while roomMember is read-only.
 */
package com.galvavik.android.contributionrank.model

import com.galvavik.android.room.bean.RoomMemberLevelLabelModel
import java.io.Serializable

data class Glory(
    var rich: Rich? = null,//财富等级
    val roomMember: RoomMemberLevelLabelModel? = null,
) : Serializable
