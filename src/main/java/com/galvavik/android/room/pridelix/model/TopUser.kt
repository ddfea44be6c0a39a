package com.galvavik.android.room.pridelix.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.room.talrilix.model.RankInfo
import java.io.Serializable

/**
 * A lucky moment contributor: the user and the score it contributed. TopUser() is an empty slot.
 */
data class TopUser(
    var user: UserInfo? = null,
    var contributionInfo: RankInfo? = null,
) : Serializable
