/*
 * Carries one page of a room list, where hasNextPage tells whether another page follows, along
 * with the user's own room status and banners.
 */
package com.galvavik.android.room.bean

import java.io.Serializable
import java.util.ArrayList

data class RoomListResponse(
    val hasNextPage: Boolean = false,
    val list: ArrayList<RoomListItemResponse>? = null,
    var mine: MyRoomStatusBean? = null,
    val followStatistic: FollowStatisticBean? = null,
    val banners: ArrayList<LantaRenListBanner>? = null,
    val topRanks: List<TopRank>? = null
) : Serializable {

}
