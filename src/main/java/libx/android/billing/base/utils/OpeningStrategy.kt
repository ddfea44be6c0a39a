/*
 * Lists the ways a browser can be opened; only SpecificApp carries data, a target package name.
 */
package libx.android.billing.base.utils

/**
 * 浏览器启动策略
 */
sealed class OpeningStrategy {
    // 自定义 Tabs
    object CustomTabs : OpeningStrategy()
    // 指定包名的浏览器应用
    data class SpecificApp(val packageName: String) : OpeningStrategy()
    // 回退策略
    object Fallback : OpeningStrategy()
    object SystemBrowser : OpeningStrategy()
}
