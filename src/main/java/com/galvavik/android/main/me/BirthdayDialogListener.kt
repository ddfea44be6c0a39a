package com.galvavik.android.main.me

import com.base.sys.utils.ActivityLauncher
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.UserInfoEditBirthdayWheelActivity

/**
 * The confirm-text button (onCancelClick, see ViewIds) opens the birthday wheel editor and then
 * closes the dialog; the other only closes it.
 */
internal class BirthdayDialogListener(
    private val fragment: MainMeFragment
) : AppConfirmDialog.AppConfirmDialogListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        // The editor is started from the fragment's current activity.
        ActivityLauncher.start(
            fragment.activity,
            UserInfoEditBirthdayWheelActivity::class.java
        )
        dialog.dismissDialog()
    }
}
