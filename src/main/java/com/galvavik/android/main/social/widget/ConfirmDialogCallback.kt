/*
 * Handles the buttons of the exit-room dialog that LantaRenFloatingView shows. The confirm button
 * only dismisses the dialog and keeps the room.
 */
package com.galvavik.android.main.social.widget

import android.app.Activity
import android.view.ViewGroup
import com.base.sys.utils.DensityUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import roomevent.RoomExitEvent

// 退出房间确认弹窗的回调
class ConfirmDialogCallback(
    private val activity: Activity,
    private val view: LantaRenFloatingView,
    private val lantaRenContext: LantaRenContext
) : AppConfirmDialog.AppConfirmDialogListener {
    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    /**
     * The cancel button leaves the room: it takes the floating view off the decor view, exits
     * through the context, then broadcasts the exit.
     */
    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
        //移除悬浮窗
        activity.window?.decorView?.let { decorView ->
            (decorView as? ViewGroup)?.removeView(view)
        }
        //退出房间
        lantaRenContext.exitRoom()
        DensityUtils.post(RoomExitEvent())
    }
}
