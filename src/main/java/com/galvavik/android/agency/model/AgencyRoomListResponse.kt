package com.galvavik.android.agency.model

import com.galvavik.android.room.bean.LantaRenBean
import java.io.Serializable

/**
 * 公会的房间列表
 */
data class AgencyRoomListResponse(
    val roomList: ArrayList<LantaRenBean>? = null
) : Serializable
