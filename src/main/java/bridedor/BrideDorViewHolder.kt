/*
 * Fills one leaderboard row from a BrideDorModel: rank number, name, score, avatar and frame,
 * rich-level badge and VIP name style. Score alignment is set once in the constructor. bindRank
 * runs on every bind and sets the visibility of both the frame and the badge in each branch, so a
 * recycled row does not keep the previous item's state. A tap on the row passes the bound model to
 * callBack.
 */
package bridedor

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikViewholdeRankRocketContributionrBinding
import com.galvavik.android.room.rocket.models.BrideDorModel

import app.settings.AppCommonSp

class BrideDorViewHolder(
    private var binding: GalvavikViewholdeRankRocketContributionrBinding,
    private val callBack: (BrideDorModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        applyHotNumberGravity()
    }

    /**
     * Absolute LEFT/RIGHT is used rather than START/END, so the side is chosen here from
     * AppCommonSp: left for Arabic, right otherwise, vertically centred in both cases.
     */
    private fun applyHotNumberGravity() {
        if (AppCommonSp.isArabicLanguage()) {
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    fun bindRank(vipRankModelBean: BrideDorModel, position: Int) {
        // The position is shown exactly as passed, so a caller wanting ranks from 1 must pass the
        // index plus one.
        binding.rankNumber.text = position.toString()
        binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
        binding.rankTitle.text = vipRankModelBean.showInfo?.user?.name
        binding.rankHotNumber.text = vipRankModelBean.rankInfo?.score
        // A null rankInfo counts as not hidden. Hidden entries get a plain avatar, an INVISIBLE
        // frame that still keeps its space, no rich badge and a null VIP style.
        if (vipRankModelBean.rankInfo?.isHidden == true) {
            binding.rankHead.loadAvatar(vipRankModelBean.showInfo?.user?.avatar)
            binding.rankHeadFrame.visibility = View.INVISIBLE
            binding.ivRichLv.visibility = View.GONE
            binding.rankTitle.setVipNameStyle(vipRankModelBean.showInfo?.user?.uid, null)
        } else {
            binding.rankHead.loadAvatarWithFlash(vipRankModelBean.showInfo?.user?.avatar, vipRankModelBean.showInfo?.user?.flashAvatar)
            if (!vipRankModelBean.showInfo?.user?.avatarDressUp.isNullOrEmpty()) {
                binding.rankHeadFrame.visibility = View.VISIBLE
                // Only the first dress-up entry is loaded as the frame.
                PictureLoader.loadPicture(vipRankModelBean.showInfo?.user?.avatarDressUp?.get(0)?.fid, binding.rankHeadFrame, ImageSourceType.SMALL_IMAGE)
            } else {
                binding.rankHeadFrame.visibility = View.INVISIBLE
            }
            binding.ivRichLv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The badge shows only when rich.icon is non-empty, and dynamicIcon then wins if set.
            // For example, icon "a" with dynamicIcon "b" loads "b", while an empty icon hides the
            // badge even when dynamicIcon is set.
            if (vipRankModelBean.showInfo?.glory?.rich != null && !TextUtils.isEmpty(vipRankModelBean.showInfo?.glory?.rich?.icon)) {
                binding.ivRichLv.visibility = View.VISIBLE
                if (TextUtils.isEmpty(vipRankModelBean.showInfo?.glory?.rich?.dynamicIcon)) {
                    binding.ivRichLv.setRichImage(vipRankModelBean.showInfo?.glory?.rich?.icon, vipRankModelBean.showInfo?.glory?.rich?.level)
                } else {
                    binding.ivRichLv.setRichImage(vipRankModelBean.showInfo?.glory?.rich?.dynamicIcon, vipRankModelBean.showInfo?.glory?.rich?.level)
                }
            } else {
                binding.ivRichLv.visibility = View.GONE
            }
            binding.rankTitle.setVipNameStyle(vipRankModelBean.showInfo?.user?.uid, vipRankModelBean.showInfo?.glory?.vip)
        }
        // The listener is replaced on every bind, so a recycled row reports the model it currently
        // shows.
        binding.vipViewHolderRoot.setOnClickFunction {
            callBack(vipRankModelBean)
        }
    }
}
