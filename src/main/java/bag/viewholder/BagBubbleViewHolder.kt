/*
 * Shows a bag item as a chat bubble preview with an in-use marker. Its layout is inflated lazily
 * and attached once to the base holder's project area. Bind calls the base class first for the
 * shared fields. It then sets the highlight from the item status and passes the item's icon to the
 * bubble view.
 */
package bag.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagBubbleViewholderBinding

class BagBubbleViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {

    /**
     * Not attached on inflate. The init block adds its root, and that first access forces this
     * lazy inflation.
     */
    private val binding by lazy { GalvavikBagBubbleViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context)) }

    private val rootView by lazy { binding.root }

    private val bubbleViewParent by lazy { binding.bubbleViewParent }

    private val bubbleView by lazy { binding.bubbleView }

    private val selectedBgImageView by lazy { binding.bubbleSelectedBgImageView }

    init {
        // This is added once per holder, so rebinding
        // cannot stack copies.
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        // Only the USE status code shows the highlight and every other status hides it, so a
        // recycled holder never keeps a stale marker.
        if (goodBean.status == BagOptionType.USE.code) {
            selectedBgImageView?.visibility = View.VISIBLE
        } else {
            selectedBgImageView?.visibility = View.GONE
        }
        // When icon is null, setData is not called and the bubble is hidden for this bind.
        val icon = goodBean.icon
        if (icon != null) {
            bubbleView?.visibility = View.VISIBLE
            bubbleView?.setData(icon)
        } else {
            bubbleView?.visibility = View.GONE
        }
    }
}
