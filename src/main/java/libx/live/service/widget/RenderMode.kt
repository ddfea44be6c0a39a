package libx.live.service.widget

/**
 * 渲染模式
 *
 *
 * 策略：
 * 1. TextureView：使用 TextureView 内置的变换功能
 * 2. SurfaceView：通过布局调整实现缩放效果
 */
enum class RenderMode {
    /** 使用 TextureView 渲染 - 支持完整变换功能 */
    TEXTURE,

    /** 使用 SurfaceView 渲染 */
    SURFACE,
}
