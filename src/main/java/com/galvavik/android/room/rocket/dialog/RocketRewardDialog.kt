/*
 * Shows a centered dialog listing reward gifts, each as a cell with image and name, and closes
 * when the confirm button is tapped. bindContent binds the layout, then sets the border view's
 * bottom margin and border width from the reward count. Between those two steps it adds one cell
 * per reward, built by createRewardView. That method sizes cells large for one or two rewards and
 * small for more. The binding sits in a nullable field, so each access goes through a null-safe
 * call.
 */
package com.galvavik.android.room.rocket.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.flexbox.FlexboxLayout
import com.galvavik.android.DrawableIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikDialogRocketRewardBinding
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView
import unnamed.GiftItem

class RocketRewardDialog(private val rewards: List<GiftItem>) : BaseCenterDialogFragment() {

    /**
     * With the empty list, bindContent adds no cells, keeps the 20dp margin and sets a zero border
     * width.
     */
    constructor() : this(listOf())

    private var binding: GalvavikDialogRocketRewardBinding? = null

    override fun getLayoutResId(): Int {
        return LayoutIds.galvavik_dialog_rocket_reward
    }

    override fun bindContent(rootView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRocketRewardBinding.bind(rootView)
        setCancelOnTouchOutside(false

        )

        val layoutParams = binding?.borderTransView?.layoutParams as? ConstraintLayout.LayoutParams
        // Example: four rewards give a 5dp gap under the border view, while three give 20dp.
        layoutParams?.bottomMargin = if (rewards.size > 3) ResourceUtils.dpToPx(5f) else ResourceUtils.dpToPx(20f)
        // Assigning the params back applies the changed margin.
        binding?.borderTransView?.layoutParams = layoutParams

        binding?.tvButtonConfirm?.setOnClickFunction {
            onConfirmClick(it)
        }

        rewards.forEach {
            binding?.rvReward?.addView(createRewardView(rewards.size, it))
        }

        // Seven or more rewards get a 24dp border; six or fewer get none.
        if (rewards.size > 6) {
            binding?.borderTransView?.setBorderWidth(ResourceUtils.dpToPx(24f))
        } else {
            binding?.borderTransView?.setBorderWidth(0)
        }
    }

    private fun createRewardView(
        rewardsSize: Int,
        data: GiftItem
    ): View {
        val view =
            View.inflate(activity, LayoutIds.item_rocket_reward, null)
        val iconView = view.findViewById<LibxFrescoImageView>(ResourceIds.iv_reward_icon)
        val countView = view.findViewById<LibxTextView>(ResourceIds.tv_reward_name)
        val rlRewardBg: ConstraintLayout = view.findViewById(ResourceIds.rl_reward_bg)

        (rlRewardBg.parent as? ViewGroup)?.removeView(rlRewardBg)
        PictureLoader.loadImage(
            data.img,
            iconView,
            ScalingUtils.ScaleType.CENTER_INSIDE
        )
        countView.text = data.name
        // one or two rewards get the large cell, more get the small one
        val (width, height, iconWidth, iconHeight, bgResId) = if (rewardsSize == 1 || rewardsSize == 2) {
            intArrayOf(
                ResourceUtils.dpToPx(123f), ResourceUtils.dpToPx(154f),
                ResourceUtils.dpToPx(80f), ResourceUtils.dpToPx(80f), DrawableIds.bg_rocket_reward_large
            )
        } else {
            intArrayOf(
                ResourceUtils.dpToPx(80f), ResourceUtils.dpToPx(100f),
                ResourceUtils.dpToPx(56f), ResourceUtils.dpToPx(56f), DrawableIds.bg_rocket_reward_small
            )
        }

        // Flexbox params with 4dp on every side, so neighbouring cells end up 8dp apart.
        rlRewardBg.layoutParams = FlexboxLayout.LayoutParams(width, height)
            .apply {
                setMargins(
                    ResourceUtils.dpToPx(4f), ResourceUtils.dpToPx(4f),
                    ResourceUtils.dpToPx(4f), ResourceUtils.dpToPx(4f),
                )
            }
        // The icon is resized only when its existing params are ConstraintLayout params.
        val iconParams = iconView.layoutParams as? ConstraintLayout.LayoutParams
        iconParams?.width = iconWidth
        iconParams?.height = iconHeight
        iconView.layoutParams = iconParams
        rlRewardBg.setBackgroundResource(bgResId)

        return rlRewardBg
    }

    private fun onConfirmClick(view: View) {
        dismissDialog()
    }
}
