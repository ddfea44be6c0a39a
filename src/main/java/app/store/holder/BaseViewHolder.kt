/*
 * Shared base for store rows. Construction caches the common views from the shared row binding and
 * installs a click listener, and subclasses add their own layouts into the container returned by
 * getContainer. bind records the good, stores it in the item view's tag, and fills in the name and
 * the first plan's price. Subclasses call super.bind before drawing their own preview.
 */
package app.store.holder

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView

abstract class BaseViewHolder(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    private val storeType: StoreType,
    private val storeItemClickCallBack: (StoreGoodBean?) -> Unit,
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var redPoint: ImageView? = null
    private var projectView: ConstraintLayout? = null
    private var projectShowLayout: ConstraintLayout? = null
    private var contentView: LibxTextView? = null
    private var coinIcon: LibxImageView? = null
    private var coinNumberView: LibxTextView? = null

    private var goodBean: StoreGoodBean? = null

    /**
     * Runs before any subclass property initializer or init block, which is why subclasses can
     * already use getContainer there.
     */
    init {
        bindViews(viewBinding)
        setupClickListener()
    }

    protected fun getContainer(): ConstraintLayout? = projectShowLayout

    fun setupClickListener() {
        // The listener reads goodBean at click time, so it reports the latest bound good, or null
        // if the row was clicked before the first bind.
        itemView.setOnClickFunction {
            storeItemClickCallBack.invoke(goodBean)
        }
    }

    fun bindViews(viewBinding: GalvavikStoreBaseViewholderBinding) {
        this.redPoint = viewBinding.redPoint
        this.projectView = viewBinding.projectView
        this.projectShowLayout = viewBinding.projectShowLayout
        this.contentView = viewBinding.content
        this.coinIcon = viewBinding.coinIv
        this.coinNumberView = viewBinding.coinNumber
    }

    /**
     * Only the first price plan is shown. With a null or empty plan, the price text is left
     * empty.
     */
    open fun bind(goodBean: StoreGoodBean) {
        itemView.tag = goodBean
        this.goodBean = goodBean
        contentView?.text = goodBean.name
        // Reset first so a recycled row does not keep the previous good's price. For example, a
        // first-plan price of 120 is shown as "120".
        coinNumberView?.text = ""
        goodBean.pricePlan?.takeIf { it.isNotEmpty() }?.let { plan ->
            coinNumberView?.text = plan[0]?.price.toString()
        }
    }
}
