package app.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Entry points of a permission request: a builder bound to the screen that asks, and a check of
 * one permission already granted.
 */
object PermissionHelper {

    fun forActivity(activity: FragmentActivity): PermissionRequestBuilder =
        PermissionRequestBuilder(activity)

    fun forFragment(fragment: Fragment): PermissionRequestBuilder =
        PermissionRequestBuilder(fragment)

    fun isGranted(context: Context, permission: String): Boolean =
        PermissionX.isGranted(context, permission)
}
