/*
 * Bottom-sheet dialog for editing a family's description. The input box is prefilled from the
 * given FamilyInfoModel and a label shows how long the text is. The commit button passes the text
 * to FamilyViewModel.updateFamilyDescription. The dialog closes whenever the view model's
 * settingState flow emits. bindContent fills binding, and the watcher in onViewCreated reads it,
 * so the watcher only attaches if bindContent has already run.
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
import com.galvavik.android.databinding.GalvavikDialogFamilyIntroBinding
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.viewmodel.FamilyViewModel
import kotlinx.coroutines.launch

class FamilyIntroModifyDialog(
    private val familyInfo: FamilyInfoModel? = null,
    private val viewModel: FamilyViewModel? = null
) : BaseBottomDialogFragment() {

    /**
     * Null until bindContent runs, and every use goes through safe calls, so view access before
     * then does nothing.
     */
    private var binding: GalvavikDialogFamilyIntroBinding? = null

    override fun getLayoutResId() = R.layout.galvavik_dialog_family_intro

    override fun onStart() {
        super.onStart()
        // Hides the keyboard on open and widens the window from the default dialog width to the
        // full screen width.
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // Fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lpAttr = attributes
            lpAttr.width = ResourceUtils.getScreenWidth()
            attributes = lpAttr
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewModel?.let{
            // This runs in the fragment's lifecycleScope, so collection stops when the fragment is
            // destroyed. The emitted value is ignored, so any result, failed or not, dismisses the
            // dialog.
            lifecycleScope.launch{
                // Close the dialog once the view model reports the update result
                it.settingState.collect{
                    dismissDialog()
                }
            }
        }
    }

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogFamilyIntroBinding.bind(contentView)
        binding?.etAnnouncement?.setText(familyInfo?.familyDescription ?: "")
        // The counter starts at the prefilled length: a 12-character description shows 12, and a
        // missing familyInfo or description shows 0.
        binding?.tvTitleLength?.text = (binding?.etAnnouncement?.text?.toString()?.length?: 0).toString()

        binding?.tvCommit?.setOnClickFunction {
            // The text is sent as typed, with no trimming or length check, so an empty box sends
            // an empty description.
            viewModel?.updateFamilyDescription(binding?.etAnnouncement?.text.toString())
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
                // Any edit enables commit, even one that types the original text back in.
                binding?.tvCommit?.isEnabled = true
                binding?.tvTitleLength?.text = (binding?.etAnnouncement?.text?.toString()?.length?: 0).toString()
            }

        })
    }

}
