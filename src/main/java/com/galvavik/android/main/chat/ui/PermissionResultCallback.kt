/*
 * Turns a permission result into a single Boolean callback that carries the overall grant flag.
 */
package com.galvavik.android.main.chat.ui

import androidx.fragment.app.FragmentActivity
import app.event.callback.ValueCallback
import com.base.sys.utils.PermissionService

/**
 * Permission callback wrapper
 */
class PermissionResultCallback(
    private val callback: ValueCallback<Boolean>?
) : PermissionService.PermissionCallback() {
    override fun onPermissionResult(
        weakActivity: FragmentActivity?,
        isGrantedSuccess: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The granted and denied lists are ignored, and a null callback drops the result.
        callback?.call(isGrantedSuccess)
    }
}
