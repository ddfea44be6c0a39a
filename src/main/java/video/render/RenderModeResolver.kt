/*
 * Picks the render mode that views are actually built with. Only SELF_CONTROL passes the requested
 * mode through; every forced mode yields TEXTURE.
 */
package video.render

import libx.live.service.widget.RenderMode
import libx.live.service.widget.VideoRenderForceMode

/**
 * 渲染模式决议器。
 *
 * 根据当前强制模式决定最终使用的 [RenderMode]。
 */
object RenderModeResolver {

    /**
     * Volatile so a read on any thread sees the latest stored mode.
     */
    @Volatile
    private var forceMode: VideoRenderForceMode = VideoRenderForceMode.SELF_CONTROL

    /**
     * 解析最终生效的渲染模式。
     *
     * SELF_CONTROL 时返回 [original]，其余强制模式均返回 [RenderMode.TEXTURE]。
     */
    @JvmStatic
    fun resolve(original: RenderMode): RenderMode {
        // Example: with FORCE_SURFACE and a requested SURFACE, the result is TEXTURE.
        return when (forceMode) {
            VideoRenderForceMode.FORCE_SURFACE -> RenderMode.TEXTURE // SurfaceView 强制模式仍回落到 TextureView
            VideoRenderForceMode.FORCE_TEXTURE -> RenderMode.TEXTURE // 强制使用 TextureView 播放
            VideoRenderForceMode.SELF_CONTROL -> original
        }
    }

    @JvmStatic
    fun getForceMode(): VideoRenderForceMode {
        return forceMode
    }
}
