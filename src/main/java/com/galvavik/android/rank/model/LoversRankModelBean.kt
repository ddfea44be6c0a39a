/*
 * Describes one lovers-ranking row: two users, their ring, rank info and CP id, passing 4 to
 * RankModelBean.
 */
package com.galvavik.android.rank.model

import com.galvavik.android.room.talrilix.model.RankInfo

data class LoversRankModelBean(
    var leftUser: LoverUser? = null,//男
    var rightUser: LoverUser? = null,//女
    var cpRings: CpRings? = null,//戒指信息
    var rankInfo: RankInfo? = null,
    var cpID: Long = 0L,
) : RankModelBean(4)
