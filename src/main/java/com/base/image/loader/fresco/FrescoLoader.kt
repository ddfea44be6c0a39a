/*
 * Puts remote images into Fresco views. A FrescoImage is assembled through its Builder, and
 * FrescoLoader.load turns it into a pipeline image request and a drawee controller set on the
 * view. The display options supply the placeholder colour, scale type and cache switches, and the
 * config decides whether animations play on their own. The listener is wrapped as a controller
 * listener, so success and failure reach it with the address that was requested.
 */
package com.base.image.loader.fresco

import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import display.DisplayOptions
import imaging.ImageConfig
import libx.android.common.CommonLog
import libx.android.image.fresco.listener.FrescoImageLoaderListener
import libx.android.image.fresco.widget.ImageFetcher

/**
 * One image for a Fresco view: the address to show, how to show it, and who is told when it
 * has loaded or failed.
 */
class FrescoImage(
    val view: ImageFetcher?,
    val uri: String?,
    val options: DisplayOptions?,
    val config: ImageConfig,
    val listener: FrescoImageLoaderListener?,
) {

    /**
     * Each setter returns the builder so calls chain. build can run with only a view and address,
     * giving no options, the default config and no listener.
     */
    open class Builder(private val view: ImageFetcher?, private val uri: String?) {
        private var options: DisplayOptions? = null
        private var config = ImageConfig.defaultConfig()
        private var listener: FrescoImageLoaderListener? = null

        fun setConfig(config: ImageConfig) = apply { this.config = config }

        fun withOptions(options: DisplayOptions?) = apply { this.options = options }

        fun withListener(listener: FrescoImageLoaderListener?) = apply { this.listener = listener }

        fun build() = FrescoImage(view, uri, options, config, listener)
    }

    /**
     * Adds nothing to Builder; ImageHelper.showUrl starts its chain with it.
     */
    class Request(view: ImageFetcher?, uri: String?) : Builder(view, uri)
}

/**
 * Shows FrescoImages in their views through Fresco's pipeline. A missing view or an empty address
 * leaves the view as it is.
 */
object FrescoLoader {

    @JvmStatic
    fun load(image: FrescoImage) {
        // These checks sit before the try, so a missing view or address returns without telling
        // the listener anything.
        val view = image.view ?: return
        val uri = image.uri
        if (uri.isNullOrEmpty()) return
        val listener = image.listener
        try {
            val options = image.options
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
            // Without options the view keeps its current placeholder and scale type, and both
            // caches stay on.
            if (options != null) {
                view.hierarchy.setPlaceholderImage(ColorDrawable(options.placeholderColor))
                options.scaleType?.let { view.hierarchy.setActualImageScaleType(it) }
                // Each flag that is false turns off only its own cache for this request. For
                // example, memoryCache false with diskCache true still allows the disk cache.
                if (!options.memoryCache) request.disableMemoryCache()
                if (!options.diskCache) request.disableDiskCache()
            }
            // Handing over the view's old controller lets Fresco reuse it rather than build a new
            // one for every load.
            val builder = Fresco.newDraweeControllerBuilder()
                .setOldController(view.controller)
                .setImageRequest(request.build())
                .setAutoPlayAnimations(image.config.autoPlayAnimations)
            // With no listener, no controller listener is set, so nobody hears of the result.
            if (listener != null) {
                builder.setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        // The address given to load, not the controller id, names the image to the
                        // listener.
                        listener.onImageLoadComplete(uri, imageInfo, animatable)
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        listener.onImageLoadFail(uri, throwable)
                    }
                })
            }
            // Setting the controller on the view is what starts the fetch.
            view.controller = builder.build()
        } catch (t: Throwable) {
            // Anything thrown while building the request or controller is logged and reported as a
            // failure for the same address; it is never rethrown.
            CommonLog.e("safeThrowable", t)
            listener?.onImageLoadFail(uri, t)
        }
    }

    @JvmStatic
    fun display(image: FrescoImage) = load(image)
}
