/*
 * Dialog listener in which confirm only dismisses the dialog, while cancel dismisses it and then
 * runs the optional callback; with a null callback both buttons just dismiss.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

/**
 * 确认弹窗回调：点击后关闭弹窗，onCancelClick 时再执行传入的回调。
 */
class ConfirmDialogCallback
    (
    private val onCancel: (() -> Unit)?
) : AppConfirmDialog.Listener {

        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismiss()
        }


        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            dialog.dismiss()
            onCancel?.invoke()
        }

    }
