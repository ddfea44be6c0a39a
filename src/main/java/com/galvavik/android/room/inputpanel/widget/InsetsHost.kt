/*
 * Fits a dialog's content around the status and navigation bars. InsetsApplier reads the host's
 * Config and hands it to SystemBarCompat.setFitsSystemWindows along with an InsetsListener. When
 * insets arrive, the listener pads the content root for each bar not already covered, either by a
 * non-default fits config or by flags from the dialog's own InsetsHandler. Config holds the
 * per-bar choices.
 */
package com.galvavik.android.room.inputpanel.widget

import android.app.Dialog
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import libx.android.design.statusbar.SystemBarCompat

interface InsetsHost {
    val config: Config?

    companion object InsetsApplier {
        fun apply(dialog: InsetsHost) {
            val window = ((dialog as? Dialog)?.window ?: return)
            // apply makes no changes for a host that is not a Dialog, has no window or decor view,
            // or has a floating window.
            if (window.decorView == null || window.isFloating) {
                return
            }
            // With no config, neither bar is fitted; the listener is told that neither bar is
            // custom-fitted, so it pads both.
            val config = dialog.config ?: let {
                SystemBarCompat.setFitsSystemWindows(
                    dialog as Dialog, false, false, callback = InsetsListener(dialog, false, false)
                )
                return
            }
            // The listener treats a bar as fitted only when it is fitted with a config other than
            // SystemBarCompat.defaultConfig.
            SystemBarCompat.setFitsSystemWindows(
                dialog as Dialog,
                config.fitsStatusBar,
                config.fitsNavigationBar,
                config.statusBarIsLight,
                config.navigationBarIsLight,
                config.fitsStatusBarConfig,
                config.fitsNavigationBarConfig,
                config.fitsSystemWindowsLayoutId,
                InsetsListener(
                    dialog,
                    config.fitsStatusBar && config.fitsStatusBarConfig != SystemBarCompat.defaultConfig,
                    config.fitsNavigationBar && config.fitsNavigationBarConfig != SystemBarCompat.defaultConfig
                ),
            )
        }
    }

    private class InsetsListener(
        private val dialog: InsetsHost,
        private val fitsStatusBar: Boolean,
        private val fitsNavigationBar: Boolean
    ) : SystemBarCompat.InsetsHandler {

        override fun computeFitFlags(insets: WindowInsetsCompat, statusBarInset: Int, navigationBarInset: Int): Int {
            // Starts from the flags returned by the dialog's own InsetsHandler, or 0; bars whose bit is
            // already set are not padded again.
            var fitFlags = (dialog as? SystemBarCompat.InsetsHandler)?.computeFitFlags(insets, statusBarInset, navigationBarInset) ?: 0
            // When a custom config fits both bars, no padding is added and the handler's flags
            // pass through unchanged.
            if (fitsStatusBar && fitsNavigationBar) {
                return fitFlags
            }
            var fitsStatusBar = false
            var fitsNavigationBar = false
            // Flag 1 is the status bar, flag 2 the navigation bar.
            fun markInsetFlag(flag: Int) {
                // A bar that the dialog's handler has already flagged is not padded again here.
                if (fitFlags and flag == flag) {
                    return
                }
                fitFlags = fitFlags or flag
                if (flag == 1) {
                    fitsStatusBar = true
                } else if (flag == 2) {
                    fitsNavigationBar = true
                }
            }

            // Only bars that are not custom-fitted get padding. For example, if the handler
            // returns 1 and neither bar is fitted, flag 1 is skipped and flag 2 is set, which
            // gives 3 with only bottom padding.
            if (this.fitsStatusBar) {
                markInsetFlag(2)
            } else if (this.fitsNavigationBar) {
                markInsetFlag(1)
            } else {
                markInsetFlag(1)
                markInsetFlag(2)
            }

            ((dialog as? Dialog)?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup)?.run {
                // The first child of the content frame takes each marked inset as its top or
                // bottom padding, and its other sides keep their current padding.
                setPadding(
                    paddingLeft,
                    if (fitsStatusBar) statusBarInset else paddingTop,
                    paddingRight,
                    if (fitsNavigationBar) navigationBarInset else paddingBottom
                )
            }
            return fitFlags
        }
    }

    /**
     * The light flags default to the matching fits value, so Config(false, false) also sets both
     * light flags to false.
     */
    data class Config(
        val fitsStatusBar: Boolean = true,
        val fitsNavigationBar: Boolean = true,
        val statusBarIsLight: Boolean = fitsStatusBar,
        val navigationBarIsLight: Boolean = fitsNavigationBar,
        val fitsStatusBarConfig: SystemBarCompat.FitsConfig? = null,
        val fitsNavigationBarConfig: SystemBarCompat.FitsConfig? = null,
        val fitsSystemWindowsLayoutId: Int = -1,
    )
}
