/*
 * Lets the user change their nickname: the field starts with the stored user name, and a text
 * watcher keeps the commit button and a "n/20" length counter in step with each edit. Tapping
 * commit sends the new name through UserApiService.updateUserInfo while a loading indicator shows.
 * The result is handled inside lifecycleScope: on failure the server's error message is toasted,
 * and on success a success toast is shown, the local own-user info is refreshed through
 * IMUserRepository and the screen closes.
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
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityUserinfoEditNicknameBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

class UserInfoEditNickNameActivity : BaseMixToolbarVBActivity<GalvavikActivityUserinfoEditNicknameBinding>() {
    /**
     * Minimum trimmed length needed to enable commit; at 1 it asks for the same thing as the
     * length > 0 check beside it.
     */
    private val minNameLength = 1

    override fun onViewBindingCreated(viewBinding: GalvavikActivityUserinfoEditNicknameBinding, savedInstanceState: Bundle?) {
        viewBinding.idNicknameEt.setText(GalvavikConfigSp.instance.getUserInfo()?.name)
        viewBinding.idNicknameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming means "  bob " is compared as "bob" against the stored name, and
                // whitespace-only input becomes empty, which disables the button.
                val newNickname = viewBinding.idNicknameEt.text?.trim().toString()
                viewBinding.idCommitButton.isEnabled =
                    newNickname.length > 0 && newNickname != GalvavikConfigSp.instance.getUserInfo()?.name && newNickname.length >= minNameLength
                // The counter uses the untrimmed text, so " ab" shows 3/20.
                viewBinding.idEtNum.setText("${viewBinding.idNicknameEt.text?.length ?: 0}/20")
            }

        })
        // The initial setText ran before the watcher was added, so the counter is filled here for
        // the prefilled name.
        viewBinding.idEtNum.setText("${viewBinding.idNicknameEt.text?.length ?: 0}/20")

        viewBinding.idCommitButton.setOnClickFunction { v ->
            commitNickname()
        }
    }

    private fun commitNickname() {
        val newName = getViewBinding()?.idNicknameEt?.text.toString()
        // Skips the request when the text equals the stored name, so nothing is sent for an
        // unchanged nickname.
        if (newName == GalvavikConfigSp.instance.getUserInfo()?.name) return

        showLoading(true)
        UserApiService.updateUserInfo(newName) { dto: ResponseDTO<Boolean?> ->
            lifecycleScope.launch {
                showLoading(false)
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.galvavik_set_success))
                    IMUserRepository.updateMeUserInfo()
                    finish()
                }
            }
        }
    }
}
