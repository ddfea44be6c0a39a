/*
 * Bottom-sheet dialog for renaming a family. It has the same flow as the description dialog: the
 * box starts with familyInfo's familyName, or is empty when either is null, and a label tracks the
 * character count. Commit sends the text to FamilyViewModel.updateFamilyName, and every
 * settingState emission dismisses the dialog. binding is set in bindContent and read by the text
 * watcher added in onViewCreated.
 */
package com.galvavik.android.family.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogFamilyNameBinding
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.viewmodel.FamilyViewModel
import kotlinx.coroutines.launch

class FamilyNameModifyDialog(
    private val familyInfo: FamilyInfoModel? = null,
    private val viewModel: FamilyViewModel? = null
) : BaseBottomDialogFragment() {

    /**
     * Stays null until bindContent, and the safe calls turn earlier view access into no-ops.
     */
    private var binding: GalvavikDialogFamilyNameBinding? = null

    override fun getLayoutResId() = R.layout.galvavik_dialog_family_name

    override fun onStart() {
        super.onStart()
        // Starts with the keyboard hidden and sets the window width to the screen width.
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lpAttr = attributes
            lpAttr.width = ResourceUtils.getScreenWidth()
            attributes = lpAttr
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewModel?.let{
            // Collection is scoped to the fragment's lifecycle. It closes on any emitted state,
            // because the value is never inspected.
            lifecycleScope.launch{
                // Close the dialog once the view model reports the update result
                it.settingState.collect{
                    dismissDialog()
                }
            }
        }
    }

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogFamilyNameBinding.bind(contentView)
        binding?.etAnnouncement?.setText(familyInfo?.familyName ?: "")
        // The label shows the prefilled name's length, for example "Oak" gives 3 and no name gives
        // 0.
        binding?.tvTitleLength?.text = (binding?.etAnnouncement?.text?.toString()?.length?: 0).toString()

        binding?.tvCommit?.setOnClickFunction {
            // Passes the raw box contents, so a blank or whitespace-only name is sent unchanged.
            viewModel?.updateFamilyName(binding?.etAnnouncement?.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.etAnnouncement?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Commit is enabled on any change, whether or not the text now differs from the
                // current name.
                binding?.tvCommit?.isEnabled = true
                binding?.tvTitleLength?.text = (binding?.etAnnouncement?.text?.toString()?.length?: 0).toString()
            }

        })
    }

}
