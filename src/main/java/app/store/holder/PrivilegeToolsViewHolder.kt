/*
 * Store row for privilege tool goods that attaches its own layout to the base container. On bind,
 * after the base class sets the name and price, it loads the entry at index 0 of the good's icon
 * into backgroundImageView.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStorePrivilegeToolsViewholderBinding

class PrivilegeToolsViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    storeType: StoreType,
    storeItemClickCallBack: (StoreGoodBean?) -> Unit
) :
    BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {
    private val binding = GalvavikStorePrivilegeToolsViewholderBinding.inflate(
        LayoutInflater.from(
            viewBinding.root.context
        )
    )
    private val itemRoot: View = binding.root

    /**
     * The base init has already bound the container.
     */
    init {
        getContainer()?.addView(itemRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        // A null icon falls back to an empty string, which is still passed to PictureLoader.
        var img = goodBean.icon?.get(0) ?: ""
        PictureLoader.loadPicture(data = img, imageView = binding.backgroundImageView)
    }
}
