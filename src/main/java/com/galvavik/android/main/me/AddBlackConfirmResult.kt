/*
 * Toasts success only when the block call succeeded with data true, else the error message; the
 * block dialog is dismissed either way.
 */
package com.galvavik.android.main.me

import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.sys.net.ResponseDTO

fun MainMeFragment.handleAddBlackResult(result: ResponseDTO<Boolean>) {
    if (result.isSuccess && result.data == true) {
        ToastUtil.showToastRes(R.string.block_succeed)
    } else {
        ToastUtil.showToast(result.errorMsg)
    }
    blockDialog?.dismissDialog()
}
