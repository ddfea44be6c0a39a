package com.base.image.loader

import android.widget.ImageView

/**
 * Shows the app's own drawables in image views, as ImageHelper does.
 */
object LocalImageLoader {

    @JvmStatic
    fun loadResource(imageView: ImageView?, resId: Int) = ImageHelper.setImageResource(imageView, resId)

    @JvmStatic
    fun loadDrawableRes(imageView: ImageView?, resId: Int) = ImageHelper.setImageResource(imageView, resId)
}
