/*
 * Forwards only the overall granted flag of a permission result to an optional ValueCallback. The
 * activity and both lists are ignored, and a null callback drops it.
 */
package com.galvavik.android.main.chat.group.ui

import androidx.fragment.app.FragmentActivity
import app.event.callback.ValueCallback
import com.base.sys.utils.PermissionService

/**
 * 权限申请回调
 */
internal class PermissionCallback(
    private val callback: ValueCallback<Boolean>?
) : PermissionService.PermissionCallback() {
    override fun onPermissionResult(
        weakActivity: FragmentActivity?,
        isGrantedSuccess: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        callback?.call(isGrantedSuccess)
    }
}
