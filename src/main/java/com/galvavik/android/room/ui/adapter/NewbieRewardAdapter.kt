/*
 * Fills one newbie reward tile per entry with its name, its count and an icon that Fresco loads
 * from a URI built from PictureLoader's download directory plus the entry's image path, with
 * animations set to play automatically. bindItem sets the content first and then calls
 * bindLayoutParams. bindLayoutParams replaces the layout params of the icon and of the root on
 * every bind. It picks their sizes from how many rewards the whole list holds, not from the item's
 * position.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.galvavik.android.databinding.GalvavikItemNewbieRewardBinding
import unnamed.RewardEntry

class NewbieRewardAdapter(
    private val context: Context,
    private val rewards: List<RewardEntry>?
) : BindingAdapter<GalvavikItemNewbieRewardBinding, RewardEntry>(context, rewards) {
    /**
     * New params objects are built on each call, so nothing set on a recycled view carries over to
     * the next bind.
     */
    private fun bindLayoutParams(vBinding: GalvavikItemNewbieRewardBinding) {
        var constraintLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // These constraints tie the icon to the parent's start, end and top, which centres it
            // horizontally at the top of the tile.
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }

        var rootViewParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // A null list counts as 0. With 1 or 2 rewards the icon is 80 square and the root is 118
        // by 139. With 3 rewards they are 56 and 82 by 107. Any other count, such as 0 or 4,
        // leaves both at WRAP_CONTENT.
        when (rewards?.size ?: 0) {
            1, 2 -> {
                constraintLayoutParams.width = ResourceUtils.dp(80f)
                constraintLayoutParams.height = ResourceUtils.dp(80f)
                rootViewParams.width = ResourceUtils.dp(118f)
                rootViewParams.height = ResourceUtils.dp(139f)
            }

            3 -> {
                constraintLayoutParams.width = ResourceUtils.dp(56f)
                constraintLayoutParams.height = ResourceUtils.dp(56f)
                rootViewParams.width = ResourceUtils.dp(82f)
                rootViewParams.height = ResourceUtils.dp(107f)
            }

            else -> {
            }
        }

        // These margins apply for every count, including the WRAP_CONTENT case.
        rootViewParams.marginStart = ResourceUtils.dp(4f)
        rootViewParams.marginEnd = ResourceUtils.dp(4f)

        // Assigning these params replaces every size and constraint the layout file gave the icon
        // and the root.
        vBinding.ivIcon.layoutParams = constraintLayoutParams
        vBinding.rootView.layoutParams = rootViewParams
    }

    override fun bindItem(
        vBinding: GalvavikItemNewbieRewardBinding,
        item: RewardEntry,
        position: Int,
    ) {
        vBinding.tvName.text = item.name
        vBinding.tvContent.text = item.count
        // The image path is appended to the download directory as plain text, with no separator
        // added between them.
        val uri = Uri.parse(PictureLoader.getDownloadDir() + item.img)
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()
        vBinding.ivIcon.controller = controller

        bindLayoutParams(vBinding)
    }
}
