/*
 * Groups all the data for one user's profile into a single value that implements Serializable.
 * Every nested object is optional or has a default, so the profile can be built with any subset of
 * fields. Java serialization only succeeds if each non-null nested value is itself Serializable.
 */
package com.galvavik.android.login.model

import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.feed.model.FeedModel
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.model.UnionInfoBean
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.setting.justpay.model.UserVipInfo
import com.galvavik.android.setting.model.ProfilePrivacyModel

import java.io.Serializable

/**
 * Only relation is a var, starting at RELATION_NONE, so it can change after construction. Most
 * fields default to null. visitor defaults to a fresh Visitor(), avatarAudit to an empty string
 * and the counts to zero. visitorCount and photoWall are nullable but still default to 0 and an
 * empty list.
 */
data class UserInfoProfileResponse(
        val user: UserInfo? = null,
        val relationCount: UserRelationResponse? = null,
        val feeds: FeedModel? = null,
        var relation: UserRelation = UserRelation.RELATION_NONE,
        val gifts: List<GiftBean>? = null,
        val privacy: ProfilePrivacyModel? = null,
        val visitorCount: Int? = 0,
        val vip: UserVipInfo? = null,
        val charm: CharmLevel? = null,
        val glory: Glory? = null,
        val room: RoomListItemResponse? = null,
        val giftsReceiveCount: Int = 0,
        val visitorTotalCount: Int = 0,
        val suitability: Suitability? = null,
        val visitor: Visitor = Visitor(),
        val medals: List<BagGoodBean>? = null,
        val cp: UserCpResponse? = null,
        val avatarAudit: String = "",
        val topContributors: MyContributionBean? = null,
        val vehicles: Vehicles? = null,
        val canGreeting: Boolean = false,
        val union: UnionInfoBean? = null,
        val photoWall: List<String>? = emptyList(),
        val userFamilyInfo: FamilyInfoModel? = null
) : Serializable
