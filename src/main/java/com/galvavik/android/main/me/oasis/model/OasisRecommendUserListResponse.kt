/*
 * A nullable recommended user list paired with a next index that defaults to zero.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisRecommendUserListResponse(
    val recommendList: ArrayList<OasisRecommendUserModel>? = null,
    val nextIndex: Int = 0
) : Serializable
