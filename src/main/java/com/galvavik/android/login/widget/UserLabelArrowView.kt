/*
 * Arrow label on an XFrameLayout. It inflates its layout when the view is built, takes its default
 * feature from FeatureDefaults, and switches its icon between the up and down drawables.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ixvanix.FeatureDefaults
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemUserLabelArrowBinding
import com.galvavik.android.views.XFrameLayout

class UserLabelArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : XFrameLayout(context, attrs) {
    private var binding: GalvavikItemUserLabelArrowBinding? = null

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    init {
        binding = GalvavikItemUserLabelArrowBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * true selects the up-arrow drawable and false the down one. The image is replaced on every
     * call.
     */
    fun setArrowDirection(up: Boolean) {
        binding?.ivIcon?.setImageResource(if (up) AppResourceIds.icArrowUp else AppResourceIds.icArrowDown)
    }


}
