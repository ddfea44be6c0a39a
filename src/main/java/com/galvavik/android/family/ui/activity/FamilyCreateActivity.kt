/*
 * Lets a user create a family from this screen. The view model is set up when the view is created.
 * A tap on commit checks the typed name before sending the request. The result comes back through
 * the view model's createFamilyState, which is collected for as long as the screen's lifecycle
 * lasts. Failures stay on the screen with a toast.
 */
package com.galvavik.android.family.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikActivityFamilyCreateBinding
import com.galvavik.android.family.model.FamilyCreateSuccessEvent
import com.galvavik.android.family.viewmodel.FamilyViewModel
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.launch

/**
 * Creates a family from the name and introduction typed in. A name is required; the family
 * keeps the server's default cover. On success the lists hear [FamilyCreateSuccessEvent] and
 * the screen closes.
 */
class FamilyCreateActivity : BaseMixToolbarVBActivity<GalvavikActivityFamilyCreateBinding>() {

    companion object Launcher {
        /**
         * Starts the screen with no extras, so nothing is preset.
         */
        fun launch(activity: Activity?) {
            ActivityUtils.startActivity(activity, FamilyCreateActivity::class.java)
        }
    }

    private val viewModel: FamilyViewModel by viewModels()

    override fun onViewBindingCreated(viewBinding: GalvavikActivityFamilyCreateBinding, savedInstanceState: Bundle?) {
        // Both error labels start hidden; only the name label is ever shown again, on commit.
        viewBinding.tvErrorName.visibility = View.GONE
        viewBinding.tvErrorIntro.visibility = View.GONE
        viewModel.prepareFamilyCreation()
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvCommit.setOnClickFunction {
            // Null text and all-blank input both end up as an empty string after trim and orEmpty.
            val name = binding.etName.text?.toString()?.trim().orEmpty()
            val intro = binding.etIntro.text?.toString()?.trim().orEmpty()
            // The label is set before the early return, so a valid second try hides an error left
            // from a first empty one.
            binding.tvErrorName.visibility = if (TextUtils.isEmpty(name)) View.VISIBLE else View.GONE
            if (TextUtils.isEmpty(name)) return@setOnClickFunction
            viewModel.createFamily("", name, intro)
        }
        lifecycleScope.launch {
            // Every emission is handled, so each result of a repeated commit toasts or closes.
            viewModel.createFamilyState.collect { dto ->
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    // The event goes out before finish, so listeners hear of the creation while
                    // this screen is still open.
                    EventBusProxy.post(FamilyCreateSuccessEvent())
                    finish()
                }
            }
        }
    }
}
