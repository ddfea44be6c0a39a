/*
 * Turns image ids (fids) into addresses on the image host and shows them, and fetches and plays
 * PAG animation files. The display calls in PictureLoader, and in the ImageLoader and
 * GifImageLoader façades that delegate to it, pass through ImageUrlBuilder.sized. That prefixes
 * ServerConfig.baseUrl and appends resize or WebP processing before the address reaches
 * FrescoLoader, Glide or ImageHelper. The PAG calls first check OkHttpDownloadRequest's status for
 * the fid's local path, download the file when needed, and only then hand it to playPag. The one
 * mutable state is pagListeners, which records the last listener playPag attached to each PAG
 * view.
 */
package com.base.image.loader

import android.app.Activity
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.fresco.FrescoImage
import com.base.image.loader.fresco.FrescoLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.CheckUtils
import com.base.widget.view.setPagPath
import com.bumptech.glide.Glide
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import config.ServerConfig
import app.files.getPagFilePath
import apm.ApmReporter
import display.DisplayOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import libx.android.image.fresco.controller.FetchFrescoImage
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import libx.android.image.fresco.listener.FrescoImageLoaderListener
import libx.android.image.fresco.widget.ImageFetcher
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import org.libpag.PAGFile
import org.libpag.PAGImageView

/**
 * 图片加载
 */
object PictureLoader {

    // Values are weak: a listener's callback may hold its view, and the view holds the listener.
    private val pagListeners = WeakHashMap<PAGImageView, WeakReference<PAGImageView.PAGImageViewListener>>()

    /**
     * Loads the PAG file off the main thread. Then, on Main, it sizes the view from the file,
     * starts playback and attaches a listener whose end callback runs listener. Nothing happens
     * unless the app's top activity is a FragmentActivity. The work is bound to that activity's
     * lifecycleScope, so it stops with that activity, not with the view.
     */
    private fun playPag(localPath: String, pagView: PAGImageView, listener: (() -> Any?)?) {
        val activity = GalvavikApplication.instance.topActivity
        (activity as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // Loaded in the IO context. file may be null, and the null checks below stop the work
            // only when a size has to be taken from the file.
            val file = PAGFile.Load(localPath)
            withContext(Dispatchers.Main) {
                val layoutParams = pagView.layoutParams
                // Fills in a size that is zero or less from the file. When both are missing, the
                // view takes the file's own size. When only height is missing, it keeps the file's
                // aspect ratio with integer division: for example, width 250 with a 600x400 file
                // gives 250*400/600 = 166.
                if (layoutParams.height <= 0 && layoutParams.width <= 0) {
                    if (file == null) return@withContext
                    layoutParams.height = file.height()
                    layoutParams.width = file.width()
                } else if (layoutParams.height <= 0) {
                    if (file == null) return@withContext
                    layoutParams.height = layoutParams.width * file.height() / file.width()
                }
                // Runs after the block above, so when both sizes were missing, width is already
                // set by now. It fills only a width that is still missing: for example, height 200
                // with a 600x400 file gives 200*600/400 = 300. With both sizes already set and
                // file null, playback still goes ahead.
                if (layoutParams.width <= 0) {
                    if (file == null) return@withContext
                    layoutParams.width = layoutParams.height * file.width() / file.height()
                }
                pagView.setPagPath(localPath)
                pagView.play()
                val pagListener = object : PAGImageView.PAGImageViewListener {
                    override fun onAnimationStart(view: PAGImageView?) {

                    }

                    // The only callback with a body: listener runs when the animation ends. Start,
                    // update, cancel and repeat are ignored.
                    override fun onAnimationEnd(view: PAGImageView?) {
                        listener?.invoke()
                    }

                    override fun onAnimationUpdate(view: PAGImageView?) {

                    }

                    override fun onAnimationCancel(view: PAGImageView?) {

                    }

                    override fun onAnimationRepeat(view: PAGImageView?) {

                    }

                }
                // put returns the reference stored earlier for this view. If that earlier listener
                // is still reachable, it is removed from the view, so replaying into the same view
                // leaves only the newest listener attached. The map is touched only here, inside
                // the Main context.
                pagListeners.put(pagView, WeakReference(pagListener))?.get()?.let { pagView.removeListener(it) }
                pagView.addListener(pagListener)
            }
        }
    }

    /**
     * 获取图片
     */
    fun fetchImage(fid: String?, imageSourceType: ImageSourceType, callback: FetchFrescoImageCallback?) {
        // A null or empty fid fails at once through the callback, with a null throwable and
        // without building any address.
        if (CheckUtils.isEmpty(fid)) {
            callback?.onImageFail(fid, null)
            return
        }
        // The size type's maxSize decides the resize step; see ImageUrlBuilder.sized.
        val imageUrl = ImageUrlBuilder.buildImageUrl(fid, imageSourceType)
        FetchFrescoImage.fetchFrescoImageFull(imageUrl, callback)
    }

    /**
     * Returns the image host, the same prefix that fid addresses and PAG download URLs are built
     * on, not a directory on the device.
     */
    fun getDownloadDir(): String {
        return ServerConfig.baseUrl
    }

    /**
     * Builds the same address as fetchImage but passes no callback. An empty fid is dropped
     * without notice.
     */
    fun preloadImage(fid: String?, imageSourceType: ImageSourceType) {
        if (CheckUtils.isEmpty(fid)) {
            return
        }
        val imageUrl = ImageUrlBuilder.buildImageUrl(fid, imageSourceType)
        FetchFrescoImage.fetchFrescoImageFull(imageUrl)
    }

    /**
     * Returns the fid's local path. It returns null for an empty fid, a failed download or a
     * caught exception. The whole body runs in the IO context, and the caller stays suspended
     * until the download handler reports.
     */
    suspend fun loadFileFid(
        fid: String?,
    ) = withContext(Dispatchers.IO) {
        if (TextUtils.isEmpty(fid)) return@withContext null
        val localPath = getPagFilePath(fid)
        // The download URL is the raw fid on the image host, with none of the resize or WebP
        // parameters that ImageUrlBuilder adds.
        val url = ServerConfig.baseUrl + fid
        AppLog.infoWithTag("loadPagFid", "start download pag: $fid" + " localPath: $localPath")
        // Status 2 is the one value that skips the download and returns the local path as it is.
        return@withContext if (OkHttpDownloadRequest.getDownloadStatus(url, localPath) == 2) {
            //已经下载过了，直接返回本地路径
            localPath
        } else {
            //下载后返回本地路径
            try {
                // Bridges the callback-based download into this coroutine: onFailed resumes with
                // null and onSuccessExt with the path. Each outcome is reported to ApmReporter
                // with its success flag.
                suspendCoroutine<String?> { continuation ->
                    val downloadExt = FileDownloadExt.Builder(localPath)
                        .needUnZipFile(false).build()
                    OkHttpDownloadRequest.download(url, object : FileDownloadExtHandler(downloadExt) {
                        override fun onFailed() {
                            AppLog.infoWithTag("loadPagFid", "onFailed localPath = $localPath")
                            ApmReporter.reportFileAnalysis(localPath, false)
                            continuation.resume(null)
                        }

                        override fun onSuccessExt() {
                            ApmReporter.reportFileAnalysis(localPath, true)
                            continuation.resume(localPath)
                        }
                    })
                }
            } catch (e: Exception) {
                // Catches an exception thrown while the download is set up or started inside the
                // block. It is logged, reported as a failure and turned into null.
                AppLog.infoWithTag("loadPagFid", "Exception: ${e.message}")
                ApmReporter.reportFileAnalysis(localPath, false)
                null
            }
        }
    }

    /**
     * Callback form of loadFileFid. The path goes to listener either right away, when status 2
     * shows the file is present, or after a successful download. A failed download only logs and
     * reports and never calls listener, so callers must not wait on it.
     */
    fun downloadPag(fid: String?, listener: ((String) -> Any?)? = null) {
        if (fid == null || TextUtils.isEmpty(fid)) return
        val localPath = getPagFilePath(fid)
        val url = ServerConfig.baseUrl + fid
        AppLog.infoWithTag("loadPagFid", "start download pag: $fid" + "localPath: $localPath")
        if (OkHttpDownloadRequest.getDownloadStatus(url, localPath) == 2) {
            //已经下载过了，直接回调本地路径
            listener?.invoke(localPath)
        } else {
            //下载后回调本地路径
            val downloadExt = FileDownloadExt.Builder(localPath)
                .needUnZipFile(false).build()
            OkHttpDownloadRequest.download(url, object : FileDownloadExtHandler(downloadExt) {
                override fun onFailed() {
                    AppLog.infoWithTag("loadPagFid", "onFailed localPath = $localPath")
                    ApmReporter.reportFileAnalysis(localPath, false)
                }

                override fun onSuccessExt() {
                    listener?.invoke(localPath)
                    ApmReporter.reportFileAnalysis(localPath, true)
                }
            })
        }
    }

    /**
     * Plays the fid's PAG file in pagView, downloading it first unless its status is 2. An empty
     * fid does nothing. A failed download leaves the view as it was and never runs listener.
     */
    fun loadPag(fid: String?, pagView: PAGImageView, listener: (() -> Any?)? = null) {
        if (TextUtils.isEmpty(fid)) return
        // The pending download holds the view only weakly, so it does not keep the view alive. The
        // listener is held strongly, so it is still called after the download.
        val viewWeakReference = WeakReference(pagView)
        val localPath = getPagFilePath(fid)
        val url = ServerConfig.baseUrl + fid
        AppLog.infoWithTag("loadPagFid", "start download pag: $fid" + "localPath: $localPath")
        // Cached case: the view is passed directly, because playPag starts at once.
        if (OkHttpDownloadRequest.getDownloadStatus(url, localPath) == 2) {
            //已经加载过了，直接播放
            playPag(localPath, pagView, listener)
        } else {
            //下载后播放
            val downloadExt = FileDownloadExt.Builder(localPath)
                .needUnZipFile(false).build()
            OkHttpDownloadRequest.download(url, object : FileDownloadExtHandler(downloadExt) {
                override fun onFailed() {
                    AppLog.infoWithTag("loadPagFid", "onFailed localPath = $localPath")
                    ApmReporter.reportFileAnalysis(localPath, false)
                }

                override fun onSuccessExt() {
                    AppLog.infoWithTag("loadPagFid", "onSuccessExt localPath = $localPath")
                    // If the view was collected during the download, nothing plays. The file stays
                    // at localPath, and the success is still reported.
                    viewWeakReference.get()?.let { playPag(localPath, it, listener) }
                    ApmReporter.reportFileAnalysis(localPath, true)
                }
            })
        }

    }

    /**
     * Same flow as downloadPag, except the download is started with downloadAsync instead of
     * download. listener again runs only on the cached path or on success.
     */
    fun downloadPagBackground(fid: String?, listener: ((String) -> Any?)? = null) {
        if (fid == null || TextUtils.isEmpty(fid)) return
        val localPath = getPagFilePath(fid)
        val url = ServerConfig.baseUrl + fid
        AppLog.infoWithTag("loadPagFid", "start download pag: $fid" + "localPath: $localPath")
        if (OkHttpDownloadRequest.getDownloadStatus(url, localPath) == 2) {
            //已经下载过了，直接回调本地路径
            listener?.invoke(localPath)
        } else {
            //后台下载后回调本地路径
            val downloadExt = FileDownloadExt.Builder(localPath)
                .needUnZipFile(false).build()
            OkHttpDownloadRequest.downloadAsync(url, object : FileDownloadExtHandler(downloadExt) {
                override fun onFailed() {
                    AppLog.infoWithTag("loadPagFid", "onFailed localPath = $localPath")
                    ApmReporter.reportFileAnalysis(localPath, false)
                }

                override fun onSuccessExt() {
                    listener?.invoke(localPath)
                    ApmReporter.reportFileAnalysis(localPath, true)
                }
            })
        }
    }

    /**
     * 加载图片
     *
     * @param picFid             图片fid
     * @param imageFetcher       目标 ImageFetcher
     * @param imageSourceType    图片尺寸类型，默认为 [ImageSourceType.MID_IMAGE]
     * @param trans              是否透明，默认是
     * @param toWebp             是否转成 WebP 格式，默认否
     */
    fun loadPicture(
        picFid: String?,
        imageFetcher: ImageFetcher,
        imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE,
        trans: Boolean = true,
        toWebp: Boolean = false,
        frescoImageLoaderListener: FrescoImageLoaderListener? = null,
    ) {
        // No empty check here: a null or empty fid becomes "" in buildUrl, which displayImage then
        // drops.
        val imageUrl = ImageUrlBuilder.buildUrl(picFid, imageSourceType, toWebp)
        displayImage(imageUrl, imageFetcher, trans, frescoImageLoaderListener)
    }

    /**
     * Loads through Glide instead of Fresco, with dontAnimate. A null view, an empty fid or a
     * context that is a destroyed activity ends the call before any load starts.
     */
    fun loadSmallImage(fid: String?, imageView: ImageView?, imageSourceType: ImageSourceType = ImageSourceType.SMALL_IMAGE) {
        if (TextUtils.isEmpty(fid) || imageView == null) return
        if (imageView.context is FragmentActivity && (imageView.context as FragmentActivity).isDestroyed) return
        if (imageView.context is Activity && (imageView.context as Activity).isDestroyed) return
        // The size type sets the resize step; WebP is never requested here.
        val url = ImageUrlBuilder.buildImageUrl(
            fid,
            imageSourceType
        )
        Glide.with(imageView.context)
            .load(url)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * 加载图片
     *
     * @param imageFetcher Fresco ImageFetcher
     * @param scaleType          图片缩放类型
     */
    fun displayFrescoImage(
        picFid: String?,
        imageFetcher: ImageFetcher,
        scaleType: ScalingUtils.ScaleType,
        imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE,
    ) {
        // Takes a fid, not a URL: it is turned into the address of the given size type.
        if (TextUtils.isEmpty(picFid)) return
        // Always uses transparent options, unlike displayImage, where trans chooses.
        val options = DisplayOptions.transparent()
            .showImageScaleType(scaleType)
        // Uses the same two flags as displayImage.
        options.setBitmapCacheMode(true, true)
        FrescoLoader.load(
            FrescoImage.Request(imageFetcher, ImageUrlBuilder.buildUrl(picFid, imageSourceType))
                .withOptions(options)
                .build()
        )
    }

    /**
     * 加载图片
     *
     * @param url               图片地址
     * @param imageFetcher      目标 ImageFetcher
     * @param trans             是否透明
     */
    fun displayImage(
        url: String?,
        imageFetcher: ImageFetcher,
        trans: Boolean = true,
        frescoImageLoaderListener: FrescoImageLoaderListener? = null,
    ) {
        // url is shown as given. No host prefix or resize is added here, so callers pass a
        // finished address.
        if (TextUtils.isEmpty(url)) return
        // trans chooses between transparent and opaque options. The listener, when given, is
        // attached to the request.
        val options = if (trans) DisplayOptions.transparent() else DisplayOptions.opaque()
        options.setBitmapCacheMode(true, true)
        FrescoLoader.load(
            FrescoImage.Request(imageFetcher, url)
                .withOptions(options)
                .withListener(frescoImageLoaderListener)
                .build()
        )
    }

    /** The same loader, for callers that reach it as an instance. */
    @JvmStatic
    val instance: PictureLoader
        get() = this

    /**
     * Shows the image of a fid (or a full address) at the given size in any image view: Fresco
     * views load it through Fresco, other image views through Glide. A null size type asks for the
     * original file. [listener] hears of the result; [loadListener] runs once the image is shown.
     */
    fun loadImage(
        data: String?,
        target: ImageView?,
        imageSourceType: ImageSourceType? = ImageSourceType.MID_IMAGE,
        trans: Boolean = true,
        toWebp: Boolean = false,
        listener: FrescoImageLoaderListener? = null,
        loadListener: (() -> Unit)? = null,
    ) {
        // A null size type is replaced by ORIGIN_IMAGE before the address is built.
        // withLoadListener folds loadListener into listener, so ImageHelper receives a single
        // listener.
        val url = ImageUrlBuilder.buildUrl(data, imageSourceType ?: ImageSourceType.ORIGIN_IMAGE, toWebp)
        ImageHelper.showUrl(url, target, trans, listener = withLoadListener(listener, loadListener))
    }

    /**
     * Fixed to MID_IMAGE, with no WebP and no listener; only the scale type is passed on.
     */
    fun loadImage(data: String?, target: ImageView?, scaleType: ScalingUtils.ScaleType) =
        ImageHelper.showUrl(ImageUrlBuilder.buildUrl(data, ImageSourceType.MID_IMAGE), target, scaleType = scaleType)

    /** Shows the image scaled by [scale], with its corners rounded by [roundingRadius] pixels. */
    @JvmOverloads
    fun loadImage(
        data: String?,
        imageSourceType: ImageSourceType,
        viewIn: ImageView?,
        scale: ScalingUtils.ScaleType? = null,
        roundingRadius: Int = 0,
    ) = ImageHelper.showUrl(ImageUrlBuilder.buildUrl(data, imageSourceType), viewIn, scaleType = scale, roundingRadius = roundingRadius)

    /**
     * Passes a null scale type and only rounds the corners.
     */
    fun loadImage(data: String?, imageSourceType: ImageSourceType, viewIn: ImageView?, roundingRadius: Int) =
        loadImage(data, imageSourceType, viewIn, null, roundingRadius)

    /**
     * [loadPicture] for any image view, also one that may be missing. A flash avatar is an
     * animated image; like every animated image it plays once shown.
     */
    fun loadPicture(
        data: String?,
        imageView: ImageView?,
        imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE,
        trans: Boolean = true,
        toWebp: Boolean = false,
        listener: FrescoImageLoaderListener? = null,
        isFlash: Boolean = false,
    ) = loadImage(data, imageView, imageSourceType, trans, toWebp, listener)

    /**
     * These one-line forms all end in loadPicture with its defaults: MID_IMAGE, transparent, no
     * WebP and no listener. They differ only in name, or in the size type or listener they pass.
     */
    fun loadPictureInto(picFid: String?, imageView: ImageView?) = loadPicture(picFid, imageView)

    fun loadImageInto(
        picFid: String?,
        imageView: ImageView?,
        imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE,
        listener: FrescoImageLoaderListener? = null,
    ) = loadPicture(picFid, imageView, imageSourceType, listener = listener)

    /**
     * pictureUrl may be a fid or a full address. buildUrl keeps a full address and adds processing
     * only when it is http.
     */
    fun loadImageWithListener(
        pictureUrl: String?,
        imageView: ImageView?,
        imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE,
        listener: FrescoImageLoaderListener? = null,
    ) = loadPicture(pictureUrl, imageView, imageSourceType, listener = listener)

    fun display(fid: String?, imageView: ImageView?, imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE) =
        loadPicture(fid, imageView, imageSourceType)

    fun display(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?) =
        loadPicture(fid, imageView, imageSourceType)

    fun showImage(fid: String?, imageView: ImageView?, imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE) =
        loadPicture(fid, imageView, imageSourceType)

    fun load(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    fun loadAvatar(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    fun loadIcon(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    fun loadImageView(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    fun loadView(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    fun loadRingIcon(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    /**
     * Asks for LARGE_IMAGE, unlike the other two-argument forms here, which use MID_IMAGE.
     */
    fun loadRingImage(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView, ImageSourceType.LARGE_IMAGE)

    fun loadRoomCover(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView)

    /** A head frame (dress-up) is an animated image; it plays once shown. */
    fun loadFrame(fid: String?, imageView: ImageView?) = loadPicture(fid, imageView, ImageSourceType.ORIGIN_IMAGE)

    /**
     * Unlike the private playPag, this overload takes a plain ImageView and goes through
     * loadFrame, so the fid loads at ORIGIN_IMAGE through ImageHelper.
     */
    fun playPag(fid: String?, imageView: ImageView?) = loadFrame(fid, imageView)

    /**
     * These three names all go to the scale-type loadImage, so they load at MID_IMAGE with no
     * listener.
     */
    fun displayScaledImage(fid: String?, imageView: ImageView?, scaleType: ScalingUtils.ScaleType) =
        loadImage(fid, imageView, scaleType)

    fun loadImageScaled(fid: String?, imageView: ImageView?, scaleType: ScalingUtils.ScaleType) =
        loadImage(fid, imageView, scaleType)

    fun loadScaledImage(fid: String?, imageView: ImageView?, scaleType: ScalingUtils.ScaleType) =
        loadImage(fid, imageView, scaleType)

    /** [displayFrescoImage] for any image view. */
    fun displayFrescoImage(
        picFid: String?,
        imageView: ImageView?,
        scaleType: ScalingUtils.ScaleType,
        imageSourceType: ImageSourceType = ImageSourceType.MID_IMAGE,
    ) = ImageHelper.showUrl(ImageUrlBuilder.buildUrl(picFid, imageSourceType), imageView, scaleType = scaleType)

    /** [displayImage] (an address, not a fid) for any image view. */
    fun displayImage(url: String?, imageView: ImageView?, scaleType: ScalingUtils.ScaleType? = null) =
        ImageHelper.showUrl(url, imageView, scaleType = scaleType)

    /**
     * Passes the address to displayImage unchanged; no host prefix is added.
     */
    fun displayUriImage(uri: String?, imageView: ImageView?) = displayImage(uri, imageView)

    /** Downloads a fid's file; the local path, or null when it could not be had. */
    suspend fun download(fid: String?) = loadFileFid(fid)

    /**
     * Returns listener unchanged, possibly null, when loadListener is null. Otherwise it wraps
     * listener: completion forwards first and then runs loadListener. Failure only forwards, so
     * loadListener never runs for a failed load.
     */
    private fun withLoadListener(listener: FrescoImageLoaderListener?, loadListener: (() -> Unit)?): FrescoImageLoaderListener? {
        if (loadListener == null) return listener
        return object : FrescoImageLoaderListener() {
            override fun onImageLoadComplete(uri: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                listener?.onImageLoadComplete(uri, imageInfo, animatable)
                loadListener()
            }

            override fun onImageLoadFail(uri: String?, throwable: Throwable?) {
                listener?.onImageLoadFail(uri, throwable)
            }
        }
    }

}

/**
 * Addresses of images on the image server. A fid is a path on the image host; a full address
 * (http, file, content...) stays as it is. The server scales an http image down to the size
 * type's longest side and, on request, sends it as WebP; an address that already asks the server
 * for processing is left alone.
 */
object ImageUrlBuilder {

    /**
     * Defaults to ORIGIN_IMAGE and no WebP when callers leave them out. Every public builder here
     * ends in sized.
     */
    @JvmStatic
    @JvmOverloads
    fun buildUrl(
        fid: String?,
        imageSourceType: ImageSourceType = ImageSourceType.ORIGIN_IMAGE,
        toWebp: Boolean = false,
    ): String = sized(fid, imageSourceType.maxSize, toWebp)

    @JvmStatic
    fun build(fid: String?, imageSourceType: ImageSourceType): String = buildUrl(fid, imageSourceType)

    @JvmStatic
    @JvmOverloads
    fun buildImageUrl(fid: String?, imageSourceType: ImageSourceType = ImageSourceType.ORIGIN_IMAGE): String =
        buildUrl(fid, imageSourceType)

    /**
     * Original size type, no WebP.
     */
    @JvmStatic
    fun buildImageUri(fid: String?): String = buildUrl(fid)

    /**
     * Takes the longest side directly instead of a size type, and never asks for WebP.
     */
    @JvmStatic
    fun buildSizedUrl(fid: String?, maxSize: Int): String = sized(fid, maxSize, false)

    private fun sized(fid: String?, maxSize: Int, toWebp: Boolean): String {
        // Null or empty gives "", which displayImage and loadSmallImage treat as nothing to show.
        if (fid.isNullOrEmpty()) return ""
        // Any "://" marks a full address. Anything else is appended directly to baseUrl, with no
        // slash inserted between them.
        val url = if (fid.contains("://")) fid else ServerConfig.baseUrl + fid
        val actions = mutableListOf<String>()
        // A maxSize of zero or less adds no resize step. WebP is a separate step.
        if (maxSize > 0) actions.add("resize,l_$maxSize")
        if (toWebp) actions.add("format,webp")
        // Returns the address unchanged when there is nothing to ask for, when it does not start
        // with http (file or content addresses), or when it already carries processing. So a built
        // address can pass through again without the parameter being doubled.
        if (actions.isEmpty() || !url.startsWith("http") || url.contains("x-oss-process=")) return url
        val separator = if (url.contains("?")) "&" else "?"
        // Worked example: maxSize 200 with toWebp on host + "a.jpg" gives host +
        // "a.jpg?x-oss-process=image/resize,l_200/format,webp". An address that already has "?v=1"
        // gets "&x-oss-process=..." instead.
        return url + separator + "x-oss-process=image/" + actions.joinToString("/")
    }
}

/**
 * The app's image loader by the names its screens call it: fids (or full addresses) load through
 * [PictureLoader] into any image view, head frames play as animated images, and the app's own
 * drawables show through [ImageHelper].
 */
object ImageLoader {

    /**
     * A null size type is accepted; PictureLoader.loadImage turns it into ORIGIN_IMAGE.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(fid: String?, imageView: ImageView?, imageSourceType: ImageSourceType? = ImageSourceType.MID_IMAGE) =
        PictureLoader.loadImage(fid, imageView, imageSourceType)

    /**
     * Goes to the overload that takes the view after the type, with no scale type and no rounding.
     */
    @JvmStatic
    fun loadImage(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?) =
        PictureLoader.loadImage(fid, imageSourceType, imageView)

    /**
     * Like the other fid-and-view forms in this object, this uses MID_IMAGE, transparent display
     * and no WebP.
     */
    @JvmStatic
    fun load(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun load(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?) =
        PictureLoader.loadImage(fid, imageSourceType, imageView)

    /** Asks the image server for the smallest size that still covers [width] x [height] pixels. */
    @JvmStatic
    fun load(fid: String?, imageView: ImageView?, width: Int, height: Int) {
        // Chooses among all size types by maxSize alone. For example, a 300x150 view gives side
        // 300, and the type with the smallest maxSize of 300 or more wins; if no type reaches it,
        // ORIGIN_IMAGE is used. When width and height are both zero or less, every type with a
        // non-negative maxSize qualifies and the smallest is chosen.
        val side = maxOf(width, height)
        val sourceType = ImageSourceType.values().filter { it.maxSize >= side }.minByOrNull { it.maxSize }
            ?: ImageSourceType.ORIGIN_IMAGE
        PictureLoader.loadImage(fid, imageView, sourceType)
    }

    @JvmStatic
    fun loadFid(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    /** The same loads with the view first. */
    @JvmStatic
    fun load(imageView: ImageView?, fid: String?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadImage(imageView: ImageView?, fid: String?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadFid(imageView: ImageView?, fid: String?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadFid(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?) =
        PictureLoader.loadImage(fid, imageSourceType, imageView)

    @JvmStatic
    fun display(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun display(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?) =
        PictureLoader.loadImage(fid, imageSourceType, imageView)

    @JvmStatic
    fun displayImage(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadWithScaleType(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?, scaleType: ScalingUtils.ScaleType) =
        PictureLoader.loadImage(fid, imageSourceType, imageView, scaleType)

    @JvmStatic
    fun displayImageScaled(fid: String?, imageSourceType: ImageSourceType, imageView: ImageView?, scaleType: ScalingUtils.ScaleType) =
        PictureLoader.loadImage(fid, imageSourceType, imageView, scaleType)

    @JvmStatic
    fun loadIcon(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadIconImage(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun displayIcon(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadCharmLevel(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadAvatar(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadHead(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadHeadIcon(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    @JvmStatic
    fun loadHeadImage(fid: String?, imageView: ImageView?) = PictureLoader.loadImage(fid, imageView)

    /**
     * loadUrl goes through buildUrl, so an http address gains resize processing. loadUri below
     * skips that step.
     */
    @JvmStatic
    fun loadUrl(url: String?, imageView: ImageView?) = PictureLoader.loadImage(url, imageView)

    /** Shows a local or content address as it is. */
    @JvmStatic
    fun loadUri(uri: String?, imageView: ImageView?) = PictureLoader.displayImage(uri, imageView)

    /**
     * All head-frame and headgear names go to loadFrame, so they load at ORIGIN_IMAGE.
     */
    @JvmStatic
    fun loadHeadFrame(fid: String?, imageView: ImageView?) = PictureLoader.loadFrame(fid, imageView)

    @JvmStatic
    fun displayHeadFrame(fid: String?, imageView: ImageView?) = PictureLoader.loadFrame(fid, imageView)

    @JvmStatic
    fun loadHeadgear(fid: String?, imageView: ImageView?) = PictureLoader.loadFrame(fid, imageView)

    @JvmStatic
    fun showHeadgear(fid: String?, imageView: ImageView?) = PictureLoader.loadFrame(fid, imageView)

    @JvmStatic
    fun loadDressUpFrame(fid: String?, imageView: ImageView?) = PictureLoader.loadFrame(fid, imageView)

    /** The image host that fids are paths on. */
    @JvmStatic
    fun imageBaseUrl(): String = ServerConfig.baseUrl

    /**
     * Each of these getters reads the same ServerConfig.baseUrl at call time.
     */
    @JvmStatic
    fun getBaseUrl(): String = ServerConfig.baseUrl

    @JvmStatic
    fun getImageHost(): String = ServerConfig.baseUrl

    @JvmStatic
    fun getHostUrl(): String = ServerConfig.baseUrl

    /**
     * Drawables go straight to ImageHelper; no address is built.
     */
    @JvmStatic
    fun loadResource(imageView: ImageView?, resId: Int) = ImageHelper.setImageResource(imageView, resId)

    @JvmStatic
    fun loadRes(imageView: ImageView?, resId: Int) = ImageHelper.setImageResource(imageView, resId)

    @JvmStatic
    fun showPlaceholder(imageView: ImageView?, resId: Int) = ImageHelper.setImageResource(imageView, resId)
}

/**
 * Shows a chat's gif (a fid) in its view; the progress bar beside it goes once the gif has loaded
 * or failed.
 */
object GifImageLoader {

    /**
     * Loads at ORIGIN_IMAGE. The progress bar is hidden whether the gif loads or fails, and with a
     * null progressBar both callbacks do nothing.
     */
    @JvmStatic
    fun loadGif(fid: String?, imageView: ImageView?, progressBar: View?) {
        PictureLoader.loadImage(fid, imageView, ImageSourceType.ORIGIN_IMAGE, listener = object : FrescoImageLoaderListener() {
            override fun onImageLoadComplete(uri: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                progressBar?.visibility = View.GONE
            }

            override fun onImageLoadFail(uri: String?, throwable: Throwable?) {
                progressBar?.visibility = View.GONE
            }
        })
    }
}
