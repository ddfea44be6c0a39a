/*
 * Binds one contact row per RoomUserBean for a contact list whose mode comes from the ContactType
 * passed to the constructor. Each bind sets the name, gender and age, avatar, and level badges,
 * then the option button's label, colours and clickability. If the user is in a room, it also
 * plays the live animations and wires an avatar tap that enters that room. Row and option taps go
 * to ContactActionListener with the row's UserInfo. onViewRecycled pauses the two animation views
 * that bindItem starts.
 */
package com.galvavik.android.main.me.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemContactBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomUserBean
import usertype.UserTypeChecker

class ContactAdapter(
    private val lifecycleOwner: LifecycleOwner,
    context: Context,
    list: List<RoomUserBean>?,
    private val contactType: ContactType?,
    private val listener: ContactActionListener?
) : BindingAdapter<GalvavikItemContactBinding, RoomUserBean>(context, list) {

    /**
     * Both callbacks receive the bound user, the adapter's contact type and the position captured
     * at bind time. Neither is called when the row's user is null.
     */
    interface ContactActionListener {
        fun onItemClick(data: UserInfo, type: ContactType?, position: Int)
        fun onOptionClick(data: UserInfo, type: ContactType?, position: Int)
    }

    /**
     * Stops both animation views when a row is recycled, so a holder that showed a room animation
     * does not keep playing it off screen.
     */
    override fun onViewRecycled(holder: BindingAdapter.ItemHolder<GalvavikItemContactBinding>) {
        super.onViewRecycled(holder)
        holder.itemVBinding.apply {
            pageView.pause()
            idAvatarShadow.pause()
        }
    }

    override fun bindItem(itemVBinding: GalvavikItemContactBinding, data: RoomUserBean, position: Int) {


        // The three level-icon views have the width of their existing layout params reset to
        // WRAP_CONTENT on every bind.
        val layoutParamsRich = itemVBinding.ivRichLv.layoutParams
        val layoutParamsCharm = itemVBinding.ivCharmLv.layoutParams
        val layoutParamsWealth = itemVBinding.ivWealthLv.layoutParams


        layoutParamsRich.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParamsWealth.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParamsCharm.width = ViewGroup.LayoutParams.WRAP_CONTENT


        itemVBinding.tvTitle.text = data.user?.name

        itemVBinding.idItemGender.bind(data.user?.gender, data.user?.getAge())

        itemVBinding.tvTitle.setVipNameStyle(data.user?.uid, data.vip, StringIds.colorUserName)

        itemVBinding.idItemAvatarIv.loadAvatarWithFlash(data.user?.avatar, data.user?.flashAvatar, ImageSourceType.MID_IMAGE)

        itemVBinding.idItemAvatarIv.setRingImage(AppResourceIds.avatarRing, ResourceUtils.dp2px(0f))

        // The labelled return leaves the click lambda early when data.user is null, so the
        // listener is never handed a null user.
        itemVBinding.tvOption.setOnClickFunction {

            listener?.onOptionClick(data.user ?: return@setOnClickFunction, contactType, position)
        }

        itemVBinding.root.setOnClickFunction {
            listener?.onItemClick(data.user ?: return@setOnClickFunction, contactType, position)
        }
        // In BLACK mode all three level badges are hidden. In other modes each badge is shown or
        // hidden on its own, so a recycled row never keeps a badge from a previous item.
        if (contactType == ContactType.BLACK) {
            itemVBinding.ivRichLv.visibility = View.GONE
            itemVBinding.ivWealthLv.visibility = View.GONE
            itemVBinding.ivCharmLv.visibility = View.GONE
        } else {
            // A null level counts as 0, so the charm badge needs a level of at least 1. For
            // example, level 3 shows it, while level 0 or null hides it.
            if (data.charm != null && (data.charm?.level ?: 0) > 0) {
                itemVBinding.ivCharmLv.visibility = View.VISIBLE
                itemVBinding.ivCharmLv.setLevelIcon(data.charm?.img, data.charm?.level)
            } else {
                itemVBinding.ivCharmLv.visibility = View.GONE
            }

            // The wealth badge follows the same rule as charm: shown only for a non-null wealth
            // entry with a level above 0.
            if (data.glory?.wealth != null && (data.glory?.wealth?.level ?: 0) > 0) {
                itemVBinding.ivWealthLv.visibility = View.VISIBLE
                itemVBinding.ivWealthLv.setLevelIcon(data.glory?.wealth?.img, data.glory?.wealth?.level)
            } else {
                itemVBinding.ivWealthLv.visibility = View.GONE
            }

            // The rich badge depends on a non-empty static icon rather than on the level. When
            // dynamicIcon is also non-empty it is used in place of the static icon.
            if (data.glory?.rich != null && !data.glory?.rich?.icon.isNullOrEmpty()) {
                itemVBinding.ivRichLv.visibility = View.VISIBLE
                if (!data.glory?.rich?.dynamicIcon.isNullOrEmpty()) {
                    itemVBinding.ivRichLv.setLevelIcon(data.glory?.rich?.dynamicIcon, data.glory?.rich?.level)
                } else {
                    itemVBinding.ivRichLv.setLevelIcon(data.glory?.rich?.icon, data.glory?.rich?.level)
                }
            } else {
                itemVBinding.ivRichLv.visibility = View.GONE
            }
        }



        // Sets the option button for the current mode. INVISIBLE hides the button but keeps its
        // space in the layout, while GONE is used only for the badges and animations.
        when (contactType) {
            // Followers mode: a mutual friend gets a disabled, non-clickable friend label, and
            // anyone else gets an enabled follow-back label. The button is then made INVISIBLE
            // when the user type is not followable.
            ContactType.BE_FOLLOWED -> {
                itemVBinding.tvOption.visibility = View.VISIBLE
                if (data.relationType == UserRelation.RELATION_FRIEND) {
                    itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.contactFriend)
                    itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(StringIds.colorOptionDisabled))
                    itemVBinding.tvOption.setBackgroundResource(AppResourceIds.bgOptionDisabled)
                    itemVBinding.tvOption.isClickable = false
                } else {
                    itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.contactFollowBack)
                    itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(StringIds.colorOptionEnabled))
                    itemVBinding.tvOption.setBackgroundResource(AppResourceIds.bgOptionEnabled)
                    itemVBinding.tvOption.isClickable = true
                }

                if (!UserTypeChecker.isFollowable(data.user?.type)) {
                    itemVBinding.tvOption.visibility = View.INVISIBLE
                }
            }
            // Following mode: the relation check runs after the isFollowable check, so it decides
            // the final visibility. A friend gets the disabled friend label, and any other
            // relation leaves the button INVISIBLE.
            ContactType.FOLLOWING -> {
                if (UserTypeChecker.isFollowable(data.user?.type)) {
                    itemVBinding.tvOption.visibility = View.VISIBLE
                } else {
                    itemVBinding.tvOption.visibility = View.INVISIBLE
                }
                if (data.relationType == UserRelation.RELATION_FRIEND) {
                    itemVBinding.tvOption.visibility = View.VISIBLE
                    itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.contactFriend)
                    itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(StringIds.colorOptionDisabled))
                    itemVBinding.tvOption.setBackgroundResource(AppResourceIds.bgOptionDisabled)
                    itemVBinding.tvOption.isClickable = false
                } else {
                    itemVBinding.tvOption.visibility = View.INVISIBLE
                }

            }
            // Blocked mode always shows an enabled, clickable unblock button, whatever the
            // relation or user type.
            ContactType.BLACK -> {
                itemVBinding.tvOption.visibility = View.VISIBLE
                itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.contactUnblock)
                itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(StringIds.colorOptionEnabled))
                itemVBinding.tvOption.setBackgroundResource(AppResourceIds.bgOptionEnabled)
                itemVBinding.tvOption.isClickable = true
            }
            else -> {
                // A null contactType, or any other mode, hides the option button.
                itemVBinding.tvOption.visibility = View.INVISIBLE
            }
        }

        // A non-null roomId means the user is in a room. Both animations are loaded, and taps on
        // the avatar or the animation view try to enter that room.
        if (data.roomId != null) {
            itemVBinding.ivAnim.visibility = View.VISIBLE
            itemVBinding.idAvatarShadow.visibility = View.VISIBLE
            itemVBinding.idAvatarShadow.loadAsset("galvavik_anim_in_voice_room_1.pag")
            itemVBinding.pageView.loadAsset("galvavik_anim_voice_room_living_black.pag")

            // One handler is attached to both views. It passes the room id as a string and the
            // avatar's context. If entry fails, the returned error message is shown as a toast.
            DensityUtils.setOnClickViews(itemVBinding.idItemAvatarIv, itemVBinding.ivAnim) {
                RoomManager.enterRoom(
                    data.roomId?.toString(),
                    itemVBinding.idItemAvatarIv.context,
                    null,
                    1001,
                    callback = { isSuccess: Boolean, errorMsg: String? ->
                        if (!isSuccess) {
                            ToastUtil.showToast(errorMsg)
                        }
                    }
                )
            }

        } else {
            // With no room, both animations are paused and hidden and the avatar is made
            // non-clickable, clearing any room state left on a recycled row.
            itemVBinding.pageView.pause()
            itemVBinding.ivAnim.visibility = View.GONE
            itemVBinding.idAvatarShadow.visibility = View.GONE
            itemVBinding.idAvatarShadow.pause()
            itemVBinding.idItemAvatarIv.isClickable = false
        }
        // The online dot is shown only while the live-room animation is hidden
        itemVBinding.viewOnline.visibility = if (itemVBinding.ivAnim.visibility != View.VISIBLE && data.user?.online() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

}
