/*
 * A dialog where the user types an invite code and confirms it in two steps. The first Bind click
 * asks the view model for invite details. On success, the input group is swapped for a result
 * group and resultShown is set, so the next Bind click binds the code instead. The view model's
 * loading, invite-info and bind-result flows are collected in initListeners. The bind result
 * refreshes user info, shows a toast, follows the returned link and closes the dialog.
 */
package com.galvavik.android.main.me.invite.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.kResStr
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogUnionInviteInputBinding
import com.galvavik.android.main.me.invite.viewmodel.UnionInviteViewModel
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import app.analytics.StatReporter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.arch.mvi.obtainViewModel

/**
 * 用户手动输入邀请码
 */
class InputUnionInviteCodeDialog : BaseCenterDialogFragment() {

    /**
     * 输入邀请码
     */
    private var inviteCode: String = ""

    /**
     * 是否已经显示接口返回的结果
     * 如果显示的话, 就认为用户输入的邀请码是有效的
     * 需要再次点击绑定完成绑定操作
     */
    private var resultShown = false

    /**
     * 联盟Id
     */
    private var unionId: Int? = 0

    /**
     * Set in bindContent and read only through safe calls, so any use before binding does nothing.
     */
    private var binding:GalvavikDialogUnionInviteInputBinding? = null

    /**
     * Lazy, so the view model is obtained on first access in initListeners.
     */
    private val viewModel: UnionInviteViewModel by lazy { createViewModel() }

    override fun getLayoutResId(): Int = R.layout.galvavik_dialog_union_invite_input

    override fun bindContent(parent: View, inflater: LayoutInflater) {
        binding = GalvavikDialogUnionInviteInputBinding.bind(parent)
        StatReporter.reportEvent("user_invite_codeenter_show")
    }

    override fun initListeners() {
        super.initListeners()
        binding?.tvBind?.setOnClickFunction {
            onBindClick(it)
        }
        binding?.tvCancel?.setOnClickFunction {
            onCancelClick(it)
        }

        //观察请求loading
        val loadingState = viewModel.sharedLoadingState
        // The loading collector starts only when both the content view and a lifecycle owner
        // exist; otherwise loading changes are never shown.
        val contentView = getContentView()
        if (contentView != null) {
            val owner = getLifecycleOwner()
            if (owner != null) {
                // Posting defers the launch to the view's message queue instead of starting it
                // during listener setup.
                contentView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            // Collection runs while the owner is at least STARTED, is cancelled
                            // below that, and restarts on the next start.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Only changes reach setLoading: emissions true, true, false cause
                                // two calls.
                                loadingState.map { it.showLoading }
                                    .distinctUntilChanged()
                                    .collect { setLoading(it) }
                            }
                        }
                    }
                }
            }
        }

        //输入框文字改变事件
        binding?.etCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Bind is enabled only when the trimmed text is non-empty, so an input of spaces
                // only keeps it disabled.
                binding?.tvBind?.isEnabled = !s?.trim().isNullOrEmpty()
            }
        })

        //观察邀请信息结果
        val inviteCodeFlow = viewModel.inviteCodeState
        lifecycleScope.launch {
            // On failure only a toast is shown; resultShown stays false, so the next Bind click
            // queries the details again.
            inviteCodeFlow.collect { dto ->
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    // Null when the response has no union info.
                    unionId = dto.data?.union_info?.id
                    // Shows the code captured at the last Bind click, not a value from the
                    // response.
                    binding?.tvInviteCode?.text = inviteCode
                    binding?.groupInput?.visibility = View.GONE
                    binding?.groupResult?.visibility = View.VISIBLE
                    //这里表示已显示
                    resultShown = true
                }
            }
        }

        //观察绑定邀请码的结果
        val checkFlow = viewModel.checkState
        lifecycleScope.launch {
            checkFlow.collect { dto ->
                //绑定邀请码
                setLoading(false)
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                    // Unlike a failed detail query, a failed bind closes the dialog.
                    dismissDialog()
                } else {
                    //绑定操作完成之后, 发送事件, 刷新用户信息
                    UserInfoUpdateEvent().post()
                    ToastUtil.showToast(kResStr(R.string.union_bind_success))
                    //绑定成功之后, 跳转逻辑
                    LinkDispatcher.dispatch(activity, dto.data?.link)
                    dismissDialog()
                }
            }
        }
    }

    private fun createViewModel(): UnionInviteViewModel {
        return obtainViewModel(UnionInviteViewModel::class.java)
    }

    /**
     * 点击绑定
     */
    private fun onBindClick(v: View) {
        // The text is stored untrimmed, so surrounding spaces are sent with the request.
        val code = binding?.etCode?.text.toString()
        inviteCode = code
        //输入框文字为空
        if (TextUtils.isEmpty(inviteCode)) return
        requestInvite(inviteCode)
    }

    /**
     * 点击取消
     */
    private fun onCancelClick(v: View) {
        dismissDialog()
    }

    /**
     * 请求邀请码
     * 在第一次点击绑定: 请求邀请码的相关信息
     * 后续点击: 绑定邀请码
     *
     * @param uic 邀请码
     */
    private fun requestInvite(uic: String?) {
        // Chooses the request from resultShown, which only the invite-info collector sets to true.
        if (!resultShown) {
            viewModel.getInviteInfoDetails(uic.orEmpty(),
                queryType = 2,
                needLoading = true)
        } else {
            // The input group is hidden once the result shows, so the code sent here matches the
            // one displayed.
            viewModel.bindInviteCode(uic.orEmpty())
        }
    }

}
