package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.RelationChecker
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemLantaRenUserBinding
import app.settings.AppCommonSp
import unnamed.PartyCommon.PTOperatorType
import unnamed.UserInfo3

class LantaRenUserAdapter(
    context: Context,
    list: List<UserInfo3>?,
    private val isInvite: Boolean,
    private val callback: ((UserInfo3, View) -> Unit)?
) :
    BindingAdapter<GalvavikItemLantaRenUserBinding, UserInfo3>(context, list) {

    /**
     * Forwards option taps. Nothing happens when no callback was given.
     */
    private fun onOptionClicked(data: UserInfo3, view: View){
        callback?.invoke(data, view)
    }
    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenUserBinding,
        data: UserInfo3,
        position: Int
    ) {
        itemVBinding.tvTitle.text = data?.userProfile?.name
        PictureLoader.loadImage(data?.userProfile?.avatar,itemVBinding.idItemAvatarIv)
        val user = data.userProfile

        if (RelationChecker.isVerifiedUser(user.uid)) {
            itemVBinding.ivV.visibility = View.VISIBLE
        } else {
            itemVBinding.ivV.visibility = View.GONE
        }
        // The listener is set on every bind so a recycled row reports its current user.
        itemVBinding.tvOption.setOnClickFunction {
            onOptionClicked(data, it)
        }
        // The member badge needs a positive level plus both the default and Arabic icon URLs. If
        // any of these is missing, the badge is hidden.
        if (data.vipInfo != null && data.vipInfo.memberLevel.level > 0
            && !TextUtils.isEmpty(data.vipInfo.memberLevel.iconUrl)
            && !TextUtils.isEmpty(data.vipInfo.memberLevel.arabicIconUrl)
        ) {
            itemVBinding.ivMemberLevel.visibility = View.VISIBLE
            itemVBinding.ivMemberLevel.setMemberLevel(data.vipInfo.memberLevel)
        } else {
            itemVBinding.ivMemberLevel.visibility = View.GONE
        }
        // Each level badge's width is reset to wrap content before it is filled, so a width left
        // by a recycled row is not reused.
        itemVBinding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        val richLevel = data.richLevel
        // The rich badge is shown only when the Arabic text URL is present. The current language's
        // icon URL is preferred, and its text URL is used only when that icon is empty.
        if (richLevel != null && !TextUtils.isEmpty(richLevel.arabicTextUrl)) {
            itemVBinding.ivRichLv.visibility = View.VISIBLE
            val iconUrl = if (AppCommonSp.isArabicLanguage) {
                richLevel.arabicIconUrl
            } else {
                richLevel.iconUrl
            }

            if (TextUtils.isEmpty(iconUrl)) {
                val textUrl = if (AppCommonSp.isArabicLanguage) {
                    richLevel.arabicTextUrl
                } else {
                    richLevel.textUrl
                }
                itemVBinding.ivRichLv.setRichLevel(textUrl, data.richValue.toInt())
            } else {
                itemVBinding.ivRichLv.setRichLevel(iconUrl, data.richValue.toInt())
            }
        } else {
            itemVBinding.ivRichLv.visibility = View.GONE
        }

        itemVBinding.ivWealthLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        val wealthLevel = data.wealthLevel
        // The wealth badge requires both icon URLs, then uses the one for the current language.
        if (wealthLevel != null && !TextUtils.isEmpty(wealthLevel.iconUrl) && !TextUtils.isEmpty(wealthLevel.arabicIconUrl)) {
            itemVBinding.ivWealthLv.visibility = View.VISIBLE
            val iconUrl = if (AppCommonSp.isArabicLanguage) wealthLevel.arabicIconUrl else wealthLevel.iconUrl
            itemVBinding.ivWealthLv.setWealthLevel(iconUrl, data.wealthValue.toInt())
        } else {
            itemVBinding.ivWealthLv.visibility = View.GONE
        }

        itemVBinding.ivCharmLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The charm badge is hidden only when charmLevel is null. A null URL for the current
        // language is still passed on.
        data.charmLevel.apply {
            if (this == null) {
                itemVBinding.ivCharmLv.visibility = View.GONE
            } else {
                itemVBinding.ivCharmLv.visibility = View.VISIBLE
                val iconUrl = if (AppCommonSp.isArabicLanguage) {
                    this?.arabicIconUrl
                } else {
                    this?.iconUrl
                }
                itemVBinding.ivCharmLv.setCharmLevel(iconUrl, data.charmValue.toInt())
            }
        }

        // A mysterious user hides the role icon and shows the mysterious icon. Otherwise
        // presenters and admins get their role icon and other roles get none.
        if (data.isMysterious) {
            itemVBinding.ivRole.visibility = View.GONE
            itemVBinding.ivMysterious.visibility = View.VISIBLE
            PictureLoader.loadImage(data.mysteriousIcon, itemVBinding.ivMysterious)
        } else {
            itemVBinding.ivMysterious.visibility = View.GONE
            val operatorType = data.operatorInfo.operatorType
            when (operatorType) {
                PTOperatorType.kPTOperatorPresenter -> {
                    itemVBinding.ivRole.visibility = View.VISIBLE
                    itemVBinding.ivRole.setImageResource(AppResourceIds.icRolePresenter)

                }

                PTOperatorType.kPTOperatorAdmin -> {
                    itemVBinding.ivRole.visibility = View.VISIBLE
                    itemVBinding.ivRole.setImageResource(AppResourceIds.icRoleAdmin)
                }

                else -> itemVBinding.ivRole.visibility = View.GONE
            }
        }

        // The option button is visible only in invite mode, but its click listener is attached
        // either way.
        if (!isInvite) itemVBinding.tvOption.visibility = View.GONE
        else itemVBinding.tvOption.visibility = View.VISIBLE
        itemVBinding.tvOption.text = ResourceUtils.getString(ResourceIds3.lantaRenUserOption)

        // Mysterious names use the shimmer colors. Other names get the style for their uid, VIP
        // level and gradient flag.
        if (data.isMysterious) {
            val list = arrayListOf(
                ResourceUtils.getColor(StringIds.colorMysteriousStart),
                ResourceUtils.getColor(StringIds.colorMysteriousEnd)
            )
            // 神秘人——使用流光颜色
             itemVBinding.tvTitle.setShimmerColors(list, ResourceUtils.getColor(StringIds.colorMysteriousName))

        } else {
            itemVBinding.tvTitle.applyNameStyle(
                uid = user.uid,
                nameVipLevel = data.nameVipLevel,
                isNameGradient = data.isNameGradient,
                normalColor = StringIds.colorTextNormal
            )

        }
    }

}
