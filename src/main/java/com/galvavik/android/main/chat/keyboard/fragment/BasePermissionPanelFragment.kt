package com.galvavik.android.main.chat.keyboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.sys.utils.PermissionHelper
import com.base.sys.utils.PermissionService
import libx.android.design.core.multiple.MultiStatusLayout
import libx.android.design.core.multiple.MultipleStatusView

/**
 * A panel page whose content needs permissions ([getPermissions]): it loads the content
 * ([loadPhotos]) once they are granted, and asks for them each time the page is shown until then.
 * A layout rooted in a [MultiStatusLayout] shows the placeholder of [setPlaceholder] while the
 * permissions are missing; a tap on it asks again.
 */
abstract class BasePermissionPanelFragment : BasePanelFragment() {

    private var loaded = false

    private var requesting = false

    private var promptShown = false

    protected abstract fun getPermissions(): List<String>

    val isPermissionGranted: Boolean
        get() = PermissionService.areAllGranted(getPermissions())

    /** Whether the content has been loaded since the permissions were granted. */
    val isReadyToShow: Boolean
        get() = loaded

    override fun initViews(view: View, inflater: LayoutInflater, savedInstanceState: Bundle?) {
        super.initViews(view, inflater, savedInstanceState)
        if (isPermissionGranted) loadPhotos()
    }

    protected fun setPlaceholder(iconRes: Int, text: CharSequence) {
        val statusView = (view as? MultiStatusLayout)?.getStatusView(MultipleStatusView.Status.NO_PERMISSION) ?: return
        fun fill(v: View) {
            when (v) {
                is TextView -> v.text = text
                is ImageView -> v.setImageResource(iconRes)
                is ViewGroup -> for (i in 0 until v.childCount) fill(v.getChildAt(i))
            }
        }
        fill(statusView)
        statusView.setOnClickListener { requestPermissions() }
    }

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
        promptShown = false
    }

    override fun onPause() {
        super.onPause()
        if (requesting) promptShown = true
        onVisibilityChanged(false)
    }

    open fun onVisibilityChanged(visible: Boolean) {
        if (visible && !loaded && !promptShown) requestPermissions()
    }

    private fun requestPermissions() {
        requesting = true
        PermissionHelper.request(activity, getPermissions()) { granted ->
            requesting = false
            if (granted && !loaded && isAdded) loadPhotos()
        }
    }

    open fun loadPhotos() {
        loaded = true
    }
}
