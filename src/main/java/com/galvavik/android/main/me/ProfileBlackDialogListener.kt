/*
 * Handles the two buttons of a profile confirm dialog. The confirm callback only closes the
 * dialog. The cancel callback asks the user API to blacklist the given user id, then shows a toast
 * with the outcome and closes the dialog.
 */
package com.galvavik.android.main.me

import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

/**
 * @Desc 主页拉黑确认对话框的回调
 */
class ProfileBlackDialogListener(
    private val userId: Long,
    private val profileFragment: ProfileFragment
) : AppConfirmDialog.AppConfirmDialogListener {
    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        // The result goes to onBlackResult with the fragment and dialog held here, so this branch
        // closes the dialog only after the response arrives.
        UserApiService.addBlacklist(userId) { data ->
            onBlackResult(profileFragment, dialog, data)
        }
    }

    private fun onBlackResult(
        profileFragment: ProfileFragment,
        dialog: BaseCenterDialogFragment,
        data: ResponseDTO<Boolean>
    ) {
        // lifecycleScope runs on the main thread, where the toast and dismissal can touch UI, and
        // ties the work to the fragment's lifecycle.
        profileFragment.lifecycleScope.launch {
            // Success needs both the success flag and a payload of exactly true. A null or false
            // payload falls through to the error message.
            if (data.isSuccess && true == data.data) {
                ToastUtil.showToastRes(ResourceIds3.add_black_success)
            } else {
                ToastUtil.showToast(data.errorMsg)
            }
            // The dialog is dismissed on both branches.
            dialog.dismissDialog()
        }
    }
}
