/*
 * Shows the option-success toast, then dismisses the given dialog; unlike its neighbours, it is a
 * plain top-level function rather than an activity extension.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.widget.BottomOptionDialog

fun optionDialogDismiss(bottomOptionDialog: BottomOptionDialog) {
        ToastUtil.showToastRes(ResourceIds3.optionSuccessTip)
        bottomOptionDialog.dismiss()
    }
