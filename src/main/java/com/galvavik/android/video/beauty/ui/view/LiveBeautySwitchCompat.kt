/*
 * Switch that tints its thumb and track by checked state, using colors looked up through getColor,
 * and logs any failure during tinting instead of throwing it.
 */
package com.galvavik.android.video.beauty.ui.view

import colorutil.getColor
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.galvavik.android.sys.AppLog
import com.galvavik.android.StringIds
import com.widget.ui.view.MixSwitchCompat

class LiveBeautySwitchCompat: MixSwitchCompat {


    /**
     * These mirror the standard View constructors, so the widget can be built in code or inflated
     * from XML.
     */
    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)


    override fun applyTintColors(isEnable: Boolean) {
        try {

            // Entries are matched in order: the checked entry must come first, and the empty state
            // array matches anything, so it supplies the unchecked color.
            DrawableCompat.setTintList(thumbDrawable, ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(getColor(StringIds.thumbChecked), getColor(StringIds.thumbUnchecked)),
            ))

            DrawableCompat.setTintList(trackDrawable, ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(getColor(StringIds.trackChecked), getColor(StringIds.trackUnchecked)),
            ))

        } catch (err: Throwable) {
            AppLog.error(err)
        }
    }

}
