/*
 * Fills one contribution-rank row from a ContributionItemBean: rank, avatar, name, score, an
 * optional avatar frame, an optional charm icon and a gradient name. It also makes the whole row
 * open that user's profile on the Glory tab. The score's gravity is fixed once at construction
 * from the layout direction. setupViews runs on each bind and sets both branches of every optional
 * view, so a recycled holder keeps nothing from its previous row.
 */
package com.galvavik.android.contributionrank.viewholder

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentContributionRankViewholderBinding
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.ContributionItemBean
import com.base.image.loader.ImageLoader
import direction.LayoutDirectionHelper

class ContributionRankFragmentViewHolder(private val viewBinding: GalvavikFragmentContributionRankViewholderBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        applyRtlGravity()
    }

    private fun applyRtlGravity() {
        // LEFT and RIGHT are absolute rather than START and END, so the sides are swapped by hand
        // to keep the score at the trailing edge in both directions.
        val textGravity = if (LayoutDirectionHelper.isRtl()) {
            Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }

        viewBinding.rankHotNumber.gravity = textGravity
    }

    fun setupViews(contributionInnerRankModelBean: ContributionItemBean) {
        viewBinding.rankNumber.text = contributionInnerRankModelBean.rankInfo.rank.toString()
        viewBinding.rankHead.loadAvatar(contributionInnerRankModelBean.user.avatar)
        viewBinding.rankTitle.text = contributionInnerRankModelBean.user.name
        viewBinding.rankHotNumber.text = contributionInnerRankModelBean.rankInfo.score

        val dressUpList = contributionInnerRankModelBean.user.avatarDressUp
        // Only the first decoration's fid is loaded; INVISIBLE rather than GONE keeps the frame's
        // space in the layout.
        if (!dressUpList.isNullOrEmpty()) {
            viewBinding.rankHeadFrame.setupSizeWithAvatar(viewBinding.rankHead)
            viewBinding.rankHeadFrame.visibility = View.VISIBLE
            ImageLoader.loadImage(dressUpList?.get(0)?.fid, viewBinding.rankHeadFrame)
        } else {
            viewBinding.rankHeadFrame.visibility = View.INVISIBLE
        }

        // Clears the previous row's icon before the level check, so a recycled view never briefly
        // shows a stale charm.
        viewBinding.ivCharmLv.setImageResource(0)
        // A null charm or a null level counts as 0, which hides the icon.
        val charmLevel = contributionInnerRankModelBean.charm?.level ?: 0
        if (charmLevel > 0) {
            ImageLoader.loadIcon(contributionInnerRankModelBean.charm?.img, viewBinding.ivCharmLv)
            viewBinding.ivCharmLv.visibility = View.VISIBLE
        } else {
            viewBinding.ivCharmLv.visibility = View.GONE
        }

        viewBinding.rankTitle.setGradientName(
            contributionInnerRankModelBean.user.uid,
            contributionInnerRankModelBean.vip,
            2131100983
        )

        // The listener captures the bean from this call, so a tap opens the uid of the row as last
        // bound.
        viewBinding.root.setClickAction {
            val intent = Intent(it.context, UserProfileActivity::class.java)
            intent.putExtra("uid", contributionInnerRankModelBean.user.uid)
            intent.putExtra("tab", ProfileTab.Glory.tab)
            intent.putExtra("TAG_PROFILE_SOURCE", 1119)
            it.context.startActivity(intent)
        }
    }
}
