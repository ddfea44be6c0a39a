package com.galvavik.android.room.pridelix.model

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/**
 * A reward a lucky moment stage gave, and the user that got it.
 */
data class TopReward(
    var user: UserInfo? = null,
    var rewardDetail: RewardModel? = null,
) : Serializable
