/*
 * Shows a ring store item by inflating the ring layout into the base holder's container and, on
 * each bind, loading the item's first effect URL as a picture after the base holder has bound the
 * shared parts.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreRingViewholderBinding

class StoreRingViewHolder(viewBinding: GalvavikStoreBaseViewholderBinding, storeType: StoreType, storeItemClickCallBack: ((StoreGoodBean?) -> Unit)): BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {

    private var ringBinding: GalvavikStoreRingViewholderBinding? = null
    private var rootView: View? = null

    init {
        ringBinding = GalvavikStoreRingViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rootView = ringBinding?.root
        getContainer()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        // An item with no effects passes an empty string to PictureLoader.
        ringBinding?.ringImageView?.let { PictureLoader.loadImage(goodBean.effect?.getOrNull(0) ?: "", it) }
    }
}
