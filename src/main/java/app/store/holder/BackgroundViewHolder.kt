/*
 * Store row for background goods that attaches its own inflated layout to the base container so
 * that it fills the container. On bind, after the base class sets the name and price, it loads the
 * good's preview image into backgroundImageView through PictureLoader.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBackgroundViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.views.XShapeImageView

class BackgroundViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding, storeType: StoreType,
    storeItemClickCallBack: (StoreGoodBean?) -> Unit
) :
    BaseViewHolder(viewBinding, storeType, storeItemClickCallBack = storeItemClickCallBack) {
    /**
     * This initializer runs before the init block below, which is what lets that block attach
     * itemRoot to the container.
     */
    private val binding = GalvavikStoreBackgroundViewholderBinding.inflate(
        LayoutInflater.from(
            viewBinding.root.getContext()
        )
    )
    private val itemRoot: View = binding.getRoot()
    private val backgroundImageView: XShapeImageView? =
        binding.backgroundImageView

    /**
     * The base init has already bound the container.
     */
    init {
        getContainer()?.addView(itemRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        // A load is made only when both the image view and previewImg are non-null.
        backgroundImageView?.let { view ->
            goodBean.previewImg?.let { img ->
                PictureLoader.loadPicture(
                    data = img, imageView = view
                )
            }
        }
    }
}
