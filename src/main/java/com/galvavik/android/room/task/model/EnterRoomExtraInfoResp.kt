package com.galvavik.android.room.task.model

/**
 * What a room adds once entered: the newbie on-mic reward progress of its seats and the bullet
 * chat permissions.
 */
data class EnterRoomExtraInfoResp(
    val micInfo: MicInfo? = null,
    val bulletChatInfo: BulletChatInfoResp? = null,
) : java.io.Serializable {

    /** The seats' newbie on-mic reward. */
    data class MicInfo(
        val newbieOnMicReward: NewbieOnMicRewardResp? = null,
    ) : java.io.Serializable
}
