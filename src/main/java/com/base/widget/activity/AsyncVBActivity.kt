/*
 * Gives each screen its content view, either synchronously from a layout id when the activity
 * implements ActivityInitializer, or by building a ViewBinding off the main thread and attaching
 * it back on the main thread. Both paths look up the toolbar by ResourceIds.tb, bind its actions
 * through ToolbarBinder and then restyle its title font. Subclasses on the binding path receive
 * the ready binding in renderContent. BaseActivity.onCreate runs first, and it reads
 * getSystemBarConfig, which this class points at the shared default config.
 */
package com.base.widget.activity

import font.FontRes
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.toolbar.ToolbarBinder
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.BindingFactory
import com.galvavik.android.ResourceIds
import com.galvavik.android.sys.notification.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import libx.android.design.toolbar.LibxToolbar

/**
 * ViewBinding基类
 */
abstract class AsyncVBActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Set only on the main thread, once the background-built binding is non-null; it stays null on
     * the ActivityInitializer path.
     */
    private var binding: VB? = null

    protected var toolbar: LibxToolbar? = null
        get() = field

    protected open fun onPreCreate() {}

    /**
     * Called after [setContentView], so any field lookups
     * on the content view is available.
     *
     * @param viewBinding the binding to use
     * @param savedInstanceState May be `null` if there was no previously saved state.
     */
    protected abstract fun renderContent(viewBinding: VB, savedInstanceState: Bundle?)

    protected open fun createBinding(inflater: LayoutInflater, savedInstanceState: Bundle?): VB? {
        // Subclasses can override this to return null, which leaves the activity without content.
        return BindingFactory.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after BaseActivity.onCreate, so window, locale and system-bar setup have already
        // happened.
        onPreCreate()
        if (this is ActivityInitializer) {
            val initializer = this as ActivityInitializer
            initializer.handleIntent(intent)
            val layoutId = initializer.getLayoutId()
            // Layout ids of -1 or 0 skip setContentView; the toolbar lookup then finds nothing and
            // the font step returns early.
            if (layoutId != -1 && layoutId != 0) setContentView(layoutId)
            toolbar = findViewById(ResourceIds.tb)
            ToolbarBinder.bindToolbarActions(toolbar, this)
            applyToolbarFont()
            initializer.initData(savedInstanceState)
        } else {
            renderUI(savedInstanceState)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent see the newest one rather than the
        // launching one.
        setIntent(intent)
    }

    private fun renderUI(savedInstanceState: Bundle?) {
        // Inflation runs on Dispatchers.Default; views are only attached after switching back to
        // Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val bd: VB? = createBinding(layoutInflater, savedInstanceState)
            withContext(Dispatchers.Main) {
                if (bd != null) {
                    binding = bd
                    toolbar = binding!!.root.findViewById(ResourceIds.tb)
                    ToolbarBinder.bindToolbarActions(toolbar, this@AsyncVBActivity)

                    setContentView(binding!!.root)
                    // Posted to the root's queue, so renderContent runs in a later main-thread
                    // pass after the view is attached.
                    binding!!.root.post { renderContent(bd, savedInstanceState) }
                    applyToolbarFont()
                }
            }
        }
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig? = defaultSystemBarConfig

    override fun onResume() {
        super.onResume()
        NotificationHelper.cancelNotification(this)
    }

    // 字体应用逻辑
    private fun applyToolbarFont() {
        // Only a toolbar whose first child is a TextView has its title restyled.
        if (toolbar == null) return
        if (toolbar!!.getChildAt(0) !is TextView) return

        val titleTv = toolbar!!.getChildAt(0) as TextView
        titleTv.includeFontPadding = false

        // From API 26 the font comes from Resources.getFont; older levels use ResourcesCompat, and
        // any load failure is printed while the default typeface stays in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleTv.setTypeface(TypefaceCompat.create(
                this@AsyncVBActivity,
                ResourceUtils.getResources().getFont(FontRes.fontId),
                Typeface.NORMAL
            ))
        } else {
            try {
                titleTv.typeface = ResourcesCompat.getFont(this@AsyncVBActivity, FontRes.fontId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
