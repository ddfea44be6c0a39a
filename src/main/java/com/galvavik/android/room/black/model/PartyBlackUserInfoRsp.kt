/*
 * Serializable entry pairing a nullable user with a non-null Long end_time; the four info fields
 * default to null, and rich_info and wealth_info share the RichLevel type.
 */
package com.galvavik.android.room.black.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import com.galvavik.android.room.bean.MysteriousManInfo
import java.io.Serializable

data class PartyBlackUserInfoRsp (
    val end_time: Long,
    val user: UserInfo?,
    val rich_info: RichLevel? = null,//富豪等级信息
    val wealth_info: RichLevel? = null,
    val charm_info: CharmLevel? = null,
    val mysterious_man_info: MysteriousManInfo? = null
) : Serializable
