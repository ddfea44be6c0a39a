/*
 * Binds newbie reward items into tiles that show a name, content text and an icon loaded through
 * Fresco from the picture download directory. Tile and icon sizes depend on how many items the
 * list holds, not on the row's position: one or two items get the large background and sizes, and
 * three get the small ones. bindItem fills in the content first and then calls applyLayoutParams,
 * which replaces the icon's and the root view's layout params with new objects on every bind.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemNewbieRewardBinding
import unnamed.NewbieRewardItem

/**
 * items is kept as a field as well as passed to the base adapter, so applyLayoutParams can read
 * its current size.
 */
class NewbieRewardAdapter2(
    private val context: Context,
    private val items: MutableList<NewbieRewardItem>?
) : BindingAdapter<GalvavikItemNewbieRewardBinding, NewbieRewardItem>(context, items) {

    private fun applyLayoutParams(itemVBinding: GalvavikItemNewbieRewardBinding) {
        // 设置 View 的 LayoutParams
        val icLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }

        val wrapperLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // For example, with 3 items each tile is 82 by 107 dp, with a 56 dp icon 8 dp from the
        // top; for any other size, including 0, 4 or more, or a null list, no case matches, so
        // both views stay WRAP_CONTENT and no background is set here.
        when (items?.size) {
            1 -> {
                itemVBinding.rootView.setBackgroundResource(AppResourceIds.newbieRewardBgLarge)
                icLp.topMargin = ResourceUtils.dp2px(14.0f)
                icLp.width = ResourceUtils.dp2px(80.0f)
                icLp.height = ResourceUtils.dp2px(80.0f)
                wrapperLp.width = ResourceUtils.dp2px(118.0f)
                wrapperLp.height = ResourceUtils.dp2px(139.0f)
            }

            // Two items are laid out exactly like one.
            2 -> {
                itemVBinding.rootView.setBackgroundResource(AppResourceIds.newbieRewardBgLarge)
                icLp.topMargin = ResourceUtils.dp2px(14.0f)
                icLp.width = ResourceUtils.dp2px(80.0f)
                icLp.height = ResourceUtils.dp2px(80.0f)
                wrapperLp.width = ResourceUtils.dp2px(118.0f)
                wrapperLp.height = ResourceUtils.dp2px(139.0f)
            }

            3 -> {
                itemVBinding.rootView.setBackgroundResource(AppResourceIds.newbieRewardBgSmall)
                icLp.topMargin = ResourceUtils.dp2px(8.0f)
                icLp.width = ResourceUtils.dp2px(56.0f)
                icLp.height = ResourceUtils.dp2px(56.0f)
                wrapperLp.width = ResourceUtils.dp2px(82.0f)
                wrapperLp.height = ResourceUtils.dp2px(107.0f)
            }
        }
        // The 4 dp side margins apply whatever the count.
        wrapperLp.marginStart = ResourceUtils.dp2px(4.0f)
        wrapperLp.marginEnd = ResourceUtils.dp2px(4.0f)
        itemVBinding.ivIcon.layoutParams = icLp
        itemVBinding.rootView.layoutParams = wrapperLp
    }

    override fun bindItem(
        itemVBinding: GalvavikItemNewbieRewardBinding,
        data: NewbieRewardItem,
        position: Int
    ) {
        itemVBinding.tvName.text = data.name
        itemVBinding.tvContent.text = data.content
        // The icon value is appended to the download directory string as it is, with no separator
        // added here, and the result is parsed as a URI.
        val uri: Uri = Uri.parse(PictureLoader.getDownloadDir() + data.icon)
        // setAutoPlayAnimations(true) starts animated images as soon as they load.
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
            .setUri(uri).setAutoPlayAnimations(true)
            .build()
        itemVBinding.ivIcon.controller = controller
        // Called on every bind, so each row gets fresh LayoutParams sized from the list's current
        // count.
        applyLayoutParams(itemVBinding)
    }

}
