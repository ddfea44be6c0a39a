/*
 * Binds reward tiles that are sized to a quarter of the usable screen width with a fixed height
 * ratio, loading each reward image centred inside its view and showing the reward name.
 */
package com.galvavik.android.room.rocket.adapter

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.databinding.GalvavikItemRewardRocketPanelBinding
import com.galvavik.android.room.rocket.models.RocketRewardModel

class RocketRewardAdapter(context: Context, list: MutableList<RocketRewardModel>?) :
    BindingAdapter<GalvavikItemRewardRocketPanelBinding, RocketRewardModel>(context, list) {
    override fun bindItem(
        itemVBinding: GalvavikItemRewardRocketPanelBinding,
        data: RocketRewardModel,
        position: Int
    ) {
        // Always divides by 4, whatever the list size, after removing 87dp (24 + 63) of spacing.
        val itemWidth = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(
            24 + 63f
        )) / 4
        (itemVBinding.rootView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = itemWidth
            // Keeps a 72:88 width-to-height proportion, so a 72px width gives an 88px height.
            this.height = (itemWidth * 88f / 72f).toInt()
            itemVBinding.rootView.layoutParams = this
        }
        PictureLoader.loadImage(
            data.img,
            itemVBinding.ivReward,
            ScalingUtils.ScaleType.CENTER_INSIDE
        )
        itemVBinding.tvName.text = data.name
    }

}
