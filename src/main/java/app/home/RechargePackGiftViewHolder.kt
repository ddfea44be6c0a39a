/*
 * Shows one recharge pack product as a list item. It loads the product image, sets the name and
 * gold value, and shows the count text only when there is one. It then posts a width change to the
 * root view, so the first item is wide and the rest are narrow.
 */
package app.home

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikItemRechargePackGiftBinding
import com.galvavik.android.setting.justpay.api.PayApiService.RechargePackProduct
import com.base.widget.adapter.BaseListAdapter

class RechargePackGiftViewHolder(itemView: View) :
    BaseListAdapter.BaseViewHolder<RechargePackProduct>(itemView) {

    private val binding = GalvavikItemRechargePackGiftBinding.bind(itemView)

    override fun bind(data: RechargePackProduct?) {
        super.bind(data)

        // For null data only the base bind runs, so these views keep whatever they showed before.
        if (data == null) {
            return
        }

        PictureLoader.loadImage(data.img, binding.ivIcon)

        binding.tvName.text = data.name

        // TextUtils.isEmpty is true for both null and "", so either value hides the days label
        // entirely.
        if (TextUtils.isEmpty(data.count)) {
            binding.tvDays.visibility = View.GONE
        } else {
            binding.tvDays.visibility = View.VISIBLE
            binding.tvDays.text = data.count
        }

        binding.tvPrice.text = "${data.goldValue}"

        // The first item spans three columns plus the gaps between them; the others take one column.
        binding.rootView.post {
            // The posted block runs later from the root view's message queue, not during this
            // call. For a 1080 px screen at density 3: (1080 - 192 - 240) / 4 = 162 px per column,
            // and the item at position 0 gets 162 * 3 + 48 = 534 px.
            val width = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(64f) - ResourceUtils.dpToPx(80f)) / 4
            val layoutParams: ViewGroup.LayoutParams = binding.rootView.layoutParams

            if (position == 0) {
                layoutParams.width = width * 3 + ResourceUtils.dpToPx(16f)
            } else {
                layoutParams.width = width
            }
            binding.rootView.layoutParams = layoutParams
        }
    }
}
