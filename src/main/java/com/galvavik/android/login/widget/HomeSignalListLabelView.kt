/*
 * Inflates its label layout into itself once, at construction, and keeps the binding so that
 * setBackground can apply a drawable resource through it.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvavik.android.databinding.GalvavikItemHomeSignalLabelBinding

class HomeSignalListLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    private var binding = GalvavikItemHomeSignalLabelBinding.inflate(LayoutInflater.from(context), this, true)


    fun setBackground(resId: Int) {
        binding?.rootView?.setBackgroundResource(resId)
    }
}
