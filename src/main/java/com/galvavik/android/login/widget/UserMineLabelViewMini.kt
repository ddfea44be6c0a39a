/*
 * Inflates the mini label layout into this frame and fills it from a UserResourceModel with the
 * name, the icon loaded from fid and an enabled state taken from selected. Unlike the full label,
 * bindData leaves the background unchanged; callers set it through setBackground.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.base.image.loader.PictureLoader
import com.galvavik.android.databinding.GalvavikItemUserMineLabelMiniBinding
import com.galvavik.android.login.model.UserResourceModel

/**
 * 我的-个人标签
 */
class UserMineLabelViewMini @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    private var mBinding: GalvavikItemUserMineLabelMiniBinding? = null

    init {
        mBinding =
            GalvavikItemUserMineLabelMiniBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(data: UserResourceModel) {
        mBinding?.ivTitle?.text = data.name

        PictureLoader.loadPicture(data.fid,mBinding?.ivIcon)

        mBinding?.rootView?.isEnabled = data.selected

    }

    /**
     * Takes a drawable resource id and applies it as the root view's background.
     */
    fun setBackground(source: Int) {
        mBinding?.rootView?.setBackgroundResource(source)
    }

}
