/*
 * Sends each log to the configured callback and drops it when none is set.
 */
package app.design.util2

object DesignLogger {

    fun log(info: String, throwable: Throwable?) = DesignConfig.getLogCallback()?.log(info, throwable)
}
