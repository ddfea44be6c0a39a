/*
 * Base for dialogs that fit the system bars: once the container has prepared its content, the
 * dialog passes itself to InsetsHost.InsetsApplier, which reads the config the subclass supplies.
 */
package com.galvavik.android.room.inputpanel.widget

import android.content.Context
import android.os.Bundle
import androidx.annotation.StyleRes
import libx.android.design.dialog.ContainerDialog

internal abstract class InsetsDialog(
    context: Context,
    @StyleRes themeId: Int,
) : ContainerDialog(context, false, themeId), InsetsHost {
    /**
     * Insets are applied only after the base onPrepareContent() has run.
     */
    override fun onPrepareContent(savedInstanceState: Bundle?) {
        super.onPrepareContent(savedInstanceState)
        InsetsHost.InsetsApplier.apply(this)
    }
}
