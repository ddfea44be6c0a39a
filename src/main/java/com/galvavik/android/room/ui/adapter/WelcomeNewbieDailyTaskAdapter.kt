/*
 * Fills one list row per newbie daily task item: it loads the background image, mirrors it for
 * Arabic, sets the texts, tints the title and progress bar with a two-color gradient, sizes the
 * progress bar by current over total, and places the plus sign by language. Tapping the row's view
 * button passes the row's item to the optional callback given to the constructor.
 */
package com.galvavik.android.room.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.ItemWelcomeNewbieDailyTaskBinding
import com.galvavik.android.room.bean.WelcomeNewbieDailyTaskItem
import libx.android.common.CommonLog
import app.settings.AppCommonSp

class WelcomeNewbieDailyTaskAdapter(
    private val context: Context,
    list: List<WelcomeNewbieDailyTaskItem>,
    private val callback: ((WelcomeNewbieDailyTaskItem) -> Unit)?
) : BindingAdapter<ItemWelcomeNewbieDailyTaskBinding, WelcomeNewbieDailyTaskItem>(context, list) {
    /**
     * Does nothing when no callback was supplied.
     */
    private fun dispatchClick(welcomeNewbieDailyTaskItem: WelcomeNewbieDailyTaskItem, view: View) {
        callback?.invoke(welcomeNewbieDailyTaskItem)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(viewBinding: ItemWelcomeNewbieDailyTaskBinding, dataItem: WelcomeNewbieDailyTaskItem, position: Int) {
        PictureLoader.displayFrescoImage(dataItem.background, viewBinding.ivBg, ScalingUtils.ScaleType.FIT_XY, ImageSourceType.LARGE_IMAGE)
        // Both branches set scaleX, so the mirroring always matches the current language setting.
        viewBinding.ivBg.scaleX = if (AppCommonSp.isArabicLanguage) -1f else 1f
        viewBinding.tvTitle.text = dataItem.title
        viewBinding.tvDesc.text = dataItem.desc
        // Color.parseColor throws on a malformed color string; catching it yields null, so one bad
        // color skips the gradient instead of failing the whole bind.
        val beginColor: Int? = try {
            Color.parseColor(dataItem.beginColor)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
        val endColor: Int? = try {
            Color.parseColor(dataItem.endColor)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
        // The gradient is applied only when both colors parse. The progress background is
        // recolored only if it really is a GradientDrawable, because the safe cast gives null
        // otherwise.
        if (beginColor != null && endColor != null) {
            viewBinding.tvTitle.setGradientColors(beginColor, endColor, true)
            val gradientDrawable = viewBinding.progressTaskNewbie.background as? GradientDrawable
            gradientDrawable?.setColors(intArrayOf(beginColor, endColor))
        }
        // For example, current 3 and total 10 give 0.3. With total 0 and a positive current, the
        // result is Infinity, which the clamp below caps at full width.
        val current = dataItem.current.toFloat() / dataItem.total
        if (current == 0.0f) {
            viewBinding.progressTaskNewbie.visibility = View.GONE
        } else {
            val progressView = viewBinding.progressTaskNewbie
            progressView.visibility = View.VISIBLE
            // The width is a fraction of the constraint width: a ratio of 0.005 is raised to 0.02,
            // and 1.5 is capped at 1.
            val layoutParams = progressView.layoutParams as ConstraintLayout.LayoutParams
            // Keep a minimal visible width, never beyond the full width
            layoutParams.matchConstraintPercentWidth = Math.min(Math.max(current, 0.02f), 1f)
            // Assigning layoutParams again makes the view request layout with the new percentage.
            progressView.layoutParams = layoutParams
        }
        // In Arabic the plus sign follows the number, so current 5 shows "5+" instead of "+5".
        if (AppCommonSp.isArabicLanguage) {
            viewBinding.tvValueProgressCurrentTaskNewbie.text = "${dataItem.current}+"
            viewBinding.tvValueProgressTargetTaskNewbie.text = "${dataItem.total}+"
        } else {
            viewBinding.tvValueProgressCurrentTaskNewbie.text = "+${dataItem.current}"
            viewBinding.tvValueProgressTargetTaskNewbie.text = "+${dataItem.total}"
        }
        // Only currencyType 1 picks the first icon. Any other value falls back to the default icon
        // for both target and current.
        if (dataItem.currencyType == 1) {
            viewBinding.ivDiamondTargetTaskNewbie.setImageResource(AppResourceIds.currencyTypeOneIcon)
            viewBinding.ivDiamondCurrentTaskNewbie.setImageResource(AppResourceIds.currencyTypeOneIcon)
        } else {
            viewBinding.ivDiamondTargetTaskNewbie.setImageResource(AppResourceIds.defaultCurrencyIcon)
            viewBinding.ivDiamondCurrentTaskNewbie.setImageResource(AppResourceIds.defaultCurrencyIcon)
        }
        // The handler is set on every bind with this item, so a tap reports the item that is
        // shown.
        setOnClickFunction(viewBinding.tvView) { view ->
            dispatchClick(dataItem, view)
        }
    }
}
