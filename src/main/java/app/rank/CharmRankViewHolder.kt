/*
 * Binds one charm-ranking entry into a row: rank position, user name, score, avatar with optional
 * frame and charm-level badge, and VIP name styling. The constructor sets score alignment once
 * from the language setting, and bind is then called for each position. Both branches of bind set
 * the frame and badge visibility, so a recycled row doesn't keep the previous entry's state.
 * Hidden entries show a plain avatar with no frame or badge, and a tap shows a toast instead of
 * opening the profile.
 */
package app.rank

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRankCharmViewholderBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.CharmRankModelBean
import android.view.View
import app.settings.AppCommonSp

class CharmRankViewHolder(viewBinding: GalvavikFragmentRankCharmViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private var binding: GalvavikFragmentRankCharmViewholderBinding = viewBinding
    /**
     * Score text aligns left for Arabic and right otherwise; the language is read only here at
     * construction, not on each bind.
     */
    init {
        if (AppCommonSp.isArabicLanguage()){
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }
    fun bind(charmRankModelBean: CharmRankModelBean, position: Int) {
        // The position is shown exactly as passed, so the caller decides whether ranks start at 1.
        binding.rankNumber.text = position.toString()
        binding.rankTitle.text = charmRankModelBean.user?.name
        binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
        binding.rankHotNumber.text = charmRankModelBean.rankInfo?.score
        // Only an explicit true hides the user; a null rankInfo or null flag takes the normal
        // branch.
        if (charmRankModelBean.rankInfo?.isHidden == true) {
            binding.rankHead.loadAvatar(charmRankModelBean.user?.avatar)
            binding.rankHeadFrame.visibility = View.INVISIBLE
            binding.ivCharmLv.visibility = View.GONE
            // Hidden rows pass null for the VIP data, whereas the visible branch passes
            // charmRankModelBean.vip.
            binding.rankTitle.setVipNameStyle(charmRankModelBean.user?.uid,null, StringIds.rankNameStyle )
        } else {
            binding.rankHead.loadAvatarWithFlash(charmRankModelBean.user?.avatar,charmRankModelBean.user?.flashAvatar, ImageSourceType.SMALL_IMAGE)
            val avatarDressUp = charmRankModelBean.user?.avatarDressUp
            // Only the first dress-up entry is loaded into the frame; INVISIBLE rather than GONE
            // keeps the frame's layout space.
            if (!avatarDressUp.isNullOrEmpty()) {
                binding.rankHeadFrame.visibility = View.VISIBLE
                PictureLoader.loadPicture(
                    charmRankModelBean.user?.avatarDressUp?.get(0)?.fid, binding.rankHeadFrame,
                    ImageSourceType.SMALL_IMAGE
                )
            } else {
                binding.rankHeadFrame.visibility = View.INVISIBLE
            }
            // The badge shows only when img is non-null and not empty and level is above zero; a
            // null level counts as 0, so it hides the badge.
            if (charmRankModelBean.charm?.img?.isEmpty() == false && (charmRankModelBean.charm?.level?:0) > 0) {
                binding.ivCharmLv.visibility = View.VISIBLE
                binding.ivCharmLv.loadCharm(charmRankModelBean.charm?.img,charmRankModelBean.charm?.level)
            } else {
                binding.ivCharmLv.visibility = View.GONE
            }
            binding.rankTitle.setVipNameStyle(charmRankModelBean.user?.uid,charmRankModelBean.vip, StringIds.rankNameStyle )
        }
        // The click handler is set again on every bind and captures the current bean, so a
        // recycled row acts on the entry it now shows.
        setOnClickFunction(binding.charmViewHolderRoot){
            if(charmRankModelBean.rankInfo?.isHidden==true){
                ToastUtil.showToastRes(ResourceIds.rankHiddenUserTip);
            }else{
                // If the context is not an Activity, the safe cast yields null, and that null is
                // passed on.
                ActivityUtils.startActivityWithIntent(binding.root.context as? Activity, UserProfileActivity::class.java) { intent ->
                    intent.putExtra("uid", charmRankModelBean?.user?.uid)
                    intent.putExtra("TAG_PROFILE_SOURCE", 1051)
                }
            }
        }
    }
}
