/*
 * Shows a bag item as a label. It loads the item's first icon into the background image and sets
 * the name text. For Arabic it mirrors the background horizontally.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.databinding.GalvavikItemUserGloryLabelBinding

class UserGloryLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var binding: GalvavikItemUserGloryLabelBinding? = null

    init {
        binding = GalvavikItemUserGloryLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null bean leaves the view as it is, keeping whatever was bound before.
     */
    fun bind(data: BagGoodBean?) {
        data?.let {
            // If icon is null or empty, an empty string is passed to PictureLoader.
            PictureLoader.loadImage(data.icon?.firstOrNull() ?: "", binding?.ivBackground)
            binding?.tvName?.text = data.name

            // Both branches set rotationY, so a reused view never keeps a flip from an earlier
            // bind.
            if (AppCommonSp.isArabicLanguage()) {
                binding?.ivBackground?.rotationY = 180f
            } else {
                binding?.ivBackground?.rotationY = 0f
            }

        }
    }

}
