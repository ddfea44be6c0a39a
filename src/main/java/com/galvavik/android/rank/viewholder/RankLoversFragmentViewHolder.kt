/*
 * Shows one row of the couples ranking. bind fills both partners' names, avatars and VIP styling,
 * the score and the ring image, and keeps the bean. The click listener, set once in init, opens
 * the couple's nest page with the kept cpID.
 */
package com.galvavik.android.rank.viewholder

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.activity.BaseActivity
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikFragmentRankLoversViewholderBinding
import com.galvavik.android.rank.model.LoversRankModelBean
import com.base.image.loader.ImageLoader
import direction.LayoutDirectionHelper

class RankLoversFragmentViewHolder(val viewBinding: GalvavikFragmentRankLoversViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Null before the first bind, in which case a click passes cpID 0.
     */
    private var loversBean: LoversRankModelBean? = null

    init {
        initUI()
    }

    private fun initUI() {
        if (LayoutDirectionHelper.isRtl()) {
            viewBinding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            viewBinding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
        viewBinding.roomViewHolderRoot.setClickAction {
            // The context is cast with as, so the holder must sit inside a BaseActivity or the
            // click throws ClassCastException; 1076 is passed through unchanged.
            CoupleNestActivity.start(
                viewBinding.roomViewHolderRoot.context as BaseActivity,
                1076,
                loversBean?.cpID ?: 0L
            )
        }
    }

    fun bind(loversRankModelBean: LoversRankModelBean, i: Int) {
        loversBean = loversRankModelBean
        viewBinding.rankNumber.text = i.toString()
        viewBinding.rankHotNumber.text = loversRankModelBean.rankInfo?.score

        // Left and right users are styled separately; if either side is null, its call gets a null
        // uid and vip.
        viewBinding.firstName.applyVipStyle(
            loversRankModelBean.leftUser?.user?.uid,
            loversRankModelBean.leftUser?.vip,
            R.color.galvavik_dp_FFFD7201_FFFF9620
        )
        viewBinding.secondName.applyVipStyle(
            loversRankModelBean.rightUser?.user?.uid,
            loversRankModelBean.rightUser?.vip,
            R.color.galvavik_dp_FFFD7201_FFFF9620
        )


        viewBinding.firstName.text = loversRankModelBean.leftUser?.user?.name
        viewBinding.secondName.text = loversRankModelBean.rightUser?.user?.name

        viewBinding.firstHead.setAvatarUrl(loversRankModelBean.leftUser?.user?.avatar)

        viewBinding.secondHead.setAvatarUrl(loversRankModelBean.rightUser?.user?.avatar)

        // A missing ring passes a null URL to the loader.
        ImageLoader.loadImage(loversRankModelBean.cpRings?.img, viewBinding.ringImageView)
    }
}
