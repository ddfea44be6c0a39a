package com.galvavik.android.room.level.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding
import com.galvavik.android.room.level.model.PrivilegeItemModel
import privilege.PrivilegeItemAdapter

/**
 * One page of the room level center: the privilege cards of one level, three to a row.
 */
class RoomPrivilegeLevelFragment(
    private val items: List<PrivilegeItemModel> = emptyList()
) : BaseViewBindingFragment<GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding>() {

    override fun onViewBindingCreated(
        viewBinding: GalvavikLayoutRoomLevelCenterPrivilegeFragmentBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val adapter = PrivilegeItemAdapter(requireContext())
        viewBinding.privilegeLevelRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        viewBinding.privilegeLevelRecyclerView.adapter = adapter
        adapter.setDataList(items)
    }

    /** How many privilege cards the page holds; the level center sizes its pager by it. */
    fun itemCount(): Int = items.size
}
