/*
 * A scroll view that can cap its own height through android:maxHeight, read once in the
 * constructor. Its feature hooks all hand off to FeatureDefaults.
 */
package com.base.widget.view

import android.content.Context
import android.util.AttributeSet
import ixvanix.AspectRatio
import ixvanix.FeatureDefaults
import ixvanix.FeatureView
import ixvanix.PercentLayoutHelper
import libx.android.design.core.abs.AbsScrollView

class AdaptiveScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsScrollView(context, attrs), FeatureView {

    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        // Gives 0 when the attribute is absent, and 0 turns the cap off.
        maxHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
        FeatureView.FeatureAttributes.applyFeatureAttributes(context, attrs, this)
    }

    override fun handleFeatures(feature: Int, args: AttributeSet) =
        FeatureDefaults.onAttributeUnhandled(this, feature, args)

    override fun applyFeatures(aspectRatio: AspectRatio?, percentHelper: PercentLayoutHelper?) =
        FeatureDefaults.applyNoOp(this, aspectRatio, percentHelper)

    override fun getDefaultFeaturing() =
        FeatureDefaults.getDefaultFeature(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only a height that is not EXACTLY is capped. For example, under AT_MOST 800 with content
        // measuring 1200 and maxHeight 500, the view is measured 500 tall and scrolls the rest,
        // while an exact 800 stays 800.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            if (maxHeight > 0 && measuredHeight > maxHeight) {
                setMeasuredDimension(measuredWidth, maxHeight)
            }
        }
    }
}
