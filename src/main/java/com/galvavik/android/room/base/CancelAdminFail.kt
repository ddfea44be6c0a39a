/*
 * Toasts the cancel-admin error and reports false to the optional callback.
 */
package com.galvavik.android.room.base

import android.text.TextUtils
import app.event.callback.ValueCallback
import com.base.widget.toast.ToastUtil

fun cancelAdminFail(errDesc: String?, errCode: Int, callback: ValueCallback<Boolean>?) {
    // An empty or null description shows only the code.
    ToastUtil.showToast(if (!TextUtils.isEmpty(errDesc)) "$errCode - $errDesc" else errCode.toString())
    callback?.call(false)
}
