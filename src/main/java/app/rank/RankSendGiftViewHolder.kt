/*
 * Binds one row of a ranked list of users that shows a wealth badge, and handles taps on it. The
 * constructor sets the score's alignment once by language. bind fills the row from a
 * VipRankModelBean. A tap opens the user profile unless the rank info is hidden, in which case it
 * shows a toast.
 */
package app.rank

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRankSendGiftViewholderBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean

class RankSendGiftViewHolder(viewBinding: GalvavikFragmentRankSendGiftViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding = viewBinding

    init {
        updateHotNumberGravity()
    }

    /**
     * Runs only in init: left for Arabic and right for all other languages.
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

        // Each branch resets the frame and badge visibility, since a recycled holder keeps the
        // state of the last row it showed.
        if(bean.rankInfo?.isHidden == true) {
            // A hidden row loads the plain avatar with no image-size argument and styles the name
            // with a null vip.
            binding.rankHead.loadAvatar(bean.user?.avatar)
            binding.rankHeadFrame.visibility = View.INVISIBLE
            binding.ivWealthLv.visibility = View.GONE
            binding.rankTitle.setVipNameStyle(
                bean.user?.uid,
                null,
                StringIds.rankUserName
            )
        } else {
            binding.rankHead.loadAvatarWithFlash(bean.user?.avatar, bean.user?.flashAvatar, ImageSourceType.SMALL_IMAGE)

            // Only the first dress-up entry becomes the frame. A null or empty list makes the
            // frame INVISIBLE, so it still takes up its space.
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

            // The badge width is reset to 0, and the params are assigned back so the view picks up
            // the change.
            val layoutParams = binding.ivWealthLv.layoutParams
            layoutParams.width = 0
            binding.ivWealthLv.layoutParams = layoutParams
            // The elvis operator binds before the comparison, so a null level counts as 0. The
            // badge shows only with a non-empty img and a level above 0. For example, level 3
            // shows it, while a null or 0 level hides it.
            if (bean.glory?.wealth != null && !TextUtils.isEmpty(bean.glory?.wealth?.img) && bean.glory?.wealth?.level ?: 0 > 0) {
                binding.ivWealthLv.visibility = View.VISIBLE
                binding.ivWealthLv.setWealthImage(
                    bean.glory?.wealth?.img,
                    bean.glory?.wealth?.level
                )
            } else {
                binding.ivWealthLv.visibility = View.GONE
            }

            binding.rankTitle.setVipNameStyle(
                bean.user?.uid,
                bean.vip,
                StringIds.rankUserName
            )
        }

        // The listener is replaced on every bind, so a tap uses the bean this row now shows.
        binding.vipViewHolderRoot.setOnClickFunction {
            onHeadClick(bean, this, it)
        }


    }

    companion object {
        private fun onHeadClick(
            bean: VipRankModelBean,
            holder: RankSendGiftViewHolder,
            view: View
        ) {
            // Hidden users only show a toast instead of opening their profile
            if (bean.rankInfo?.isHidden == true){
                ToastUtil.showToastRes(ResourceIds3.rankHiddenTip)
            }else{
                ActivityUtils.startActivityWithIntent(holder.binding.root.context as? Activity, UserProfileActivity::class.java) { intent ->
                    putProfileExtras(bean, intent)
                }
            }


        }

        /**
         * Puts the user id under "uid" and the fixed value 1132 under "TAG_PROFILE_SOURCE".
         */
        private fun putProfileExtras(
            bean: VipRankModelBean?,
            intent: Intent
        ): Unit {
            intent.putExtra("uid", bean?.user?.uid)
            intent.putExtra(
                "TAG_PROFILE_SOURCE", 1132
            )
        }

    }

}
