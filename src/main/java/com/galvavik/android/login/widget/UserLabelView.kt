/*
 * Label chip with a title and an icon, filled from either a UserResourceModel or a LantaRenTag.
 * Both binders set the text, load the image and copy the selected flag onto the inner rootView's
 * selected state. setBackground and setMargin then adjust that same inner view, not this
 * FrameLayout.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.base.image.loader.PictureLoader
import com.galvavik.android.databinding.GalvavikItemUserLabelBinding
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.room.bean.LantaRenTag

class UserLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var binding: GalvavikItemUserLabelBinding? = null

    init {
        binding = GalvavikItemUserLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindUserResource(data: UserResourceModel) {
        binding?.ivTitle?.text = data.name
        PictureLoader.loadImage(data.fid, binding?.ivIcon)
        // The selected state lets a state-list background or color on rootView show the choice.
        binding?.rootView?.isSelected = data.selected
    }

    fun bindLantaRenTag(data: LantaRenTag) {
        binding?.ivTitle?.text = data.tag_name
        PictureLoader.loadImage(data.tag_image, binding?.ivIcon)
        binding?.rootView?.isSelected = data.selected
    }

    /**
     * Takes a drawable resource id and applies it to the inner rootView. This is an overload by
     * parameter type, not an override of View.setBackground.
     */
    fun setBackground(source: Int){
        binding?.rootView?.setBackgroundResource(source)
    }

    /**
     * Sets the end and top margins to the same value, only when rootView's params are
     * LinearLayout.LayoutParams. Otherwise nothing changes. The fields are changed in place, so
     * they take effect at the next layout pass.
     */
    fun setMargin(margin:Int) {
        (binding?.rootView?.layoutParams as? LinearLayout.LayoutParams)?.marginEnd = margin
        (binding?.rootView?.layoutParams as? LinearLayout.LayoutParams)?.topMargin = margin
    }



}
