package libx.live.service.widget

/** 渲染模式强制策略 */
enum class VideoRenderForceMode {
    /** 尊重用户真实配设置并自行决策 */
    SELF_CONTROL,

    /** 忽略 SetRenderMode 显式指定的策略并强制使用 TextureView */
    FORCE_TEXTURE,

    /** 忽略 SetRenderMode 显式指定的策略并强制使用 SurfaceView */
    FORCE_SURFACE,
}
