/*
 * Runs the avatar step of phone sign-up: the user picks a picture, it is uploaded, and the profile
 * is saved before the shared step moves to completion. Tapping the placeholder or the avatar opens
 * an image picker, and a picked image arrives as an MDProfileAvatarFilterEvent.
 * updateStepProfileAvatar stores that image's path, shows a preview and enables the next button.
 * Next starts a chain: uploadAvatar sends the file to AliOssUploadApi, onUploadResult keeps the
 * returned URL, saveProfile sends it with the step data from the view model, and onProfileSaved
 * advances phoneLoginStep. A loading state is raised at the start of that chain and cleared when
 * the upload fails or the save answers.
 */
package com.galvavik.android.login.ui.fragment

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import app.upload.dir.AliOssUploadApi
import app.upload.dir.PortraitDir
import com.base.image.loader.PictureLoader
import com.base.image.select.ui.ImageSelectDialog
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.MDProfileAvatarFilterEvent
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.dpToPx
import com.base.sys.utils.dpToPxFloat
import com.base.sys.utils.hideView
import com.base.sys.utils.setOnClickActions
import com.base.sys.utils.showView
import com.base.sys.utils.string
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentCustomAvatarBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils
import org.greenrobot.eventbus.Subscribe

class PhoneLoginCustomAvatarFragment : BaseViewBindingFragment<GalvavikFragmentCustomAvatarBinding>() {

    /**
     * Obtained lazily against the host activity rather than this fragment, so it is first built
     * when a method below reads it.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Empty until an event with a non-empty path arrives, and onNextClick does nothing while it is
     * empty.
     */
    private var imagePath: String = ""
    /**
     * Filled only from a successful upload callback, and saveProfile refuses to run while it is
     * empty.
     */
    private var avatarUrl: String = ""

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentCustomAvatarBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // Top padding is the status bar height plus 84dp, for example 24px plus 168px at density
        // 2, which gives 192px.
        val statusBarHeight = ScreenUtils.statusBarHeight(activity) + dpToPx(84f).toFloat()
        viewBinding.root.setPadding(0, statusBarHeight.toInt(), 0, 0)
        setOnClickActions(viewBinding.ivEmpty, viewBinding.idAvatar) { view -> openAlbumPicker(view) }
        // Stays disabled until updateStepProfileAvatar receives a non-empty path.
        viewBinding.idNextStepMsiv.isEnabled = false
        viewBinding.idNextStepMsiv.setOnClickFunction(::onNextClick)
        
        AppEventReporter.reportRegisterAvatar()
    }

    @Subscribe
    fun updateStepProfileAvatar(event: MDProfileAvatarFilterEvent) {
        Log.d("UploadAvatar", "path:${event.newImagePath}, uri:${event.newUri}")
        // The close event is posted before the path is checked, so it goes out even when the event
        // carries no image.
        DialogCloseEvent().post()
        if (!TextUtils.isEmpty(event.newImagePath)) {
            binding?.ivEmpty?.hideView()
            binding?.idAvatar?.showView()
            binding?.ivAvatarEdit?.showView()
            imagePath = event.newImagePath
            val uri = event.newUri
            // With a null uri the path is still kept and next is still enabled, but no preview is
            // drawn.
            if (uri != null) {
                PictureLoader.displayUriImage(uri.toString(), binding?.idAvatar?.getRealAvatarView())
                binding?.idAvatar?.setAvatarMargin(dpToPxFloat(6f).toInt())
            }
            binding?.idNextStepMsiv?.isEnabled = true
        }
    }

    private fun openAlbumPicker(view: View) {
        val dialog = ImageSelectDialog()
        // Nothing is read back from the dialog here, so this fragment only learns of a picked
        // image through updateStepProfileAvatar.
        dialog.configure("", ImageFilterSourceType.ALBUM_EDIT_AVATAR.code, ArrayList(), 1, false, false, false, false, false)
        dialog.show(childFragmentManager, "")
        
        AppEventReporter.reportAvatarUploadClick(0, 1)
    }

    private fun onNextClick(view: View) {
        if (TextUtils.isEmpty(imagePath)) return
        uploadAvatar(imagePath)
    }

    private fun uploadAvatar(path: String) {
        setLoading(true)
        AliOssUploadApi.uploadFile(PortraitDir, path) { b, t -> onUploadResult(b, t) }
    }

    private fun onUploadResult(b: Boolean, t: String?) {
        // Switches to the main thread before touching views and fields, and the coroutine is tied
        // to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!b) {
                setLoading(false)
                ToastUtil.showToastRes(R.string.avatar_upload_failed)
                return@launch
            }
            AppLog.logWithTag("uploadProfileBackground", "b2 = $b , t2 = $t")
            avatarUrl = t.toString()
            saveProfile()
        }
    }

    private fun saveProfile() {
        // Also stops if the fragment has been detached while the upload ran, since the save and
        // the toasts need a live host.
        if (TextUtils.isEmpty(avatarUrl) || !isAdded || activity == null) return
        setLoading(true)
        val nickname = viewModel.stepData.value?.nickname
        val birthDate = viewModel.stepData.value?.birthday
        // Local copy so the value sent to the server is the one checked above.
        val avatarUrl = avatarUrl
        val gender = viewModel.stepData.value?.gender
        val labels = viewModel.stepData.value?.label
        // A missing gender is sent as 0.
        UserApiService.updateUserProfile(nickname, birthDate, avatarUrl, gender ?: 0, labels, null, true) { dto -> onProfileSaved(dto) }
    }

    private fun onProfileSaved(dto: ResponseDTO<Boolean?>) {
        lifecycleScope.launch {
            setLoading(false)
            // These error codes still complete the step, showing the server's message
            if (dto.isSuccess || dto.errorCode == 1051314 || dto.errorCode == 1051431) {
                // Server message for these two codes, a local success message otherwise.
                if (dto.errorCode == 1051314 || dto.errorCode == 1051431) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    ToastUtil.showToast(string(R.string.profile_save_success))
                }
                AppCommonSp.markRegistered()
                // Qualified so that the fragment's avatarUrl is read inside the apply block.
                viewModel.stepData.value?.apply { avatar = this@PhoneLoginCustomAvatarFragment.avatarUrl }
                viewModel.phoneLoginStep.value = PhoneLoginStep.STEP_SET_COMPLETE
            } else if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }

    private fun createViewModel(): PhoneLoginViewModel {
        return MviRepoUtils.obtainViewModel(requireActivity(), PhoneLoginViewModel::class.java)
    }
}
