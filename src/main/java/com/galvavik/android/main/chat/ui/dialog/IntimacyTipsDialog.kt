/*
 * Shows a fixed intimacy explanation layout as a centered dialog, with nothing bound in code.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.R
import libx.android.design.dialog.ContainerDialog

/**
 * 亲密度说明
 */

class IntimacyTipsDialog : BaseCenterDialogFragment() {

    override fun getLayoutResId() = R.layout.galvavik_layout_intimacy_tips

    override fun bindContent(view: View, inflater: LayoutInflater) {
    }

    /**
     * Makes the window background transparent so only the layout's own drawing shows, and clears
     * the dim flag so the screen behind stays undarkened.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        return dialog
    }
}
