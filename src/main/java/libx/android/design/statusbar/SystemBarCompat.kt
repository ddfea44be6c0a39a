/*
 * Sets up an activity or dialog so that system bar insets reach its content as padding or margins.
 * setupWith (activity) and setFitsSystemWindows (dialog) first set the bar appearance, and then
 * both call setupFitsSystemWindows, which installs a FitsWindowInsetsListener on the
 * android.R.id.content container. On each inset dispatch the listener takes the container's first
 * child and finds and caches target views by id. An optional InsetsHandler may then drop the top
 * or bottom inset. The listener puts each remaining inset on a bar target or on the content view,
 * notifies a FitsLayoutCallback and consumes the insets.
 */
package libx.android.design.statusbar

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarCompat {
    /**
     * Passing this as a bar's FitsConfig means that bar's inset is applied to no view. The checks
     * use equals, and FitsConfig is a data class, so any FitsConfig(View.NO_ID) in PADDING mode
     * counts as this value.
     */
    val defaultConfig = FitsConfig(View.NO_ID)
    /**
     * The singleton holds this for the life of the process. setLogger fills it at most once, and
     * logMessage drops its text while it is null.
     */
    private var logger: Logger2? = null

    /**
     * 为构造的Dialog配置状态栏和导航栏。
     *
     * 内部会获取 Dialog 的 content container
     * （不含 framework 层系统装饰）应用 inset padding / margin。
     *
     * @param dialog Dialog 实例
     * @param fitsStatusBar 是否应用状态栏内边距
     * @param fitsNavigationBar 是否应用导航栏内边距
     * @param statusBarIsLight 状态栏图标是否为浅色
     * @param navigationBarIsLight 导航栏图标是否为浅色
     * @param fitsStatusBarConfig 状态栏适配配置，null = 内边距加在 content container 上，[defaultConfig] = 不加内边距
     * @param fitsNavigationBarConfig 导航栏适配配置，null = 内边距加在 content container 上，[defaultConfig] = 不加内边距
     * @param fitsSystemWindowsLayoutId 回调容器的 id，-1 表示回调 content container 本身
     * @param callback InsetsHandler 回调，用于策略化决定内边距应用（null 时若 dialog 实现了 InsetsHandler 则自动使用）
     */
    fun setFitsSystemWindows(
        dialog: Dialog?,
        fitsStatusBar: Boolean,
        fitsNavigationBar: Boolean,
        statusBarIsLight: Boolean = fitsStatusBar,
        navigationBarIsLight: Boolean = fitsNavigationBar,
        fitsStatusBarConfig: FitsConfig? = null,
        fitsNavigationBarConfig: FitsConfig? = null,
        fitsSystemWindowsLayoutId: Int = View.NO_ID,
        callback: InsetsHandler? = null,
    ) {
        val window = dialog?.window ?: return
        applyEdgeToEdge(window, statusBarIsLight, navigationBarIsLight)
        // The light flags default to the fits flags, so a dialog that fits the status bar gets a
        // light-appearance status bar unless statusBarIsLight is passed.
        setLightBars(window, statusBarIsLight, navigationBarIsLight)

        // An explicit callback wins; otherwise the dialog itself is used when it implements
        // InsetsHandler.
        val actualCallback = callback ?: (dialog as? InsetsHandler)

        // isDialog = true lets the listener look through a "dialog_wrapped_layout" wrapper to the
        // view inside it.
        setupFitsSystemWindows(
            fitsStatusBar = fitsStatusBar,
            fitsNavigationBar = fitsNavigationBar,
            fitsStatusBarConfig = fitsStatusBarConfig,
            fitsNavigationBarConfig = fitsNavigationBarConfig,
            fitsSystemWindowsLayoutId = fitsSystemWindowsLayoutId,
            callback = actualCallback,
            isDialog = true,
            contentContainerProvider = { dialog.findViewById<ViewGroup>(android.R.id.content) },
        )
    }


    private fun setupFitsSystemWindows(
        fitsStatusBar: Boolean, fitsNavigationBar: Boolean,
        fitsStatusBarConfig: FitsConfig?, fitsNavigationBarConfig: FitsConfig?,
        fitsSystemWindowsLayoutId: Int, callback: InsetsHandler?, isDialog: Boolean,
        contentContainerProvider: () -> ViewGroup?,
    ) {
        // If the container is not found, no listener is installed and nothing tries again later.
        val contentContainer = contentContainerProvider() ?: return
        contentContainer.fitsSystemWindows = true
        // This listener takes over the container's inset handling. Each call installs a new
        // listener with empty view caches and replaces any listener set earlier on the same
        // container.
        ViewCompat.setOnApplyWindowInsetsListener(
            contentContainer,
            FitsWindowInsetsListener(
                fitsStatusBar, fitsNavigationBar,
                fitsStatusBarConfig, fitsNavigationBarConfig,
                fitsSystemWindowsLayoutId, callback, isDialog
            )
        )
    }


    /**
     * Set up the status bar and navigation bar for an activity with a unified [BarConfig].
     *
     * - [FitsSystemWindowsConfig]: apply system bar insets to the content container
     *   or to the configured views.
     * - [FullscreenConfig]: hide the status bar, and the navigation bar too when configured.
     *
     * @param activity The activity to configure. null is silently ignored.
     * @param config The bar configuration to apply.
     */
    fun setupWith(activity: ComponentActivity?, config: BarConfig) {
        // A null activity is ignored.
        activity ?: return
        val fitsStatusBar: Boolean
        val fitsNavigationBar: Boolean
        val fitsStatusBarConfig: FitsConfig?
        val fitsNavigationBarConfig: FitsConfig?
        val fitsSystemWindowsLayoutId: Int

        // Each branch decides which bars are fitted and onto which views. FitsSystemWindowsConfig
        // fits both bars with its own targets. FullscreenConfig never fits the status bar, and
        // fits the navigation bar only while that bar stays visible. Any other BarConfig fits both
        // bars onto the content view and leaves the bar appearance alone.
        when (config) {
            is FitsSystemWindowsConfig -> {
                fitsStatusBar = true
                fitsNavigationBar = true
                fitsStatusBarConfig = config.fitsStatusBarConfig
                fitsNavigationBarConfig = config.fitsNavigationBarConfig
                fitsSystemWindowsLayoutId = config.fitsSystemWindowsLayoutId
                setupEdgeToEdge(activity, config.statusBarIsLight, config.navigationBarIsLight)
            }

            is FullscreenConfig -> {
                fitsStatusBar = false
                // Example: FullscreenConfig(hideNavigationBar = true) gives fitsNavigationBar =
                // false and no navigation config, hides both bars, and its navigationBarIsLight
                // defaults to false.
                fitsNavigationBar = !config.hideNavigationBar
                fitsStatusBarConfig = null
                fitsNavigationBarConfig = if (!config.hideNavigationBar) config.fitsNavigationBarConfig else null
                fitsSystemWindowsLayoutId = View.NO_ID
                enterFullscreen(activity, config.statusBarIsLight, config.navigationBarIsLight, config.noNotch)
                // Both branches hide the status bar; the navigation bar is also hidden exactly
                // when hideNavigationBar is true.
                if (config.hideNavigationBar) {
                    hideStatusBars(activity, hideNavigationBar = true)
                } else {
                    hideStatusBars(activity, hideNavigationBar = false)
                }
            }

            else -> {
                fitsStatusBar = true
                fitsNavigationBar = true
                fitsStatusBarConfig = null
                fitsNavigationBarConfig = null
                fitsSystemWindowsLayoutId = View.NO_ID
            }
        }

        // For activities the InsetsHandler can only come from the activity implementing it.
        setupFitsSystemWindows(
            fitsStatusBar = fitsStatusBar,
            fitsNavigationBar = fitsNavigationBar,
            fitsStatusBarConfig = fitsStatusBarConfig,
            fitsNavigationBarConfig = fitsNavigationBarConfig,
            fitsSystemWindowsLayoutId = fitsSystemWindowsLayoutId,
            callback = activity as? InsetsHandler,
            isDialog = false,
            contentContainerProvider = { activity.findViewById<ViewGroup>(android.R.id.content) },
        )
    }

    /**
     * 对 WindowInsets 的策略介入与自定义处理。
     */
    interface InsetsHandler {
        /**
         * 根据 WindowInsets 返回内边距应用掩码。
         *
         * 返回值按位表示：
         * - bit0 (value 1)：不应用状态栏内边距
         * - bit1 (value 2)：不应用导航栏内边距
         * - 返回 0：不干预，使用正常 inset 值
         */
        fun computeFitFlags(insets: WindowInsetsCompat, statusBarInset: Int, navigationBarInset: Int): Int = 0
    }

    /**
     * 内边距适配的模式。
     */
    enum class FitsMode { PADDING, MARGIN }

    /**
     * 配置了 [viewId] 的子视图所需的内边距/外边距
     * @param viewId 子视图 id
     * @param mode 内边距/外边距
     */
    data class FitsConfig(val viewId: Int, val mode: FitsMode = FitsMode.PADDING)

    /**
     * System bars 回调，即容器 id -> FitsLayoutCallback
     */
    interface FitsLayoutCallback {
        /**
         * Called after every dispatch with the raw system-bar top and bottom insets, even when
         * they were dropped, went to a target view, or the flags were 3. It is called on the
         * fitsSystemWindowsLayoutId view if an id is set, otherwise on the content view, and only
         * when that view implements this interface.
         */
        fun onInsetsApplied(insets: WindowInsetsCompat, statusBarInset: Int, navigationBarInset: Int)
    }

    /**
     * System bar configuration, consumed by [setupWith].
     */
    interface BarConfig

    /**
     * System bars 适配配置
     * @param statusBarIsLight 状态栏前景色是否为 light mode
     * @param navigationBarIsLight 导航栏前景色是否为 light mode
     * @param fitsStatusBarConfig 状态栏内边距配置;
     * @param fitsNavigationBarConfig 导航栏内边距配置;
     * @param fitsSystemWindowsLayoutId 系统窗口布局 id. 默认 View.NO_ID
     */
    data class FitsSystemWindowsConfig(
        val statusBarIsLight: Boolean = true,
        val navigationBarIsLight: Boolean = true,
        val fitsStatusBarConfig: FitsConfig? = null,
        val fitsNavigationBarConfig: FitsConfig? = null,
        val fitsSystemWindowsLayoutId: Int = View.NO_ID
    ) : BarConfig

    /**
     * 全面屏配置
     * @param noNotch 无刘海屏、水滴屏
     * @param hideNavigationBar 隐藏导航栏
     * @param statusBarIsLight 状态栏前景色
     * @param navigationBarIsLight 导航栏前景色
     * @param fitsNavigationBarConfig 内边距配置
     */
    data class FullscreenConfig(
        val noNotch: Boolean = true,
        val hideNavigationBar: Boolean = false,
        val statusBarIsLight: Boolean = false,
        val navigationBarIsLight: Boolean = !hideNavigationBar,
        val fitsNavigationBarConfig: FitsConfig? = null,
    ) : BarConfig

    internal fun logMessage(text: String) {
        logger?.log(text)
    }

    fun setLogger(factory: Logger2) {
        // only the first logger is kept
        if (logger == null) {
            logger = factory
        }
    }

    /**
     * One instance serves one container. Its three view fields cache lookups across dispatches: a
     * view found once is reused, and a failed lookup is tried again on the next dispatch.
     */
    private class FitsWindowInsetsListener(
        private val fitsStatusBar: Boolean, private val fitsNavigationBar: Boolean,
        private val fitsStatusBarConfig: FitsConfig?, private val fitsNavigationBarConfig: FitsConfig?,
        private val fitsSystemWindowsLayoutId: Int, private val callback: InsetsHandler?,
        private val isDialog: Boolean,
    ) : OnApplyWindowInsetsListener {
        private var statusBarView: View? = null
        private var navigationBarView: View? = null
        private var fitsSystemWindowsLayout: View? = null

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Insets go to the first child of android.R.id.content, not to the container itself.
            val contentView = findContentView(v)

            // lazy findViewById — cached once found
            if (fitsStatusBar && statusBarView == null) {
                val config = fitsStatusBarConfig
                // defaultConfig needs no lookup, and without a config there is no id to find.
                if (config != null && config != defaultConfig) {
                    statusBarView = contentView?.findViewById(config.viewId)
                }
            }
            if (fitsNavigationBar && navigationBarView == null) {
                val config = fitsNavigationBarConfig
                if (config != null && config != defaultConfig) {
                    navigationBarView = contentView?.findViewById(config.viewId)
                }
            }
            // This lookup runs whether or not either bar is fitted, since only the
            // FitsLayoutCallback uses the view.
            if (fitsSystemWindowsLayout == null && fitsSystemWindowsLayoutId != View.NO_ID) {
                fitsSystemWindowsLayout = contentView?.findViewById(fitsSystemWindowsLayoutId)
            }

            applyInsets(contentView, insets, statusBarView, navigationBarView, fitsSystemWindowsLayout)
            // Returning CONSUMED keeps the insets from reaching the views below the container.
            return WindowInsetsCompat.CONSUMED
        }

        /**
         * 返回容器的第一个子视图；Dialog 中若该子视图是 tag 为 "dialog_wrapped_layout" 的包装层，
         * 则返回包装层的第一个子视图。
         */
        private fun findContentView(v: View): View? {
            // This is null when v is not a ViewGroup or has no children. In that case no new view
            // can be found and the content view gets no padding.
            val content = (v as? ViewGroup)?.getChildAt(0) ?: return null
            // The tag is compared with equals, so any String tag "dialog_wrapped_layout" matches.
            // Outside dialogs the tag is ignored.
            return if (isDialog && content.tag == "dialog_wrapped_layout" && content is ViewGroup) {
                content.getChildAt(0)
            } else {
                content
            }
        }

        private fun applyInsets(
            contentView: View?, insets: WindowInsetsCompat, statusBarView: View?,
            navigationBarView: View?, fitsSystemWindowsLayout: View?,
        ) {
            // Only the top and bottom of the combined system bars are used. Left and right insets,
            // such as a side navigation bar in landscape, are never applied.
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // A null inset means handled or dropped, and the content view keeps its own padding on
            // that edge.
            var topInset: Int? = systemInsets.top
            var bottomInset: Int? = systemInsets.bottom

            val flags = callback?.computeFitFlags(insets, systemInsets.top, systemInsets.bottom) ?: 0
            // Flags of 3 skip all inset application, but the FitsLayoutCallback below is still
            // notified.
            if (flags != 3) {
                // Only positive flags are read bit by bit. 1 drops the top inset, 2 the bottom,
                // and 5 the top, while a negative value such as -1 changes nothing.
                if (flags > 0) {
                    if (flags and 1 == 1) topInset = null
                    if (flags and 2 == 2) bottomInset = null
                }

                if (fitsStatusBar) {
                    // defaultConfig drops the status bar inset entirely, so neither a target nor
                    // the content view gets it.
                    if (fitsStatusBarConfig == defaultConfig) {
                        topInset = null
                    } else if (statusBarView != null && topInset != null) {
                        statusBarView.applyInset(topInset, fitsStatusBarConfig?.mode ?: FitsMode.PADDING, isFitsNavigationBar = false)
                        topInset = null
                    }
                } else {
                    // When the bar is not fitted, the content view's top padding is left alone.
                    topInset = null
                }

                if (fitsNavigationBar) {
                    if (fitsNavigationBarConfig == defaultConfig) {
                        bottomInset = null
                    } else if (navigationBarView != null && bottomInset != null) {
                        navigationBarView.applyInset(bottomInset, fitsNavigationBarConfig?.mode ?: FitsMode.PADDING, isFitsNavigationBar = true)
                        bottomInset = null
                    }
                } else {
                    bottomInset = null
                }

                // Example: with top 63 and bottom 126, a found status target and no navigation
                // target, topInset becomes null and bottomInset stays 126. The content view's
                // bottom padding becomes 126 and its top padding is kept. Insets replace the
                // padding rather than add to it, so repeated dispatches do not pile up.
                if (contentView != null && (topInset != null || bottomInset != null)) {
                    contentView.setPadding(
                        contentView.paddingLeft,
                        topInset ?: contentView.paddingTop,
                        contentView.paddingRight,
                        bottomInset ?: contentView.paddingBottom,
                    )
                }
            }

            // When a layout id is set, only that view can be notified, even if it was never found.
            // Otherwise the content view is notified if it implements FitsLayoutCallback.
            if (fitsSystemWindowsLayoutId != View.NO_ID) {
                (fitsSystemWindowsLayout as? FitsLayoutCallback)
                    ?.onInsetsApplied(insets, systemInsets.top, systemInsets.bottom)
            } else {
                (contentView as? FitsLayoutCallback)
                    ?.onInsetsApplied(insets, systemInsets.top, systemInsets.bottom)
            }
        }

        /**
         * Puts the inset on the bottom edge for the navigation bar and on the top edge for the
         * status bar. It replaces any earlier value rather than adding to it.
         */
        private fun View.applyInset(inset: Int, fitsMode: FitsMode, isFitsNavigationBar: Boolean) {
            if (fitsMode == FitsMode.MARGIN) {
                // MARGIN mode needs MarginLayoutParams on the view; other or missing layout params
                // make this cast throw.
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                if (isFitsNavigationBar) {
                    lp.bottomMargin = inset
                } else {
                    lp.topMargin = inset
                }
                // Assigning layoutParams again makes the view request a new layout, so the changed
                // margin takes effect.
                layoutParams = lp
            } else {
                // The three sides that are not set keep their current padding.
                val pl = paddingLeft
                val pt = paddingTop
                val pr = paddingRight
                val pb = paddingBottom
                if (isFitsNavigationBar) {
                    setPadding(pl, pt, pr, inset)
                } else {
                    setPadding(pl, inset, pr, pb)
                }
            }
        }
    }

    /**
     * Receives each text passed to logMessage once it is installed with setLogger.
     */
    interface Logger2 {
        fun log(text: String)
    }
}
