/*
 * Shows whether the photo wall, avatar and liveness-gender checks are certified, and offers a
 * button to apply for featured status. Each onResume asks the view model to reload, and the
 * page-response flow feeds bindCertificationStatus. That method sets the icons, disables items
 * that are already certified and sets the button from featuredStatus. Liveness results arrive
 * through an EventBus subscriber, go to the repository, and the returned page is bound the same
 * way. A successful apply shows a toast, posts a user-info update and closes the screen.
 */
package com.galvavik.android.setting.certification

import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AppStrings
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityFeatureCertificationBinding
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.setting.certification.viewmodel.CertificationViewModel
import com.galvavik.android.setting.picwall.ui.UserPictureWallActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.liveness.LivenessResultEvent
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.setting.certification.model.CertificationModels.CertificationPageResponse
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import libx.arch.mvi.MviRepoUtils
import app.certification.CertificationRepository

class FeatureCertificationActivity : BaseMixToolbarVBActivity<GalvavikActivityFeatureCertificationBinding>() {

    private var scrollOffset = 0f

    /**
     * Lazy, so the view model is first obtained when initListeners starts collecting its flows.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(ResourceIds.statusBarColor, SystemBarCompat.FitsMode.MARGIN)
    }

    override fun initListeners() {
        super.initListeners()

        getBinding().ivPictureStatus.setOnClickFunction { openPictureWall() }
        getBinding().ivAvatarStatus.setOnClickFunction { openUserInfoEdit() }
        getBinding()?.scrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ -> onScrollChanged(scrollY) }
        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed, and
        // every emitted page rebinds the whole status area.
        lifecycleScope.launch {
            viewModel.getPageResponse().collect { bindCertificationStatus(it.data) }
        }

        lifecycleScope.launch {
            // Every emission here is treated as success; the posted UserInfoUpdateEvent lets other
            // subscribers refresh before finish closes this screen.
            viewModel.getFeatured().collect {
                ToastUtil.showToast(ResourceUtils.getString(AppStrings.featureApplySuccess))
                UserInfoUpdateEvent().post()
                finish()
            }
        }
        getBinding().tvButton.setOnClickFunction {
            viewModel.featuredCertificate()
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityFeatureCertificationBinding, savedInstanceState: Bundle?) {
        // The status bar height plus 8dp of spacing, used as the base for the content's top
        // margin.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this) + ResourceUtils.dpToPx(8f)
        AppEventReporter.reportEvent("user_select_verify_pageshow")

        window?.setBackgroundDrawableResource(StringIds.windowBackground)

        // The margin is changed only when the params are ConstraintLayout.LayoutParams; otherwise
        // the cast yields null and run is skipped. For example, a 24px bar at 8dp = 8px gives 24 +
        // 8 + 228 = 260px.
        viewBinding.clProduce.layoutParams.let {
            it as? ConstraintLayout.LayoutParams
        }?.run {
            this.topMargin = statusBarHeight + ResourceUtils.dpToPx(228f)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the statuses after the user returns from the picture
        // wall, info edit or liveness screens.
        viewModel.requestCertificationData()
    }

    private fun bindCertificationStatus(result: CertificationPageResponse?) {
        // A null page leaves the previously bound state unchanged.
        result ?: return
        getBinding().apply {
            ivPictureStatus.setImageResource(
                if (result.photoWallReal) AppResourceIds.iconCertified else AppResourceIds.iconUncertified
            )
            ivAvatarStatus.setImageResource(
                if (result.avatarReal) AppResourceIds.iconCertified else AppResourceIds.iconUncertified
            )
            ivGenderStatus.setImageResource(
                if (result.liveBodyGenderReal) AppResourceIds.iconCertified else AppResourceIds.iconUncertified
            )
            // A certified item is disabled, so tapping it no longer opens its certification flow.
            ivPictureStatus.isEnabled = !result.photoWallReal
            ivAvatarStatus.isEnabled = !result.avatarReal
            ivGenderStatus.isEnabled = !result.liveBodyGenderReal
            // Set again on each bind so the click uses the liveLink from the latest response.
            ivGenderStatus.setOnClickFunction { openLiveLink(result) }
        }
        // Status 0 shows a disabled apply button, 1 an enabled one and 2 a disabled applied label;
        // any other value leaves the button as it was.
        when (result.featuredStatus) {
            0 -> {
                getBinding().tvButton.isEnabled = false
                getBinding().tvButton.text = ResourceUtils.getString(AppStrings.featureApply)
            }

            1 -> {
                getBinding().tvButton.isEnabled = true
                getBinding().tvButton.text = ResourceUtils.getString(AppStrings.featureApply)
            }

            2 -> {
                getBinding().tvButton.isEnabled = false
                getBinding().tvButton.text = ResourceUtils.getString(AppStrings.featureApplied)
            }
        }
    }

    private fun openLiveLink(response: CertificationPageResponse) {
        LinkDispatcher.dispatch(this, response.liveLink)
    }

    /**
     * Receives liveness results; a null fid list is uploaded as an empty list.
     */
    @Subscribe
    fun onLivenessResultEvent(event: LivenessResultEvent) {
        CertificationRepository.uploadFids(event.fidList.orEmpty()) {
            onLivenessDto(it)
        }
    }

    private fun onLivenessDto(dto: ResponseDTO<CertificationPageResponse>) {
        // lifecycleScope runs on the main dispatcher, so the loading state, toast and rebinding
        // happen on the UI thread and are dropped once the activity is destroyed.
        lifecycleScope.launch {
            setLoading(false)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
            } else {
                bindCertificationStatus(dto.data)
            }
        }
    }

    private fun openPictureWall() {
        ActivityUtils.startActivity(this, UserPictureWallActivity::class.java)
    }

    private fun openUserInfoEdit() {
        ActivityUtils.startActivityWithIntent(this, UserInfoEditActivity::class.java) { intent ->
            intent.putEditAvatarExtras()
        }
    }

    private fun Intent.putEditAvatarExtras() {
        // Asks the edit screen to show its avatar dialog and tags the launch with source 1045.
        putExtra("is_show_edit_avatar_dialog", true)
        putExtra("source", 1045)
    }

    // The toolbar background fades in over the first 100px of scroll position.
    private fun onScrollChanged(y: Int) {
        scrollOffset += y
        // Alpha comes from the current scroll position alone: scrollY 50 gives 0.5 and scrollY 100
        // gives 1.
        val progress = y / 100f
        getBinding()?.viewBarBackground?.alpha = progress
    }

    /**
     * Obtained through MviRepoUtils with this activity as the owner.
     */
    private fun createViewModel(): CertificationViewModel {
        return MviRepoUtils.obtainViewModel(this, CertificationViewModel::class.java)
    }

}
