package com.galvavik.android.room.level.model

import com.galvavik.android.room.bean.RoomUserBean
import java.io.Serializable

/**
 * The room level center: the room, its owner, its level and progress, today's contribution and
 * the privileges of every level.
 */
data class RoomLevelCenterModel(
    val party: Party? = null,
    val ownerInfo: RoomUserBean? = null,
    val partyLevel: PartyLevel? = null,
    val dayContribution: DayContribution? = null,
    val levelDetails: List<LevelDetail>? = null,
) : Serializable {

    data class Party(val roomID: String = "") : Serializable

    /** The room's level; while openStatus is false only openDesc is shown. */
    data class PartyLevel(
        val openStatus: Boolean = false,
        val openDesc: String = "",
        val roomCurLevel: Int = 0,
        val levelTitle: String = "",
        val progressValue: String = "",
        val progressBarValue: Int = 0,
    ) : Serializable

    /** Today's activity and gift contribution texts. */
    data class DayContribution(
        val active: Active? = null,
        val gift: Gift? = null,
    ) : Serializable

    data class Active(val activeValueContent: String = "") : Serializable

    data class Gift(val giftValueContent: String = "") : Serializable

    /** One level: its number, its title and what it grants. */
    data class LevelDetail(
        val level: Int = 0,
        val levelDes: String = "",
        val privilege: Privilege? = null,
    ) : Serializable
}
