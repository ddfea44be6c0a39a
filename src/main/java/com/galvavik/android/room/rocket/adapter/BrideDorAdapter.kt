/*
 * List adapter for rocket contribution rank rows: each item is bound by BrideDorViewHolder with
 * its model and a rank number, and the holder receives callBack for the row.
 */
package com.galvavik.android.room.rocket.adapter

import android.content.Context
import android.view.ViewGroup
import com.galvavik.android.databinding.GalvavikViewholdeRankRocketContributionrBinding
import com.galvavik.android.room.rocket.models.BrideDorModel
import com.base.widget.adapter.BaseListAdapter
import bridedor.BrideDorViewHolder

class BrideDorAdapter(
    private var context: Context?,
    private val callBack: (model: BrideDorModel) -> Unit
) : BaseListAdapter<BrideDorViewHolder, BrideDorModel>(context) {

    override fun onBindViewHolder(holder: BrideDorViewHolder, position: Int) {
        // The rank passed is position + 4, so item 0 shows rank 4 and item 2 shows rank 6; a null
        // item leaves the holder as it was.
        getItem(position)?.let { model ->
            holder.bindRank(model, position + 4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrideDorViewHolder {
        return BrideDorViewHolder(
            GalvavikViewholdeRankRocketContributionrBinding.inflate(layoutInflater, parent, false),
            callBack
        )
    }
}
