/*
 * Binds reward history rows showing the date, the bonus, up to three reward icons and a background
 * that marks the last row.
 */
package com.galvavik.android.room.ui.task.ui.adapter

import android.content.Context
import android.widget.LinearLayout
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemPayRecordDialogBinding
import com.galvavik.android.room.bean.PayTaskRewardHistoryRewardModel
import libx.android.image.fresco.widget.LibxFrescoImageView

class PayRecordAdapter(
    private val context: Context?,
    list: ArrayList<PayTaskRewardHistoryRewardModel>? = null
) : BindingAdapter<GalvavikItemPayRecordDialogBinding, PayTaskRewardHistoryRewardModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPayRecordDialogBinding, data: PayTaskRewardHistoryRewardModel, position: Int) {
        // Each text column is 10/39 of the screen width minus 96dp. Example: a 1080px screen at 3x
        // density gives (1080 − 288) / 39 × 10 ≈ 203px, so the text max width is about 131px.
        val itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(48.0f) * 2) / 39.0f * 10.0f
        itemVBinding.tvDate.maxWidth = (itemWidth - ResourceUtils.dpToPx(24.0f)).toInt()
        itemVBinding.tvReward.maxWidth = (itemWidth - ResourceUtils.dpToPx(24.0f)).toInt()
        itemVBinding.tvDate.text = data.dt
        itemVBinding.tvReward.text = data.bonus.toString()
        // Icons are added at runtime, so those from a previous binding of this view are removed
        // first.
        itemVBinding.clLayout3.removeAllViews()
        // At most three reward icons are shown per record.
        data.resourceList?.take(3)?.forEachIndexed { index, resource ->
            val imageView = LibxFrescoImageView(context)
            val params = LinearLayout.LayoutParams(ResourceUtils.dpToPx(24.0f), ResourceUtils.dpToPx(24.0f))
            // The first icon gets a 20dp start margin and each later icon gets 16dp.
            params.marginStart = ResourceUtils.dpToPx(if (index != 0) 16.0f else 20.0f)
            imageView.layoutParams = params
            PictureLoader.displayFrescoImage(resource.icon, imageView, ScalingUtils.ScaleType.CENTER_INSIDE, ImageSourceType.MID_IMAGE)
            itemVBinding.clLayout3.addView(imageView)
        }
        // dataList is the list held by the base adapter; only its final row gets the separate
        // last-item background.
        if (position != dataList.size - 1) {
            itemVBinding.root.setBackgroundResource(AppResourceIds.bgRecordItem)
        } else {
            itemVBinding.root.setBackgroundResource(AppResourceIds.bgRecordItemLast)
        }
    }
}
