/*
 * Runs a callback either directly or behind an AppConfirmDialog, depending on
 * GalvavikBizMkv.isRallaLiaGuideTipsExpired(). When that reports true, a dialog with a title,
 * content and a single start-aligned confirm button is built from ResourceIds3 strings and
 * AppResourceIds styling. The dialog is wired to ConfirmDialogListener and shown in the given
 * activity. Afterwards setShowGalvavikRallaLiaGuideTips() is recorded.
 */
package com.galvavik.android.utils

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.mkv.GalvavikBizMkv

object ConfirmDialogUtils {
    fun showConfirmDialog(activity: FragmentActivity?, callBack: () -> Unit) {
        val isExpire = GalvavikBizMkv.isRallaLiaGuideTipsExpired()
        // When isRallaLiaGuideTipsExpired() is false, no dialog is built and callBack runs
        // right away.
        if (!isExpire) {
            callBack.invoke()
            return
        }
        val fragment: BaseFeaturedDialogFragment = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.confirmDialogTitle))
            .setContent(ResourceUtils.resourceString(ResourceIds3.confirmDialogContent))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirmDialogButton))
            .setShowCancel(false)
            .setGravity(Gravity.START)
            .setConfirmBgSrc(AppResourceIds.confirmButtonBackground)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmButtonTextColor))
            .setListener(ConfirmDialogListener(callBack))
            .build()
        // showInActivity is only reached with a non-null activity, and an empty string is passed
        // as the fragment tag.
        if (activity != null) {
            fragment.showInActivity(activity, "")
        }
        // The flag is written in the same pass as the show call, so it does not wait for the user
        // to press a button.
        GalvavikBizMkv.setShowGalvavikRallaLiaGuideTips()
    }

}
