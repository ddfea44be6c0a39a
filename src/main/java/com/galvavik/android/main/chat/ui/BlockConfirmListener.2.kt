package com.galvavik.android.main.chat.ui

import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import kotlinx.coroutines.launch

class BlockConfirmListener(
    private val userId: Long,
    private val activity: SingleChatActivity
) : AppConfirmDialog.Listener {

    override fun cancel(dialog: BaseCenterDialogFragment<*>) {
        dialog.dismissDialog()
    }

    override fun confirm(dialog: BaseCenterDialogFragment<*>) {
        // The result is handled in the activity's lifecycleScope, so it is dropped if that scope
        // is cancelled first.
        UserApiService.addBlack(userId) { activity.lifecycleScope.launch {
            // Success needs both isSuccess and data == true; any other result shows the server's
            // errorMsg.
            if (it.isSuccess && it.data == true) {
                ToastUtil.showToastRes(ResourceIds3.addBlackSuccess)
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
            // The dialog is dismissed whichever way the call turns out.
            dialog.dismissDialog()
        } }
    }
}
