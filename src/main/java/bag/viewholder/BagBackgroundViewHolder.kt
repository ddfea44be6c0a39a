/*
 * Shows a bag item as a background preview image with an in-use marker. Its lazily inflated layout
 * is attached once to the base holder's project area. Each bind first lets the base class fill the
 * shared name, time and red point views. It then loads the preview picture and sets the highlight
 * from the item status.
 */
package bag.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBackgroundViewholderBinding
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding

class BagBackgroundViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {

    /**
     * Inflated with no parent. It is first touched in init, which attaches its root to the project
     * area.
     */
    private val binding by lazy { GalvavikBagBackgroundViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context)) }

    private val rootView by lazy { binding.root }

    private val backgroundImageView by lazy { binding.backgroundImageView }

    private val selectedBgImageView by lazy { binding.backgroundSelectedBgImageView }

    init {
        // This is added once per holder, not per bind.
        getProjectShowLayout()?.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: BagGoodBean) {
        super.bind(goodBean)
        // The preview image is loaded only when previewImg is non-null; otherwise the view is cleared.
        backgroundImageView?.let { imageView ->
            val previewImg = goodBean.previewImg
            if (previewImg != null) {
                PictureLoader.loadPicture(previewImg, imageView)
            } else {
                imageView.setImageDrawable(null)
            }
        }
        // Setting visibility in both branches matters because holders are recycled. An item that
        // is not in use must clear a highlight left behind by an earlier item.
        if (goodBean.status == BagOptionType.USE.code) {
            selectedBgImageView?.visibility = View.VISIBLE
        } else {
            selectedBgImageView?.visibility = View.GONE
        }
    }
}
