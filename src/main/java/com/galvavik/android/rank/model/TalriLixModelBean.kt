package com.galvavik.android.rank.model

import com.galvavik.android.room.talrilix.model.RankInfo

/**
 * 房间榜
 */
data class TalriLixModelBean(
    var party: Party? = null,
    var rankInfo: RankInfo? = null,
) : RankModelBean(2)
