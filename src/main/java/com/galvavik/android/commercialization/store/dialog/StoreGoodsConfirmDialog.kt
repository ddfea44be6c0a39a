/*
 * A centered confirmation dialog that reads an action type, a message and a purchase bean from its
 * arguments, shows the message and labels its action button to match the action type. When the
 * base class hands over the content view, bindContent fills the view fields, then initData reads
 * the arguments, then the click listeners are attached. The action button posts the bean, wrapped
 * in one of two event holders chosen by SURE or USE, through EventBusProxy and then dismisses. The
 * cancel button only dismisses. Errors thrown while dismissing are logged, not rethrown.
 */
package com.galvavik.android.commercialization.store.dialog

import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.commercialization.store.model.StoreBuyGoodEventBean
import com.galvavik.android.commercialization.store.type.ActionType
import com.galvavik.android.databinding.GalvavikStoreGoodsBuyCofirmDialogBinding
import com.galvavik.android.sys.EventBusProxy
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.dialog.ContainerDialog

class StoreGoodsConfirmDialog : BaseCenterDialogFragment() {

    private var binding: GalvavikStoreGoodsBuyCofirmDialogBinding? = null
    private var contentView: LibxTextView? = null
    private var actionButton: TextView? = null
    private var cancelButton: TextView? = null
    private var content: String? = null
    private var storeBuyGoodBean: StoreBuyGoodEventBean? = null
    private var actionType: ActionType = ActionType.UNKNOWN


    /**
     * SURE wraps the bean in StoreBuyGoodEventHolder and USE wraps it in StoreBuyGoodBeanHolder.
     * Any other type, or a null bean, posts nothing, but the dialog still dismisses.
     */
    private fun handleActionClick(v: View) {
        when (actionType) {
            ActionType.SURE -> {
                storeBuyGoodBean?.let { EventBusProxy.post(StoreBuyGoodEventHolder(it)) }
            }

            ActionType.USE -> {
                storeBuyGoodBean?.let { EventBusProxy.post(StoreBuyGoodBeanHolder(it)) }
            }

            else -> {

            }
        }
        // Dismissal runs after the post, and any throwable from dismiss is caught and logged so
        // the click cannot crash.
        try {
            this.dismiss()
        } catch (t: Throwable) {
            CommonLog.e(
                "safeThrowable",
                t
            )
        }
    }

    private fun handleCancelClick(v: View) {
        try {
            this.dismiss()
        } catch (t: Throwable) {
            CommonLog.e(
                "safeThrowable",
                t
            )
        }
    }

    /**
     * The view fields must be assigned before initData so its setText calls reach the views.
     */
    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikStoreGoodsBuyCofirmDialogBinding.bind(contentView)
        this.contentView = binding?.contentView
        this.actionButton = binding?.actionBtn
        this.cancelButton = binding?.cancelBtn
        initData()
        setupClickListeners()
    }

    fun setupClickListeners() {
        this.actionButton?.setOnClickFunction { handleActionClick(it) }
        this.cancelButton?.setOnClickFunction { handleCancelClick(it) }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_store_goods_buy_cofirm_dialog
    }

    fun initData() {
        // All three arguments must be present, because each cast is to a non-null type and a
        // missing key makes it throw.
        actionType = arguments?.getSerializable("actionType") as ActionType
        content = arguments?.getSerializable("content") as String
        storeBuyGoodBean = arguments?.getSerializable("storeBuyGoodBean") as StoreBuyGoodEventBean
        contentView?.setText(content)
        // Only SURE and USE relabel the button. Other types keep the layout's own text.
        when (actionType) {
            ActionType.SURE -> {
                actionButton?.setText(ResourceUtils.getString(ResourceIds3.store_action_sure))
            }

            ActionType.USE -> {
                actionButton?.setText(ResourceUtils.getString(ResourceIds3.store_action_use))
            }

            else -> {

            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims the screen behind the dialog to 0.7 of full.
        dialog.window?.setDimAmount(0.7f)
        return dialog
    }

    companion object
}
