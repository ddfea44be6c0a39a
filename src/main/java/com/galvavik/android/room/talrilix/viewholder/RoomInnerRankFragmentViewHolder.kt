/*
 * Binds one entry of an in-room ranking list: rank, avatar, name, score, an optional avatar frame,
 * and charm, member and rich badges. The holder keeps the bound bean so that the row click, set
 * once in initUi, can post a RankInnerRankClickEvent on the bus for the current entry. Fresco
 * loads the frame with autoplay off, and FinalImageListener stores its Animatable on the bean once
 * the final image is set.
 */
package com.galvavik.android.room.talrilix.viewholder

import com.base.image.loader.ImageLoader
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import event.RankInnerRankClickEvent
import com.base.widget.view.setClickAction
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankViewholderBinding
import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean
import com.galvavik.android.sys.BusUtils
import direction.LayoutDirectionHelper

class RoomInnerRankFragmentViewHolder(
    private val binding: GalvavikFragmentRoomInnerRankViewholderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, so a tap before then posts nothing; each bind replaces it,
     * which keeps the click in step with recycling.
     */
    private var modelBean: RoomInnerRankModelBean? = null

    init {
        initUi()
    }

    /**
     * A new listener is built on every bind, so the Animatable ends up on the bean that requested
     * the image.
     */
    class FinalImageListener(private val bean: RoomInnerRankModelBean) :
        BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            super.onFinalImageSet(id, imageInfo, anim)
            bean.anim = anim
        }
    }

    private fun initUi() {
        // The score sits at the end side of the row, so its gravity follows the layout direction
        if (LayoutDirectionHelper.isRTL) {
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }

        binding.roomViewHolderRoot.setClickAction {
            modelBean?.let {
                BusUtils.post(RankInnerRankClickEvent(it))
            }
        }

    }


    fun bind(model: RoomInnerRankModelBean) {
        modelBean = model
        binding.rankNumber.text = model.rankInfo?.rank.toString()
        binding.rankHead.loadAvatar(model.user?.avatar)
        binding.rankTitle.text = model.user?.name
        binding.rankHotNumber.text = model.rankInfo?.score
        // The frame is shown only when the dress-up list is non-null and non-empty; the first
        // entry's fid is appended to the image base URL. INVISIBLE rather than GONE keeps the
        // frame's space in the layout.
        if (model.user?.avatarDressUp != null && model.user?.avatarDressUp!!.isNotEmpty()) {
            binding.rankHeadFrame.setupSizeWithAvatar(binding.rankHead)
            binding.rankHeadFrame.visibility = View.VISIBLE
            val request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageLoader.imageBaseUrl() + model.user?.avatarDressUp?.get(0)?.fid))
                    .build()
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setControllerListener(FinalImageListener(model))
                .setAutoPlayAnimations(false)
                .build()
            binding.rankHeadFrame.controller = draweeController
        } else {
            binding.rankHeadFrame.visibility = View.INVISIBLE
        }

        // The icon is cleared first so a recycled row does not show the previous entry's charm
        // icon while the new one loads.
        binding.ivCharmLv.setImageResource(0)
        model.charm.let {
            // A missing charm or level counts as 0, which hides the badge.
            val starLevel = it?.level ?: 0
            if (starLevel > 0) {
                ImageLoader.load(it?.img, binding.ivCharmLv)
                binding.ivCharmLv.visibility = View.VISIBLE
            } else {
                binding.ivCharmLv.visibility = View.GONE
            }
        }
        val roomMember = model.glory?.roomMember
        if (roomMember != null && !roomMember.isEmpty()) {
            binding.ivMemberLevel.visibility = View.VISIBLE
            binding.ivMemberLevel.bindModel(roomMember)
        } else {
            binding.ivMemberLevel.visibility = View.GONE
        }
        // Same pattern as the charm badge: clear the icon, then show it only when the level is
        // above 0, reading level and icon from glory.rich.
        binding.ivRichLv.setImageResource(0)
        val richLv = model.glory?.rich?.level ?: 0
        if (richLv > 0) {
            ImageLoader.load(model.glory?.rich?.icon, binding.ivRichLv)
            binding.ivRichLv.visibility = View.VISIBLE
        } else {
            binding.ivRichLv.visibility = View.GONE
        }
        // The name styling takes the user's uid, the vip data and white as the colour resource.
        binding.rankTitle.setVipNameStyle(
            model.user?.uid,
            model.vip, R.color.galvavik_white
        )
    }

}
