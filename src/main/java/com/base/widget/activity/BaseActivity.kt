/*
 * Shared base for the screens: it wraps the context with the locale for a per-instance tag and
 * sets up keep-screen-on, orientation, window background, system bars, page tracing and event-bus
 * registration in onCreate. It undoes the handler, event-bus and dialog state in onDestroy. Back
 * presses and the default back handlers all end in exit(), which finishes the activity, and finish
 * can drop its transition animation. A lazily created loading dialog and a main-thread handler are
 * owned per instance. The companion builds the system-bar fit configs that subclasses return from
 * getSystemBarConfig.
 */
package com.base.widget.activity

import dialog.LoadingDialog
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDelegate
import com.base.sys.utils.IdGenerator
import com.base.widget.fragment.PageStatusTracingUtil
import com.galvavik.android.StringIds
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.LocaleManager
import com.galvavik.android.utils.ConditionalUtils
import libx.android.design.statusbar.SystemBarCompat
import libx.arch.mvi.ui.MVIBaseActivity

abstract class BaseActivity : MVIBaseActivity() {

    /**
     * Lazy, so the first read during attachBaseContext builds it from the class name plus
     * IdGenerator's unique suffix, and every later read reuses that value.
     */
    val classTag: String by lazy { resolveTag(this) }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Every callback posted here is removed in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Cleared by disableFinishAnimation; it must be cleared before finish() is called to have any
     * effect.
     */
    private var finishAnimationEnabled: Boolean = true

    protected open fun getSystemBarConfig(): SystemBarCompat.BarConfig? {
        return null
    }

    protected fun postDelayedOnMain(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    protected fun removeCallbacksOnMain(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    protected fun disableFinishAnimation() {
        finishAnimationEnabled = false
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase, classTag))
    }

    open fun isBackEnabled(): Boolean {
        return true
    }

    open fun handleMenuItem(menuItem: MenuItem) {

    }

    open fun handleBack() {
        exit()
    }

    protected open fun exit() {
        finish()
    }

    /** Leaves the page (a screen may first step back inside it). */
    open fun onPageBack() {
        exit()
    }

    override fun finish() {
        super.finish()
        if (!finishAnimationEnabled) {
            // Zero enter and exit animations suppress the close transition that super.finish()
            // would otherwise play.
            overridePendingTransition(0, 0)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.keepScreenOn = true
        // Runs before super.onCreate so ActivityHelper can act before the parent class's setup.
        ActivityHelper.setup(this)
        super.onCreate(savedInstanceState)
        // API 26 alone gets UNSPECIFIED and every other level gets portrait. The assignment goes
        // through the overridden setRequestedOrientation, so a locked activity ignores it.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window?.setBackgroundDrawableResource(StringIds.windowBackground)
        LocaleManager.updateContextLocale(this@BaseActivity, classTag)
        // A null config, which is the default here, skips system-bar setup.
        getSystemBarConfig()?.let { SystemBarCompat.setupWith(this@BaseActivity, it) }
        PageStatusTracingUtil.attachTracing(this)
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message from postDelayedOnMain.
        mainHandler.removeCallbacksAndMessages(null)
        EventBusProxy.unregister(this)
        loadingDialog?.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is consumed here and goes straight to exit(); handleBack and onPageBack are
                // not called on this path.
                exit()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (ActivityHelper.isOrientationLocked(this)) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    fun setLoading(isShow: Boolean) {
        try {
            // Created once, not cancelable, and reused; any Throwable from creating, showing or
            // hiding is printed and swallowed.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(this)
                loadingDialog?.setCancelable(false)
            }
            if (isShow) {
                LoadingDialog.show(loadingDialog)
            } else {
                LoadingDialog.hide(loadingDialog)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** The tag that dialogs shown from this screen go under. */
    fun getDialogTag(): String = classTag

    fun showLoading(isShow: Boolean) {
        setLoading(isShow)
    }

    companion object {
        init {
            // Runs once when the companion is first loaded, before any screen's views are
            // inflated.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        private fun resolveTag(obj: BaseActivity): String {
            val parent: String = obj.javaClass.getName()
            return IdGenerator.appendUniqueSuffix(parent)
        }

        @JvmStatic
        fun statusBarConfigFor(
            @IdRes fitsStatusBarViewId: Int,
            fitsMode: SystemBarCompat.FitsMode
        ): SystemBarCompat.FitsSystemWindowsConfig {
            return createBarConfig(fitsStatusBarViewId, fitsMode)
        }

        fun createBarConfig(
            @IdRes fitsStatusBarViewId: Int = View.NO_ID,
            fitsMode: SystemBarCompat.FitsMode = SystemBarCompat.FitsMode.PADDING
        ): SystemBarCompat.FitsSystemWindowsConfig {
            // A FitsConfig is attached only when a real view id is given; View.NO_ID yields null.
            val fitsConfig: SystemBarCompat.FitsConfig? = ConditionalUtils.select(
                fitsStatusBarViewId != View.NO_ID,
                SystemBarCompat.FitsConfig(fitsStatusBarViewId, fitsMode),
                null
            )
            // Differs from createPaddingConfig only in the first flag, which is false here and
            // true there.
            return SystemBarCompat.FitsSystemWindowsConfig(false, false, fitsConfig)
        }

        fun createPaddingConfig(
            @IdRes fitsStatusBarViewId: Int = View.NO_ID,
            fitsMode: SystemBarCompat.FitsMode = SystemBarCompat.FitsMode.PADDING
        ): SystemBarCompat.FitsSystemWindowsConfig {
            val fitsConfig: SystemBarCompat.FitsConfig? = ConditionalUtils.select(
                fitsStatusBarViewId != View.NO_ID,
                SystemBarCompat.FitsConfig(fitsStatusBarViewId, fitsMode),
                null
            )
            return SystemBarCompat.FitsSystemWindowsConfig(true, false, fitsConfig)
        }

        /**
         * Both shared configs use the default arguments, so neither carries a FitsConfig.
         */
        @JvmField
        val statusBarPaddingConfig: SystemBarCompat.FitsSystemWindowsConfig = createPaddingConfig()

        @JvmField
        val defaultSystemBarConfig: SystemBarCompat.FitsSystemWindowsConfig = createBarConfig()
    }
}
