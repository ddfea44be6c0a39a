/*
 * Binds one wealth-rank row: the rank number, avatar, name and score, an optional avatar frame and
 * an optional wealth-level icon. The click handler is attached once when the holder is built. It
 * reads whichever bean the latest bindData call stored, so one handler serves every row this
 * holder is recycled into.
 */
package com.galvavik.android.rank.viewholder

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ActivityLauncher
import com.base.widget.view.setClickAction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvavik.android.databinding.GalvavikFragmentRankVipViewholderBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean
import com.base.image.loader.ImageLoader
import direction.LayoutDirectionHelper

class RankWealthFragmentViewHolder(viewBinding: GalvavikFragmentRankVipViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Null until the first bindData call; a click before that sends a null uid.
     */
    private var rankBean: VipRankModelBean? = null
    val binding: GalvavikFragmentRankVipViewholderBinding = viewBinding

    init {
        initUI()
    }

    private fun initUI() {

        // Puts the score at the end side of the row: left in right-to-left layouts, right
        // otherwise.
        if (LayoutDirectionHelper.isRtl()) {
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }

        binding.vipViewHolderRoot.setClickAction {
            val activity: Activity? = (binding.root.context as? Activity)
            ActivityLauncher.launch(activity, UserProfileActivity::class.java) {
                this.putExtra("uid", rankBean?.user?.uid)
                this.putExtra("TAG_PROFILE_SOURCE", 1052)
            }
        }
    }

    fun bindData(vipRankModelBean: VipRankModelBean, rank: Int) {
        this.rankBean = vipRankModelBean
        binding.rankNumber.text = rank.toString()
        val user = vipRankModelBean.user
        binding.rankHead.loadAvatar(user?.avatar)
        binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
        binding.rankTitle.text = user?.name
        binding.rankHotNumber.text = vipRankModelBean.rankInfo?.score
        // Only the first dress-up entry is used; a null or empty list hides the frame.
        if (user?.avatarDressUp != null && user.avatarDressUp!!.isNotEmpty()) {
            binding.rankHeadFrame.visibility = View.VISIBLE
            // The URL is the loader's base URL with that entry's fid appended directly, with no
            // separator added.
            val url = ImageLoader.getBaseUrl() + user.avatarDressUp?.get(0)?.fid
            val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build()
            // Auto-play is off, so the frame's animation does not start by itself; AnimListener
            // puts its Animatable on the bean so it can be started later.
            binding.rankHeadFrame.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setControllerListener(AnimListener(vipRankModelBean))
                .setAutoPlayAnimations(false)
                .build()
        } else {
            // INVISIBLE rather than GONE keeps the frame's space, so the avatar layout stays the
            // same whether or not a frame is shown.
            binding.rankHeadFrame.visibility = View.INVISIBLE
        }
        // Every path sets the icon's visibility, so a recycled holder never keeps the previous
        // row's icon; a missing rich entry or an empty icon both give GONE.
        vipRankModelBean.glory?.rich?.let {
            if (!TextUtils.isEmpty(it.icon)) {
                binding.ivWealthLv.visibility = View.VISIBLE
                ImageLoader.loadIcon(
                    it.icon,
                    binding.ivWealthLv,
                )
            } else {
                binding.ivWealthLv.visibility = View.GONE
            }
        } ?: run {
            binding.ivWealthLv.visibility = View.GONE
        }

        binding.rankTitle.bindVipName(user?.uid, vipRankModelBean.vip, 2131100983)
    }

}
