/*
 * Fills one contribution-rank row from a ContributionItemBean: rank number, name, score, avatar
 * and an optional avatar frame. When the entry's rankInfo is hidden, the row shows the plain
 * avatar, styles the name with a null vip, never shows the frame, and a click only shows a toast
 * instead of opening the profile. The score's alignment is fixed once in init from the language
 * setting, so the holder keeps it after a language change.
 */
package contribution.rank

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.HintStrings
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentContributionRankViewholderBinding
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.ContributionItemBean

class ContributionRankViewHolder(private val binding: GalvavikFragmentContributionRankViewholderBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        applyGravity()
    }

    /**
     * Uses absolute LEFT or RIGHT rather than START or END, so the score side follows the
     * Arabic-language check, not the view's layout direction.
     */
    private fun applyGravity() {
        if (AppCommonSp.isArabicLanguage()) {
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    fun bind(contributionInnerRankModelBean: ContributionItemBean) {
        binding.rankNumber.text = contributionInnerRankModelBean.rankInfo.rank.toString()
        binding.rankTitle.text = contributionInnerRankModelBean.user.name
        binding.rankHotNumber.text = contributionInnerRankModelBean.rankInfo.score
        if (contributionInnerRankModelBean.rankInfo.isHidden) {
            binding.rankHead.loadAvatar(contributionInnerRankModelBean.user.avatar)
            binding.rankTitle.setVipNameStyle(contributionInnerRankModelBean.user.uid,  null, StringIds.contributionRankName)
        } else {
            binding.rankHead.loadAvatarWithFlash(contributionInnerRankModelBean.user.avatar, contributionInnerRankModelBean.user.flashAvatar)
            binding.rankTitle.setVipNameStyle(contributionInnerRankModelBean.user.uid, contributionInnerRankModelBean.vip, StringIds.contributionRankName)
        }
        val avatarDressUp = contributionInnerRankModelBean.user.avatarDressUp
        // The frame needs all of these: an entry that is not hidden, a non-null avatarDressUp and
        // at least one element in it; only the first element's fid is loaded. Example: a visible
        // user with an empty list gets no frame.
        if (!contributionInnerRankModelBean.rankInfo.isHidden && avatarDressUp?.isNotEmpty() == true) {
            binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
            binding.rankHeadFrame.visibility = View.VISIBLE
            PictureLoader.loadPicture(contributionInnerRankModelBean.user?.avatarDressUp?.get(0)?.fid, binding.rankHeadFrame)
        } else {
            // INVISIBLE rather than GONE keeps the frame's space, so rows with and without a frame
            // line up.
            binding.rankHeadFrame.visibility = View.INVISIBLE
        }

        // Set on each bind so the handler captures the bean this recycled row currently shows.
        binding.root.setOnClickFunction {
            val context = it.context
            if (contributionInnerRankModelBean.rankInfo.isHidden) {
                ToastUtil.showToastRes(HintStrings.rankUserHidden)
            } else {
                val intent = Intent(context, UserProfileActivity::class.java)
                intent.putExtra("uid", contributionInnerRankModelBean.user.uid)
                intent.putExtra("tab", ProfileTab.Glory.tab)
                intent.putExtra("TAG_PROFILE_SOURCE", 1119)
                context.startActivity(intent)
            }
        }
    }
}
