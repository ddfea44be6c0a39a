/*
 * Holds an app Context and a log callback, both set by configure, which the design helpers use as
 * their default Context and for logging.
 */
package app.design.util2

import android.content.Context

object DesignConfig {

    private var appContext: Context? = null
    private var logCallback: DesignLogCallback? = null

    fun getAppContext() = appContext
    fun getLogCallback() = logCallback

    fun configure(appContext: Context?, libxDesignLogCallback: DesignLogCallback?) {
        this.appContext = appContext
        this.logCallback = libxDesignLogCallback
    }
}
