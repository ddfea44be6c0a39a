package viewinfo

import android.view.View

/**
 * A short description of a view for logs: its class, identity, size and whether it is shown.
 */
object ViewInfoFormatter {

    fun format(view: View): String =
        "${view.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(view))}" +
            "(${view.width}x${view.height}, attached:${view.isAttachedToWindow}, shown:${view.isShown})"
}
