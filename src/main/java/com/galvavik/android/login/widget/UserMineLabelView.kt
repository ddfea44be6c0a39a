/*
 * Inflates a label layout into this frame at construction and fills it from a UserResourceModel:
 * the name as text, the icon loaded from fid, and the root view enabled and given the selected or
 * normal background according to selected. bindData can be called again to rebind the same view.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.base.image.loader.PictureLoader
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemUserMineLabelBinding
import com.galvavik.android.login.model.UserResourceModel

/**
 * 我的-个人标签
 */
class UserMineLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
    private var mBinding: GalvavikItemUserMineLabelBinding? = null

    init {
        mBinding = GalvavikItemUserMineLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun bindData(data: UserResourceModel) {
        mBinding?.ivTitle?.text = data.name

        PictureLoader.loadPicture(data.fid, mBinding?.ivIcon)

        // Enabled state and background both follow selected, so an unselected label is also
        // disabled.
        mBinding?.rootView?.isEnabled = data.selected
        if (data.selected) {
            mBinding?.rootView?.setBackgroundResource(AppResourceIds.labelBackgroundSelected)
        } else {
            mBinding?.rootView?.setBackgroundResource(AppResourceIds.labelBackgroundNormal)
        }
    }

}
