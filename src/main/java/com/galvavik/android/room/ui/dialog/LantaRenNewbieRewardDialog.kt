/*
 * Builds a centered dialog whose list NewbieRewardAdapter2 fills with the rewards from the given
 * RewardList. The view binding and adapter are kept as fields, and the action button only closes
 * the dialog.
 */
package com.galvavik.android.room.ui.dialog

import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogLantaRenNewbieRewardBinding
import com.galvavik.android.room.ui.adapter.NewbieRewardAdapter2
import unnamed.RewardList

/**
 * Dialog showing the newbie reward list.
 */
class LantaRenNewbieRewardDialog(
    private val rewardData: RewardList?
) : BaseCenterDialogFragment() {

    /**
     * Passes no reward data, so the adapter is given a null list.
     */
    constructor() : this(null)

    private var binding: GalvavikDialogLantaRenNewbieRewardBinding? = null
    private var rewardAdapter: NewbieRewardAdapter2? = null

    override fun getLayoutResId(): Int {
        return ResourceIds2.dialogLantaRenNewbieReward
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogLantaRenNewbieRewardBinding.bind(view)
        
        // RecyclerView 설정
        val adapter = context?.let {
            NewbieRewardAdapter2(
                it,
                rewardData?.getRewardsList()
            )
        }
        rewardAdapter = adapter
        
        binding?.recyclerView?.adapter = adapter
        
        // 닫기 버튼 클릭 리스너
        binding?.btnAction?.setOnClickFunction {
            dismissDialog()
        }
    }
}
