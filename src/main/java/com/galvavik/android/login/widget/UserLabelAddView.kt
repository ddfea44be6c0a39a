/*
 * Inflates a fixed "add" label layout into an XFrameLayout when the view is built. It takes its
 * default feature from FeatureDefaults and has no data binding methods.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ixvanix.FeatureDefaults
import com.galvavik.android.databinding.GalvavikItemUserLabelAddBinding
import com.galvavik.android.views.XFrameLayout

class UserLabelAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : XFrameLayout(context, attrs) {

    private var binding: GalvavikItemUserLabelAddBinding? = null

    /**
     * Returns whatever FeatureDefaults gives for this view, not a fixed value.
     */
    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    init {
        binding = GalvavikItemUserLabelAddBinding.inflate(LayoutInflater.from(context), this, true)
    }


}
