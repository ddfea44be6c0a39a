/*
 * Shows and edits one family's settings. The page is loaded through the view model, and the result
 * is kept in familyInfo for the edit dialogs. Switch taps and dialog edits go to the view model.
 * Each settingState emission triggers a reload, and the reload's familyPageState redraws the page.
 * A quitState emission closes the screen.
 */
package com.galvavik.android.family.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikActivityFamilySettingBinding
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.ui.dialog.FamilyIntroModifyDialog
import com.galvavik.android.family.ui.dialog.FamilyNameModifyDialog
import com.galvavik.android.family.viewmodel.FamilyViewModel
import kotlinx.coroutines.launch

/**
 * The settings of one family: its name and introduction (edited in their dialogs), whether
 * joining needs approval and whether tourists may visit, and leaving the family. Each change
 * reloads the family, so the page shows what the server keeps.
 */
class FamilySettingActivity : BaseMixToolbarVBActivity<GalvavikActivityFamilySettingBinding>() {

    companion object Launcher {
        /** Opens the settings of the family [familyId] from [activity]. */
        fun start(activity: Activity?, familyId: Long) {
            // Only a null activity stops the launch; familyId is passed as given.
            activity ?: return
            ActivityUtils.startActivityWithIntent(activity, FamilySettingActivity::class.java) {
                it.putExtra("familyId", familyId)
            }
        }
    }

    private val viewModel: FamilyViewModel by viewModels()
    private var familyId = 0L
    private var familyInfo: FamilyInfoModel? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityFamilySettingBinding, savedInstanceState: Bundle?) {
        // A missing extra leaves familyId at 0, and that id is still loaded.
        familyId = intent.getLongExtra("familyId", 0L)
        // The first load passes true; reloads after a setting change omit it.
        viewModel.loadFamilyPageDetail(familyId, true)
    }

    override fun initListeners() {
        super.initListeners()
        binding.settingFamilyItemName.root.setOnClickFunction {
            // The dialog receives the last info shown, which is still null if tapped before the
            // first load arrives.
            FamilyNameModifyDialog(familyInfo, viewModel).showInActivity(this, getDialogTag())
        }
        binding.settingFamilyItemIntro.root.setOnClickFunction {
            FamilyIntroModifyDialog(familyInfo, viewModel).showInActivity(this, getDialogTag())
        }
        // The isPressed check lets only a touch on the switch reach the view model; checked
        // changes made without a press are ignored.
        binding.settingFamilyItemApply.idSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) viewModel.toggleJoinRestriction(checked)
        }
        binding.settingFamilyItemTouristMode.idSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) viewModel.toggleTourMode(checked)
        }
        binding.tvButton.setOnClickFunction { viewModel.quitFamily(familyId) }
        lifecycleScope.launch {
            launch {
                viewModel.familyPageState.collect { dto ->
                    if (dto.isFailure) {
                        ToastUtil.showToast(dto.errorMsg)
                    } else {
                        // A successful answer with no familyInfo leaves the page as it was.
                        dto.data?.familyInfo?.let { showFamily(it) }
                    }
                }
            }
            launch {
                // Every emission reloads, whatever its content.
                viewModel.settingState.collect { viewModel.loadFamilyPageDetail(familyId) }
            }
            launch {
                // Any emission closes the screen; its content is not checked.
                viewModel.quitState.collect { finish() }
            }
        }
    }

    private fun showFamily(info: FamilyInfoModel) {
        // Kept so that the name and intro dialogs open with the latest values.
        familyInfo = info
        binding.settingFamilyItemName.tvValue.text = info.familyName
        binding.settingFamilyItemIntro.tvValue.text = info.familyDescription
        PictureLoader.loadImage(info.image, binding.ivCover)
    }
}
