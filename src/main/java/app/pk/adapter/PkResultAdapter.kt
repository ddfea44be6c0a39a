/*
 * Adapter that shows one list row per PartyPkSendUser. Each row is inflated from the generated
 * view binding and filled by PkResultViewHolder, which also receives the click callback shared by
 * every row.
 */
package app.pk.adapter

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import app.pk.ui.PkResultViewHolder
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikRoomPkResultViewholderBinding
import com.galvavik.android.room.pk.result.model.PartyPkSendUser

class PkResultAdapter(
    private var context: Context?,
    private val callback: (PartyPkSendUser) -> Unit
) : BaseListAdapter<PkResultViewHolder, PartyPkSendUser>(context) {

    override fun onBindViewHolder(holder: PkResultViewHolder, position: Int) {
        // When getItem returns null, the method returns before binding, so that row also skips the
        // bottom padding step below.
        holder.bind(getItem(position) ?: return, callback)

        // Extra bottom spacing below the last row
        if (position == items.size - 1) {
            // setPadding replaces all four sides, so this zeroes left, top and right padding. It
            // also converts 14dp to pixels for the current screen density.
            holder.binding.charmViewHolderRoot.setPadding(
                0, 0, 0,
                ResourceUtils.dp2px(14f)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkResultViewHolder {
        // Passing false leaves the inflated root unattached, so parent only supplies its layout
        // params.
        val binding = GalvavikRoomPkResultViewholderBinding.inflate(layoutInflater, parent, false)
        return PkResultViewHolder(binding)
    }
}
