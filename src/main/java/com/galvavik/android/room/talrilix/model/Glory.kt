/*
 * Serializable holder for a user's level data: charm, rich and wealth levels, VIP info and the
 * room-member label. Every field defaults to null when it is absent.
 */
package com.galvavik.android.room.talrilix.model

import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.room.bean.RoomMemberLevelLabelModel
import com.galvavik.android.setting.justpay.model.UserRichInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class Glory(
    var charm: CharmLevel? = null,
    var rich: UserRichInfo? = null,
    var wealth: RichLevel? = null,
    var vip: UserVipInfo? = null,
    val roomMember: RoomMemberLevelLabelModel? = null
):Serializable{
}
