/*
 * Receives app-wide foreground and background transitions with a configuration-change flag.
 */
package app.foreground

interface ForegroundListener {

    fun onForeground(isChangingConfigurations: Boolean)

    fun onBackground(isChangingConfigurations: Boolean)
}
