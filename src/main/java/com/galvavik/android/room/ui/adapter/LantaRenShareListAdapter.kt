/*
 * Binds each ShareTargetData row, which holds a user, a family or both, into a list item with a
 * name, an avatar, optional badges and an option button. bindItem first hides the family label,
 * the gender tag and the three badges. It then fills them from userInfo, and after that from
 * familyInfo, so a family's name and avatar win when both are present. Tapping the option button
 * hands the row's data to the onItemClick callback given at construction, and the button is
 * disabled once isShared is true.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemLantaRenShareListBinding
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.model.UserTagStyle
import com.galvavik.android.room.viewmodel.ShareTargetData

/**
 * onItemClick may be null, in which case taps on the option button do nothing.
 */
class LantaRenShareListAdapter(
    mContext: Context,
    list: List<ShareTargetData>?,
    private val onItemClick: ((ShareTargetData) -> Unit)?
) : BindingAdapter<GalvavikItemLantaRenShareListBinding, ShareTargetData>(mContext, list) {

    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenShareListBinding,
        data: ShareTargetData,
        position: Int
    ) {
        var name: String? = ""
        var avatar: String? = ""
        // Every optional view is hidden first because rows are reused: a row bound to a family
        // skips the user block, and without this reset it would keep an earlier user's gender tag
        // and badges.
        itemVBinding.tvFamilyLabel.isVisible = false
        itemVBinding.genderView.isGone = true
        itemVBinding.ivCharmLv.isGone = true
        itemVBinding.ivWealthLv.isGone = true
        itemVBinding.ivRichLv.isGone = true

        // Cleared before the user block for the same reason; only a user row gets a name style
        // applied again below.
        itemVBinding.tvTitle.clearGradient()
        data.userInfo?.let { user ->
            user.user?.let {
                name = it.name
                avatar = it.avatar
                itemVBinding.genderView.isVisible = true
                itemVBinding.genderView.setUiStyle(UserTagStyle.STYLE_HEIGHT16_TEXT10)
                itemVBinding.genderView.bind(
                    it.gender,
                    it.getAge()
                )
            }
            itemVBinding.tvTitle.setVipNameStyle(user.user?.uid, user.vip, StringIds.defaultNameStyle)
            itemVBinding.ivCharmLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // A badge shows only for a level above zero; a null level counts as 0, so a level of 0
            // or a missing one hides the badge.
            if (user.charm != null && (user.charm?.level ?: 0) > 0) {
                itemVBinding.ivCharmLv.visibility = View.VISIBLE
                itemVBinding.ivCharmLv.setBadge(user.charm?.img, user.charm?.level)
            } else {
                itemVBinding.ivCharmLv.visibility = View.GONE
            }
            itemVBinding.ivWealthLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            if (user.glory?.wealth != null && (user.glory?.wealth?.level ?: 0) > 0) {
                itemVBinding.ivWealthLv.visibility = View.VISIBLE
                itemVBinding.ivWealthLv.setBadge(
                    user.glory?.wealth?.img,
                    user.glory?.wealth?.level
                )
            } else {
                itemVBinding.ivWealthLv.visibility = View.GONE
            }
            itemVBinding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            if (user.glory?.rich != null && (user.glory?.rich?.level ?: 0) > 0) {
                itemVBinding.ivRichLv.visibility = View.VISIBLE
                // dynamicIcon is used when it is non-empty; if it is null or empty, the plain icon
                // is used.
                if (TextUtils.isEmpty(user.glory?.rich?.dynamicIcon)) {
                    itemVBinding.ivRichLv.setBadge(
                        user.glory?.rich?.icon,
                        user.glory?.rich?.level
                    )
                } else {
                    itemVBinding.ivRichLv.setBadge(
                        user.glory?.rich?.dynamicIcon,
                        user.glory?.rich?.level
                    )
                }
            } else {
                itemVBinding.ivRichLv.visibility = View.GONE
            }
        }
        data.familyInfo?.let { familyInfo ->
            name = familyInfo.familyName
            avatar = familyInfo.image
            val myFamilyId = ChatUtils.getMyFamilyId()
            // The label marks only the family whose id equals the current user's own family id.
            itemVBinding.tvFamilyLabel.isVisible = myFamilyId == familyInfo.id
        }
        // If data has neither userInfo nor familyInfo, the title becomes an empty string and the
        // loader gets an empty path; a null user name or avatar is passed on as null.
        itemVBinding.tvTitle.text = name
        PictureLoader.loadPicture(avatar, itemVBinding.idItemAvatarIv)
        // A target that is already shared keeps its listener, but the disabled button cannot be
        // tapped again.
        itemVBinding.tvOption.isEnabled = !data.isShared
        itemVBinding.tvOption.setOnClickFunction { onOptionClick(data, it) }
    }

    /**
     * The view argument is ignored; only the row's data reaches the callback.
     */
    private fun onOptionClick(data: ShareTargetData, view: View) {
        onItemClick?.invoke(data)
    }
}
