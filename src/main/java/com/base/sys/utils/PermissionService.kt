/*
 * Sorts Android runtime permissions into fixed lists, chosen by API level where needed, and sends
 * requests from an activity or fragment through a PermissionHelper builder to a
 * PermissionCallback. Each request passes a null and lifecycle guard in requestFromActivity or
 * requestFromFragment. requestInternal then stores the host activity weakly in the callback, adds
 * a go-to-settings dialog hook and starts the request. handleRequestResult passes the outcome back
 * with that activity, which may be null by then. Two small wrappers at the end reduce the result
 * to one boolean: one hands it to a lambda, the other drops it once the activity is gone.
 */
package com.base.sys.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionHelper
import app.permission.PermissionRequestBuilder
import app.picker.ImagePickerUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.sys.AppLog
import com.permissionx.guolindev.request.ForwardScope
import java.lang.ref.WeakReference


object PermissionService {


    /**
     * On API 33 and above this gives READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. Below that it gives
     * READ_EXTERNAL_STORAGE, because the media permissions exist only from 33.
     */
    fun getMediaPermissions(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaImagesAndVideoPermissions
        } else {
            readStoragePermissions
        }
    }

    /**
     * Uses the same version split as getMediaPermissions, but returns READ_MEDIA_AUDIO on API 33
     * and above.
     */
    fun getStorageAudioPermissions(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaAudioPermissions
        } else {
            readStoragePermissions
        }
    }


    /**
     * Only requested below API 29, because requestWriteStorage reports success without asking on
     * 29 and above.
     */
    private val writeStoragePermissions = arrayListOf(
        // 写存储权限（Android 10 以下申请）
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    private val readStoragePermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    private val recordAudioPermissions = arrayListOf(Manifest.permission.RECORD_AUDIO)

    private val fineLocationPermissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Returns the shared mutable list itself, as the other list getters do. A caller that adds to
     * or removes from it changes what every later caller receives.
     */
    fun getFineLocationPermissions(): ArrayList<String> {
        return fineLocationPermissions
    }

    private val cameraPermissions = arrayListOf(Manifest.permission.CAMERA)

    fun getCameraPermissions(): ArrayList<String> {
        return cameraPermissions
    }


    private val cameraAndAudioPermissions = arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    private val audioPermissions = arrayListOf(Manifest.permission.RECORD_AUDIO)

    private val notificationPermissions =
        arrayListOf(Manifest.permission.POST_NOTIFICATIONS)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val readMediaAudioPermissions = arrayListOf(Manifest.permission.READ_MEDIA_AUDIO)

    private val audioAndPhoneStatePermissions = arrayListOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE
    )

    private val audioCameraPhoneStatePermissions = arrayListOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE
    )


    fun getAudioCameraPhoneStatePermissions(): ArrayList<String> {
        return audioCameraPhoneStatePermissions
    }

    fun getAudioPhoneStatePermissions(): ArrayList<String> {
        return audioAndPhoneStatePermissions
    }

    private val phoneStatePermissions = arrayListOf(Manifest.permission.READ_PHONE_STATE)

    fun getPhoneStatePermissions(): ArrayList<String> {
        return phoneStatePermissions
    }

    /**
     * The annotation only matters for lint: the object still builds this list on every API level.
     * Only the read in getStorageAudioPermissions is gated by the version check.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val mediaAudioPermissions = arrayListOf(Manifest.permission.READ_MEDIA_AUDIO)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val mediaImagesAndVideoPermissions =
        arrayListOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )

    // XPermission的回调接口
    abstract class PermissionCallback {
        // Held weakly so that a callback kept after its screen closes does not keep the activity
        // alive. requestInternal sets it before each request, so a callback reused for two
        // requests keeps only the most recent host.
        var activityRef: WeakReference<FragmentActivity>? = null
            private set

        fun setActivity(activity: FragmentActivity) {
            activityRef = WeakReference(activity)
        }

        /**
         * 权限申请结果回调
         * @param isGrantedSuccess 是否所有权限都授予
         * @param grantedList 已获得授权的权限列表
         * @param deniedList 已拒绝的权限列表
         */
        abstract fun onPermissionResult(
            weakActivity: FragmentActivity?,
            isGrantedSuccess: Boolean,
            grantedList: List<String>,
            deniedList: List<String>,
        )
    }

    /**
     * Returns false at the first permission that is not granted and logs only that one. An empty
     * list returns true. The check uses the application context, so no screen is needed.
     */
    fun areAllGranted(manifests: List<String>): Boolean {
        manifests.forEach {
            if (!PermissionHelper.isGranted(
                    GalvavikApplication.app,
                    it
                )
            ) {
                AppLog.info("XPermissionService isGranted deniedList$it")
                return false
            }
        }
        return true
    }

    /**
     * Either fine or coarse location counts as having permission. If the check throws anything,
     * the result is true, so a failed check is treated as granted.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return try {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        } catch (e: Throwable) {
            AppLog.error("checkPermission failed")
            true
        }
    }


    /**
     * On API 29 and above the callback gets true with two empty lists at once, and no prompt is
     * shown. Below 29, if requestFromActivity's guards reject the activity, the callback is never
     * called.
     */
    fun requestWriteStorage(
        activity: FragmentActivity?,
        onPermissionCallback: PermissionCallback?,
    ) {
        //写入文件权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onPermissionCallback?.onPermissionResult(
                activity,
                true,
                emptyList(),
                emptyList()
            )
            return
        }
        requestFromActivity(activity, writeStoragePermissions, onPermissionCallback)
    }


    /**
     * Each guard returns without calling the callback: a null fragment, a null or empty list, a
     * detached fragment, or a host activity that is finishing or destroyed. A caller waiting for a
     * result therefore gets none.
     */
    fun requestFromFragment(
        fragment: Fragment?,
        manifests: List<String>?,
        onPermissionCallback: PermissionCallback?,
    ) {
        if (fragment == null) return
        if (manifests.isNullOrEmpty()) return
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        requestInternal(null, fragment, manifests, onPermissionCallback)
    }

    /**
     * Same guards as requestFromFragment. A null, finishing or destroyed activity, or an empty
     * list, ends the call silently with no callback.
     */
    fun requestFromActivity(
        activity: FragmentActivity?,
        manifests: List<String>?,
        onPermissionCallback: PermissionCallback?,
    ) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (manifests.isNullOrEmpty()) return
        requestInternal(activity, null, manifests, onPermissionCallback)
    }

    fun requestInternal(
        activity: FragmentActivity?,
        fragment: Fragment?,
        manifests: List<String>,
        onPermissionCallback: PermissionCallback?,
    ) {
        // Takes the given activity, or else the fragment's host. If both are null, it returns
        // without a callback.
        val lifecycle = activity ?: fragment?.activity ?: return
        val builder: PermissionRequestBuilder
        // When both are passed, the activity wins and the fragment is ignored.
        if (activity != null) {
            builder = PermissionHelper.forActivity(activity)
        } else {
            if (fragment != null) {
                builder = PermissionHelper.forFragment(fragment)
            } else {
                return
            }
        }
        // Stored before the request starts, so that handleRequestResult can read the activity back
        // through the callback's weak reference.
        onPermissionCallback?.setActivity(lifecycle)
        // Any throwable from building or starting the request is logged and swallowed, and the
        // callback is not called in that case.
        try {
            builder.createRequest(
                manifests
            ).onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                forwardToSettings(
                    scope,
                    deniedList
                )
            }
                .request { allPermissionGranted, grantedList, deniedList ->
                    handleRequestResult(
                        manifests,
                        onPermissionCallback,
                        allPermissionGranted,
                        grantedList,
                        deniedList
                    )
                }
        } catch (e: Throwable) {
            AppLog.info("XPermissionService requestPermissionInternal error:${e}")
        }

    }

    /**
     * The tip is formatted with the picker's source name and the denied list's toString form, for
     * example "[android.permission.CAMERA]". It is shown with settings and cancel button labels
     * through the scope's dialog.
     */
    private fun forwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        val message = ResourceUtils.formatResourceString(
            ResourceIds3.permissionDeniedTip,
            ImagePickerUtils.getSourceName(),
            deniedList.toString()
        )
        AppLog.info("XPermissionService onForwardToSettings:${message}")
        scope.showForwardToSettingsDialog(
            deniedList,
            message!!,
            ResourceUtils.resourceString(ResourceIds3.goToSettings),
            ResourceUtils.resourceString(ResourceIds3.cancel)
        )
    }


    /**
     * Logs granted or denied depending on allGranted, with the requested list for context, then
     * forwards the result. The activity comes from the weak reference, so it is null if the screen
     * has been collected.
     */
    private fun handleRequestResult(
        manifests: List<String>,
        onPermissionCallback: PermissionCallback?,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        if (allGranted) {
            AppLog.info("XPermissionService 所有申请的权限都已通过:${grantedList}  manifests=${manifests}")
        } else {
            AppLog.info("XPermissionService 您拒绝了如下权限:${deniedList}  manifests=${manifests}")
        }

        onPermissionCallback?.onPermissionResult(
            onPermissionCallback.activityRef?.get(),
            allGranted,
            grantedList,
            deniedList
        )
    }


}

/**
 * Permission requests for screens that want a plain answer: all granted or not.
 */
object PermissionHelper {

    /**
     * Builds a new list on each call, unlike PermissionService's getters, which hand out shared
     * lists.
     */
    @JvmStatic
    fun getRecordAudioPermissions(): List<String> = listOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Returns PermissionService's shared RECORD_AUDIO plus READ_PHONE_STATE list, not a copy.
     */
    @JvmStatic
    fun voicePermissions(): List<String> = PermissionService.getAudioPhoneStatePermissions()

    /** Asks for the permissions; the callback hears whether all of them were granted. */
    @JvmStatic
    fun request(activity: FragmentActivity?, permissions: List<String>, callback: (Boolean) -> Unit) {
        // The request goes through requestFromActivity, so if its guards reject the activity or
        // list, the callback lambda never runs.
        PermissionService.requestFromActivity(activity, permissions, object : PermissionService.PermissionCallback() {
            override fun onPermissionResult(
                weakActivity: FragmentActivity?,
                isGrantedSuccess: Boolean,
                grantedList: List<String>,
                deniedList: List<String>,
            ) {
                // Only the all-granted flag is passed on; the granted and denied lists are
                // dropped.
                callback(isGrantedSuccess)
            }
        })
    }

    /** Asks for the permissions and runs the block once all of them are granted. */
    @JvmStatic
    fun requestPermissions(activity: FragmentActivity?, permissions: List<String>, onGranted: () -> Unit) =
        request(activity, permissions) { granted -> if (granted) onGranted() }
}

/**
 * A permission callback that hears the screen and whether all permissions were granted; it hears
 * nothing once the screen is gone.
 */
object PermissionUtil {

    /**
     * Subclasses implement onResult, which receives a non-null activity and the all-granted flag.
     */
    abstract class Callback : PermissionService.PermissionCallback() {

        abstract fun onResult(activity: FragmentActivity, success: Boolean)

        override fun onPermissionResult(
            weakActivity: FragmentActivity?,
            isGrantedSuccess: Boolean,
            grantedList: List<String>,
            deniedList: List<String>,
        ) {
            // When the weakly held activity is gone, or was never set, the result is dropped and
            // onResult is not called.
            weakActivity?.let { onResult(it, isGrantedSuccess) }
        }
    }
}
