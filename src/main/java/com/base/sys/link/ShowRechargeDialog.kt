/*
 * Shows the given recharge dialog under a fixed tag, and does nothing when the activity is null.
 */
package com.base.sys.link

import androidx.fragment.app.FragmentActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog

internal suspend fun showRechargeDialog(activity: FragmentActivity?, rechargeDialog: AppConfirmDialog) {
    activity?.let { rechargeDialog.show(activity, "GalvavikLinkProcessor") }
}
