/*
 * Binds RoomUserBean rows of a contact list whose look depends on the ContactType fixed at
 * construction: name with VIP styling, gender and age, avatar, charm and VIP badges, an option
 * button, a new-follower marker, a live-room indicator and an online dot. Clicks on the option
 * button and the whole row go to the single OnContactActionListener set through
 * setOnContactActionListener, and only when the row has a user. Because rows are recycled,
 * bindItem sets each indicator's visibility on every bind rather than only when it should show.
 */
package com.galvavik.android.main.me.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ViewClickHelper
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikItemContactBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.image.loader.ImageLoader
import usertype.UserTypeChecker
import unnamed.Source.SourceFrom

class ContactListAdapter(context: Context, list: List<RoomUserBean>?, type: ContactType) :
    BindingAdapter<GalvavikItemContactBinding, RoomUserBean>(context, list) {
    val contactType: ContactType = type
    /**
     * Read once when the adapter is built and only for BE_FOLLOWED; other types get an empty list,
     * so later changes to the stored uids are not seen by this adapter.
     */
    private val followedUids: List<Long> = if (type == ContactType.BE_FOLLOWED) {
        GalvavikConfigSp.getNewFollowerUids()
    } else {
        ArrayList<Long>()
    }
    /**
     * Null until set, so clicks before that do nothing.
     */
    private var listener: OnContactActionListener? = null
    fun setOnContactActionListener(listener: OnContactActionListener) {
        this.listener = listener
    }

    override fun bindItem(
        itemVBinding: GalvavikItemContactBinding,
        data: RoomUserBean,
        position: Int
    ) {
        itemVBinding.tvTitle.setText(data.user?.name)
        itemVBinding.idItemGender.setGenderAndAge(data.user?.gender, data.user?.age)
        itemVBinding.tvTitle.bindVipName(
            data.user?.uid,
            data.vip,
            R.color.qb_px_70
        )

        //头像
        itemVBinding.idItemAvatarIv.loadAvatar(data.user?.avatar)
        itemVBinding.idItemAvatarIv.setPlaceholder(R.drawable.default_avatar, ResourceUtils.dp2px(0f))

        // 魅力等级标
        itemVBinding.ivCharmLv.setImageResource(0)
        val charm = data.charm
        // The badge shows only with a non-empty image and a level above zero; for example an image
        // with level 0 or null stays GONE. The image is cleared just before this so a recycled row
        // never keeps the previous row's badge.
        if (TextUtils.isEmpty(if (charm == null) null else charm.img)) {
            itemVBinding.ivCharmLv.setVisibility(View.GONE)
        } else {
            if (charm != null) {
                val level = charm.level
                if (level != null && level > 0) {
                    itemVBinding.ivCharmLv.setVisibility(View.VISIBLE)
                    charm.img?.let { ImageLoader.loadImage(it, itemVBinding.ivCharmLv) }
                } else {
                    itemVBinding.ivCharmLv.setVisibility(View.GONE)
                }
            }
        }


        // VIP等级标
        val vip = data.vip
        // A missing vip counts as level 0, so the badge is hidden; any positive level shows it.
        val vipLevel = if (vip == null) 0 else vip.vipLevel
        if (vipLevel > 0) {
            itemVBinding.ivVipLv.setVisibility(View.VISIBLE)
        } else {
            itemVBinding.ivVipLv.setVisibility(View.GONE)
        }

        // 操作按钮
        itemVBinding.tvOption.setOnClickAction {
            // Rows without a user ignore the click; the position passed on is the one captured in
            // this bind.
            data.user?.let { user ->
                listener?.onOptionClick(user, contactType, position)
            }
        }
        // 整体点击事件
        itemVBinding.getRoot().setOnClickAction {
            data.user?.let { user ->
                listener?.onItemClick(user, contactType, position)
            }
        }

        // These branches run after the click actions above are attached, so the setClickable calls
        // in them are the last clickable state applied to the option button in this bind.
        when (contactType) {
            ContactType.BE_FOLLOWED -> {
                itemVBinding.tvOption.setVisibility(View.VISIBLE)
                // Mutual followers get a grey, non-clickable label; everyone else gets an active
                // follow button.
                if (data.relationType == UserRelation.RELATION_FRIEND) {
                    itemVBinding.tvOption.text = ResourceUtils.getString(R.string.follow_each_other)
                    itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(R.color.color_b7c8cd))
                    itemVBinding.tvOption.setBackgroundResource(R.drawable.galvavik_corner_outline_b7c8cd)
                    itemVBinding.tvOption.setClickable(false)
                } else {
                    itemVBinding.tvOption.text = ResourceUtils.getString(R.string.follow)
                    itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(R.color.color_1ac083))
                    itemVBinding.tvOption.setBackgroundResource(R.drawable.galvavik_corner_solid_ffffff)
                    itemVBinding.tvOption.setClickable(true)
                }
                // 是否新增关注
                if (followedUids.contains(data.user?.uid)) {
                    itemVBinding.ivNew.setVisibility(View.VISIBLE)
                } else {
                    itemVBinding.ivNew.setVisibility(View.GONE)
                }
                // 关注我的列表中部分条目，不显示关注按钮
                if (!UserTypeChecker.isFollowable(data.user?.type)) {
                    itemVBinding.tvOption.setVisibility(View.INVISIBLE)
                }
            }

            ContactType.FOLLOWING -> {
                if (UserTypeChecker.isFollowable(data.user?.type)) {
                    itemVBinding.tvOption.setVisibility(View.VISIBLE)
                } else {
                    itemVBinding.tvOption.setVisibility(View.INVISIBLE)
                }
                // This check always overrides the visibility just set: mutual followers show the
                // disabled label and everyone else gets a hidden button, whatever isFollowable
                // returned.
                if (data.relationType == UserRelation.RELATION_FRIEND) {
                    itemVBinding.tvOption.setVisibility(View.VISIBLE)
                    itemVBinding.tvOption.text = ResourceUtils.getString(R.string.follow_each_other)
                    itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(R.color.color_b7c8cd))
                    itemVBinding.tvOption.setBackgroundResource(R.drawable.galvavik_corner_outline_b7c8cd)
                    itemVBinding.tvOption.setClickable(false)
                } else {
                    itemVBinding.tvOption.setVisibility(View.INVISIBLE)
                }
            }

            // Every blacklisted row gets an active remove button.
            ContactType.BLACK -> {
                itemVBinding.tvOption.setVisibility(View.VISIBLE)
                itemVBinding.tvOption.text = ResourceUtils.getString(R.string.galvavik_remove_from_blacklist)
                itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(R.color.color_1ac083))
                itemVBinding.tvOption.setBackgroundResource(R.drawable.galvavik_corner_solid_ffffff)
                itemVBinding.tvOption.setClickable(true)
            }

            else -> {
                // Any other type hides the button but keeps its space.
                itemVBinding.tvOption.setVisibility(View.INVISIBLE)
            }
        }

        // A room id makes the avatar and ivAnim both enter that room and starts the shadow
        // animation; without one the animation is stopped and the avatar made unclickable, so a
        // recycled row does not keep the old row's room state.
        if (data.roomId != null) {
            itemVBinding.ivAnim.setVisibility(View.VISIBLE)
            itemVBinding.idAvatarShadow.setVisibility(View.VISIBLE)
            itemVBinding.idAvatarShadow.startAnim()
            ViewClickHelper.setOnClick(itemVBinding.idItemAvatarIv, itemVBinding.ivAnim) {
                // Joins by the id as a string; only failures are reported, by toasting the
                // returned message.
                RoomManager.enterRoom(
                    data.roomId?.toString(),
                    itemVBinding.idItemAvatarIv.getContext(),
                    null,
                    SourceFrom.SourceFromIMPage
                ) { isSuccess, errMsg ->
                    if (!isSuccess) {
                        ToastUtil.showToast(errMsg)
                    }

                }
            }
        } else {
            itemVBinding.ivAnim.setVisibility(View.GONE)
            itemVBinding.idAvatarShadow.setVisibility(View.GONE)
            itemVBinding.idAvatarShadow.stopAnim()
            itemVBinding.idItemAvatarIv.setClickable(false)
        }
        // Relies on ivAnim's visibility set just above, so the online dot never shows together
        // with the room indicator; for example an online user with a room id shows only the room
        // animation.
        if (itemVBinding.ivAnim.getVisibility() != View.VISIBLE && data.user != null && data.user!!.online()) {
            itemVBinding.viewOnline.setVisibility(View.VISIBLE)
        } else {
            itemVBinding.viewOnline.setVisibility(View.GONE)
        }
    }

    /**
     * position is the row index passed to bindItem when the row was bound.
     */
    interface OnContactActionListener {
        /**
         * 操作按钮点击
         */
        fun onOptionClick(user: UserInfo, contactType: ContactType, position: Int)

        /**
         * 条目点击
         */
        fun onItemClick(user: UserInfo, contactType: ContactType, position: Int)
    }
}
