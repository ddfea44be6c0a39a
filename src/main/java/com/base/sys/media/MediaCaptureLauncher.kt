package com.base.sys.media

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes photos with the device camera. A screen registers a launcher with its callback when it is
 * created; launch then makes a new file in the app's cache, hands its content uri (through the
 * app's ".fileProvider") to the camera, and the callback gets the file's path once the camera has
 * written it.
 */
object MediaCaptureLauncher {

    /** The file of the capture that is under way; one camera runs at a time. */
    private var pendingPath: String? = null

    private fun registerCapture(
        caller: ActivityResultCaller,
        onResult: (String?) -> Unit,
    ): ActivityResultLauncher<Uri> =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val path = pendingPath
            pendingPath = null
            onResult(if (success == true && path != null && File(path).length() > 0) path else null)
        }

    @JvmStatic
    fun register(caller: ActivityResultCaller, callback: CaptureCallback): ActivityResultLauncher<Uri> =
        registerCapture(caller) { path -> path?.let { callback.onCaptured(it) } }

    @JvmStatic
    fun register(caller: ActivityResultCaller, callback: CaptureResultCallback): ActivityResultLauncher<Uri> =
        registerCapture(caller) { path -> path?.let { callback.onFileCaptured(it) } }

    @JvmStatic
    fun register(caller: ActivityResultCaller, callback: MediaCaptureListener): ActivityResultLauncher<Uri> =
        registerCapture(caller) { path -> path?.let { callback.onCaptured(it) } }

    @JvmStatic
    fun register(caller: ActivityResultCaller, callback: TakePhotoCallback): ActivityResultLauncher<Uri> =
        registerCapture(caller) { path -> if (path != null) callback.onResult(path) else callback.onCancel() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun createLauncher(caller: ActivityResultCaller, callback: CaptureCallback): ActivityResultLauncher<Uri?> =
        register(caller, callback) as ActivityResultLauncher<Uri?>

    /**
     * Starts the camera for a new photo file. Without a context or launcher nothing starts; a
     * device without a camera app leaves the capture unstarted.
     */
    @JvmStatic
    fun launch(context: Context?, launcher: ActivityResultLauncher<in Uri>?) {
        if (context == null || launcher == null) return
        val dir = File(context.externalCacheDir ?: context.cacheDir, "capture")
        dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            pendingPath = file.absolutePath
            launcher.launch(uri)
        } catch (t: Throwable) {
            pendingPath = null
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun startActivityLaunch(context: Context?, launcher: ActivityResultLauncher<in Uri>?) =
        launch(context, launcher)
}
