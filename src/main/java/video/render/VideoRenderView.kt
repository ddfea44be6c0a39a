/*
 * Declares the shared contract that texture- and surface-backed video views implement, covering
 * the backing View, buffer availability, rotation, scale type, video size, hardware acceleration,
 * release and a description.
 */
package video.render

import android.view.View
import libx.live.service.widget.VideoScaleType

/**
 * 渲染视图抽象接口。
 *
 * 定义 TextureVideoView / SurfaceVideoView 共享的能力集合。
 */
interface VideoRenderView {

    fun getView(): View

    /** 渲染缓冲区是否可用 */
    fun isAvailable(): Boolean

    fun getVideoRotation(): Int
    fun setVideoRotation(degree: Int)

    fun getVideoScaleType(): VideoScaleType
    fun setVideoScaleType(videoScaleType: VideoScaleType)

    /**
     * Nullable, so callers must handle a missing size.
     */
    fun getVideoSize(): Pair<Int, Int>?
    fun setVideoSize(width: Int, height: Int)

    fun isHardwareAccelerationSupported(): Boolean
    fun setHardwareAccelerated(hardwareAccelerated: Boolean)

    /** 释放渲染资源 */
    fun release()

    var description: String
}
