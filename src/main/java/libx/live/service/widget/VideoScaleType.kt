package libx.live.service.widget

/** 视频缩放类型 */
enum class VideoScaleType {
    /** 保持比例完全覆盖容器，可能裁剪边缘 */
    CENTER_CROP,

    /** 保持比例完整显示在容器内部 */
    CENTER_INSIDE,

    /** 完全拉伸适应容器大小 */
    FIT_XY,

    /** 保持比例完整显示在容器内部，可能显示黑边 */
    FIT_CENTER
}
