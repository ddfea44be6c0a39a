/*
 * Base list cell for store goods: at construction it grabs the shared layout's views and sets up a
 * row-wide tap, and each bind shows the good's name and first price. A tap passes whatever bean
 * was most recently bound to storeItemClickCallBack, so it passes null if the cell was never
 * bound. Subclasses add their own content to projectShowLayout and read goodBean.
 */
package com.galvavik.android.commercialization.store.viewholder

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setClickAction
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView

abstract class StoreFragmentBaseViewHolder constructor(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    private val storeType: StoreType,
    val storeItemClickCallBack: ((StoreGoodBean?) -> Unit),
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Null until the first bind, and replaced on every rebind of a recycled holder.
     */
    protected var goodBean: StoreGoodBean? = null
        private set

    private var redPointView: ImageView? = null

    private var projectView: ConstraintLayout? = null

    /**
     * Subclasses add their own views to this container; its setter is private.
     */
    protected var projectShowLayout: ConstraintLayout? = null
        private set

    private var contentView: LibxTextView? = null


    private var coinIcon: LibxImageView? = null
    private var coinNumberView: LibxTextView? = null

    init {
        bindViews(viewBinding)
        initClickEvent()
    }

    fun bindViews(viewBinding: GalvavikStoreBaseViewholderBinding) {
        redPointView = viewBinding.redPoint
        projectView = viewBinding.projectView
        projectShowLayout = viewBinding.projectShowLayout

        contentView = viewBinding.content

        coinIcon = viewBinding.coinIv
        coinNumberView = viewBinding.coinNumber
    }


    open fun bind(goodBean: StoreGoodBean) {
        // Storing the bean as the view tag lets code holding only the item view find its good.
        itemView.tag = goodBean
        this.goodBean = goodBean

        contentView?.text = goodBean.name

        // Only the first price plan is shown; with a null or empty list the coin text is left
        // empty.
        coinNumberView?.text = ""
        goodBean.pricePlan?.let {
            if (it.isNotEmpty()) {
                coinNumberView?.text = goodBean.pricePlan?.get(0)?.price.toString()
            }
        }
    }

    fun initClickEvent() {
        // The lambda reads goodBean at tap time, so a recycled holder reports its latest bound
        // bean, not the one present when the listener was set.
        itemView.setClickAction {
            storeItemClickCallBack.invoke(this@StoreFragmentBaseViewHolder.goodBean)
        }
    }
}
