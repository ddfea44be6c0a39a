/*
 * Lets the user edit their bio, prefilled from the sign stored in GalvavikConfigSp, with a live
 * "length/140" counter. A text watcher enables the commit button only for a changed, non-empty
 * bio. Commit calls UserApiService.updateSign, then shows an error toast, or a success toast and
 * closes.
 */
package com.galvavik.android.setting.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikActivityUserinfoEditBioBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch

internal class UserInfoEditBioActivity : BaseMixToolbarVBActivity<GalvavikActivityUserinfoEditBioBinding>() {
    override fun onViewBindingCreated(viewBinding: GalvavikActivityUserinfoEditBioBinding, savedInstanceState: Bundle?) {
        viewBinding.idEt.setText(GalvavikConfigSp.instance.userInfo?.sign)

        // The prefill above runs before the watcher is attached, so the button must be disabled by
        // hand to match the unchanged text.
        viewBinding.idCommitButton.setEnabled(false)
        viewBinding.idEt.addTextChangedListener(BioTextWatcher(viewBinding));

        // The counter is also set by hand for the prefill, for example "12/140" for a saved
        // 12-character sign.
        viewBinding.idEtNum.setText((viewBinding.idEt.text?.length?:0).toString()+"/140")
        viewBinding.idCommitButton.setOnClickFunction {
            commitData()
        }
    }

    private class BioTextWatcher internal constructor(private val binding: GalvavikActivityUserinfoEditBioBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Commit is allowed only for a non-empty bio that differs from the saved one
            val text = (binding.idEt.text ?: "").trim().toString()
            // Only the trimmed text is compared, so with a saved "hi", typing " hi " keeps the
            // button disabled.
            val isEnter = if (text.isNotEmpty()) text != GalvavikConfigSp.instance.userInfo?.sign else false
            binding.idCommitButton.setEnabled(isEnter)
            // The counter counts the untrimmed text, spaces included.
            binding.idEtNum.setText((binding.idEt.text?.length?:0).toString()+"/140")
        }
    }

    private fun commitData() {
        // The untrimmed text is sent, not the trimmed value the watcher checked.
        val tagList = getViewBinding()?.idEt?.text.toString()
        showLoading(true)
        UserApiService.updateSign(tagList){ dto ->
            lifecycleScope.launch {
                showLoading(false)
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }else{
                    ToastUtil.showToast(ResourceUtils.getString(ResourceIds.commitSuccessTip))
                    finish()
                }
            }
        }
    }
}
