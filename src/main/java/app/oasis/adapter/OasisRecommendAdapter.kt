/*
 * Fills one row of a recommended user list and lets the host mark a user as invited. bindItem
 * shows the profile, sign, rich level and online dot, then sets up the action button. isLeader is
 * fixed at construction and decides whether the button follows canInvite or canApply. Enabled
 * buttons in both modes call onInviteClick with the uid, sending a null uid as 0, and disabled
 * buttons get an empty tap handler. recommendInvited clears both flags in dataList and rebinds
 * that row, so the button turns disabled in either mode.
 */
package app.oasis.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemOasisRecommendMembersBinding
import com.galvavik.android.main.me.oasis.model.OasisRecommendUserModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class OasisRecommendAdapter(
    private val mContext: Context?,
    list: List<OasisRecommendUserModel>,
    private val isLeader: Boolean,
    private val callBack: OasisRecommendListener?
) :
    BindingAdapter<GalvavikItemOasisRecommendMembersBinding, OasisRecommendUserModel>(mContext, list) {

    /**
     * Both the invite and the apply button report through onInviteClick, and the call carries no
     * sign of which of the two was tapped.
     */
    interface OasisRecommendListener {
        fun onAvatarClick(uid: Long)
        fun onInviteClick(uid: Long)
    }

    /**
     * Marks the user [uid] as invited (or applied to): the row can no longer invite or apply.
     */
    fun recommendInvited(uid: Long?) {
        // Only the first row whose user uid equals uid is changed. A null uid matches a row with a
        // null user or a null uid, and a uid not in the list changes nothing.
        val index = dataList.indexOfFirst { it.user?.uid == uid }
        if (index < 0) return
        // Both flags are cleared so the row shows its unavailable state whichever mode isLeader
        // selects.
        dataList[index].canInvite = false
        dataList[index].canApply = false
        // Only this row is rebound, which reruns bindItem for it with the cleared flags.
        notifyItemChanged(index)
    }


    override fun bindItem(
        itemVBinding: GalvavikItemOasisRecommendMembersBinding,
        data: OasisRecommendUserModel,
        pos: Int
    ) {
        itemVBinding.apply {
            idAvatar.loadAvatarWithFlash(data.user?.avatar, data.user?.flashAvatar)

            idUserNameTv.text = data.user?.name
            idUserNameTv.setVipNameStyle(
                uid = data.user?.uid, data.glory?.vip
            )

            // A null birthday is passed on as the string "null".
            idItemGender.bind(
                data.user?.gender,
                GalvavikConfigSp.calculateAgeFromBirthday(data.user?.birthday.toString())
            )

            tvContent.text = data.user?.sign

            if (TextUtils.isEmpty(data.user?.newbieIcon)) {
                newbieIcon.visibility = View.GONE
            } else {
                newbieIcon.visibility = View.VISIBLE
                PictureLoader.loadPicture(data.user?.newbieIcon, newbieIcon)
            }

            // 豪华等级
            ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The icon shows only when rich exists with a non-empty icon, and a non-empty
            // dynamicIcon is preferred over it. A null rich falls through to the run block and
            // hides the view.
            data.glory?.rich?.apply {
                if (!TextUtils.isEmpty(this.icon)) {
                    ivRichLv.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(this.dynamicIcon)) {
                        ivRichLv.setLevelIcon(this.icon, this.level)
                    } else {
                        ivRichLv.setLevelIcon(this.dynamicIcon, this.level)

                    }
                } else {
                    ivRichLv.visibility = View.GONE
                }
            } ?: kotlin.run {
                ivRichLv.visibility = View.GONE
            }

            // 简介
            val content = if (TextUtils.isEmpty(data.user?.sign)) {
                ResourceUtils.getString(StringIds.oasis_default_sign)
            } else {
                data.user?.sign
            }
            // A null or empty sign is replaced by the default sign string. This assignment
            // overwrites the text set earlier from sign.
            tvContent.text = content

            // 邀请
            if (isLeader) {// 队长
                // A leader's button follows canInvite; for anyone else the else branch below uses
                // canApply, with the same look and the same callback.
                if (data.canInvite) {
                    tvInvite.text = ResourceUtils.getString(StringIds.oasis_invite)
                    tvInvite.setBackgroundResource(DrawableIds.oasis_invite_enabled_bg)
                    tvInvite.setTextColor(ResourceUtils.getColor(ColorIds.oasis_invite_enabled_text))
                    tvInvite.setOnClickFunction {
                        callBack?.onInviteClick(data.user?.uid ?: 0L)
                    }
                }
                else {
                    tvInvite.text = ResourceUtils.getString(StringIds.oasis_invite_unavailable)
                    tvInvite.setTextColor(ResourceUtils.getColor(ColorIds.oasis_invite_disabled_text))
                    tvInvite.setBackgroundResource(DrawableIds.oasis_invite_disabled_bg)
                    // The empty handler replaces one bound while this view showed an enabled row,
                    // so a disabled button sends no callback.
                    tvInvite.setOnClickFunction {

                    }
                }
            } else {

                if (data.canApply) {// 可以申请
                    tvInvite.text = ResourceUtils.getString(StringIds.oasis_apply)
                    tvInvite.setBackgroundResource(DrawableIds.oasis_invite_enabled_bg)
                    tvInvite.setTextColor(ResourceUtils.getColor(ColorIds.oasis_invite_enabled_text))
                    tvInvite.setOnClickFunction {
                        callBack?.onInviteClick(data.user?.uid ?: 0L)
                    }
                } else {// 不可以申请
                    tvInvite.text = ResourceUtils.getString(StringIds.oasis_apply_unavailable)
                    tvInvite.setTextColor(ResourceUtils.getColor(ColorIds.oasis_invite_disabled_text))
                    tvInvite.setBackgroundResource(DrawableIds.oasis_invite_disabled_bg)
                    // This is the same reset as in the leader branch, so an apply button that has
                    // become unavailable stops calling onInviteClick.
                    tvInvite.setOnClickFunction {

                    }
                }
            }

            // Both states are set so the online dot never carries over from the row this view
            // showed before.
            ivIconOnline.visibility =
                if (data.isOnline) View.VISIBLE else View.GONE

            idAvatar.setOnClickFunction {
                callBack?.onAvatarClick(data.user?.uid ?: 0L)
            }
        }

    }
}
