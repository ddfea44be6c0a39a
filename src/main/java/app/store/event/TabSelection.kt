/*
 * Carries a tab and subTab string pair as read-only values.
 */
package app.store.event

class TabSelection(
    val tab: String,
    val subTab: String,
)
