/*
 * Renders video into a TextureView and fits it with a transform matrix instead of changing the
 * layout. Video size, rotation, scale type and view size are stored. Each setter and onSizeChanged
 * rebuilds the matrix through applyTransform, but only when a stored value actually changed. The
 * view uses a hardware layer from construction, and setHardwareAccelerated switches between the
 * hardware and software layer types.
 */
package libx.live.service.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import kotlin.math.max
import kotlin.math.min
import video.render.VideoRenderView

/**
 * TextureView 实现的视频渲染视图
 *
 * 使用 TextureView 内置的 setTransform 方法实现缩放，无需调整布局
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override var description: String = ""
) : TextureView(context, attrs, defStyleAttr), VideoRenderView {

    private var videoWidth = 0
    private var videoHeight = 0
    private var rotation = 0
    private val creationDescription = description
    private var scaleType = VideoScaleType.CENTER_CROP

    /**
     * A TextureView draws only in a hardware-accelerated window. This sets the view's own layer
     * type, which setHardwareAccelerated can change later.
     */
    init {
        // 启用硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun setVideoSize(width: Int, height: Int) {
        // A repeated size returns early, so the matrix is not rebuilt for nothing.
        if (videoWidth == width && videoHeight == height) return
        videoWidth = width
        videoHeight = height
        applyTransform()
    }

    override fun isHardwareAccelerationSupported(): Boolean = true

    override fun setHardwareAccelerated(enabled: Boolean) {
        setLayerType(if (enabled) LAYER_TYPE_HARDWARE else LAYER_TYPE_SOFTWARE, null)
    }

    override fun getVideoRotation(): Int {
        return rotation
    }

    override fun setVideoRotation(rotation: Int) {
        if (this.rotation == rotation) return
        this.rotation = rotation
        applyTransform()
    }

    override fun getVideoScaleType(): VideoScaleType {
        return scaleType
    }

    override fun setVideoScaleType(scaleType: VideoScaleType) {
        if (this.scaleType == scaleType) return
        this.scaleType = scaleType
        applyTransform()
    }

    override fun getVideoSize(): Pair<Int, Int>? {
        return if (videoWidth > 0 && videoHeight > 0) {
            Pair(videoWidth, videoHeight)
        } else null
    }

    override fun getView(): View {
        return this
    }

    override fun release() {
        // Releases the SurfaceTexture, if one exists. Detaching the view is left to the container.
        surfaceTexture?.release();
    }

    /** 应用变换 - 使用 TextureView 的 setTransform 方法 */
    private fun applyTransform() {
        // Without a known video size and a laid-out view, the previous transform stays in place.
        if (videoWidth <= 0 || videoHeight <= 0) return

        val width = width
        val height = height
        if (width <= 0 || height <= 0) return

        // TextureView content is stretched to the view bounds by default, so the matrix scale is
        // relative to that stretched image. The scale is the wanted video scale times video size
        // over view size.
        val transform = Matrix()
        val scaleX: Float
        val scaleY: Float

        when (scaleType) {
            VideoScaleType.FIT_XY -> {
                scaleX = width.toFloat() / videoWidth
                scaleY = height.toFloat() / videoHeight
            }

            VideoScaleType.FIT_CENTER -> {
                val scale = min(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
                scaleX = scale
                scaleY = scale
            }

            VideoScaleType.CENTER_CROP -> {
                val scale = max(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
                scaleX = scale
                scaleY = scale
            }

            VideoScaleType.CENTER_INSIDE -> {
                // Like FIT_CENTER, but the video is never scaled above its own size.
                val scale = min(1f, min(width.toFloat() / videoWidth, height.toFloat() / videoHeight))
                scaleX = scale
                scaleY = scale
            }
        }

        // 应用缩放
        transform.setScale(scaleX * videoWidth / width, scaleY * videoHeight / height)

        // 应用平移
        val scaledWidth = videoWidth * scaleX
        // For a 1920x1080 video in a 1080x1920 view with CENTER_CROP, scale = 1.78. The matrix
        // scale is about (3.16, 1.0), scaledWidth is about 3413, and dx = (1080 − 3413) / 2 ≈
        // −1167, which centres the wide image.
        val scaledHeight = videoHeight * scaleY
        val dx = (width - scaledWidth) / 2f
        val dy = (height - scaledHeight) / 2f
        transform.postTranslate(dx, dy)

        // 应用旋转
        if (rotation != 0) {
            // Rotation is about the view centre and is applied after scaling and centring.
            transform.postRotate(rotation.toFloat(), width / 2f, height / 2f)
        }

        // The transform applies to the content only and leaves the view's bounds unchanged.
        setTransform(transform)
    }

    /**
     * Rebuilt on every view size change, because the matrix depends on the view size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyTransform()
    }

    override fun toString(): String {
        return "TextureVideoView{" +
                "desc='" + description + '\'' +
                ", videoSize=" + getVideoSize() +
                ", rotation=" + rotation +
                ", scaleType=" + scaleType +
                '}'
    }
}
