package com.base.sys.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts an activity by class. The optional block fills the intent (as receiver and argument)
 * before the start. Without a context nothing starts; from a non-activity context the
 * activity starts in a new task.
 */
object ActivityLauncher {

    @JvmStatic
    @JvmOverloads
    fun start(context: Context?, cls: Class<*>, setup: (Intent.(Intent) -> Unit)? = null) {
        if (context == null) return
        if (context is Activity && context.isFinishing) return
        val intent = Intent(context, cls)
        setup?.invoke(intent, intent)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context?, cls: Class<*>, setup: (Intent.(Intent) -> Unit)? = null) =
        start(context, cls, setup)

    @JvmStatic
    @JvmOverloads
    fun launch(context: Context?, cls: Class<*>, setup: (Intent.(Intent) -> Unit)? = null) =
        start(context, cls, setup)

    @JvmStatic
    @JvmOverloads
    fun startWithIntent(context: Context?, cls: Class<*>, setup: (Intent.(Intent) -> Unit)? = null) =
        start(context, cls, setup)
}
