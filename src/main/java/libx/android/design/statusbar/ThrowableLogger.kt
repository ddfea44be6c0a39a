/*
 * Reports a throwable's toString text through the SystemBarCompat logger, when one is set.
 */
package libx.android.design.statusbar

internal fun logThrowable(e: Throwable) = SystemBarCompat.logMessage(e.toString())
