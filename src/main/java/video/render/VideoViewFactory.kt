/*
 * Builds the video view for a requested render mode, after passing that mode through
 * RenderModeResolver.
 */
package video.render

import android.content.Context
import libx.live.service.widget.RenderMode
import libx.live.service.widget.SurfaceVideoView
import libx.live.service.widget.TextureVideoView

/**
 * 渲染视图工厂。
 *
 * 根据 [RenderModeResolver] 给出的最终渲染模式创建对应的 [VideoRenderView] 实例。
 */
object VideoViewFactory {
    @JvmStatic
    fun createVideoView(context: Context, renderMode: RenderMode, description: String): VideoRenderView {
        // A SurfaceVideoView is built only when the forced mode is SELF_CONTROL and SURFACE was
        // requested; any forced mode gives a TextureVideoView.
        return when (RenderModeResolver.resolve(renderMode)) {
            RenderMode.TEXTURE -> TextureVideoView(context, description = description)
            RenderMode.SURFACE -> SurfaceVideoView(context, description = description)
        }
    }
}
