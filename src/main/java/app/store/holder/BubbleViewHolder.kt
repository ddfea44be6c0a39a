/*
 * Store row for chat-bubble goods that adds its own inflated layout to the base container. On each
 * bind, after the base class sets the name and price, it shows the good's icon in
 * StoreAndBagRoomChatBubbleView, or hides the bubble when the icon is null.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreBubbleViewholderBinding

class BubbleViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    storeType: StoreType, storeItemClickCallBack: (StoreGoodBean?) -> Unit
) : BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {
    /**
     * Inflated without a parent and attached by the init block below, which must follow this
     * initializer because Kotlin runs them in declaration order.
     */
    private val binding =
        GalvavikStoreBubbleViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
    private val itemRoot: View = binding.root
    private val bubbleParent: ConstraintLayout? = binding.bubbleViewParent
    private val bubbleView: StoreAndBagRoomChatBubbleView? = binding.bubbleView

    init {
        // The base init has already bound the container.
        getContainer()?.addView(itemRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        // A null icon skips setData, so the bubble is hidden rather than left from the previous bind.
        bubbleView?.visibility = if (goodBean.icon == null) View.INVISIBLE else View.VISIBLE
        goodBean.icon?.let { icon ->
            bubbleView?.setData(icon)
        }
    }
}
