/*
 * Binds RoomUserBean rows into list items showing a name, an avatar, charm, wealth and rich
 * badges, a verified mark, a room member level, a role icon and a VIP name style. Each row also
 * has an option button whose text and visibility depend on the DialogType passed at construction.
 * For DialogType.OnlineUser, the button's visibility also depends on the optional LantaRenContext.
 * Taps on the button pass the row's bean and the tapped view to onItemClick, if one was given.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.RelationChecker
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemLantaRenUserBinding
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.utils.RoleIconMapper
import com.galvavik.android.room.voice.context.LantaRenContext

/**
 * The list defaults to empty, and lantaRenContext and onItemClick both default to null; dialogType
 * has no default and selects the option button's mode.
 */
class LantaRenUserAdapter2(
    mContext: Context,
    private val lantaRenContext: LantaRenContext? = null,
    list: List<RoomUserBean> = listOf(),
    private val dialogType: DialogType,
    private val onItemClick: ((RoomUserBean, View) -> Unit)? = null
) : BindingAdapter<GalvavikItemLantaRenUserBinding, RoomUserBean>(mContext, list) {

    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenUserBinding,
        data: RoomUserBean,
        position: Int
    ) {
        itemVBinding.tvTitle.text = data.user?.name
        PictureLoader.loadPicture(data.user?.avatar, itemVBinding.idItemAvatarIv)

        // The width is reset to WRAP_CONTENT before each badge is set; a badge shows only for a
        // level above zero, and a null level is treated as 0.
        itemVBinding.ivCharmLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (data.charm != null && (data.charm?.level ?: 0) > 0) {
            itemVBinding.ivCharmLv.visibility = View.VISIBLE
            itemVBinding.ivCharmLv.setBadge(data.charm?.img, data.charm?.level)
        } else {
            itemVBinding.ivCharmLv.visibility = View.GONE
        }
        itemVBinding.ivWealthLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (data.glory?.wealth != null && (data.glory?.wealth?.level ?: 0) > 0) {
            itemVBinding.ivWealthLv.visibility = View.VISIBLE
            itemVBinding.ivWealthLv.setBadge(data.glory?.wealth?.img, data.glory?.wealth?.level)
        } else {
            itemVBinding.ivWealthLv.visibility = View.GONE
        }
        itemVBinding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (data.glory?.rich != null && (data.glory?.rich?.level ?: 0) > 0) {
            itemVBinding.ivRichLv.visibility = View.VISIBLE
            // dynamicIcon is used when it is non-empty; if it is null or empty, the plain icon is
            // used.
            if (TextUtils.isEmpty(data.glory?.rich?.dynamicIcon)) {
                itemVBinding.ivRichLv.setBadge(data.glory?.rich?.icon, data.glory?.rich?.level)
            } else {
                itemVBinding.ivRichLv.setBadge(
                    data.glory?.rich?.dynamicIcon,
                    data.glory?.rich?.level
                )
            }
        } else {
            itemVBinding.ivRichLv.visibility = View.GONE
        }

        // A missing uid is checked as 0L.
        if (RelationChecker.isVerifiedUser(data.user?.uid ?: 0L)) {
            itemVBinding.ivV.isVisible = true
        } else {
            itemVBinding.ivV.isVisible = false
        }

        // Hidden both when roomMember is null and when it is empty; only a non-empty value is
        // bound.
        if (data.glory?.roomMember == null || data.glory?.roomMember?.isEmpty() == true) {
            itemVBinding.ivMemberLevel.isVisible = false
        } else {
            itemVBinding.ivMemberLevel.isVisible = true
            itemVBinding.ivMemberLevel.bindModel(data.glory?.roomMember)
        }

        // The listener is set on every bind whatever the dialog type; visibility is settled
        // further down.
        itemVBinding.tvOption.setOnClickFunction { onOptionClick(data, it) }
        // The role icon is shown only for a non-null role other than DEFAULT, and never for a
        // mystery user, even when the role would qualify.
        if (data.role != null && data.role != LantaRenRole.DEFAULT && !data.isMystery) {
            itemVBinding.ivRole.visibility = View.VISIBLE
            itemVBinding.ivRole.setImageResource(RoleIconMapper.getRoleIconRes(data.role))
        } else {
            itemVBinding.ivRole.visibility = View.GONE
        }

        itemVBinding.tvTitle.setVipNameStyle(data.user?.uid, data.vip, StringIds.defaultNameStyle)
        when (dialogType) {
            DialogType.OnlineUser -> {
                // With no lantaRenContext, the button's visibility is left as it already was, and
                // only its text is set.
                lantaRenContext?.let {
                    // The button is shown when room sound is on or the current user is on a seat;
                    // otherwise INVISIBLE rather than GONE keeps its space in the layout.
                    if (it.isRoomSoundOn() || it.isUserOnSeat()) {
                        itemVBinding.tvOption.visibility = View.VISIBLE
                    } else {
                        itemVBinding.tvOption.visibility = View.INVISIBLE
                    }
                }
                itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.onlineUserOptionText)
            }

            DialogType.ShareUser -> {
                itemVBinding.tvOption.visibility = View.VISIBLE
                itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.shareUserOptionText)
            }

            else -> {
                // Any other DialogType hides the button but keeps its space, and its text is left
                // unchanged.
                itemVBinding.tvOption.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Forwards both the row bean and the tapped view; with no callback the tap is dropped.
     */
    private fun onOptionClick(bean: RoomUserBean, view: View) {
        onItemClick?.invoke(bean, view)
    }
}
