package com.galvavik.android.main.chat.group.model

import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.login.model.UserCpResponse
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.room.talrilix.model.Glory
import com.galvavik.android.setting.justpay.model.UserVipInfo
import com.galvavik.android.setting.model.ProfilePrivacyModel
import java.io.Serializable

/**
 * A user's card as a group chat shows it: the user, the viewer's relation to them, levels, medals,
 * gifts received, couple, card dress, family, and the operations the viewer may do on them.
 */
data class GroupUserMiniCardResponse(
    val user: UserInfo? = null,
    val relation: Int? = 0,
    val isAgent: Boolean = false,
    val vip: UserVipInfo? = null,
    val charm: CharmLevel? = null,
    val glory: Glory? = null,
    val unionRole: Int = 0,
    val medals: List<BagGoodBean>? = null,
    val privacy: ProfilePrivacyModel? = null,
    val gifts: List<GiftBean>? = null,
    val giftsReceiveCount: Int = 0,
    val totalGift: Int = 0,
    val opItem: List<GroupMiniCardOptModel> = emptyList(),
    val cp: UserCpResponse? = null,
    val cardDressGoods: BagGoodBean? = null,
    val userFamilyInfo: FamilyInfoModel? = null,
) : Serializable
