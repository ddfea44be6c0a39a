/*
 * Base row holder for the bag list, meant to be subclassed. Its constructor first collects the
 * shared views from the base binding and then installs the row click handler. bindGood fills in
 * the name, the remaining-time row, the expiry colour and icon, and the red point, and remembers
 * the good for the click handler. Subclasses put their own content into projectShowLayout and
 * override bindGood, calling super so the stored good stays current.
 */
package com.galvavik.android.commercialization.bag.viewholder

import com.base.image.loader.ImageHelper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.widget.ui.view.GradientTextView
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView
import direction.LayoutDirectionHelper

/**
 * Subclasses reach the shared views through protected getters with private setters, so they can
 * read them but cannot replace them.
 */
abstract class BagFragmentBaseViewHolder constructor(
    viewBinding: GalvavikBagBaseViewholderBinding,
    private val bagType: BagType,
    val bagItemClickCallBack: (good: BagGoodBean?) -> Unit,
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * This is the good from the last bindGood call, and it stays null until the first bind; the
     * click handler reads it at click time through getGoodBean.
     */
    private var currentGood: BagGoodBean? = null
    protected var redPointView: ImageView? = null
        private set
    private var projectView: ConstraintLayout? = null
    protected var projectShowLayout: ConstraintLayout? = null
        private set
    protected var countView: GradientTextView? = null
        private set
    private var nameView: LibxTextView? = null
    private var timeIcon: LibxImageView? = null
    private var leftTimeView: LibxTextView? = null

    protected fun getGoodBean(): BagGoodBean? {
        return currentGood
    }

    /**
     * This runs in the superclass constructor, so subclass init blocks can already use
     * projectShowLayout and the other shared views.
     */
    init {
        bindViews(viewBinding)
        initClickEvent()
    }

    fun bindViews(viewBinding: GalvavikBagBaseViewholderBinding) {
        redPointView = viewBinding.redPoint
        projectView = viewBinding.projectView
        projectShowLayout = viewBinding.projectShowLayout
        nameView = viewBinding.name
        timeIcon = viewBinding.timeIv
        leftTimeView = viewBinding.leftTime
        countView = viewBinding.countView

        // Align the remaining time to the reading direction
        if (LayoutDirectionHelper.isRtl()) {
            viewBinding.leftTime.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            viewBinding.leftTime.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The good is stored both as itemView.tag and in currentGood.
     */
    open fun bindGood(goodBean: BagGoodBean) {
        itemView.tag = goodBean
        currentGood = goodBean
        nameView?.text = goodBean.name
        // An empty leftTimeDesc hides both the icon and the text, and the text is only rewritten
        // when it is non-empty.
        if (goodBean.leftTimeDesc.isEmpty()) {
            timeIcon?.visibility = View.GONE
            leftTimeView?.visibility = View.GONE
        } else {
            timeIcon?.visibility = View.VISIBLE
            leftTimeView?.visibility = View.VISIBLE
            leftTimeView?.text = goodBean.leftTimeDesc
        }
        // The colour and icon are set on every bind, even when the row is hidden, so a recycled
        // view never keeps the styling of its previous good.
        if (goodBean.leftRemind) {
            leftTimeView?.setTextColor(ResourceUtils.getColor(R.color.cb8b3b))
            ImageHelper.setImageRes(timeIcon, R.drawable.ic_vip_expiring)
        } else {
            leftTimeView?.setTextColor(ResourceUtils.getColor(R.color.c868686))
            ImageHelper.setImageRes(timeIcon, R.drawable.ic_vip_not_overdue)
        }
        // Both branches set the visibility, so a recycled row never shows a stale red point.
        if (goodBean.new) {
            redPointView?.visibility = View.VISIBLE
        } else {
            redPointView?.visibility = View.GONE
        }
    }

    /**
     * The first click on a new good clears its red point and drops its new-prop red tip by id. The
     * callback then always runs, and gets null if nothing was bound yet.
     */
    fun initClickEvent() {
        itemView.setClickAction {
            // The flag is cleared on the bean itself, so a later rebind of the same bean keeps the
            // red point hidden.
            if (getGoodBean()?.new == true) {
                getGoodBean()?.new = false
                redPointView?.visibility = View.GONE
                GalvavikBizMkv.removePropRedTipById(getGoodBean()?.id)
            }
            bagItemClickCallBack(getGoodBean())
        }
    }
}
