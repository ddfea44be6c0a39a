package com.base.image.loader

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Shows the app's own drawables and bitmaps in image views. A null view is skipped, and resource
 * id 0 clears the image.
 */
object ImageHelper {

    @JvmStatic
    fun setImageResource(imageView: ImageView?, resId: Int) {
        imageView ?: return
        try {
            imageView.setImageResource(resId)
        } catch (t: Throwable) {
            // a drawable that cannot be inflated leaves the view as it was
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun setImageRes(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun setImageResId(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun setResource(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun showResource(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadResource(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadResourceIcon(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadResImage(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadLocalImage(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadIcon(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadIconRes(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun loadDrawable(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun display(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun setPlaceholder(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun setTopTitleIcon(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun setBgIcon(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun setBitmap(imageView: ImageView?, bitmap: Bitmap?) {
        imageView?.setImageBitmap(bitmap)
    }

    /** Frees a bitmap's pixels; a null or already recycled bitmap is left alone. */
    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
    }
}

/** Shows one of the app's drawables in this view. */
fun ImageView?.loadLocalSrc(resId: Int) = ImageHelper.setImageResource(this, resId)
