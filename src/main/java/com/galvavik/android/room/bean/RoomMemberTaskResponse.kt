package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * Task information for a user.
 *
 * @property ownerInfo room user model
 * @property dailyTask task model
 * @property memberCount member counter
 * @property memberType member Type
 * @property memberExpInfo member info
 * @property memberPrivilege member privilege
 * @property ruleLink link of the rule
 * @constructor Create empty Room member task response
 */
data class RoomMemberTaskResponse(
    val ownerInfo: RoomUserBean? = null,
    val dailyTask: RoomMemberTaskModel? = null,
    val memberCount: Int = 0,
    val memberType: Int = 0,
    val memberExpInfo: RoomMemberExpInfoModel? = null,
    val memberPrivilege: List<RoomJoinPrivilegeModel> = mutableListOf(),
    var ruleLink: String = ""
) : Serializable
