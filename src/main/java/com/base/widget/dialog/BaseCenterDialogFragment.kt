package com.base.widget.dialog

import android.os.Bundle
import android.view.Gravity
import libx.android.design.dialog.ContainerDialog

/**
 * A dialog shown in the middle of the screen; its content is the layout of getLayoutResId, bound
 * in bindContent.
 */
abstract class BaseCenterDialogFragment : BaseFeaturedDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }
}
