/*
 * Bundles a user's profile sections into one serializable response. Every section may be absent
 * except visitor and the featured-page flag, which fall back to defaults.
 */
package com.galvavik.android.login.model

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.model.GameConfig
import com.galvavik.android.model.UnionInfoBean
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.setting.justpay.model.UserVipInfo

import java.io.Serializable

/**
 * Java serialization of an instance also serializes each non-null nested value, so those types
 * must be serializable too.
 */
data class AggregationResponse(
    val user: UserInfo? = null,
    val cp: UserCpResponse? = null,
    val room: RoomListItemResponse? = null,
    val vip: UserVipInfo? = null,
    val union: UnionInfoBean? = null,
    val visitor: Visitor = Visitor(),
    val games: MutableList<GameConfig>? = null,
    val glory: Glory? = null,
    val pretty: PrettyConfig? = null,
    val showFeaturedPage:Boolean = false,
    val teamRelation: TeamRelationModel? = null,
    val userFamilyInfo: FamilyInfoModel? = null,
    val unionInvite: UnionInviteModel?=null
) :
    Serializable
