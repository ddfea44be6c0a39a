/*
 * Binds VIP subscription options sized to fit three per row. Each shows a description, a formatted
 * store price (hidden when empty) and a gold amount. The selected option gets selected colors and
 * a selected state on its background view. Widths are recomputed from the screen width on every
 * bind.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemVipSubscriptionGoodsBinding
import com.galvavik.android.setting.justpay.model.VipSubscribeInfo

/**
 * Vip订阅拼接
 */
class VipSubscriptionGoodsAdapter(
    context: Context,
    list: List<VipSubscribeInfo>?
) : BindingAdapter<GalvavikItemVipSubscriptionGoodsBinding, VipSubscribeInfo>(context, list) {
    override fun bindItem(
        itemVBinding: GalvavikItemVipSubscriptionGoodsBinding,
        data: VipSubscribeInfo,
        position: Int
    ) {
        itemVBinding.apply {
            tvName.text = data.desc.toString()
            tvPrice.text = data.googlePriceFormat
            // The selected state is set here and again in the branch below, together with the
            // matching text colors, so name and price colors always follow data.isSelected.
            rootView.isSelected = data.isSelected

            if (data.isSelected) {
                rootView.isSelected = true
                tvName.setTextColor(ResourceUtils.getColor(StringIds.colorSelectedName))
                tvPrice.setTextColor(ResourceUtils.getColor(StringIds.colorSelectedPrice))
            } else {
                tvName.setTextColor(ResourceUtils.getColor(StringIds.colorUnselectedText))
                tvPrice.setTextColor(ResourceUtils.getColor(StringIds.colorUnselectedText))
                rootView.isSelected = false
            }

            tvPrice.visibility = if (TextUtils.isEmpty(data.googlePriceFormat))View.GONE else View.VISIBLE

            //动态计算宽度
            val rootWrapWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPxInt(10f) - ResourceUtils.dpToPxInt(10f)) / 3
            // Both widths are a third of the screen minus side space, using integer division. The
            // outer root subtracts 20dp and the background subtracts 56dp. For example, on a
            // 1080px screen at 3px per dp, the root width is (1080-60)/3 = 340 and the background
            // width is (1080-168)/3 = 304.
            val bgWrapWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPxInt(16f) - ResourceUtils.dpToPxInt(16f) - ResourceUtils.dpToPxInt(12f) - ResourceUtils.dpToPxInt(12f)) / 3
            val rootLayoutParams = root.layoutParams
            val bgLayoutParams = rootView.layoutParams
            // The widths are written into the existing layout params, which relies on both views
            // already having params from inflation.
            rootLayoutParams.width = rootWrapWidth
            bgLayoutParams.width = bgWrapWidth

            //更新获得物品数量
            tvPriceCoins.text = data.gold.toString()
        }
    }
}
