/*
 * Shows the unpinned toast and closes the dialog; pinOptionCancelFlow calls it on the main thread.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.widget.BottomOptionDialog

internal fun SingleChatActivity.pinOptionDismissFlow(dialog: BottomOptionDialog) {
    ToastUtil.showToastRes(ResourceIds3.toastUnpinned)
    dialog.dismissDialog()
}
