/*
 * Binds one row of a ranked list of users in a RecyclerView and handles taps on it. The
 * constructor sets the score's alignment once from the app language. bind then fills the rank,
 * name, score, avatar, avatar frame, rich-level badge and name style from a VipRankModelBean. If
 * the row's rank info is hidden, it gets a reduced look and a tap shows a toast. Any other row
 * opens the user profile screen with the user id attached.
 */
package app.rank

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRankRichViewholderBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean

class RankRichViewHolder(viewBinding: GalvavikFragmentRankRichViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding = viewBinding

    init {
        updateHotNumberGravity()
    }

    /**
     * Arabic puts the score on the left and every other language puts it on the right. This runs
     * only in init, so a recycled holder keeps the alignment chosen when it was created.
     */
    private fun updateHotNumberGravity() {
        if (AppCommonSp.isArabicLanguage()) {
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    fun bind(bean: VipRankModelBean, position: Int) {

        binding.rankNumber.text = position.toString()

        binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
        binding.rankTitle.text = bean.user?.name
        binding.rankHotNumber.text = bean.rankInfo?.score

        // Both branches set the frame and badge visibility explicitly, because a recycled holder
        // may still show the views of the row it bound before.
        if(bean.rankInfo?.isHidden == true) {
            // A hidden row loads the plain avatar without the flash variant and passes a null vip
            // to the name style.
            binding.rankHead.loadAvatar(bean.user?.avatar, ImageSourceType.SMALL_IMAGE)
            binding.rankHeadFrame.visibility = View.INVISIBLE
            binding.ivRichLv.visibility = View.GONE
            binding.rankTitle.setVipNameStyle(
                bean.user?.uid,
                null,
                StringIds.rankUserName
            )
        } else {
            binding.rankHead.loadAvatarWithFlash(bean.user?.avatar, bean.user?.flashAvatar, ImageSourceType.SMALL_IMAGE)

            // Only the first avatarDressUp entry is used as the frame. A null or empty list makes
            // the frame INVISIBLE, so it still takes up its space in the layout.
            if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
                binding.rankHeadFrame.visibility = View.VISIBLE
                PictureLoader.loadPicture(
                    bean.user?.avatarDressUp?.get(0)?.fid,
                    binding.rankHeadFrame,
                    ImageSourceType.SMALL_IMAGE
                )
            } else {
                binding.rankHeadFrame.visibility = View.INVISIBLE
            }

            binding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The badge needs a non-empty icon even when a dynamic icon exists, and a dynamic icon
            // wins when both are set. For example, an icon with no dynamicIcon shows the icon,
            // while a missing icon hides the badge whatever dynamicIcon holds.
            if (bean.glory?.rich != null && !TextUtils.isEmpty(bean.glory?.rich?.icon)) {
                binding.ivRichLv.visibility = View.VISIBLE
                if (TextUtils.isEmpty(bean.glory?.rich?.dynamicIcon)) {
                    binding.ivRichLv.setRichIcon(
                        bean.glory?.rich?.icon,
                        bean.glory?.rich?.level
                    )
                } else {
                    binding.ivRichLv.setRichIcon(
                        bean.glory?.rich?.dynamicIcon,
                        bean.glory?.rich?.level
                    )
                }
            } else {
                binding.ivRichLv.visibility = View.GONE
            }

            binding.rankTitle.setVipNameStyle(
                bean.user?.uid,
                bean.vip,
                StringIds.rankUserName
            )
        }

        // The listener is replaced on every bind, so a tap uses the bean of the row currently
        // shown.
        binding.vipViewHolderRoot.setOnClickFunction {
            onHeadClick(bean, this, it)
        }


    }

    companion object {
        private fun onHeadClick(
            bean: VipRankModelBean,
            holder: RankRichViewHolder,
            view: View
        ) {
            // Hidden users only show a toast instead of opening their profile
            if (bean.rankInfo?.isHidden == true){
                ToastUtil.showToastRes(ResourceIds3.rankHiddenTip)
            }else {
                ActivityUtils.startActivityWithIntent(holder.binding.root.context as? Activity, UserProfileActivity::class.java) { intent ->
                    putProfileExtras(bean, intent)
                }
            }

        }

        /**
         * Puts the user id under "uid" and the fixed value 1052 under "TAG_PROFILE_SOURCE".
         */
        private fun putProfileExtras(
            bean: VipRankModelBean?,
            intent: Intent
        ): Unit {
            intent.putExtra("uid", bean?.user?.uid)
            intent.putExtra(
                "TAG_PROFILE_SOURCE", 1052
            )
        }

    }

}
