package com.base.widget.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment

object FragmentUtils {

    /**
     * True when the context's configuration lays views out right to left; a null context is
     * left to right.
     */
    @JvmStatic
    fun isRtl(context: Context?): Boolean {
        context ?: return false
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * False when the context is null or wraps an activity that is finishing or destroyed; other
     * contexts (application, service) count as alive.
     */
    @JvmStatic
    fun isContextAlive(context: Context?): Boolean {
        var c = context ?: return false
        while (c is ContextWrapper) {
            if (c is Activity) return !c.isFinishing && !c.isDestroyed
            c = c.baseContext ?: return true
        }
        return true
    }

    /**
     * The nearest parent fragment implementing [type], else the host activity when it does, else
     * null.
     */
    @JvmStatic
    fun <T> findCallback(fragment: Fragment, type: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)
            parent = parent.parentFragment
        }
        val activity = fragment.activity
        return if (type.isInstance(activity)) type.cast(activity) else null
    }
}
