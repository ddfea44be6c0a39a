/*
 * Bridges a WebView's chrome events to the hosting activity. A file chooser request either
 * launches camera capture or, once media permissions are granted, opens a content picker, and
 * choices are reported through onFileChosen. Full-screen video is shown by adding the custom view
 * to a supplied container, and it is removed again by onHideCustomView or handleBackPressed.
 * customView and customViewCallback are the shared state that marks full screen as active.
 */
package com.base.sys.web.core

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.webview2.WebviewLogger
import com.base.image.loader.ImageFileUtils
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.utils.PermissionService
import com.galvavik.android.sys.AppLog
import libx.android.media.content.startActivityResultGetContent
import web.client.FileChooserChromeClient
import java.lang.ref.WeakReference

open class AppWebChromeClient(
    activity: FragmentActivity? = null,
    fullScreenContentView: FrameLayout? = null,
    private val captureActivityResultLauncher: ActivityResultLauncher<Uri>? = null,
    private val contentActivityResultLauncher: ActivityResultLauncher<String>? = null,
) : FileChooserChromeClient() {

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Weak references keep the client from holding the activity or container alive; once either is
     * collected, chooser and full-screen steps that need it are skipped.
     */
    private val activityRef =  WeakReference(activity)
    private val layoutRef =  WeakReference(fullScreenContentView)

    override fun onFileChooserRequested(
        type: String,
        isCapture: Boolean
    ) {
        val activity = activityRef.get() ?: return

        // Capture requests go straight to the capture launcher, without the media permission
        // request used for picking content.
        if (isCapture) {
            MediaCaptureLauncher.startActivityLaunch(activity, captureActivityResultLauncher!!)
            return
        }
        val permissionCallback = object : PermissionService.PermissionCallback() {
            override fun onPermissionResult(
                activity: FragmentActivity?,
                isGrantedSuccess: Boolean,
                grantedList: List<String>,
                deniedList: List<String>
            ) {
                if (isGrantedSuccess) {
                    contentActivityResultLauncher?.let { startActivityResultGetContent(type, it) }
                } else {
                    // A denied permission reports a null choice through onFileChosen.
                    onFileChosen(null)
                }
            }

        }
        PermissionService.requestFromActivity(
            activity,
            PermissionService.getMediaPermissions(),
            permissionCallback
        )
    }

    override fun onProgress(newProgress: Int) {

    }

    override fun onTitle(title: String?) {

    }

    open fun onCaptureResult(path: String?) {
        WebviewLogger.debug("onCaptureResult:$path")
        // A null or empty path becomes a null choice; otherwise the path is turned into a Uri.
        if (TextUtils.isEmpty(path)) {
            onFileChosen(null)
        } else {
            onFileChosen(ImageFileUtils.toUri(path))
        }
    }


    /** 全屏 */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback) {
        WebviewLogger.debug("onShowCustomView")
        // Only one custom view at a time: while one is shown, a new request is dismissed at once
        // through its own callback.
        if (customView != null) {
            callback.onCustomViewHidden()
        } else {
            layoutRef.get()?.also {
                it.addView(view)
                customView = view
                customViewCallback = callback
                // Setting GONE then VISIBLE leaves the container visible whatever its earlier
                // state, and bringToFront lifts it above its siblings.
                it.visibility = View.GONE
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        }
        super.onShowCustomView(view, callback)
    }



    /**
     * Returns true when a back press was used to leave full screen, so the caller should not
     * handle it further, and false when no custom view is showing.
     */
    fun handleBackPressed(): Boolean {
        return if (customView != null) {
            onHideCustomView()
            true
        } else {
            false
        }
    }

    /** 退出全屏  */
    override fun onHideCustomView() {
        WebviewLogger.debug("onHideCustomView")
        if (customView == null) {
            return
        }
        val layout = this.layoutRef.get()
        if (layout == null) {
            return
        }
        customView?.also {
            it.visibility = View.GONE
        }
        // The container is hidden after the view is removed, which undoes what onShowCustomView
        // made visible. The callback runs last, and any exception it throws is logged rather than
        // rethrown.
        layout.removeView(customView)
        customView = null
        layout.visibility = View.GONE
        try {
            customViewCallback?.onCustomViewHidden()
        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }

}
