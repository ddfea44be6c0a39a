package app.level.ui

import android.content.Context
import android.view.ViewGroup
import com.base.widget.adapter.BaseListAdapter
import app.charm.ui.WealthLevelViewHolder
import com.galvavik.android.charmandwealthlevel.model.WealthLevelBean
import com.galvavik.android.databinding.GalvavikFragmentWealthLevelViewholderBinding

/**
 * Binds WealthLevelBean rows. Each holder gets its item, its index and the current list size,
 * which are read at bind time.
 */
class WealthLevelAdapter(private val context: Context) : BaseListAdapter<WealthLevelViewHolder, WealthLevelBean>(context) {

    override fun onBindViewHolder(holder: WealthLevelViewHolder, position: Int) {
        // The item count is read on every bind, so a row's total reflects the list at that moment.
        holder.bind(getItem(position) ?: return, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WealthLevelViewHolder {
        return WealthLevelViewHolder(GalvavikFragmentWealthLevelViewholderBinding.inflate(inflater, parent, false))
    }
}
