/*
 * Fills one room member row per RoomUserBean with the name, avatar, charm and rich level icons, a
 * verified mark, a member badge, a role icon and an option button. bindItem reads the bean's
 * nullable fields and hides most of these views when the data behind them is null, empty or at
 * level zero. A tap on the option button passes the bean and the tapped view to the constructor's
 * callback. The optional LantaRenContext decides whether that button is shown.
 */
package com.galvavik.android.room.ui.adapter

import com.base.image.loader.ImageLoader
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setClickAction
import com.galvavik.android.RelationChecker
import com.galvavik.android.databinding.GalvavikItemLantaRenJoinMemberUserBinding
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.utils.RoleIconMapper

/**
 * A null lantaRenContext keeps every option button hidden, and a null callback makes taps on it do
 * nothing.
 */
class LantaRenMemberUserAdapter(
    context: Context,
    private val lantaRenContext: LantaRenContext?,
    list: MutableList<RoomUserBean>?,
    val callback: ((data: RoomUserBean, view: View) -> Unit)?
) : BindingAdapter<GalvavikItemLantaRenJoinMemberUserBinding, RoomUserBean>(context, list) {


    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenJoinMemberUserBinding,
        data: RoomUserBean,
        position: Int
    ) {
        itemVBinding.tvTitle.text = data.user?.name
        ImageLoader.loadAvatar(data.user?.avatar, itemVBinding.idItemAvatarIv)
        // Clears any drawable left from an earlier bind of this view before deciding whether a new
        // icon loads.
        itemVBinding.ivCharmLv.setImageResource(0)
        if (TextUtils.isEmpty(data.charm?.img)) {
            itemVBinding.ivCharmLv.visibility = View.GONE
        } else {
            // The icon needs both a non-empty image and a positive level, and a null level counts
            // as 0: a level of 3 with an image shows it, while a level of 0 hides it.
            if ((data.charm?.level ?: 0) > 0) {
                itemVBinding.ivCharmLv.visibility = View.VISIBLE
                data.charm?.img?.let { ImageLoader.loadImage(it, itemVBinding.ivCharmLv) }
            } else {
                itemVBinding.ivCharmLv.visibility = View.GONE
            }
        }
        itemVBinding.ivRichLv.setImageResource(0)
        if (TextUtils.isEmpty(data.glory?.rich?.icon)) {
            itemVBinding.ivRichLv.visibility = View.GONE
        } else {
            // Same rule as the charm icon: a missing rich level reads as 0 and hides the icon.
            if ((data.glory?.rich?.level ?: 0) > 0) {
                itemVBinding.ivRichLv.visibility = View.VISIBLE
                data.glory?.rich?.icon?.let { ImageLoader.loadImage(it, itemVBinding.ivRichLv) }
            } else {
                itemVBinding.ivRichLv.visibility = View.GONE
            }
        }
        // A missing uid is checked as 0L.
        if (RelationChecker.isVerifiedUser(data.user?.uid ?: 0L)) {
            itemVBinding.ivV.visibility = View.VISIBLE
        } else {
            itemVBinding.ivV.visibility = View.GONE
        }
        // The badge shows only when roomMember is non-null and not empty.
        if (data.glory != null && data.glory?.roomMember != null && (data.glory != null && data.glory?.roomMember != null && !(data.glory?.roomMember?.isEmpty() == true))
        ) {
            itemVBinding.ivMemberLv.visibility = View.VISIBLE
            itemVBinding.ivMemberLv.bindModel(data.glory?.roomMember)
        } else {
            itemVBinding.ivMemberLv.visibility = View.GONE
        }
        itemVBinding.ivOption.setClickAction {
            callback?.invoke(data, it)
        }
        // A null role is handled like DEFAULT and shows no role icon.
        if (data.role == null || data.role == LantaRenRole.DEFAULT) {
            itemVBinding.ivRole.visibility = View.GONE
        } else {
            itemVBinding.ivRole.visibility = View.VISIBLE
            itemVBinding.ivRole.setImageResource(RoleIconMapper.getRoleIconRes(data.role))
        }
        itemVBinding.tvTitle.setVipNameStyle(data.user?.uid, data.vip, 2131100983)


        // Only room owners or managers get the option button, and never on the owner's row
        if (lantaRenContext?.isRoomOwner() == true || (lantaRenContext != null  && lantaRenContext.isRoomAdmin())) {
            itemVBinding.ivOption.visibility =
                if (data.role == LantaRenRole.ROLE_OWNER) View.INVISIBLE else View.VISIBLE
        } else {
            itemVBinding.ivOption.visibility = View.INVISIBLE
        }


    }


}
