/*
 * Dialog that shows the vehicle-effect preview layout with a close button. onCreateDialog adds
 * translucent status-bar and navigation-bar flags to the dialog window, and bindContent binds the
 * view and wires the close icon to dismissDialog.
 */
package com.base.sys.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.DialogWebviewEffectVehicleBinding
import libx.android.design.dialog.ContainerDialog

/**
 * 車效果dialog
 */
class WebviewEffectPreviewDialog: BaseFeaturedDialogFragment() {
    /**
     * Set in bindContent, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWebviewEffectVehicleBinding

    override fun getLayoutResId(): Int = R.layout.dialog_webview_effect_vehicle

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window, the flags are skipped.
        dialog.window?.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        return dialog
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = DialogWebviewEffectVehicleBinding.bind(view)

        binding.idDialogCloseIv.setClickAction {
            dismissDialog()
        }
    }
}
