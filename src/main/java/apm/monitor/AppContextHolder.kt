/*
 * Keeps the process-wide Context and the Application derived from it, for code that has no Context
 * of its own.
 */
package apm.monitor

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import libx.apm.insight.util.ApplicationUtils

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    private var context: Context? = null

    private var application: Application? = null

    /** The same holder, for callers that reach it as an instance. */
    val instance: AppContextHolder
        get() = this

    fun getContext(): Context? = context

    fun getApplication(): Application? = application

    /**
     * A null context is ignored and keeps the earlier values; a later non-null call replaces both.
     */
    fun init(context: Context?) {
        if (context == null) {
            return
        }
        this.context = context
        this.application = ApplicationUtils.getApplication(context)
    }
}
