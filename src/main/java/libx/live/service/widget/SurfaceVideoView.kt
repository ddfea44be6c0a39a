/*
 * Renders video into a SurfaceView. Because the surface cannot be transformed, scaling is done by
 * resizing the view inside its parent. setVideoSize, setVideoRotation, setVideoScaleType and
 * onSizeChanged all call applyScaleLayout again. That method reads the parent's measured size and
 * replaces this view's layout params with a centred size. surfaceTransform builds the matching
 * scale and rotation as a matrix but does not apply it.
 */
package libx.live.service.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import kotlin.math.max
import kotlin.math.min
import video.render.VideoRenderView

/**
 * SurfaceView 实现的视频渲染视图
 *
 * 注意：SurfaceView 自身不支持 setTransform，通过布局调整实现缩放效果
 */
class SurfaceVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override var description: String = ""
) : SurfaceView(context, attrs, defStyleAttr), VideoRenderView {

    /**
     * A value of 0 means the size is unknown. Layout and the matrix skip all work until both sides
     * are positive.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var rotation = 0
    private val creationDescription = description
    private var scaleType = VideoScaleType.CENTER_CROP

    override fun setVideoSize(width: Int, height: Int) {
        // An unchanged size returns early, which avoids resetting the layout params.
        if (videoWidth == width && videoHeight == height) return
        videoWidth = width
        videoHeight = height
        applyScaleLayout()
    }

    override fun isHardwareAccelerationSupported(): Boolean = true

    /** The render buffer is there once the surface has been created and not yet destroyed. */
    override fun isAvailable(): Boolean = holder.surface?.isValid == true

    /**
     * Does nothing, so the surface keeps its rendering path, while isHardwareAccelerationSupported
     * still reports true.
     */
    override fun setHardwareAccelerated(enabled: Boolean) {
        // 空实现
    }

    @get:Suppress("unused")
    internal val surfaceTransform: Matrix
        /**
         * 获取当前变换矩阵
         */
        get() {
            val matrix = Matrix()
            // Returns the identity matrix until both the video size and the view size are known.
            if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
                return matrix
            }

            val scaleX: Float
            val scaleY: Float

            when (scaleType) {
                VideoScaleType.FIT_XY -> {
                    // FIT_XY scales each axis on its own. For a 1920x1080 video in a 1080x1920
                    // view, scaleX is 0.5625 and scaleY is about 1.78.
                    scaleX = width.toFloat() / videoWidth
                    scaleY = height.toFloat() / videoHeight
                }

                VideoScaleType.FIT_CENTER -> {
                    val scale =
                        min(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
                    scaleX = scale
                    scaleY = scale
                }

                VideoScaleType.CENTER_CROP -> {
                    val scale =
                        max(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
                    scaleX = scale
                    scaleY = scale
                }

                VideoScaleType.CENTER_INSIDE -> {
                    val scale =
                        min(1f, min(width.toFloat() / videoWidth, height.toFloat() / videoHeight))
                    scaleX = scale
                    scaleY = scale
                }
            }

            matrix.setScale(scaleX, scaleY)
            if (rotation != 0) {
                // The rotation is about the view centre and is applied after scaling.
                matrix.postRotate(rotation.toFloat(), width / 2f, height / 2f)
            }
            return matrix
        }

    override fun getVideoRotation(): Int {
        return rotation
    }

    override fun setVideoRotation(rotation: Int) {
        if (this.rotation == rotation) return
        this.rotation = rotation
        applyScaleLayout()
    }

    override fun getVideoScaleType(): VideoScaleType {
        return scaleType
    }

    override fun setVideoScaleType(scaleType: VideoScaleType) {
        if (this.scaleType == scaleType) return
        this.scaleType = scaleType
        applyScaleLayout()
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
        // Releases the holder's Surface. The view stays attached, and the container removes it
        // from the parent before calling this.
        holder.surface?.release();
    }

    /** 通过布局调整实现缩放效果 */
    private fun applyScaleLayout() {
        // Before the parent is laid out its size is 0 and nothing happens. onSizeChanged runs this
        // again once sizes exist.
        if (videoWidth <= 0 || videoHeight <= 0) return
        val p = parent as? ViewGroup ?: return
        val parentWidth = p.width
        val parentHeight = p.height
        if (parentWidth <= 0 || parentHeight <= 0) return

        // The new FrameLayout params with WRAP_CONTENT are used only when the view has no params
        // yet.
        val layoutParams =
            layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        var newWidth = parentWidth
        var newHeight = parentHeight

        when (scaleType) {
            // FIT_XY keeps the full parent size, so the surface fills the parent and the video is
            // stretched.
            VideoScaleType.FIT_XY -> {}
            VideoScaleType.FIT_CENTER -> {
                val scale =
                    min(parentWidth.toFloat() / videoWidth, parentHeight.toFloat() / videoHeight)
                // For a 1920x1080 video in a 1080x1920 parent, scale = min(0.5625, 1.78) = 0.5625,
                // which gives 1080x607.
                newWidth = (videoWidth * scale).toInt()
                newHeight = (videoHeight * scale).toInt()
            }

            VideoScaleType.CENTER_CROP -> {
                val scale = max(
                    parentWidth
                        .toFloat() / videoWidth, parentHeight
                        .toFloat() / videoHeight
                )
                // With the same sizes, scale = 1.78, which gives about 3413x1920. The view
                // overflows the parent's width and is cropped by the parent.
                newWidth = (videoWidth * scale).toInt()
                newHeight = (videoHeight * scale).toInt()
            }

            VideoScaleType.CENTER_INSIDE -> {
                // Like FIT_CENTER, but the video is never scaled above its own size.
                val scale = min(
                    1f,
                    min(parentWidth.toFloat() / videoWidth, parentHeight.toFloat() / videoHeight)
                )
                // For a 640x360 video in a 1080x1920 parent, the scale is capped at 1 and the view
                // stays 640x360.
                newWidth = (videoWidth * scale).toInt()
                newHeight = (videoHeight * scale).toInt()
            }
        }

        layoutParams.width = newWidth
        layoutParams.height = newHeight
        // Only FrameLayout and RelativeLayout parents get centring. Other parents receive only the
        // new width and height.
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.CENTER
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        // Reassigning the params requests a new layout, which lets the parent pick up the new
        // size.
        this.layoutParams = layoutParams
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Also reached after a layout change made by applyScaleLayout. That call produces the same
        // params again, because it reads only the parent's size.
        applyScaleLayout()
    }

    override fun toString(): String {
        return "SurfaceVideoView{" +
                "desc='" + description + '\'' +
                ", videoSize=" + getVideoSize() +
                ", rotation=" + rotation +
                ", scaleType=" + scaleType +
                '}'
    }
}
