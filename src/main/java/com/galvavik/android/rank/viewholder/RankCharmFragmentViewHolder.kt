/*
 * Shows one row of the charm ranking. bind copies a CharmRankModelBean into the avatar, name,
 * score, optional avatar frame and charm level icon, and remembers the bean. The click listener is
 * set once in init and reads that remembered bean at click time to open the user's profile.
 * AnimationListener puts the frame's loaded animatable back onto the bean, because the frame
 * controller is built with autoplay off.
 */
package com.galvavik.android.rank.viewholder

import android.app.Activity
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ActivityLauncher
import com.base.widget.view.setClickAction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRankCharmViewholderBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.CharmRankModelBean
import com.base.image.loader.ImageLoader
import direction.LayoutDirectionHelper

class RankCharmFragmentViewHolder(val viewBinding: GalvavikFragmentRankCharmViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    inner class AnimationListener(private val bean: CharmRankModelBean) : BaseControllerListener<ImageInfo>() {

        /**
         * Fresco calls this once the frame image is final; the animatable, which may be null, is
         * stored on the bean this listener was built for.
         */
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            bean.anim = animatable
        }
    }

    /**
     * Null until the first bind, so a click before then sends a null uid.
     */
    private var charmBean: CharmRankModelBean? = null

    init {
        initUI()
    }

    /**
     * Puts the score at the row's trailing edge: left in right-to-left layouts, right otherwise.
     */
    private fun initUI() {
        if (LayoutDirectionHelper.isRtl()) {
            viewBinding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            viewBinding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
        viewBinding.charmViewHolderRoot.setClickAction {
            // The safe cast yields null when the view's context is not an Activity.
            ActivityLauncher.startActivity(viewBinding.root.context as? Activity, UserProfileActivity::class.java) {
                val intent = it
                intent.putExtra("uid", charmBean?.user?.uid)
                intent.putExtra("TAG_PROFILE_SOURCE", 1051)
            }
        }
    }

    fun bind(charmRankModelBean: CharmRankModelBean, i: Int) {
        charmBean = charmRankModelBean
        viewBinding.rankNumber.text = i.toString()
        viewBinding.rankHead.setAvatarUrl(charmRankModelBean.user?.avatar)
        // Sized from the avatar view on every bind, even when the frame ends up hidden.
        viewBinding.rankHeadFrame.setupSizeWithAvatar(viewBinding.rankHead)
        viewBinding.rankTitle.text = charmRankModelBean.user?.name
        viewBinding.rankHotNumber.text = charmRankModelBean.rankInfo?.score

        //V+头像框
        val avatarDressUpBean = charmRankModelBean.user?.avatarDressUp
        if (!avatarDressUpBean.isNullOrEmpty()) {
            viewBinding.rankHeadFrame.visibility = View.VISIBLE
            // Only the first dress-up entry is used; its fid is appended directly to the image
            // host to form the URL.
            val imageUrl = ImageLoader.getImageHost() + charmRankModelBean.user?.avatarDressUp?.get(0)?.fid
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .build()
            val pipelineDraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(AnimationListener(charmRankModelBean))
                .setAutoPlayAnimations(false)
            // With autoplay off, the animation runs only if something starts the animatable saved
            // by AnimationListener.
            viewBinding.rankHeadFrame.controller = pipelineDraweeController.build()
        } else {
            // INVISIBLE keeps the frame's layout space instead of collapsing it.
            viewBinding.rankHeadFrame.visibility = View.INVISIBLE
        }


        //魅力等级
        if (charmRankModelBean.charm?.img.isNullOrEmpty()==false && (charmRankModelBean.charm?.level ?: 0) > 0) {
            // Shown only when an icon URL exists and the level is above 0; a null level counts as
            // 0, so level 0 with an icon still hides the view.
            viewBinding.ivCharmLv.visibility = View.VISIBLE
            ImageLoader.loadIconImage(charmRankModelBean.charm?.img, viewBinding.ivCharmLv)
        } else {
            viewBinding.ivCharmLv.visibility = View.GONE
        }
        viewBinding.rankTitle.applyVipStyle(charmRankModelBean.user?.uid, charmRankModelBean.vip, R.color.galvavik_dp_FFFD7201_FFFF9620)
    }
}
