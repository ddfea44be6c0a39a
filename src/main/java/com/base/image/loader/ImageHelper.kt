package com.base.image.loader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.base.image.loader.fresco.FrescoImage
import com.base.image.loader.fresco.FrescoLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import display.DisplayOptions
import imaging.ImageConfig
import libx.android.image.fresco.listener.FrescoImageLoaderListener
import libx.android.image.fresco.widget.ImageFetcher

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
    fun setImage(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    @JvmStatic
    fun bindImageResource(imageView: ImageView?, resId: Int) = setImageResource(imageView, resId)

    /** Shows one of the app's drawables as the view's background. */
    @JvmStatic
    fun setImageBg(view: View?, resId: Int) {
        view?.setBackgroundResource(resId)
    }

    @JvmStatic
    fun setBitmap(imageView: ImageView?, bitmap: Bitmap?) {
        imageView?.setImageBitmap(bitmap)
    }

    /**
     * Shows the image at [url] in [imageView]: a Fresco view loads it through Fresco's pipeline,
     * any other image view through Glide. An empty address or a missing view changes nothing, and
     * a view whose activity is gone is skipped. [roundingRadius] rounds the corners (pixels),
     * [trans] leaves the view clear while it loads, and [listener] hears of the result.
     */
    @JvmStatic
    @JvmOverloads
    fun showUrl(
        url: String?,
        imageView: ImageView?,
        trans: Boolean = true,
        scaleType: ScalingUtils.ScaleType? = null,
        roundingRadius: Int = 0,
        listener: FrescoImageLoaderListener? = null,
    ) {
        if (url.isNullOrEmpty() || imageView == null) return
        if (imageView is ImageFetcher) {
            if (roundingRadius > 0) {
                imageView.hierarchy.roundingParams = RoundingParams.fromCornersRadius(roundingRadius.toFloat())
            }
            val options = if (trans) DisplayOptions.transparent() else DisplayOptions.opaque()
            FrescoLoader.load(
                FrescoImage.Request(imageView, url)
                    .setConfig(ImageConfig.defaultConfig())
                    .withOptions(options.showImageScaleType(scaleType))
                    .withListener(listener)
                    .build()
            )
            return
        }
        val context = imageView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        when (scaleType) {
            ScalingUtils.ScaleType.FIT_XY -> imageView.scaleType = ImageView.ScaleType.FIT_XY
            ScalingUtils.ScaleType.CENTER_CROP -> imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ScalingUtils.ScaleType.CENTER_INSIDE -> imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            ScalingUtils.ScaleType.FIT_CENTER -> imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            ScalingUtils.ScaleType.CENTER -> imageView.scaleType = ImageView.ScaleType.CENTER
            else -> {}
        }
        var request = Glide.with(context).load(url)
        if (roundingRadius > 0) request = request.transform(RoundedCorners(roundingRadius))
        if (listener != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    listener.onImageLoadFail(url, e)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener.onImageLoadComplete(url, null, null)
                    return false
                }
            })
        }
        request.into(imageView)
    }

    /** Frees a bitmap's pixels; a null or already recycled bitmap is left alone. */
    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
    }
}

/** Shows one of the app's drawables in this view. */
fun ImageView?.loadLocalSrc(resId: Int) = ImageHelper.setImageResource(this, resId)

/** Shows one of the app's drawables in this view. */
fun ImageView?.setImageRes(resId: Int) = ImageHelper.setImageResource(this, resId)
