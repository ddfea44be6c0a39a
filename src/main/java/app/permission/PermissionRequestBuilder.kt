/*
 * Sorts requested permissions into normal and special sets and hands both to a permissionx
 * PermissionBuilder, bound to whichever activity or fragment the constructor received. A
 * permission counts as special when SpecialPermissions.getAll lists it. Two special permissions
 * are then moved back to the normal set, depending on the device SDK level and the app's target
 * SDK. Both sets keep insertion order and drop duplicates.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.specialpermission.SpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * 可以支持特殊权限和普通权限混合申请
 */
class PermissionRequestBuilder {
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun createRequest(permissions: List<String>): PermissionBuilder {
        val normalPermissions = linkedSetOf<String>()
        val specialPermissions = linkedSetOf<String>()
        val sdkVersion = Build.VERSION.SDK_INT

        // The activity wins when present. Otherwise requireContext throws if the fragment is not
        // attached, and the !! throws if no target SDK is found.
        val targetSdkVersion = activity?.applicationInfo?.targetSdkVersion
            ?: fragment?.requireContext()?.applicationInfo?.targetSdkVersion!!

        for (permission in permissions) {
            if (SpecialPermissions.getAll().contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Background location is asked for as a normal permission on API 29, and on API 30
            // only when the app targets below 30. For example, device 30 with target 29 moves it,
            // while device 30 with target 30 keeps it special.
            if (sdkVersion == 29 || (sdkVersion == 30 && targetSdkVersion < 30)) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // From TIRAMISU (API 33) notifications are a runtime permission, so it moves to the
            // normal set only when both device and target are at least 33. Otherwise it stays
            // special.
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU){
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }
}
