/*
 * Shows RoomProfileUser items from BaseListAdapter in RoomMemberViewHolder rows. Each row's
 * binding is inflated with the inherited inflater and is not attached to the parent at creation.
 */
package app.room.profile

import android.content.Context
import android.view.ViewGroup
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding
import com.galvavik.android.room.roomprofile.model.RoomProfileUser
import room.profile.member.RoomMemberViewHolder

class RoomMemberAdapter(private val context: Context) : BaseListAdapter<RoomMemberViewHolder, RoomProfileUser>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMemberViewHolder {
        val binding = GalvavikFragmentRoomProfileMemberRecycleviewItemLayoutBinding.inflate(inflater, parent, false)
        return RoomMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomMemberViewHolder, position: Int) {
        // When getItem returns null, binding is skipped and the holder keeps its previous content.
        holder.bind(getItem(position) ?: return)
    }
}
