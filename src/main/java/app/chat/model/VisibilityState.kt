package app.chat.model

/**
 * 是否显示
 * @property show Boolean true 显示，false 隐藏
 */
class VisibilityState(val show: Boolean)
