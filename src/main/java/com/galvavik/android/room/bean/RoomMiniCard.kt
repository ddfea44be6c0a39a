/*
 * Holds the data for one user's card in a room as a single immutable value: basic user info, two
 * operation-item lists, levels, gift wall, medals, dress item, family info and room membership
 * label. Implementing Serializable lets the whole card be written as one object, which works only
 * if each non-null referenced object is serializable too.
 */
package com.galvavik.android.room.bean

import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.login.model.UserCpResponse
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.main.me.model.RichLevel
import java.io.Serializable

/**
 * Every property has a default, so a call with no arguments gives an empty card: nulls, empty
 * lists, zero counts, gift_wall_switch true and IsAgent false. Defaults are evaluated per call, so
 * each card gets its own gift_wall ArrayList.
 */
data class RoomMiniCard(val user_basic: UserInfo? = null,
                        val op_item: List<RoomOpBean>? = emptyList(),
                        val very_rich_op_item: List<RoomOpBean>? = emptyList(),
                        val relation: Int? = 0,
                        val vip_level: Int? = 0,
                        val charm_img: String? = "",
                        val total_lighted: Int? = 0,
                        val total_gift: Int? = 0,
                        val gift_wall: ArrayList<GiftBean?>? = ArrayList(),
                        val gift_wall_switch: Boolean = true,
                        val IsAgent: Boolean = false,
                        val mysterious_man_info: MysteriousManInfo? = null,
                        val hasRichColorfulNick: Boolean = false,
                        val rich_info: RichLevel? = null,
                        val wealth_info: RichLevel? = null,
                        val charm_info: CharmLevel? = null,
                        val medals: List<BagGoodBean>? = null,//标签墙
                        val summary: UserCpResponse?=null,
                        val room_member: RoomMemberLevelLabelModel? = null, //房间内会员等级
                        val card_dress_goods: BagGoodBean? = null,//打扮
                        val family_info: FamilyInfoModel? = null,//家族信息
                        val unionRole: Int? = 0
) :Serializable
