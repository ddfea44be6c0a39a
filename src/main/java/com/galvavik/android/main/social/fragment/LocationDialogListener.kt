package com.galvavik.android.main.social.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppLog

/**
 * The location dialog of the nearby page: the confirm-text button (onCancelClick, see ViewIds)
 * opens this app's settings page, where location can be allowed after a denial; the other only
 * closes the dialog. source names the page in the log.
 */
internal class LocationDialogListener(
    private val context: Context,
    private val source: Int
) : AppConfirmDialog.Listener {

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissSafely()
        AppLog.info("open location settings from $source")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissSafely()
    }
}
