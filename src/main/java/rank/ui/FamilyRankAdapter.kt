/*
 * Recycler adapter for family rank rows: each row inflates a view binding into a
 * FamilyRankViewHolder, and binding hands it the item with a rank number offset from the list
 * position.
 */
package rank.ui

import android.content.Context
import android.view.ViewGroup
import app.rank.FamilyRankViewHolder
import com.galvavik.android.databinding.GalvavikFragmentRankFamilyViewholderBinding
import com.galvavik.android.rank.model.FamilyRankModelBean
import com.base.widget.adapter.BaseListAdapter

class FamilyRankAdapter(var context: Context?) :
    BaseListAdapter<FamilyRankViewHolder, FamilyRankModelBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyRankViewHolder {
        // The inflater comes from the base adapter; attachToRoot is false because the RecyclerView
        // adds the row view itself.
        return FamilyRankViewHolder(
            GalvavikFragmentRankFamilyViewholderBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FamilyRankViewHolder, position: Int) {
        // Position 0 is shown as rank 4 and position 1 as rank 5.
        holder.bind(getItem(position), position + 4)
    }
}
