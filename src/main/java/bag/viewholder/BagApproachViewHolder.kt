/*
 * Shows a bag item as an entrance preview with an in-use marker. It inflates its own layout and
 * attaches it to the base holder's project area when the holder is created. Each bind calls the
 * base class first, so the shared name, time and red point views are filled before the preview and
 * highlight are set.
 */
package bag.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreApproachViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class BagApproachViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {

    /**
     * Inflated with no parent. The init block is the first to touch rootView, which forces this
     * inflation and attaches the result.
     */
    private val binding by lazy { GalvavikStoreApproachViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context)) }

    private val rootView by lazy { binding.root }

    private val enterRoomView by lazy { binding.approachEnterRoomView }

    private val selectedBgImageView by lazy { binding.approachSelectedBgImageView }

    init {
        // This runs once per holder, so rebinding
        // never adds the view twice.
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        // An item with no effect list still reaches setData, with an empty list, so the view gets
        // new data on every bind.
        enterRoomView?.setData(
            GalvavikConfigSp.getUserInfo()?.name ?: "",
            goodBean.effect ?: emptyList(),
            goodBean.type
        )
        // Both branches set visibility, so a recycled holder whose new item is not in use drops
        // the highlight left by the previous item.
        if (goodBean.status == BagOptionType.USE.code) {
            selectedBgImageView?.visibility = View.VISIBLE
        } else {
            selectedBgImageView?.visibility = View.GONE
        }
    }
}
