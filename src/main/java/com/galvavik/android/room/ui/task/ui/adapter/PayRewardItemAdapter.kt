/*
 * Binds one row of a reward table: the recharge threshold, the bonus and up to three resource rows
 * that are built by hand. Each bind clears the resource container first, because a recycled row
 * still holds the children from its previous item. The text columns get a width limit taken from
 * the screen width, and the last row gets its own background.
 */
package com.galvavik.android.room.ui.task.ui.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikItemPayRewardDialogBinding
import com.galvavik.android.room.bean.RechargeTaskRewardModel
import libx.android.image.fresco.widget.LibxFrescoImageView

class PayRewardItemAdapter(private val context: Context?, list: ArrayList<RechargeTaskRewardModel>? = null) :
    BindingAdapter<GalvavikItemPayRewardDialogBinding, RechargeTaskRewardModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPayRewardDialogBinding, data: RechargeTaskRewardModel, position: Int) {
        // The dialog is taken to be the screen width minus 48dp on each side.
        val dialogWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(48f) * 2)
        // Each text column may use ten thirty-ninths of the dialog width, less 24dp. Example: if
        // the screen is 1080px and dpToPx(48f) gives 144, the dialog is 792; 792 / 39 * 10 ≈
        // 203.08, and minus dpToPx(24f) = 72 that is about 131.08, so the max width is 131px.
        val rechargeWidth = dialogWidth / 39f * 10f - ResourceUtils.dpToPx(24f)
        itemVBinding.tvRecharge.maxWidth = rechargeWidth.toInt()
        itemVBinding.tvReward.maxWidth = rechargeWidth.toInt()
        itemVBinding.tvRecharge.text = data.recharge.toString()
        itemVBinding.tvReward.text = data.bonus.toString()
        // Removes the views from an earlier bind, so resource rows never pile up when this view is
        // reused.
        itemVBinding.clLayout3.removeAllViews()
        // Only the first three resources are shown; a null or empty list leaves the container
        // empty.
        data.resourceList?.take(3)?.forEachIndexed { index, resourceModel ->
            val view = View.inflate(context, ResourceIds2.payRewardResourceItem, null)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only the rows after the first get the 4dp top gap, so the first row sits flush with
            // the top of the container.
            params.topMargin = if (index != 0) ResourceUtils.dpToPx(4f) else 0
            view.layoutParams = params

            val fvImage = view.findViewById<LibxFrescoImageView>(ResourceIds.fvImage)
            val tvAmount = view.findViewById<TextView>(ResourceIds.tvAmount)

            PictureLoader.displayFrescoImage(
                resourceModel.icon, fvImage, ScalingUtils.ScaleType.CENTER_INSIDE, ImageSourceType.MID_IMAGE
            )
            tvAmount.text = resourceModel.text

            itemVBinding.clLayout3.addView(view)
        }

        // The last position in the adapter's list gets a different background; every other row
        // shares the same one.
        if (position != dataList.size - 1) {
            itemVBinding.root.setBackgroundResource(AppResourceIds.bgPayRewardItem)
        } else {
            itemVBinding.root.setBackgroundResource(AppResourceIds.bgPayRewardItemLast)
        }

    }

}
