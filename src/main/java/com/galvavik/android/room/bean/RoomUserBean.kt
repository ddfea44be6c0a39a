/*
 * Holds one user's state within a room: their profile, room role (DEFAULT until set), VIP info,
 * wealth and charm levels, mystery flag, glory, relation to the current user (none by default) and
 * room id. Every field except user can be reassigned by any caller.
 */
package com.galvavik.android.room.bean

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.setting.justpay.model.UserVipInfo

import java.io.Serializable

/**
 * 房间用户实体类
 */
class RoomUserBean : Serializable {
    /**
     * 用户数据
     */
    var user: UserInfo? = null
        /**
         * Only code inside this class can assign user, and nothing here does, so callers can read
         * it but never replace it.
         */
        private set

    /**
     * 当前房间角色
     */
    var role: LantaRenRole? = LantaRenRole.DEFAULT

    /**
     * VIP信息
     */
    var vip: UserVipInfo? = null

    /**
     * 富贵等级
     */
    var wealth: RichLevel? = null

    /**
     * 魅力等级
     */
    var charm: CharmLevel? = null

    /**
     * 是否是神秘人
     */
    var isMystery = false

    /**
     * 荣耀
     */
    var glory: Glory? = null

    /**
     * 和当前用户的关系
     */
    var relationType: UserRelation = UserRelation.RELATION_NONE

    /**
     * 房间id
     */
    var roomId: Int? = null
}
