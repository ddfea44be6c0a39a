/*
 * Binds room members as rows with an avatar, a name and a set of badges. It can also show an
 * option button whose clicks go to the caller's callback with the member and the clicked view. The
 * verified mark, rich badge, charm badge and mysterious icon are each shown or hidden from the
 * RoomMemberInfo fields. Member, wealth and role badges are always hidden. Arabic language selects
 * the reverse variant of each badge icon, and other languages select the forward one. A member
 * with a mysterious icon gets a shimmering name; every other member gets the normal name style for
 * their uid.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.RelationChecker
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemLantaRenUserBinding
import app.settings.AppCommonSp
import unnamed.RoomMemberInfo

class LantaRenUserAdapter(
    context: Context,
    list: List<RoomMemberInfo>?,
    private val isInvite: Boolean,
    private val callback: ((RoomMemberInfo, View) -> Unit)?
) :
    BindingAdapter<GalvavikItemLantaRenUserBinding, RoomMemberInfo>(context, list) {

    /**
     * Forwards the option click. Nothing happens when no callback was given.
     */
    private fun onOptionClicked(data: RoomMemberInfo, view: View){
        callback?.invoke(data, view)
    }
    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenUserBinding,
        data: RoomMemberInfo,
        position: Int
    ) {
        itemVBinding.tvTitle.text = data?.userProfile?.name
        PictureLoader.loadImage(data?.userProfile?.avatar,itemVBinding.idItemAvatarIv)
        val user = data.userProfile

        // The verified mark depends only on whether RelationChecker recognises the uid.
        if (RelationChecker.isVerifiedUser(user.uid)) {
            itemVBinding.ivV.visibility = View.VISIBLE
        } else {
            itemVBinding.ivV.visibility = View.GONE
        }
        itemVBinding.tvOption.setOnClickFunction {
            onOptionClicked(data, it)
        }
        // RoomMemberInfo carries no member level, so the badge stays hidden.
        itemVBinding.ivMemberLevel.visibility = View.GONE
        // The badge views are reset to wrap content on each bind, so each badge sizes to its icon.
        itemVBinding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // richLevel is null when the member has no rich badge, and this hides the badge below.
        val richLevel = data.richBadge.takeIf { data.hasRichBadge() }
        // The rich badge is shown only when the reverse static icon is present. The current language's
        // dynamic icon is preferred, and its static icon is used only when the dynamic one is empty.
        if (richLevel != null && !TextUtils.isEmpty(richLevel.reverseIcon)) {
            itemVBinding.ivRichLv.visibility = View.VISIBLE
            // Arabic uses the reverse variants of the icons; every other language uses the forward
            // ones.
            val iconUrl = if (AppCommonSp.isArabicLanguage) {
                richLevel.reverseDynamic
            } else {
                richLevel.forwardDynamic
            }

            if (TextUtils.isEmpty(iconUrl)) {
                val textUrl = if (AppCommonSp.isArabicLanguage) {
                    richLevel.reverseIcon
                } else {
                    richLevel.forwardIcon
                }
                // The fallback static icon is paired with the same numeric richLevel as the
                // dynamic icon.
                itemVBinding.ivRichLv.setRichLevel(textUrl, data.richLevel)
            } else {
                itemVBinding.ivRichLv.setRichLevel(iconUrl, data.richLevel)
            }
        } else {
            itemVBinding.ivRichLv.visibility = View.GONE
        }

        itemVBinding.ivWealthLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // RoomMemberInfo carries no wealth level, so the badge stays hidden.
        itemVBinding.ivWealthLv.visibility = View.GONE

        itemVBinding.ivCharmLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The charm badge is hidden only when there is no charm badge. A null URL for the current
        // language is still passed on.
        data.charmBadge.takeIf { data.hasCharmBadge() }.apply {
            if (this == null) {
                itemVBinding.ivCharmLv.visibility = View.GONE
            } else {
                itemVBinding.ivCharmLv.visibility = View.VISIBLE
                val iconUrl = if (AppCommonSp.isArabicLanguage) {
                    this?.reverseIcon
                } else {
                    this?.forwardIcon
                }
                itemVBinding.ivCharmLv.setCharmLevel(iconUrl, data.charmLevel)
            }
        }

        // A mysterious icon replaces the role icon. Both branches leave ivRole hidden.
        if (!TextUtils.isEmpty(data.mysteriousIcon)) {
            itemVBinding.ivRole.visibility = View.GONE
            itemVBinding.ivMysterious.visibility = View.VISIBLE
            PictureLoader.loadImage(data.mysteriousIcon, itemVBinding.ivMysterious)
        } else {
            itemVBinding.ivMysterious.visibility = View.GONE
            // RoomMemberInfo carries no operator role, so no role icon is shown.
            itemVBinding.ivRole.visibility = View.GONE
        }

        // The option button is visible only in invite mode, but its click listener is set either
        // way.
        if (!isInvite) itemVBinding.tvOption.visibility = View.GONE
        else itemVBinding.tvOption.visibility = View.VISIBLE
        // The option text is the same fixed string for every row.
        itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.lantaRenUserOption)

        // Shimmer uses a two-colour gradient from the start colour to the end colour, over the
        // mysterious name colour.
        if (!TextUtils.isEmpty(data.mysteriousIcon)) {
            val list = arrayListOf(
                ResourceUtils.getColor(StringIds.colorMysteriousStart),
                ResourceUtils.getColor(StringIds.colorMysteriousEnd)
            )
            // 神秘人——使用流光颜色
             itemVBinding.tvTitle.setShimmerColors(list, ResourceUtils.getColor(StringIds.colorMysteriousName))

        } else {
            // Non-mysterious names are styled by uid alone, with no VIP level or colourful-nick
            // flag, in the normal text colour.
            itemVBinding.tvTitle.applyNameStyle(
                uid = user.uid,
                vipLevel = null,
                hasRichColorfulNick = null,
                color = StringIds.colorTextNormal
            )

        }
    }

}
