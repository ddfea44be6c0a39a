package apm.monitor

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import libx.apm.insight.util.ApplicationUtils

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    var context: Context? = null
        private set

    var application: Application? = null
        private set

    /**
     * A null context is ignored and earlier values are kept; a later non-null call overwrites both
     * fields.
     */
    fun init(context: Context?) {
        if (context == null) {
            return
        }
        this.context = context
        this.application = ApplicationUtils.getApplication(context)
    }
}
