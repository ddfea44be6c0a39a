/*
 * Fills one row of a team member list from an OasisMemberModel, whose teammate holds both the user
 * profile and the glory data. bindItem reads these nullable fields, shows or hides the newbie
 * badge and the rich level icon, and draws a points progress bar. It then wires four taps to
 * OasisMemberListener, passing the teamId, the user name or the uid.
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
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemOasisMembersBinding
import com.galvavik.android.main.me.oasis.model.OasisMemberModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class OasisMemberAdapter(
    private val mContext: Context?, list: List<OasisMemberModel>,
    private val callBack: OasisMemberListener?
) :
    BindingAdapter<GalvavikItemOasisMembersBinding, OasisMemberModel>(mContext, list) {

    /**
     * Callbacks for a row's taps; callBack may be null, and then every tap does nothing.
     */
    interface OasisMemberListener {
        fun onViewClick(teamId: Long?, name: String?)
        fun onMoreClick(teamId: Long?)
        fun onAvatarClick(uid: Long?)
        fun onRootClick(uid: Long?)
    }
    override fun bindItem(
        itemVBinding: GalvavikItemOasisMembersBinding,
        data: OasisMemberModel,
        pos: Int
    ) {

        itemVBinding.apply {
            idAvatar.loadAvatarWithFlash(data.teammate?.user?.avatar, data.teammate?.user?.flashAvatar)

            idUserNameTv.text = data.teammate?.user?.name
            idUserNameTv.setVipNameStyle(
                uid = data.teammate?.user?.uid, data.teammate?.glory?.vip
            )

            // The birthday is turned into text before the age is worked out, so a null birthday
            // arrives as the string "null".
            idItemGender.bind(
                data.teammate?.user?.gender,
                GalvavikConfigSp.calculateAgeFromBirthday(data.teammate?.user?.birthday.toString())
            )

            // A null or empty icon URL hides the badge. Both branches set visibility, so a row
            // never keeps the badge state of the item it showed before.
            if (TextUtils.isEmpty(data.teammate?.user?.newbieIcon)) {
                newbieIcon.visibility = View.GONE
            } else {
                newbieIcon.visibility = View.VISIBLE
                PictureLoader.loadPicture(data.teammate?.user?.newbieIcon, newbieIcon)
            }

            // 豪华等级
            ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The level icon shows only when rich exists and has a non-empty icon. A non-empty
            // dynamicIcon then takes the place of icon. A null rich reaches the run block and
            // hides the view.
            data.teammate?.glory?.rich?.apply {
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

            // 进度条
            val progress = (data.currentPoints.toFloat() / data.maxPoints * 100).toInt()
            // keep a minimal visible progress
            progressBar.progress = progress.coerceAtLeast(3)
            // The bar value is currentPoints as a percent of maxPoints, truncated and raised to at
            // least 3: 30 of 200 gives 15, while 1 of 100 gives 1 and is shown as 3. This label
            // shows the raw pair instead.
            tvProgress.text = ResourceUtils.getFormatString(StringIds.oasis_progress_format, data.currentPoints, data.maxPoints)

            tvView.setOnClickFunction {
                callBack?.onViewClick(data.teamId, data.teammate?.user?.name)
            }

            ivMore.setOnClickFunction {
                callBack?.onMoreClick(data.teamId)
            }

            idAvatar.setOnClickFunction {
                // A missing uid is sent as 0 rather than null, while the view and more taps pass
                // teamId as it stands.
                callBack?.onAvatarClick(data.teammate?.user?.uid ?: 0L)
            }
            root.setOnClickFunction {
                callBack?.onRootClick(data.teammate?.user?.uid ?: 0L)
            }


        }

    }

}
