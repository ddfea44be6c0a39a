package app.specialpermission

import android.Manifest

/**
 * The permissions that are not granted through the runtime permission dialog but on a settings
 * page of their own (or, for background location and notifications, only on some API levels
 * through the dialog: PermissionRequestBuilder moves those back where the dialog serves them).
 */
object SpecialPermissions {
    private val all = setOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.BODY_SENSORS_BACKGROUND
    )

    @JvmStatic
    fun getAll(): Set<String> = all
}
