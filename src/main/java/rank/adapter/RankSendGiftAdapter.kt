package rank.adapter

import android.content.Context
import android.view.ViewGroup
import app.rank.RankSendGiftViewHolder
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentRankSendGiftViewholderBinding
import com.galvavik.android.rank.model.VipRankModelBean

/**
 * Rows of the gift-sending rank from the fourth place on. The first three places sit in the list's header, so the row at position 0 shows rank 4.
 */
class RankSendGiftAdapter(context: Context?) : BaseListAdapter<RankSendGiftViewHolder, VipRankModelBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankSendGiftViewHolder {
        return RankSendGiftViewHolder(GalvavikFragmentRankSendGiftViewholderBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RankSendGiftViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.bind(bean, position + 4)
    }
}
