/*
 * Binds daily recharge rewards as tiles whose size and background depend on how many rewards the
 * whole list holds, not on the item's position. Each tile shows the reward's picture, name and
 * count, plus an obtained label for rewards of type 2.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemDailyRechargeRewardBinding
import unnamed.RewardEntry2

class RechargeRewardAdapter(private val context: Context, private val items: List<RewardEntry2>?) : BindingAdapter<GalvavikItemDailyRechargeRewardBinding, RewardEntry2>(context, items) {
    override fun bindItem(itemVBinding: GalvavikItemDailyRechargeRewardBinding, data: RewardEntry2, position: Int) {

        PictureLoader.loadPicture(data.img, itemVBinding.ivIcon)
        itemVBinding.tvContent.text = data.name
        itemVBinding.tvName.text = data.count
        itemVBinding.tvObtained.visibility = if (data.type == 2) View.VISIBLE else View.GONE

        // These stay 0 when the list is null or holds any count other than 1, 2 or 3, and the
        // background resource is then left as it was.
        var backgroundWidth = 0
        var backgroundHeight = 0
        var iconWidth = 0
        var iconHeight = 0
        // Two rewards split 239dp, each tile 139dp tall with 80dp icons and the large background.
        // At a density of 2 each tile is 478 / 2 = 239 px wide.
        if (items != null && items.size == 2) {
            backgroundWidth = ResourceUtils.dp(239f) / 2
            backgroundHeight = ResourceUtils.dp(139f)
            iconWidth = ResourceUtils.dp(80f)
            iconHeight = ResourceUtils.dp(80f)
            itemVBinding.rootView.setBackgroundResource(AppResourceIds.bgDailyRechargeRewardLarge)
        } else if (items != null && items.size == 3) {
            backgroundWidth = ResourceUtils.dp(247f) / 3
            backgroundHeight = ResourceUtils.dp(107f)
            iconWidth = ResourceUtils.dp(56f)
            iconHeight = ResourceUtils.dp(56f)
            itemVBinding.rootView.setBackgroundResource(AppResourceIds.bgDailyRechargeRewardSmall)
        } else if (items != null && items.size == 1) {
            // A single reward gets a fixed 118dp width with the large layout.
            backgroundWidth = ResourceUtils.dp(118f)
            backgroundHeight = ResourceUtils.dp(139f)
            iconWidth = ResourceUtils.dp(80f)
            iconHeight = ResourceUtils.dp(80f)
            itemVBinding.rootView.setBackgroundResource(AppResourceIds.bgDailyRechargeRewardLarge)
        }

        val backgroundLayoutParams = itemVBinding.rootView.layoutParams
        val imageLayoutParams = itemVBinding.ivIcon.layoutParams

        backgroundLayoutParams.width = backgroundWidth
        backgroundLayoutParams.height = backgroundHeight

        imageLayoutParams.width = iconWidth
        imageLayoutParams.height = iconHeight
    }
}
