/*
 * Shows a centered dialog that lists reward items in a RecyclerView through NewbieRewardAdapter2,
 * with a button that dismisses it. The description text depends on whether only an icon is
 * granted.
 */
package com.galvavik.android.main.me.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogWealthLevelUpBinding
import com.galvavik.android.room.ui.adapter.NewbieRewardAdapter2
import unnamed.NewbieRewardItem

@SuppressLint("NonConstantResourceId")
class WealthLevelUpDialog(
    private val onlyIcon: Boolean,
    private val items: MutableList<NewbieRewardItem>?) :
    BaseCenterDialogFragment() {

    private lateinit var binding: GalvavikDialogWealthLevelUpBinding
    private var adapter: NewbieRewardAdapter2? = null

    /**
     * The no-argument constructor sets onlyIcon to false and items to null, so the reward
     * description is shown and the adapter gets a null list.
     */
    constructor() : this(false, null)

    override fun getLayoutResId(): Int = ResourceIds2.dialogWealthLevelUp

    override fun bindContent(layout: View, inflater: LayoutInflater) {
        binding = GalvavikDialogWealthLevelUpBinding.bind(layout)
        // The adapter is created only when the fragment has a context; otherwise it stays null and
        // the list gets no adapter.
        adapter = context?.let { NewbieRewardAdapter2(it, items) }
        binding.recyclerView.adapter = adapter
        binding.btnAction.setOnClickFunction { onActionClick(it) }
        if (onlyIcon) {
            binding.tvDesc.text = ResourceUtils.getString(ResourceIds3.wealthLevelUpIconDesc)
        } else {
            binding.tvDesc.text = ResourceUtils.getString(ResourceIds3.wealthLevelUpRewardDesc)
        }
    }

    private fun onActionClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismissDialog()
    }

}
