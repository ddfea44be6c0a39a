/*
 * Shows a centered dialog with a record message built from the String passed in its arguments
 * under "content", and closes when the action button is tapped. bindContent binds the layout,
 * caches the text view and button, fills in the text and then wires the click. The arguments must
 * be set before the view is bound. The window behind the dialog is dimmed to 0.7.
 */
package com.galvavik.android.contributionrank.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikContributionRankRecordDialogBinding
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.dialog.ContainerDialog

class ContributionRankRecordDialog : BaseCenterDialogFragment() {

    companion object

    /**
     * Set once bindContent runs; null before that.
     */
    private var binding : GalvavikContributionRankRecordDialogBinding? = null


    private var contentView : LibxTextView? = null
    private var actionButton : TextView? = null


    private lateinit var content : String

    override fun bindContent(view: View, inflater: LayoutInflater)
    {
        val binding = GalvavikContributionRankRecordDialogBinding.bind(view)
        this.binding = binding
        contentView = binding?.contentView
        actionButton = binding?.actionBtn
        // Runs after the views are cached, because initData writes into contentView.
        initData()
        bindActionClick()
    }

    fun bindActionClick() {
        actionButton?.setOnClickFunction {
            dismissDialog()
        }
    }

    override fun getLayoutResId() = R.layout.galvavik_contribution_rank_record_dialog


    fun initData(){
        // Reads the value with getSerializable and casts it to String, so a missing key or missing
        // arguments throws here.
        content = arguments?.getSerializable("content") as String
        // Puts the content into the galvavik_contribution_rank_record_content string resource as
        // its format argument.
        contentView?.text = ResourceUtils.getString(R.string.galvavik_contribution_rank_record_content, content)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // 0.7 darkens the screen behind the dialog to 70% dim.
            window?.setDimAmount(0.7f)
        }
    }
}
