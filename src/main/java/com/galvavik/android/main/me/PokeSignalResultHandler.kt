/*
 * Handles the poke-signal response by first clearing loading, then opening the single chat with
 * the profile user on success. On failure, one error code opens the chat with a UserInfo holding
 * only targetUid, two others show tip dialogs with their own strings, and any other code toasts
 * the server message.
 */
package com.galvavik.android.main.me

import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.sys.net.ResponseDTO

fun MainMeFragment.handlePokeSignalResult(result: ResponseDTO<Boolean>) {
    setLoading(false)

    if (result.isFailure) {
        when (result.errorCode) {
            1022131 -> {
                val userInfo = UserInfo().apply {
                    uid = targetUid
                }
                SingleChatActivity.launcher.start(activity, 1014, userInfo)
            }
            1022136 -> {
                val content = ResourceUtils.getString(R.string.galvavik_poke_signal_daily_limit_reached)
                callShowTipDialog(content)
            }
            1022139 -> {
                val content = ResourceUtils.getString(R.string.galvavik_poke_signal_cooldown_reached)
                callShowTipDialog(content)
            }
            else -> {
                ToastUtil.showToast(result.errorMsg)
            }
        }
        // Every failure branch ends here, so the chat launch below runs only on success.
        return
    }

    // profileResponse?.user may be null here and is passed on unchanged.
    SingleChatActivity.launcher.start(activity, 1014, profileResponse?.user)
}
