package rank.adapter

import android.content.Context
import android.view.ViewGroup
import app.rank.CharmRankViewHolder
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentRankCharmViewholderBinding
import com.galvavik.android.rank.model.CharmRankModelBean

/**
 * Rows of the charm rank from the fourth place on. The first three places sit in the list's header, so the row at position 0 shows rank 4.
 */
class RankCharmAdapter(context: Context?) : BaseListAdapter<CharmRankViewHolder, CharmRankModelBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharmRankViewHolder {
        return CharmRankViewHolder(GalvavikFragmentRankCharmViewholderBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: CharmRankViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.bind(bean, position + 4)
    }
}
