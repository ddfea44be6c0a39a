/*
 * Binds each room member row with nickname, avatar, verified badge, charm, member and rich level
 * badges, a role icon and an invite button. Each badge is shown or hidden per row. The tag row at
 * the end is shown only if one of those badges ended up visible, so every visibility decision must
 * come before that check. Invite taps go to the constructor callback with the member and the
 * tapped view.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.RelationChecker
import com.galvavik.android.databinding.GalvavikItemLantaRenUserBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.image.loader.ImageLoader
import direction.LayoutDirectionHelper
import unnamed.PartyCommon.PTOperatorType
import unnamed.RoomMemberInfo

class RoomOnlineUserAdapter(context: Context,
                            list: List<RoomMemberInfo>?,
                            private val isInvite: Boolean,
                            val callback: ((entity: RoomMemberInfo, textView: View) -> Unit)?
) : BindingAdapter<GalvavikItemLantaRenUserBinding, RoomMemberInfo>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemLantaRenUserBinding, data: RoomMemberInfo, position: Int) {
        itemVBinding.tvTitle.text = data.uinfo?.nickname
        // Gender and age are computed here, but the view is hidden on the next line, so it never
        // makes the tag row visible at the end.
        itemVBinding.idItemGender.setGenderAndAge(data.uinfo?.gender?.number, GalvavikConfigSp.calculateAgeFromBirthday(data.uinfo.birthday))
        itemVBinding.idItemGender.isVisible = false
        ImageLoader.load(data.uinfo?.avatar, itemVBinding.idItemAvatarIv)

        if (RelationChecker.isVerifiedUser(data.uinfo.uid)) {
            itemVBinding.ivV.isVisible = true
        } else {
            itemVBinding.ivV.isVisible = false
        }
        itemVBinding.tvOption.setClickAction {
            callback?.invoke(data, it)
        }
        // The old image is cleared first, so a recycled row does not keep the previous member's
        // charm icon while loading or when the badge is hidden.
        itemVBinding.ivCharmLv.setImageResource(0)
        if(data.charmLevel == null){
            itemVBinding.ivCharmLv.isVisible = false
        }else{
          //设置魅力等级
            itemVBinding.ivCharmLv.isVisible = true
            // Right-to-left layouts load the iconRtl variant of the level icon instead of icon.
            ImageLoader.loadImage(if(LayoutDirectionHelper.isRTL){
              data.charmLevel.iconRtl
          }else{
              data.charmLevel.icon
          }, itemVBinding.ivCharmLv)
        }
        // The member badge needs a positive level plus a non-empty icon and background. Level 0 or
        // an empty background hides it.
        if(data.memberLevel == null || data.memberLevel.levelInfo.level <= 0 ||  TextUtils.isEmpty(data.memberLevel.levelInfo.icon) || TextUtils.isEmpty(data.memberLevel.levelInfo.background)){
            itemVBinding.ivMemberLevel.isVisible = false
        }else{
            //设置等级标签
            itemVBinding.ivMemberLevel.isVisible = true
            itemVBinding.ivMemberLevel.bind(data.memberLevel.levelInfo)
        }
        // The rich-level icon is cleared for the same reason as the charm icon above.
        itemVBinding.ivRichLv.setImageResource(0)
        if(data.richLevel == null){
            itemVBinding.ivRichLv.isVisible = false
        }else{
            //设置财富等级
            itemVBinding.ivRichLv.isVisible = true
            ImageLoader.loadImage(if(LayoutDirectionHelper.isRTL){
                data.richLevel.iconRtl
            }else{
                data.richLevel.icon
            }, itemVBinding.ivRichLv)
        }

        // Presenters and admins each get their own role drawable, and every other operator type
        // hides the role icon.
        when (data.operatorInfo.operatorType) {
            PTOperatorType.kPTOperatorPresenter -> {
                itemVBinding.ivRole.isVisible = true
                itemVBinding.ivRole.setImageResource(R.drawable.galvavik_ic_party_role_admin)
            }

            PTOperatorType.kPTOperatorAdmin -> {
                itemVBinding.ivRole.isVisible = true
                itemVBinding.ivRole.setImageResource(R.drawable.galvavik_ic_party_role_speaker)
            }

            else -> {
                itemVBinding.ivRole.isVisible = false
            }
        }
        // The invite button appears only when the adapter was built with isInvite true. Its text
        // below is set on every bind, visible or not.
        if (!isInvite) {
            itemVBinding.tvOption.isVisible = false
        }else{
            itemVBinding.tvOption.isVisible = true
        }
        itemVBinding.tvOption.text = ResourceUtils.getString(R.string.room_invite)

        itemVBinding.tvTitle.setUserName(data.uinfo.uid, data.userNameStyle, data.userNameEffect, R.color.color_1B9A32)
        // The tag row collapses when none of its badges is visible, so rows without badges show no
        // empty container.
        if (itemVBinding.idItemGender.isVisible || itemVBinding.ivMemberLevel.isVisible || itemVBinding.ivV.isVisible ||
            itemVBinding.ivCharmLv.isVisible || itemVBinding.ivRichLv.isVisible){
            itemVBinding.llTags.isVisible = true
        }else{
            itemVBinding.llTags.isVisible = false
        }
    }

}
