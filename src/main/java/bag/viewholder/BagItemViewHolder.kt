/*
 * Base holder for bag list rows. It binds the shared row views (name, remaining time, red point
 * and count) from the base binding, and it exposes the project area where subclasses attach their
 * own preview. Construction wires the views and then the click listener. Subclasses call bind
 * through super, which stores the current item for clicks. A click reports the item, clears its
 * new flag once, and passes the item to the callback.
 */
package bag.viewholder

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.ImageHelper
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.model.NewPropsEvent
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.widget.ui.view.GradientTextView
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView
import app.settings.AppCommonSp

abstract class BagItemViewHolder
    (
    viewBinding: GalvavikBagBaseViewholderBinding,
    private val bagType: BagType,
    private val bagItemClickCallBack: (BagGoodBean?) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var redPointView: ImageView? = null
    // lateinit, but assigned in bindViews during init, so it is set before getCountView can be
    // called.
    private lateinit var countView: GradientTextView
    private var projectView: ConstraintLayout? = null
    private var projectShowLayout: ConstraintLayout? = null
    private var nameView: LibxTextView? = null
    private var timeIconView: LibxImageView? = null
    private var leftTimeView: LibxTextView? = null
    private var goodBean: BagGoodBean? = null

    // Subclass init blocks run after this one, so getProjectShowLayout already returns the project
    // area when they add their views.
    init {
        bindViews(viewBinding)
        bindClickListener()
    }

    fun bindViews(viewBinding: GalvavikBagBaseViewholderBinding) {
        redPointView = viewBinding.redPoint
        projectView = viewBinding.projectView
        projectShowLayout = viewBinding.projectShowLayout
        nameView = viewBinding.name
        timeIconView = viewBinding.timeIv
        leftTimeView = viewBinding.leftTime
        countView = viewBinding.countView
        // Absolute RIGHT and LEFT are used instead of START and END, so the alignment follows this
        // flag and not the view's layout direction.
        if (AppCommonSp.isArabicLanguage) {
            viewBinding.leftTime.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            viewBinding.leftTime.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
    }

    fun bindClickListener() {
        itemView.setOnClickFunction {
            onItemClick(it)
        }
    }

    // goodBean is null until the first bind. A click before then reports null values and passes
    // null to the callback.
    private fun onItemClick(view: View) {
        AppEventReporter.reportResourceClick(goodBean?.classify, goodBean?.id)
        // The first click on a new item clears its red point
        goodBean?.let {
            // Clearing new on the bean keeps the red point hidden on later binds of the same bean.
            // The stored tip is removed, and an event with an empty list is posted.
            if (it.new) {
                it.new = false
                redPointView?.visibility = View.GONE
                GalvavikBizMkv.removePropRedTipById(it.id)
                EventBusProxy.post(NewPropsEvent(emptyList()))
            }
        }
        bagItemClickCallBack.invoke(goodBean)
    }

    protected fun getCountView(): GradientTextView? {
        return countView
    }

    // Stores the bean for onItemClick and as the item tag. It may also overwrite leftTimeDesc on
    // the bean itself.
    open fun bind(goodBean: BagGoodBean) {
        itemView.tag = goodBean
        this.goodBean = goodBean
        nameView?.text = goodBean.name
        goodBean?.rebateCardShowInfo?.let {
            if (!TextUtils.isEmpty(it.leftTimeDesc)) {
                goodBean.leftTimeDesc = it.leftTimeDesc ?: ""
            }
        }
        // This check runs after rebateCardShowInfo, so when both infos have a non-empty
        // leftTimeDesc, the instant one wins. Empty descriptions leave the bean's existing value
        // unchanged.
        if (goodBean?.instantConsumableShowInfo != null) {
            goodBean.instantConsumableShowInfo?.let {
                if (!TextUtils.isEmpty(it.leftTimeDesc)) {
                    goodBean.leftTimeDesc = it.leftTimeDesc ?: ""
                }
            }
        }
        if (goodBean.leftTimeDesc.isEmpty()) {
            timeIconView?.visibility = View.GONE
            leftTimeView?.visibility = View.GONE
        } else {
            timeIconView?.visibility = View.VISIBLE
            leftTimeView?.visibility = View.VISIBLE
            leftTimeView?.text = goodBean.leftTimeDesc
        }
        // The color and icon pair is set on every bind, so a recycled row never keeps the remind
        // styling from an earlier item.
        if (goodBean.leftRemind) {
            leftTimeView?.setTextColor(ResourceUtils.getColor(StringIds.leftTimeRemindColor))
            ImageHelper.loadResource(timeIconView, AppResourceIds.leftTimeRemindIcon)
        } else {
            leftTimeView?.setTextColor(ResourceUtils.getColor(StringIds.leftTimeNormalColor))
            ImageHelper.loadResource(timeIconView, AppResourceIds.leftTimeNormalIcon)
        }
        if (goodBean.new) {
            redPointView?.visibility = View.VISIBLE
        } else {
            redPointView?.visibility = View.GONE
        }
    }

    protected fun getProjectShowLayout(): ConstraintLayout? {
        return projectShowLayout
    }
}
