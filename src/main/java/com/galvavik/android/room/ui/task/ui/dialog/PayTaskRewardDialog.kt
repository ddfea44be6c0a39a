/*
 * A centered dialog shows a title and a list of recharge task rewards, both passed in through the
 * constructor. bindContent binds the layout, attaches a new PayRewardItemAdapter and fills it with
 * the list, which may be null. The confirm button dismisses the dialog.
 */
package com.galvavik.android.room.ui.task.ui.dialog

import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogPayTaskRewardBinding
import com.galvavik.android.room.bean.RechargeTaskRewardModel
import com.galvavik.android.room.ui.task.ui.adapter.PayRewardItemAdapter

class PayTaskRewardDialog(
    private val title : String = "",
    private val type: Int = 1,
    private val list : ArrayList<RechargeTaskRewardModel>?  = null
) : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogPayTaskRewardBinding ? = null

    private var adapter: PayRewardItemAdapter ? = null

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogPayTaskRewardBinding.bind(view)
        adapter = PayRewardItemAdapter(context)
        binding?.rvRewardList?.adapter = adapter
        binding?.tvTitle?.text = title
        // The list reaches the adapter only here, once, when the content is bound.
        adapter?.setDataList(list)

        binding?.btnConfirm?.setOnClickFunction{
            this.dismissDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_pay_task_reward
    }
}
