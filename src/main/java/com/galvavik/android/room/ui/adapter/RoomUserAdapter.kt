/*
 * Binds room member rows. Each row shows the name with VIP styling, the avatar, charm, wealth and
 * rich level badges, a verified mark, a room member badge, a role icon, and an option button that
 * passes the item and the clicked view to clickCallback. Every badge's visibility is set on each
 * branch, so a recycled row never keeps an earlier user's badges. The option button's visibility
 * reads the shared LantaRenContext, so it changes only when a row is bound again.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.RelationChecker
import com.galvavik.android.databinding.GalvavikItemLantaRenJoinMemberUserBinding
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.utils.RoleIconMapper
import com.galvavik.android.room.voice.context.LantaRenContext

/**
 * @property lantaRenContext 房间共享数据model
 */
class RoomUserAdapter(
    context: Context,
    private val lantaRenContext: LantaRenContext?,
    list: List<RoomUserBean>?,
    /**
     * 点击选项按钮回调
     */
    private val clickCallback: ((RoomUserBean, View) -> Unit)?
) : BindingAdapter<GalvavikItemLantaRenJoinMemberUserBinding, RoomUserBean>(
    context,
    list
) {

    override fun bindItem(
        vBinding: GalvavikItemLantaRenJoinMemberUserBinding,
        item: RoomUserBean, position: Int
    ) {
        vBinding.tvTitle.text = item.user?.name
        PictureLoader.loadPicture(item.user?.avatar, vBinding.idItemAvatarIv)

        // The width is changed on the existing params object, without reassigning it, before the
        // level view is filled.
        vBinding.ivCharmLv.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        val item_charm = item.charm
        if (item_charm != null) {
            // A null level is treated as 0, so the charm badge is shown only for a level of at
            // least 1.
            if (item_charm.level ?: 0 > 0) {
                vBinding.ivCharmLv.visibility = View.VISIBLE
                vBinding.ivCharmLv.setCharmLevel(item_charm.img, item_charm.level)
            } else {
                vBinding.ivCharmLv.visibility = View.GONE
            }
        } else {
            vBinding.ivCharmLv.visibility = View.GONE
        }

        vBinding.ivWealthLv.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        val wealth = item.glory?.wealth
        if (wealth != null) {
            if (wealth.level > 0) {
                vBinding.ivWealthLv.visibility = View.VISIBLE
                vBinding.ivWealthLv.setWealthLevel(wealth.img, wealth.level)
            } else {
                vBinding.ivWealthLv.visibility = View.GONE
            }
        } else {
            vBinding.ivWealthLv.visibility = View.GONE
        }

        vBinding.ivRichLv.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        val item_rich = item.glory?.rich
        if (item_rich != null) {
            if (item_rich.level > 0) {
                vBinding.ivRichLv.visibility = View.VISIBLE
                val dynamicRichIcon = item_rich.dynamicIcon
                // A non-empty dynamic icon is used in preference to the static icon.
                if (TextUtils.isEmpty(dynamicRichIcon)) {
                    vBinding.ivRichLv.setRichLevel(item_rich.icon, item_rich.level)
                } else {
                    vBinding.ivRichLv.setRichLevel(dynamicRichIcon, item_rich.level)
                }
            } else {
                vBinding.ivRichLv.visibility = View.GONE
            }
        } else {
            vBinding.ivRichLv.visibility = View.GONE
        }

        // A missing uid is checked as 0L.
        if (RelationChecker.isVerifiedUser(item.user?.uid ?: 0L)) {
            vBinding.ivV.visibility = View.VISIBLE
        } else {
            vBinding.ivV.visibility = View.GONE
        }

        val rm = item.glory?.roomMember
        // A room member value that is null or reports isEmpty hides the badge.
        if (rm != null && !rm.isEmpty()) {
            vBinding.ivMemberLv.visibility = View.VISIBLE
            vBinding.ivMemberLv.bindModel(rm)
        } else {
            vBinding.ivMemberLv.visibility = View.GONE
        }

        // The listener is set again on each bind so that it captures this row's current item. A
        // null clickCallback makes the click do nothing.
        vBinding.ivOption.setOnClickFunction {
            clickCallback?.invoke(item, it)
        }

        // Mystery users never show a role icon, whatever their role.
        if (item.role != null && item.role != LantaRenRole.DEFAULT && !item.isMystery) {
            vBinding.ivRole.visibility = View.VISIBLE
            vBinding.ivRole.setImageResource(RoleIconMapper.getRoleIconRes(item.role))
        } else {
            vBinding.ivRole.visibility = View.GONE
        }

        vBinding.tvTitle.setVipNameStyle(
            item.user?.uid,
            item.vip,
            StringIds.userNameStyle
        )

        // 满足任一条件时显示操作按钮，房主除外
        if (lantaRenContext?.isRoomSoundOn() == true || lantaRenContext?.isUserOnSeat() == true) {
            // INVISIBLE rather than GONE keeps the button's space, so owner rows line up with the
            // others.
            vBinding.ivOption.visibility =
                if (item.role == LantaRenRole.ROLE_OWNER) View.INVISIBLE else View.VISIBLE
        } else {
            vBinding.ivOption.visibility = View.INVISIBLE
        }
    }
}
