package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 搜索房间反馈
 */
data class SearchRoomResponse(val search_results: List<LantaRenBean> = emptyList()) : Serializable
