package rank.adapter

import android.content.Context
import android.view.ViewGroup
import app.rank.LoversRankViewHolder
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentRankLoversViewholderBinding
import com.galvavik.android.rank.model.LoversRankModelBean

/**
 * Rows of the lovers rank from the fourth place on. The first three places sit in the list's header, so the row at position 0 shows rank 4.
 */
class RankLoversAdapter(context: Context?) : BaseListAdapter<LoversRankViewHolder, LoversRankModelBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoversRankViewHolder {
        return LoversRankViewHolder(GalvavikFragmentRankLoversViewholderBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: LoversRankViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.bind(bean, position + 4)
    }
}
