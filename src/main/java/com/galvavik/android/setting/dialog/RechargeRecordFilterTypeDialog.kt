/*
 * Shows a bottom sheet list of recharge record categories and returns the chosen one. bindContent
 * binds the layout and builds the adapter, marking the entry whose classify matches the initial
 * value. Each row click moves the selection and toggles the confirm button, and confirm hands
 * selectedItem to callBack before dismissing. The select flags are written straight onto the
 * objects in classifyList, so the caller's items carry the selection afterwards.
 */
package com.galvavik.android.setting.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogFilterRechargeRecordTypeBinding
import com.galvavik.android.databinding.GalvavikItemRechargeRecordTypeBinding
import com.galvavik.android.setting.justpay.model.PayRecordClassifyResponse

class RechargeRecordFilterTypeDialog(
    private val classify: Int = 0,
    private val classifyList: ArrayList<PayRecordClassifyResponse>? = null,
    private val callBack: ((PayRecordClassifyResponse?) -> Unit)? = null
) : BaseBottomDialogFragment() {
    private var binding: GalvavikDialogFilterRechargeRecordTypeBinding? = null
    private var adapter: FilterTypeAdapter? = null
    private var selectedItem: PayRecordClassifyResponse? = null

    /**
     * If several entries share the initial classify, each is flagged but selectedItem ends on the
     * last one; if none match, selectedItem stays null until a row is clicked. For example,
     * classify 2 over entries with classify 0, 2 and 5 flags only the middle one.
     */
    private fun initAdapter() {
        classifyList?.forEach {
            if (it.classify == classify) {
                it.select = true
                selectedItem = it
            } else {
                it.select = false
            }
        }
        // With no context the adapter stays null and the list gets no adapter. The click lambda
        // reads the adapter field, which is already assigned by the time any row can be clicked.
        adapter = context?.let { context ->
            FilterTypeAdapter(context, classifyList) { data, _ ->
                selectedItem = data
                // Clearing every flag before the clicked row is flagged and the list redrawn keeps
                // at most one row selected.
                adapter?.dataList?.forEach {
                    it.select = false
                }
                // Confirm is only enabled when a classify other than the initial one is picked
                binding?.tvConfirm?.isEnabled = classify != data.classify
                data.select = true
                adapter?.notifyDataSetChanged()
            }
        }
        binding?.mRecyclerView?.adapter = adapter
    }

    override fun onContentReady() {
        super.onContentReady()
        // Relies on bindContent having stored binding; while it is null, the safe call leaves
        // confirm without a listener. selectedItem can still be null here if nothing matched and
        // no row was clicked.
        binding?.tvConfirm?.setOnClickFunction {
            callBack?.invoke(selectedItem)
            dismissDialog()
        }
    }

    override fun bindContent(root: View, inflater: LayoutInflater) {
        binding = GalvavikDialogFilterRechargeRecordTypeBinding.bind(root)
        initAdapter()
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_filter_recharge_record_type
    }


    class FilterTypeAdapter(
        context: Context,
        list: ArrayList<PayRecordClassifyResponse>?,
        private val callBack: ((PayRecordClassifyResponse, View) -> Unit)?
    ) : BindingAdapter<GalvavikItemRechargeRecordTypeBinding, PayRecordClassifyResponse>(context, list) {
        override fun bindItem(
            itemVBinding: GalvavikItemRechargeRecordTypeBinding,
            data: PayRecordClassifyResponse,
            position: Int
        ) {
            itemVBinding.tvText.text = data.desc
            // A null select counts as not selected.
            itemVBinding.root.isSelected = data.select == true
            itemVBinding.root.setOnClickFunction {
                callBack?.invoke(data, it)
            }
        }

    }
}
