package app.level.ui

import android.content.Context
import android.view.ViewGroup
import com.base.widget.adapter.BaseListAdapter
import app.charm.ui.CharmLevelViewHolder
import com.galvavik.android.charmandwealthlevel.model.CharmLevelBean
import com.galvavik.android.databinding.GalvavikFragmentCharmLevelViewholderBinding

/**
 * Binds CharmLevelBean rows. Each holder gets its item, its index and the current list size, which
 * are read at bind time.
 */
class CharmLevelAdapter(private val context: Context) : BaseListAdapter<CharmLevelViewHolder, CharmLevelBean>(context) {

    override fun onBindViewHolder(holder: CharmLevelViewHolder, position: Int) {
        // The item count is read on every bind, so a row's total reflects the list at that moment.
        holder.bind(getItem(position) ?: return, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharmLevelViewHolder {
        return CharmLevelViewHolder(GalvavikFragmentCharmLevelViewholderBinding.inflate(inflater, parent, false))
    }
}
