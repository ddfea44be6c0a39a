/*
 * Shows an error message in a dialog that has only a confirm button, on the fragment's activity.
 * Before showing it, the code hides the keyboard from each of the four code fields and then waits
 * 200 ms. It must be called from a coroutine. The activity is read only after the wait, so if the
 * fragment has no activity by then, nothing is shown.
 */
package com.galvavik.android.login.ui.fragment

import app.ui.KeyboardUtils2
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.XResourceIds
import com.galvavik.android.setting.dialog.AppConfirmDialog
import kotlinx.coroutines.delay

internal suspend fun showErrorDialog(fragment: PhoneLoginVcodeFragment, errorMsg: String) {
    // The cancel button is hidden, but both listener callbacks just dismiss, so any way of closing
    // it only closes the dialog.
    val dialog = AppConfirmDialog.Builder()
        .setContent(errorMsg)
        .setConfirmText(ResourceUtils.resourceString(XResourceIds.resConfirm))
        .setShowCancel(false)
        .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
        .setListener(object : AppConfirmDialog.Listener {
            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                dialog.dismissDialog()
            }

            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                dialog.dismissDialog()
            }
        })
        .build()
    // getBinding() is read again for each field, so each call may see a binding or null.
    KeyboardUtils2.hideSoftInput(fragment.activity, fragment.getBinding()?.tvCode1)
    KeyboardUtils2.hideSoftInput(fragment.activity, fragment.getBinding()?.tvCode2)
    KeyboardUtils2.hideSoftInput(fragment.activity, fragment.getBinding()?.tvCode3)
    KeyboardUtils2.hideSoftInput(fragment.activity, fragment.getBinding()?.tvCode4)
    // The activity is checked after this pause, not before it.
    delay(200)
    fragment.activity?.let { dialog.showInActivity(it, fragment.getDialogTag()) }
}
