/*
 * Store row for mini-card effect goods that attaches its own layout to the base container. On bind
 * it shows up to two effect images plus the user's avatar. effect[0] goes into ivEffect and
 * effect[1] into ivEffectBackground, and any entries after the second are not shown.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreMiniCardEffectViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class MiniCardEffectViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    storeType: StoreType,
    storeItemClickCallBack: (StoreGoodBean?) -> Unit
) : BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {
    private val binding = GalvavikStoreMiniCardEffectViewholderBinding.inflate(
        LayoutInflater.from(
            viewBinding.root.context
        )
    )
    private val itemRoot: View = binding.root

    init {
        getContainer()?.addView(itemRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        // For effect [a, b], both views are made visible and loaded with a and b. For [a], only
        // ivEffect is shown and loaded.
        goodBean.effect?.takeIf { it.isNotEmpty() }?.let { plan ->
            if (plan.isNotEmpty()) {
                binding.ivEffect?.visibility=View.VISIBLE
                PictureLoader.loadPicture(data = plan[0], imageView = binding.ivEffect)
            }
            if (plan.size>1) {
                binding.ivEffectBackground?.visibility=View.VISIBLE
                PictureLoader.loadPicture(data = plan[1], imageView = binding.ivEffectBackground)
            } else {
                binding.ivEffectBackground?.visibility=View.GONE
            }
        }
        // The null or empty case hides both views. With one effect, ivEffectBackground is hidden
        // above.
        if (goodBean.effect.isNullOrEmpty()){
            binding.ivEffectBackground?.visibility=View.GONE
            binding.ivEffect?.visibility=View.GONE
        }
        // Loaded on every bind from the stored user's avatar, whatever the effect list holds.
        // flashAvatar is not consulted here.
        binding.ivAvatar?.loadAvatar(GalvavikConfigSp.userInfo?.avatar)
    }
}
