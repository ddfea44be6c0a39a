/*
 * Store row for approach goods that inflates its own layout into the container the base class
 * cached from the shared row binding. Each bind first lets BaseViewHolder fill the name and price.
 * It then passes the user name from GalvavikConfigSp, the good's effect list and its type to
 * ApproachEnterRoomView.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.commercialization.ui.ApproachEnterRoomView
import com.galvavik.android.databinding.GalvavikStoreApproachViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class ApproachViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    storeType: StoreType,
    storeItemClickCallBack: (StoreGoodBean?) -> Unit
) : BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {

    /**
     * Inflated with no parent and attached by the init block below, which must stay after this
     * initializer because Kotlin runs initializers and init blocks in declaration order.
     */
    private val binding = GalvavikStoreApproachViewholderBinding.inflate(
        LayoutInflater.from(viewBinding.root.context)
    )
    private val itemRoot: View = binding.root
    private val approachEnterRoomView: ApproachEnterRoomView? = binding.approachEnterRoomView

    /**
     * The base init has already run bindViews, so the container is set.
     */
    init {
        getContainer()?.addView(itemRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(goodBean: StoreGoodBean) {
        super.bind(goodBean)
        approachEnterRoomView?.let { view ->
            val userName = GalvavikConfigSp.userInfo?.name.orEmpty()
            val iconList = goodBean.effect.orEmpty()
            view.setData(userName, iconList, goodBean.type)
        }
    }
}
