/*
 * Center dialog that lists reward entries and closes when its recharge text is tapped. The entries
 * come from the constructor and default to an empty list. bindContent binds the layout, wires the
 * click to onRechargeClicked and attaches a RechargeRewardAdapter built from those entries.
 */
package com.galvavik.android.main.social.dialog

import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogDailyRechargePackSuccessBinding
import com.galvavik.android.main.social.adapter.RechargeRewardAdapter
import unnamed.RewardEntry2

class DailyRechargePackSuccessDialog(
    private val data: List<RewardEntry2> = emptyList()
) : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogDailyRechargePackSuccessBinding? = null
    private var adapter: RechargeRewardAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_daily_recharge_pack_success
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogDailyRechargePackSuccessBinding.bind(view)
        binding?.tvRecharge?.setOnClickFunction(action = ::onRechargeClicked)
        // The adapter is only built when the fragment has a context; otherwise it stays null and
        // the list shows no rows.
        adapter = context?.let { RechargeRewardAdapter(it, data) }
        binding?.rvReward?.adapter = adapter
    }

    private fun onRechargeClicked(view: View) {
        dismissDialog()
    }
}
