/*
 * Shows an invitation to join a union, loaded by the view model from the uic code given to the
 * constructor. bindContent binds the layout and requests the invite details. initListeners wires
 * the join and refuse buttons and collects three view model flows: the loading flag, the invite
 * result and the join-check result. A failed or empty invite result closes the dialog, while a
 * good one fills the views, reports a show event and darkens the background. Join asks the view
 * model to check the join, and its result either shows a toast or opens the returned link; the
 * dialog is dismissed in both cases.
 */
package com.galvavik.android.main.me.invite.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogUnionInviteBinding
import com.galvavik.android.main.me.invite.model.UnionCheckResponse
import com.galvavik.android.main.me.invite.model.UnionInviteCodeResponse
import com.galvavik.android.main.me.invite.viewmodel.UnionInviteViewModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

/**
 * uic is passed unchanged to both getInviteInfoDetails and unionJoinCheck.
 */
class UnionInviteDialog(private val uic: String = "") : BaseCenterDialogFragment() {
    private var binding: GalvavikDialogUnionInviteBinding? = null
    private val viewModelLazy: UnionInviteViewModel by lazy { createViewModel() }
    /**
     * Holds the last successful invite result so that click reports can include the inviter uid
     * and union id. It is null until then, so earlier clicks report nulls.
     */
    private var inviteCodeResponse: UnionInviteCodeResponse? = null
    private var unionId: Int? = 0

    override fun bindContent(dialogContentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogUnionInviteBinding.bind(dialogContentView)
        // The request starts as soon as the view is bound. Its result arrives through
        // inviteCodeState, which is collected in initListeners.
        viewModel.getInviteInfoDetails(uic, 1, false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_union_invite
    }

    override fun onStart() {
        super.onStart()
        // The dim stays at zero until updateInviteInfo raises it to 0.7 once invite data is shown.
        setDimAmount(0.0f)
    }

    override fun initListeners() {
        super.initListeners()
        binding?.tvJoin?.setOnClickFunction {
            onJoinClicked(it)
        }
        binding?.tvRefuse?.setOnClickFunction {
            onRefuseClicked(it)
        }
        val sharedLoadingState = viewModel.sharedLoadingState
        val contentView = getContentView()
        if (contentView != null) {
            val owner = getLifecycleOwner()
            if (owner != null) {
                // Follow the loading flag only while the owner is at least started
                contentView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                sharedLoadingState.map { it.showLoading }.distinctUntilChanged().collect {
                                    showLoading(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        // These two collectors run in the dialog's own lifecycleScope, so they keep collecting
        // until it is cancelled, not just while started.
        lifecycleScope.launch {
            viewModel.inviteCodeState.collect {
                handleInviteCode(it)
            }
        }
        lifecycleScope.launch {
            viewModel.joinCheckState.collect {
                handleUnionCheck(it)
            }
        }
    }

    private fun handleInviteCode(dto: ResponseDTO<UnionInviteCodeResponse>) {
        // Any failure closes the dialog silently, unlike a failed join check, which shows a toast
        // first.
        if (dto.isFailure) {
            dismissDialog()
        } else {
            // The root is made visible only when a non-failed result arrives.
            binding?.root?.visibility = View.VISIBLE
            unionId = dto.data?.union_info?.id
            updateInviteInfo(dto.data)
        }
    }

    private fun handleUnionCheck(dto: ResponseDTO<UnionCheckResponse>) {
        // Loading is cleared before either branch, so it never remains on screen after the check
        // ends.
        showLoading(false)
        if (dto.isFailure) {
            ToastUtil.showToast(dto.errorMsg)
            dismissDialog()
        } else {
            // If context is not a FragmentActivity, null is passed as the activity.
            LinkDispatcher.dispatch(context as? FragmentActivity, dto.data?.link)
            dismissDialog()
        }
    }

    private fun setDimAmount(amount: Float) {
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.dimAmount = amount
            // Assigning attributes back to the window makes it apply the changed dimAmount.
            // Editing the returned object alone does not update the window.
            attributes = attributes
        }
    }

    private fun updateInviteInfo(response: UnionInviteCodeResponse?) {
        // A successful response with null data still closes the dialog.
        if (response == null) {
            dismissDialog()
            return
        }
        inviteCodeResponse = response
        val fromUser = response.from_user
        val unionInfo = response.union_info
        AppEventReporter.reportInviteWindowShow(fromUser?.uid, unionInfo?.id)
        setDimAmount(0.7f)
        // A missing union_info gives the text "ID:null".
        binding?.tvUnionId?.text = "ID:${unionInfo?.id}"
        binding?.ivHead?.loadAvatar(fromUser?.avatar)
        PictureLoader.loadImage(
            unionInfo?.icon,
            binding?.ivUnionCover
        )
        binding?.tvUnionName?.text = unionInfo?.name
        binding?.tvName?.text = fromUser?.name
    }

    private fun createViewModel(): UnionInviteViewModel {
        return MviRepoUtils.obtainViewModel(this, UnionInviteViewModel::class.java)
    }

    /**
     * Delegates to the lazy field, so the view model is obtained on first use, which is the
     * request in bindContent.
     */
    private val viewModel: UnionInviteViewModel
        get() = viewModelLazy

    private fun onRefuseClicked(view: View) {
        // Refuse is reported with code 2 and join with code 1.
        AppEventReporter.reportInviteWindowClick(inviteCodeResponse?.from_user?.uid, inviteCodeResponse?.union_info?.id, 2)
        dismissDialog()
    }

    private fun onJoinClicked(view: View) {
        AppEventReporter.reportInviteWindowClick(inviteCodeResponse?.from_user?.uid, inviteCodeResponse?.union_info?.id, 1)
        // The dialog stays open here. The outcome comes back through joinCheckState and is handled
        // by handleUnionCheck.
        viewModel.unionJoinCheck(uic)
    }
}
