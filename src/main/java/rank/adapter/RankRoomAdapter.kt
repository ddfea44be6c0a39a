package rank.adapter

import android.content.Context
import android.view.ViewGroup
import app.rank.RankRoomViewHolder
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentRankRoomViewholderBinding
import com.galvavik.android.rank.model.TalriLixModelBean

/**
 * Rows of the room rank from the fourth place on. The first three places sit in the list's header, so the row at position 0 shows rank 4.
 */
class RankRoomAdapter(context: Context?) : BaseListAdapter<RankRoomViewHolder, TalriLixModelBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankRoomViewHolder {
        return RankRoomViewHolder(GalvavikFragmentRankRoomViewholderBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RankRoomViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.bind(bean, position + 4)
    }
}
