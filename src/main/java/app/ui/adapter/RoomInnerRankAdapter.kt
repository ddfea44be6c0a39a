/*
 * Adapter that inflates one rank row binding for each view holder and hands each list item to its
 * holder to bind.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import app.talrilix.TalriLixViewHolder
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankViewholderBinding
import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean
import com.base.widget.adapter.BaseListAdapter

/**
 * RoomInnerRankAdapter，房间内分榜列表适配器
 */
class RoomInnerRankAdapter(context: Context) : BaseListAdapter<TalriLixViewHolder, RoomInnerRankModelBean>(context) {
    private var context: Context = context

    override fun onBindViewHolder(holder: TalriLixViewHolder, position: Int) {
        // If there is no item at this position, the holder is left unbound rather than failing.
        val item: RoomInnerRankModelBean = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalriLixViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return TalriLixViewHolder(GalvavikFragmentRoomInnerRankViewholderBinding.inflate(layoutInflater,parent,false))
    }


}
