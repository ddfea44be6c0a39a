/*
 * Shows a bottom sheet where the user picks a male or female match filter and saves it. On bind it
 * reads the stored filter code, wires the taps and preselects the matching option. Each selection
 * updates the highlight, the pending filter and whether confirm is enabled. Confirm sends the
 * choice to the server; only on success does it store the choice locally, report an event, show a
 * toast, run the optional callback and close. onStart styles the window as a dimmed sheet anchored
 * to the bottom.
 */
package com.galvavik.android.video.match

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogFuncFilterBinding
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.model.RallaLiaConfig
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import kotlinx.coroutines.launch

/**
 * callback runs only after a successful save, just before dismissal; it is not called when the
 * user closes the sheet or the request fails.
 */
class FuncGenderFilterDialog(private val callback: (() -> Unit)? = null) : BaseBottomDialogFragment() {

    private var matchConfig: RallaLiaConfig? = null
    private var genderFilter = GalvavikBizMkv.GenderFilter.MALE
    private var binding: GalvavikDialogFuncFilterBinding? = null

    /**
     * Holds the code stored when the dialog opened, and is -1 until bindContent runs. Confirm is
     * enabled only while the pending choice differs from it.
     */
    private var currentCode = -1

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogFuncFilterBinding.bind(contentView)
        matchConfig = GalvavikBizMkv.getRallaLiaConfig()
        // genderFilter is the pending choice and starts from the stored code; currentCode keeps
        // that code for comparison and no tap changes it.
        genderFilter = GalvavikBizMkv.GenderFilter.fromCode(GalvavikBizMkv.getGenderFilterCommon())
        currentCode = GalvavikBizMkv.getGenderFilterCommon()

        // Tapping the root area closes the sheet without saving.
        binding?.rootView?.setOnClickFunction {
            dismissDialog()
        }
        binding?.llMale?.setOnClickFunction {
            selectMale()
        }
        binding?.llFemale?.setOnClickFunction {
            selectFemale()
        }
        binding?.btConfirm?.setOnClickFunction {
            commitFilterData()
        }

        // If the stored code matches neither option, nothing is preselected and the confirm button
        // keeps its state from the layout.
        when (genderFilter.code) {
            GalvavikBizMkv.GenderFilter.MALE.code -> {
                selectMale()
            }

            GalvavikBizMkv.GenderFilter.FEMALE.code -> {
                selectFemale()
            }
        }

    }

    /**
     * hostActivity is null when the dialog is not attached to a BaseActivity, and then no loading
     * state is shown or cleared.
     */
    private fun commitFilterData(){
        val hostActivity = activity as? BaseActivity
        hostActivity?.setLoading(true)
        SocialApiService.setMatchGender(genderFilter.code) {
            // The loading indicator is cleared on the host's UI thread before the failure check, so
            // it is cleared on both paths, even after the dialog is destroyed.
            hostActivity?.runOnUiThread { hostActivity.setLoading(false) }
            // Persisting, reporting and the callback run in the fragment's lifecycleScope, so they
            // are skipped if that lifecycle is already destroyed when the response arrives.
            lifecycleScope.launch {
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                    return@launch
                }
                // The local value is written only after the server accepts it, so a failed request
                // leaves the stored filter unchanged.
                GalvavikBizMkv.setGenderFilterCommon(genderFilter.code)
                AppEventReporter.reportMatchGenderFilter(genderFilter.code.toString())

                ToastUtil.showToast(ResourceUtils.getString(StringIds.filter_saved))
                callback?.invoke()
                dismissDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning the modified params back through the setter makes the window apply the new
            // dim amount and gravity.
            this.attributes = attributes?.apply {
                dimAmount = 0.7f
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun selectMale() {
        binding?.llMale?.isSelected = true
        binding?.llFemale?.isSelected = false

        genderFilter = GalvavikBizMkv.GenderFilter.MALE
        // Example: with MALE stored, tapping Female enables confirm and tapping Male again
        // disables it, so an unchanged choice cannot be resubmitted.
        binding?.btConfirm?.isEnabled = currentCode != genderFilter.code

        binding?.tvMale?.setTextColor(ResourceUtils.getColor(ColorIds.text_selected))
        binding?.tvFemale?.setTextColor(ResourceUtils.getColor(ColorIds.text_unselected))
    }

    private fun selectFemale() {
        binding?.llMale?.isSelected = false
        binding?.llFemale?.isSelected = true

        genderFilter = GalvavikBizMkv.GenderFilter.FEMALE
        binding?.btConfirm?.isEnabled = currentCode != genderFilter.code

        binding?.tvMale?.setTextColor(ResourceUtils.getColor(ColorIds.text_unselected))
        binding?.tvFemale?.setTextColor(ResourceUtils.getColor(ColorIds.text_selected))
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_func_filter
    }

}
