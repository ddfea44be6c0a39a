package com.galvavik.android.agency.model

import com.galvavik.android.room.bean.LantaRenBean
import java.io.Serializable

/**
 * Java serialization of this object fails unless LantaRenBean and every nested model are
 * Serializable too. Only roomList can be reassigned after construction.
 */
data class AgencyDetailResponse(
    val anchorCount: Int? = 0,
    val anchorList: List<AgencyDetailAnchorListModel>? = null,
    var roomList: ArrayList<LantaRenBean>? = null,
    val authStatus: Int? = -1,
    val livenessDeeplink: String? = "",
    val isApplying: Boolean? =false,
    val rankingInfoList: List<AgencyDetailRankingInfoList>? = null,
    val unionInfo: AgencyDetailUnionInfoModel? = null,
    val myAnchorInfo: AgencyDetailAnchorListModel? = null,
    val statsUrl: String? = "",
    val descUrl: String? = "",
    val applyRefuseToast: String? = "",
    val applyUrl: String? = "",

    val auditUrl: String? = "",
    val isLackUnionInfo: Boolean? = false) : Serializable
