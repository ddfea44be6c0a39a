/*
 * Shows one store price plan as a tile in a RecyclerView and reports taps to the list.
 * Construction sizes the tile from the screen width and saves its inflated start margin. bind then
 * shows either a permanent tile or a timed tile, never both, and takes the selection from the plan
 * itself, so the list must rebind after changing it.
 */
package app.store.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.store.model.StorePricePlanBean
import com.galvavik.android.databinding.GalvavikStorePriceRecycleviewViewholderBinding
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView

/**
 *    desc   : 价格列表
 */
class StorePriceViewHolder(viewBinding: GalvavikStorePriceRecycleviewViewholderBinding, storeGoodsPriceItemClickCallBack: ((hasSelectedPosition: Int, price: Int) -> Unit)) : RecyclerView.ViewHolder(viewBinding.root) {

    private var priceItemLayout: ConstraintLayout? = null
    private var goodsTime:LibxTextView? = null
    private var coinNumber:LibxTextView? = null
    private var selectedBgImageView: LibxImageView? = null

    private var priceItemLayoutOther: ConstraintLayout? = null
    private var goodsTimeOther:LibxTextView? = null
    private var coinNumberOther:LibxTextView? = null
    private var selectedBgImageViewOther: LibxImageView? = null

    private val clickCallback: ((hasSelectedPosition: Int, price: Int) -> Unit) = storeGoodsPriceItemClickCallBack

    /**
     * Width in pixels of one timed tile: three tiles share the screen width after 88dp of spacing
     * is taken off.
     */
    private var  itemWidth : Int = 0 ;
    private var itemHeight : Int = 0 ;
    /**
     * Start margin of the timed tile as inflated, saved so bind can undo the wider first-item
     * margin on a reused holder.
     */
    private var defaultMarginStart : Int = 0 ;


    init {
        // Example: if dpToPx(88f) gives 264 on a 1080 px screen, each tile is (1080 − 264) / 3 =
        // 272 px wide and 272 × 82 / 96 = 232 px high after integer division.
        itemWidth =  (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(88f)) / 3 ;
        itemHeight = itemWidth * 82 / 96 ;
        initViews(viewBinding)
    }

    fun initViews(viewBinding: GalvavikStorePriceRecycleviewViewholderBinding) {
        priceItemLayout = viewBinding.priceItemLayout
        selectedBgImageView = viewBinding.selectedBgImageView
        goodsTime = viewBinding.goodsTime
        coinNumber = viewBinding.coinNumber

        // The cast requires the timed tile to sit inside a ConstraintLayout; the permanent tile
        // keeps its inflated size.
        val params  = priceItemLayout?.layoutParams as ConstraintLayout.LayoutParams

        params.width = itemWidth
        params.height= itemHeight
        defaultMarginStart = params.marginStart

        priceItemLayoutOther = viewBinding.priceItemLayoutOther
        selectedBgImageViewOther = viewBinding.selectedBgImageViewOther
        goodsTimeOther = viewBinding.goodsTimeOther
        coinNumberOther = viewBinding.coinNumberOther


        priceItemLayout?.visibility = View.VISIBLE
        priceItemLayoutOther?.visibility =View.GONE
    }

    fun bind(storePricePlanBean: StorePricePlanBean, priceIndex: Int, count :Int , subTab :String ) {
        itemView.tag = storePricePlanBean

        // The listener is replaced on each bind, so the position and price it reports match the
        // plan bound last, even after the holder is reused.
        itemView.setOnClickFunction {
            clickCallback.invoke(priceIndex, storePricePlanBean.price)
        }

        // Permanent plans hide the timed tile and show a fixed label instead of a duration.
        if(storePricePlanBean.isPermanent){
            priceItemLayout?.visibility = View.GONE
            priceItemLayoutOther?.visibility =View.VISIBLE
            goodsTimeOther?.text = ResourceUtils.getString(ResourceIds3.permanentLabel)

            coinNumberOther?.text = storePricePlanBean.price.toString()

            // Holders are reused, so the highlight image and text colour are set in both branches
            // rather than only when selected.
            if (storePricePlanBean.select) {
                selectedBgImageViewOther?.visibility = View.VISIBLE
                goodsTimeOther?.setTextColor(ResourceUtils.getColor(StringIds.selectedTextColor))
            } else {
                selectedBgImageViewOther?.visibility = View.GONE
                goodsTimeOther?.setTextColor(ResourceUtils.getColor(StringIds.normalTextColor))
            }

        }else{
            priceItemLayout?.visibility = View.VISIBLE
            priceItemLayoutOther?.visibility =View.GONE

            // The duration text joins the scope and the unit label with a space, label first when
            // AppCommonSp reports Arabic and number first otherwise; scope 30 gives 30 then the
            // label.
            val scopeUnit = storePricePlanBean.scopeUnit
            val scopeText = if (scopeUnit == 0) {
                if (AppCommonSp.isArabicLanguage()) {
                    "${ResourceUtils.getString(ResourceIds3.scopeUnitLabel)} ${storePricePlanBean.scope}"
                } else {
                    "${storePricePlanBean.scope} ${ResourceUtils.getString(ResourceIds3.scopeUnitLabel)}"
                }

            } else {
                if (AppCommonSp.isArabicLanguage()) {
                    "${ResourceUtils.getString(ResourceIds3.scopeUnitLabel)} ${storePricePlanBean.scope}"
                } else {
                    "${storePricePlanBean.scope} ${ResourceUtils.getString(ResourceIds3.scopeUnitLabel)}"
                }

            }
            goodsTime?.text = scopeText
            coinNumber?.text = storePricePlanBean.price.toString()

            //是否选中
            if (storePricePlanBean.select) {
                selectedBgImageView?.visibility = View.VISIBLE
                goodsTime?.setTextColor(ResourceUtils.getColor(StringIds.selectedTextColor))
            } else {
                selectedBgImageView?.visibility = View.GONE
                goodsTime?.setTextColor(ResourceUtils.getColor(StringIds.normalTextColor))

            }

            //设置Margin
            if (priceIndex==0 && count > 3){
                val  params = priceItemLayout?.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = ResourceUtils.dpToPx(32f)
            } else {
                val  params = priceItemLayout?.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = defaultMarginStart
            }

        }

    }


}
