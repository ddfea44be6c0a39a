/*
 * Lets the user edit one greeting's text in a dialog and submit it through MyGreetingViewModel.
 * newInstance serializes the bean into the arguments, and bindContent reads it back to prefill the
 * input. A text watcher keeps the counter and the commit button in step with the trimmed text.
 * Commit sends the trimmed text plus the bean's id, and the dialog closes once initListeners sees
 * UpdateSuccess, or when the blank area is tapped.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogEditMyGreetingBinding
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.main.chat.viewmodel.MyGreetingAction
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import app.ui.KeyboardUtils
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

/**
 * 编辑我的招呼语
 */
class EditMyGreetingDialog : BaseFeaturedDialogFragment() {

    private var binding: GalvavikDialogEditMyGreetingBinding? = null

    /**
     * Read back from "key_content". If newInstance got null, the input starts empty and commit
     * sends a null id.
     */
    private var greetingBean: LocalGreetingBean? = null

    /**
     * Keyed to the hosting activity rather than this dialog. Because it is lazy, requireActivity
     * runs only on first use, which must come after attach.
     */
    private val viewModel by lazy {
        MviRepoUtils.obtainViewModel(
            requireActivity(),
            MyGreetingViewModel::class.java
        )
    }

    override fun getLayoutResId() = R.layout.galvavik_dialog_edit_my_greeting

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogEditMyGreetingBinding.bind(view)
        greetingBean = arguments?.getSerializable("key_content") as? LocalGreetingBean
        binding?.apply {
            etInput.requestFocus()
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Counts trimmed characters. For example, "  hi " gives 2, so the counter
                    // shows 98 and commit is enabled; input that is all whitespace gives 0 and
                    // disables commit.
                    val len = s?.trim()?.length ?: 0
                    tvInputNum.text = (100 - len).toString()
                    tvCommit.isEnabled = len > 0
                }
            })
            blankView.setOnClickFunction(::onBlankClick)
            tvCommit.setOnClickFunction {
                onCommitClick(this, it)
            }
            val content = greetingBean?.content ?: ""
            etInput.setText(content)
            etInput.setSelection(content.length)
            // This runs after setText, which has already fired the watcher, so commit starts
            // disabled even for prefilled text. It is enabled by the next edit that leaves
            // non-blank text.
            binding?.tvCommit?.isEnabled = false
        }
        postDelayed({
            showKeyboardDelayed()
        }, 200)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun onBlankClick(view: View) {
        KeyboardUtils.hideSoftKeyboard(context, binding?.etInput)
        dismissDialog()
    }

    private fun onCommitClick(binding: GalvavikDialogEditMyGreetingBinding, view: View) {
        viewModel.updateGreeting(
            binding.etInput.text?.toString()?.trim() ?: "",
            greetingBean?.id
        )
    }

    private fun showKeyboardDelayed() {
        KeyboardUtils.showSoftKeyboard(binding?.etInput)
    }

    override fun initListeners() {
        super.initListeners()

        // Dismissal on commit happens here rather than in onCommitClick, so the dialog stays open
        // until UpdateSuccess arrives. Other actions are ignored, and collection stops with
        // lifecycleScope.
        lifecycleScope.launch {
            viewModel.actionsFlow.collect {
                when (it) {
                    is MyGreetingAction.UpdateSuccess -> {
                        KeyboardUtils.hideSoftKeyboard(context, binding?.etInput)
                        dismissDialog()
                    }
                }
            }
        }
    }

    companion object Factory {

        fun newInstance(greetingBean: LocalGreetingBean?): EditMyGreetingDialog {
            val fragment = EditMyGreetingDialog()
            val b = Bundle()
            b.putSerializable("key_content", greetingBean)
            fragment.arguments = b
            return fragment
        }

    }
}
