/*
 * Describes a rocket reward result: the props received, plus nullable user and glory details,
 * compared and hashed by all three.
 */
package com.galvavik.android.room.rocket.models

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.room.talrilix.model.Glory
import java.io.Serializable

data class RocketReceiveRewardModel(
    val rewardList: List<RocketRecvPropModel> = emptyList(),
    val user: UserInfo? = null,
    val glory: Glory? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RocketReceiveRewardModel) return false

        if (rewardList != other.rewardList) return false
        if (user != other.user) return false
        if (glory != other.glory) return false

        return true
    }

    override fun hashCode(): Int {
        // rewardList is never null, and its default empty list hashes to 1, so a default instance
        // hashes to 1*31*31 = 961.
        var result = rewardList.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (glory?.hashCode() ?: 0)
        return result
    }

}
