/*
 * Hosts a single video render child, built by VideoViewFactory for the current render mode, added
 * at full size, and used to forward size, rotation, scale type, acceleration and description. The
 * render mode starts as TEXTURE and can be changed by the XML renderMode attribute or by
 * setRenderMode, but only until a view exists. Off the main thread it is always forced to TEXTURE.
 * The child is built in onFinishInflate, on first renderView access or by setRenderMode, and
 * recreateVideoView detaches and releases any old one first. While no child exists, setters do
 * nothing and getters return defaults.
 */
package libx.live.service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import libx.android.common.isMainThread
import libx.live.service.LiveVideoStyleable
import video.render.RenderModeResolver
import video.render.VideoRenderView
import video.render.VideoViewFactory

/**
 * 直播视频容器 - 支持 TextureView 和 SurfaceView 两种渲染模式
 */
class LiveVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    description: String? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Volatile so threads reading renderView or the info strings see the view last assigned by
     * recreateVideoView.
     */
    @Volatile
    private var videoView: VideoRenderView? = null

    /** 视频描述，用于标识和调试 */
    var description: String = ""
        set(description) {
            // The current view is updated only on a real change. A view created later gets the
            // description through the factory call instead.
            if (field != description) {
                field = description
                videoView?.description = description
            }
        }

    /**
     * Read only when recreateVideoView builds a view, so changing it afterwards does not affect an
     * existing child.
     */
    private var renderMode = RenderMode.TEXTURE // 直播默认使用 Texture

    /**
     * Fraction of the container height given to the video child in onLayout. For example, 0.5 in a
     * 1920 px container gives 960 px. The value 0 leaves the child at MATCH_PARENT.
     */
    private var videoOffsetY: Float = 0f

    fun setVideoOffsetY(offSetY: Float) {
        // Setting the value back to 0 keeps the height applied last time, because onLayout returns
        // early for 0.
        videoOffsetY = offSetY
        requestLayout()
    }

    /**
     * Synchronized on the container so two recreations cannot interleave their remove, release and
     * add steps.
     */
    @Synchronized
    private fun recreateVideoView() {
        // 移除并释放旧视图后重新创建当前 View 视图
        videoView?.let {
            // The old view is detached before it is released, so the container never holds a
            // released view. The new one is added at full size.
            removeView(it.getView())
            it.release()
        }

        // If no view is produced, no child is added and every getter falls back to its default.
        videoView = VideoViewFactory.createVideoView(context, renderMode, description)
        videoView?.getView()?.let { v ->
            addView(v, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    /** 获取调试信息 */
    val debugInfo: String
        get() {
            // Shows the requested mode next to the global force mode and the class actually built,
            // so the three can be compared.
            return videoView?.let { view ->
                "VideoView Debug Info:\n" +
                        "Description: ${view.description}\n" +
                        "Requested Render Mode: $renderMode\n" +
                        "Global Force Mode: ${RenderModeResolver.getForceMode()}\n" +
                        "Video Size: ${view.getVideoSize()}\n" +
                        "Rotation: ${view.getVideoRotation()}°\n" +
                        "Scale Type: ${view.getVideoScaleType()}\n" +
                        "Hardware Accelerated: ${view.isHardwareAccelerationSupported()}\n" +
                        "View Type: ${view.getView()::class.simpleName}"
            } ?: "VideoView is null"
        }

    /** 获取视频视图信息 */
    val info: String
        get() {
            // getChildAt(0) is the factory view, since recreateVideoView removes the old child
            // before adding the new one.
            return videoView?.let { view ->
                "${view.description}:${view.hashCode()} " +
                        "Actual Render Mode: ${getChildAt(0)} " +
                        "Global Force Mode: ${RenderModeResolver.getForceMode()}"
            } ?: "null"
        }

    /** 获取视频视图 */
    @get:MainThread
    val renderView: View?
        get() {
            // 避免重复创建 View 对象
            videoView?.let {
                // Returning the existing view keeps repeated calls from building a second child.
                return it.getView()
            }
            // VideoView 渲染使用 TextureView 模式（避免子线程使用 SurfaceView）
            if (!isMainThread()) {
                // The stored mode itself changes, so later recreations also use TEXTURE.
                renderMode = RenderMode.TEXTURE
            }
            // View 未创建或已销毁，重新创建
            recreateVideoView()
            return videoView?.getView()
        }

    /** 当前视频旋转角度 */
    val videoRotation: Int get() = videoView?.getVideoRotation() ?: 0

    /** 当前视频缩放类型 */
    var videoScaleType: VideoScaleType
        get() = videoView?.getVideoScaleType() ?: VideoScaleType.CENTER_CROP
        set(scaleType) {
            videoView?.setVideoScaleType(scaleType)
        }

    /** 当前视频实际尺寸 */
    val videoSize: Pair<Int, Int>?
        get() = videoView?.getVideoSize()

    /**
     * The XML values are read first. A non-null constructor description then overrides the XML
     * description.
     */
    init {
        this.renderMode = RenderMode.TEXTURE // 直播默认使用 Texture
        // 解析 XML 属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, LiveVideoStyleable.LiveVideoContainer)
            try {
                this.description = typedArray.getString(LiveVideoStyleable.LiveVideoContainer_description).orEmpty()
                // 渲染模式优先级：代码设置 > XML 属性 > 默认值
                renderMode = when (typedArray.getInt(LiveVideoStyleable.LiveVideoContainer_renderMode, 0)) {
                    // Values other than 0 and 1 fall back to TEXTURE.
                    0 -> RenderMode.TEXTURE // Texture 模式（默认）
                    1 -> RenderMode.SURFACE // Surface 模式
                    else -> RenderMode.TEXTURE
                }
                videoOffsetY = typedArray.getFloat(LiveVideoStyleable.LiveVideoContainer_videoOffsetY, 0f)
            } finally {
                // Recycled in finally so the typed array is returned even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
        // 代码参数优先级最高
        description?.let { this.description = it }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 非主线程时使用 TextureView
        if (!isMainThread()) {
            renderMode = RenderMode.TEXTURE
        }
        // Only XML-inflated containers get their child here. After this, setRenderMode returns
        // early because a view already exists.
        recreateVideoView()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 避免无谓执行
        if (videoOffsetY == 0f) return
        // 只有在需要设置 Y 轴偏移的时候才需要限制宽高适配
        val view = videoView?.getView() ?: return
        // 按偏移比例调整视频视图高度
        val params = view.layoutParams
        // The child's height is set as a fraction of the container height. For example, 1920 ×
        // 0.75 = 1440 px. The child keeps its MATCH_PARENT width.
        params.height = (this.height * videoOffsetY).toInt()
        view.layoutParams = params
    }

    /** 设置音视频视频输出硬件加速 */
    fun setHardwareAccelerated(enabled: Boolean) {
        videoView?.setHardwareAccelerated(enabled)
    }

    /**
     * 仅允许设置当前 VideoView 未被创建的情况
     */
    @MainThread
    fun setRenderMode(setRenderMode: RenderMode) {
        // 已经被使用，无法再修改
        if (videoView?.getView() != null) {
            // Once a view exists the mode is fixed, and the call does nothing.
            return
        }
        // VideoView 渲染使用 TextureView 模式（避免子线程使用 SurfaceView）
        renderMode = if (!isMainThread()) RenderMode.TEXTURE else setRenderMode
        recreateVideoView()
    }

    /** 设置视频旋转角度（带范围检查） */
    fun setVideoRotationSafe(rotation: Int) {
        // The range 0..360 is inclusive at both ends. Values outside it are dropped silently.
        if (rotation in 0..360) {
            videoView?.setVideoRotation(rotation)
        }
    }

    /** 设置视频实际尺寸（带检查） */
    fun setVideoSizeSafe(width: Int, height: Int) {
        // A zero or negative dimension is ignored. The view keeps its previous size.
        if (width > 0 && height > 0) {
            videoView?.setVideoSize(width, height)
        }
    }

    override fun toString(): String {
        return "LiveVideoContainer{desc='$description', $info}"
    }
}
