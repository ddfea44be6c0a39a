/*
 * Binds the rows of a ban list, where each row shows a user's name, avatar and up to three level
 * badges. A tap on the option view passes that row's user to the caller's callback, and a tap on
 * the avatar opens the user's profile unless they are marked mysterious. Pages arrive through
 * setData, which either replaces the rows or appends after them.
 */
package app.lantaren.blacklist

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikItemLantaRenBlackListBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.room.black.model.PartyBlackUserInfoRsp

class BlackListAdapter(
    context: Context,
    list: ArrayList<PartyBlackUserInfoRsp>? = ArrayList(),
    private val onItemClick: ((UserInfo?, View) -> Unit)? = null
) :
    BindingAdapter<GalvavikItemLantaRenBlackListBinding, PartyBlackUserInfoRsp>(context, list) {

    private fun invokeItemClick(
        bean: PartyBlackUserInfoRsp,
        view: View
    ) {
        onItemClick?.invoke(bean.user, view)
    }

    private fun openProfile(bean: PartyBlackUserInfoRsp, binding: GalvavikItemLantaRenBlackListBinding, view: View) {
        // A missing mysterious-user record counts as not mysterious, so the profile still opens.
        val mIsMysteriousUser = bean.mysterious_man_info?.is_mysterious_user ?: false
        if (mIsMysteriousUser) {
            return
        }
        UserProfileActivity.startWithGlory(binding.idItemAvatarIv.context, bean.user?.uid, 1006)

    }

    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenBlackListBinding,
        data: PartyBlackUserInfoRsp,
        position: Int
    ) {
        itemVBinding.tvTitle.text = data.user?.name
        PictureLoader.loadImage(data.user?.avatar, itemVBinding.idItemAvatarIv)
        itemVBinding.ivCharmLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Each badge is shown only when its info exists and its level is above zero; otherwise it
        // is set to GONE so a recycled row does not keep an earlier item's badge.
        if (data.charm_info != null && (data.charm_info?.level?: 0) > 0) {
            itemVBinding.ivCharmLv.visibility = View.VISIBLE
            data.charm_info?.let {
                itemVBinding.ivCharmLv.setCharmLevel(it.img, it.level)
            }
        }else
            itemVBinding.ivCharmLv.visibility = View.GONE


        itemVBinding.ivWealthLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (data.wealth_info != null &&  data.wealth_info.level> 0) {
            itemVBinding.ivWealthLv.visibility = View.VISIBLE
            itemVBinding.ivWealthLv.setWealthLevel(data.wealth_info.img, data.wealth_info.level)
        }else
            itemVBinding.ivWealthLv.visibility = View.GONE


        itemVBinding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (data.rich_info != null && data.rich_info.level > 0) {
            itemVBinding.ivRichLv.visibility = View.VISIBLE
            // A null or empty dynamic icon falls back to the static icon; a non-empty one takes
            // its place.
            if (TextUtils.isEmpty(data.rich_info.dynamicIcon)) {
                itemVBinding.ivRichLv.setRichLevel(data.rich_info.icon, data.rich_info.level)
            } else {
                itemVBinding.ivRichLv.setRichLevel(data.rich_info.dynamicIcon, data.rich_info.level)
            }
        }else
            itemVBinding.ivRichLv.visibility = View.GONE

        // Listeners are set again on every bind so a recycled row acts on its current item, not
        // the one it first showed.
        itemVBinding.tvOption.setOnClickFunction {
            invokeItemClick(data, it)
        }

        itemVBinding.idItemAvatarIv.setOnClickFunction {
            openProfile(data, itemVBinding, it)
        }
    }

    /**
     * Shows a page of banned users: appended after the rows already shown when [append], else in
     * their place.
     */
    override fun setData(list: List<PartyBlackUserInfoRsp>?, append: Boolean) {
        if (!append) {
            setDataList(list)
            return
        }
        // A null or empty page leaves the rows and the view untouched while appending.
        if (list.isNullOrEmpty()) return
        // With 20 rows shown and a page of 10, the new rows take positions 20 to 29 and only that
        // range is announced.
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
