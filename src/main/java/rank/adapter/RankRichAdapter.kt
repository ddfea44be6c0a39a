package rank.adapter

import android.content.Context
import android.view.ViewGroup
import app.rank.RankRichViewHolder
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentRankRichViewholderBinding
import com.galvavik.android.rank.model.VipRankModelBean

/**
 * Rows of the wealth rank from the fourth place on. The first three places sit in the list's header, so the row at position 0 shows rank 4.
 */
class RankRichAdapter(context: Context?) : BaseListAdapter<RankRichViewHolder, VipRankModelBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankRichViewHolder {
        return RankRichViewHolder(GalvavikFragmentRankRichViewholderBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RankRichViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.bind(bean, position + 4)
    }
}
