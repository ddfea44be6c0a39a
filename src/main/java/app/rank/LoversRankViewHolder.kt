/*
 * Binds one couple-ranking entry into a row: position, score, both partners' names, VIP name
 * styles and avatars, and the ring image, and a tap opens the couple's nest screen. The left and
 * right users are bound the same way from leftUser and rightUser. Any null link in those chains
 * passes null on to the view helpers. Score alignment is set once at construction from the
 * language setting.
 */
package app.rank

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.activity.BaseActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikFragmentRankLoversViewholderBinding
import com.galvavik.android.rank.model.LoversRankModelBean
import app.settings.AppCommonSp

class LoversRankViewHolder(viewBinding: GalvavikFragmentRankLoversViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding: GalvavikFragmentRankLoversViewholderBinding = viewBinding
    init {
        if (AppCommonSp.isArabicLanguage()){
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    fun bind(loversRankModelBean: LoversRankModelBean, position: Int) {

        // The position is shown exactly as passed in; the score text may be null when rankInfo is
        // absent.
        binding.rankNumber.text = position.toString()
        binding.rankHotNumber.text = loversRankModelBean.rankInfo?.score
        // Each name gets its VIP style from its own side's vip data, so the two partners are
        // styled independently.
        binding.firstName.setVipNameStyle(loversRankModelBean.leftUser?.user?.uid,loversRankModelBean.leftUser?.vip,StringIds.rankNameStyle )
        binding.secondName.setVipNameStyle(loversRankModelBean.rightUser?.user?.uid,loversRankModelBean.rightUser?.vip,StringIds.rankNameStyle )
        binding.firstName.text = loversRankModelBean.leftUser?.user?.name
        binding.secondName.text = loversRankModelBean.rightUser?.user?.name
        // The avatars are loaded with their flash variants at small-image size, one per side.
        binding.firstHead.loadAvatarWithFlash(loversRankModelBean.leftUser?.user?.avatar,loversRankModelBean.leftUser?.user?.flashAvatar,
            ImageSourceType.SMALL_IMAGE)
        binding.secondHead.loadAvatarWithFlash(loversRankModelBean.rightUser?.user?.avatar,loversRankModelBean.rightUser?.user?.flashAvatar,
            ImageSourceType.SMALL_IMAGE)
        // The ring image comes from cpRings.img and is null when there is no ring data.
        PictureLoader.loadPicture(loversRankModelBean.cpRings?.img, binding.ringImageView,ImageSourceType.SMALL_IMAGE)
        setOnClickFunction(binding.roomViewHolderRoot) {
            // The cast with as requires the row's context to be a BaseActivity, or it throws; a
            // null cpID falls back to 0L.
            CoupleNestActivity.start(binding.roomViewHolderRoot.context as BaseActivity,
                1076,loversRankModelBean?.cpID?:0L)
        }
    }
}
