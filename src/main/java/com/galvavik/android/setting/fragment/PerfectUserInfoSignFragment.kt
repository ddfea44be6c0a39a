/*
 * Fills the bio field from the saved user info and keeps a length counter in step with each edit.
 * On next it saves the trimmed bio through UserApiService and advances only after the server
 * accepts it. Back from this step closes the whole activity.
 */
package com.galvavik.android.setting.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.GalvavikFragmentPerfectInfoSignBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch

/**
 * Profile step where the user writes a bio (sign); next saves it the way the bio editor does.
 */
class PerfectUserInfoSignFragment : BasePerfectUserInfoFragment<GalvavikFragmentPerfectInfoSignBinding>() {

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentPerfectInfoSignBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        viewBinding.idEt.setText(GalvavikConfigSp.instance.userInfo?.sign)
        // Shows the current character count against 140, e.g. "12/140" for a twelve-character bio.
        viewBinding.idEtNum.setText((viewBinding.idEt.text?.length ?: 0).toString() + "/140")
        viewBinding.idEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewBinding.idEtNum.setText((s?.length ?: 0).toString() + "/140")
            }
        })
    }

    override fun onNextClick(onNext: () -> Unit) {
        // Trimmed first, so a bio of only spaces counts as empty and is not sent.
        val sign = getViewBinding()?.idEt?.text?.toString()?.trim().orEmpty()
        // An empty or unchanged bio has nothing to save, so the flow just moves on.
        if (sign.isEmpty() || sign == GalvavikConfigSp.instance.userInfo?.sign) {
            onNext()
            return
        }
        showLoading(true)
        UserApiService.updateSign(sign) { dto ->
            lifecycleScope.launch {
                showLoading(false)
                // On failure the user stays on this step with the server's message; the loading
                // state is cleared either way.
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    onNext()
                }
            }
        }
    }

    override fun onBackClick() {
        // Back here closes the activity instead of returning to an earlier step.
        activity?.finish()
    }
}
