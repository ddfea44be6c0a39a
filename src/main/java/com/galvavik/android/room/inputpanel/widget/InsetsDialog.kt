package com.galvavik.android.room.inputpanel.widget

import android.content.Context
import android.os.Bundle
import androidx.annotation.StyleRes
import libx.android.design.dialog.c_2

internal abstract class InsetsDialog(
    context: Context,
    @StyleRes themeId: Int,
) : c_2(context, false, themeId), InsetsHost {
    /**
     * Insets are applied only after the base d() has run.
     */
    override fun d(savedInstanceState: Bundle?) {
        super.d(savedInstanceState)
        InsetsHost.InsetsApplier.apply(this)
    }
}
