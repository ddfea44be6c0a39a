/*
 * Shows a dialog with one NetDiagosisItemView per item, titled from the item's string resource or
 * else its name. Each row shows the item's current host as both description and status, in the ok
 * or error style depending on availability. Tapping a row starts the route screen for that item
 * and closes the dialog. Items given before the view exists are kept and drawn when onCreateView
 * calls populate.
 */
package libx.apm.prirerex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import prirerex.data.PrireRexItem

/**
 * Lists the diagnosis items that have other routes; picking one opens its route screen.
 */
class PrireRexRouteDialog(private var items: List<PrireRexItem> = emptyList()) : DialogFragment() {
    private var container: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            container = this
            populate()
        }
    }

    fun updateItems(newItems: List<PrireRexItem>) {
        items = newItems
        populate()
    }

    fun show(activity: FragmentActivity, tag: String) {
        if (!isAdded) show(activity.supportFragmentManager, tag)
    }

    private fun populate() {
        val layout = container ?: return
        // Rows are rebuilt from scratch, so each updateItems replaces the list instead of adding
        // to it.
        layout.removeAllViews()
        items.forEach { item ->
            val title = if (item.titleResId != 0) getString(item.titleResId) else item.name
            layout.addView(NetDiagosisItemView(layout.context).apply {
                bind(title, item.currentHost) {
                    activity?.let { PrireRexRouteActivity.start(it, item.name) }
                    dismiss()
                }
                if (item.isAvailable()) {
                    update(item.currentHost, NetDiagosisItemView.okStyle())
                } else {
                    update(item.currentHost, NetDiagosisItemView.errorStyle())
                }
            })
        }
    }
}
