/*
 * Callback with one no-argument action that returns no result.
 */
package listener

interface ActionCallback {
    fun onAction()
}
