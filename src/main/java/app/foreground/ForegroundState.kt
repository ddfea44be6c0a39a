/*
 * Reports whether the app currently has a started activity.
 */
package app.foreground

interface ForegroundState {

    fun isForeground(): Boolean
}
