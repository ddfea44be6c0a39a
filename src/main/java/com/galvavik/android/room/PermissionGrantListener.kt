/*
 * Adapts a permission result to a Boolean ValueCallback by forwarding only whether the grant
 * succeeded. The granted and denied lists are dropped, and a null callback makes the result go
 * unused.
 */
package com.galvavik.android.room

import androidx.fragment.app.FragmentActivity
import app.event.callback.ValueCallback
import com.base.sys.utils.PermissionService

internal class PermissionGrantListener(
    private val callback: ValueCallback<Boolean>?
) : PermissionService.PermissionCallback() {

    override fun onPermissionResult(
        activity: FragmentActivity?,
        isGrantedSuccess: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        callback?.call(isGrantedSuccess)
    }
}
