/*
 * Builds dialogs that fit their content around the system bars and reports each dialog's window
 * focus changes back to the factory through an overridable hook.
 */
package com.galvavik.android.room.inputpanel.widget

import android.content.Context
import androidx.annotation.StyleRes
import com.galvavik.android.StyleResourceIds
import libx.android.design.dialog.ContainerDialog

open class DialogFactory(
    private val context: Context,
) {
    @JvmOverloads
    fun createFitsSystemWindowsDialog(
        config: InsetsHost.Config?,
        @StyleRes themeId: Int = StyleResourceIds.styleResE,
    ): ContainerDialog = FocusAwareDialog(themeId, config, this, context)

    /**
     * Runs on every focus change of every dialog made by this factory; it does nothing unless a
     * subclass overrides it.
     */
    protected open fun onDialogFocusChanged(hasFocus: Boolean) {}

    internal class FocusAwareDialog(
        @StyleRes themeId: Int,
        private val providedConfig: InsetsHost.Config?,
        private val factory: DialogFactory,
        context: Context,
    ) : InsetsDialog(context, themeId) {

        override val config: InsetsHost.Config?
            get() = providedConfig ?: InsetsDefaults.FALLBACK_CONFIG

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
            factory.onDialogFocusChanged(hasFocus)
        }
    }
}
