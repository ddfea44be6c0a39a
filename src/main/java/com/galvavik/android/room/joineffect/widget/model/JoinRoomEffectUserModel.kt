package com.galvavik.android.room.joineffect.widget.model

import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import java.io.Serializable
import unnamed.GoodsEffectConfig
import unnamed.RoomMemberInfo

/**
 * @Description 进入房间动效
 */
data class JoinRoomEffectUserModel(
    var seq: Long = 0,
    var type: Int = 0,
    val user: RoomMemberInfo? = null,
    var content: String = "",
    var privilegeJoin: GoodsEffectConfig? = null,
    var enterRoomRideUrl: String = "",
    var lantaRenCommonVM: RoomInputViewModel? = null,
) : Serializable
