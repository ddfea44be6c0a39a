/*
 * Binds avatar cells for a ranked list of top users, loading each avatar together with its flash
 * variant. The first three positions get rank-specific frame and headgear images. List entries may
 * be null, and a null entry still produces a cell.
 */
package com.galvavik.android.room.rocket.adapter

import android.content.Context
import android.view.View
import com.base.image.loader.options.ImageSourceType
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemVoiceBrideDorHeadBinding
import com.galvavik.android.room.rocket.models.RocketTopUserModel

class TopUserHeadAdapter(context: Context, list: MutableList<RocketTopUserModel?>?) :
    BindingAdapter<GalvavikItemVoiceBrideDorHeadBinding, RocketTopUserModel?>(context, list) {
    override fun bindItem(
        itemVBinding: GalvavikItemVoiceBrideDorHeadBinding,
        data: RocketTopUserModel?,
        position: Int
    ) {
        // A null entry passes null avatar and flash sources to the loader.
        itemVBinding.ivAvatar.loadAvatarWithFlash(
            data?.avatar,
            data?.flashAvatar,
            ImageSourceType.SMALL_IMAGE
        )
        // Rank comes from the adapter position, so the list must already be in ranking order, with
        // position 0 as first place.
        when (position) {
            0 -> {
                itemVBinding.ivAvatarDefault.setImageResource(AppResourceIds.rocketTopAvatarFirst)
                itemVBinding.ivAvatarDefault.visibility = View.VISIBLE
                itemVBinding.ivHeadgear.visibility = View.VISIBLE
                itemVBinding.ivHeadgear.setImageResource(AppResourceIds.rocketTopHeadgearFirst)
            }

            1 -> {
                itemVBinding.ivAvatarDefault.setImageResource(AppResourceIds.rocketTopAvatarSecond)
                itemVBinding.ivAvatarDefault.visibility = View.VISIBLE
                itemVBinding.ivHeadgear.visibility = View.VISIBLE
                itemVBinding.ivHeadgear.setImageResource(AppResourceIds.rocketTopHeadgearSecond)
            }

            2 -> {
                itemVBinding.ivAvatarDefault.setImageResource(AppResourceIds.rocketTopAvatarThird)
                itemVBinding.ivAvatarDefault.visibility = View.VISIBLE
                itemVBinding.ivHeadgear.visibility = View.VISIBLE
                itemVBinding.ivHeadgear.setImageResource(AppResourceIds.rocketTopHeadgearThird)
            }

            else -> {
                // Positions 3 and beyond must hide both overlays explicitly, because a recycled
                // cell may still show the frame and headgear from an earlier top-three binding.
                itemVBinding.ivAvatarDefault.visibility = View.GONE
                itemVBinding.ivHeadgear.visibility = View.GONE
            }
        }

    }


}
