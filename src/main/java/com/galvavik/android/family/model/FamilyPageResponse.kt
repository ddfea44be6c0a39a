package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族主页
 */
data class FamilyPageResponse(
    val familyInfo: FamilyInfoModel? = null,
    val familyMemberList: List<FamilyMemberInfoModel>? = null,
    val familyMemberInRoomList: List<FamilyMemberInfoModel>? = null,
    val familyRankInfo: List<FamilyRankInfo>? = null
) : Serializable
