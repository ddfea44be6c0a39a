/*
 * Handles the response of a chat-permission check for the profile shown in MainMeFragment, running
 * inside the fragment's lifecycleScope so the work is cancelled with the fragment's lifecycle. A
 * failed response shows its error message. A limit code of 0 switches the fragment to its normal
 * chat button. Three specific limit codes each open a dialog that can unlock chat and, on success,
 * make the same switch. Any other code shows the limit reason as a toast.
 */
package com.galvavik.android.main.me

import androidx.lifecycle.lifecycleScope
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

/**
 * Implements a function type, so an instance can be passed directly wherever a callback taking the
 * response is expected.
 */
internal class ChatToQuickSayHiResult(
    private val fragment: MainMeFragment
) : (ResponseDTO<ChatConf>) -> Unit {

    override fun invoke(result: ResponseDTO<ChatConf>) {
        fragment.lifecycleScope.launch {
            if (result.isFailure) {
                ToastUtil.showToast(result.errorMsg)
                return@launch
            }

            val response = result.data
            // Null data gives null, which is not 0, so it skips this branch and reaches the else
            // branch of the when below.
            val isChatAllowed = response?.chatLimitCode == 0
            if (isChatAllowed) {
                ToastUtil.showToastRes(2131887374)
                fragment.callSetChatNormalButton()
                return@launch
            }

            when (result.data?.chatLimitCode) {
                1011019 -> {
                    // Skips the dialog when the fragment has no host, since showing it relies on
                    // childFragmentManager.
                    fragment.host ?: return@launch
                    val unlockedChatConfForgift = result.data?.unlockChatConf
                    val targetUid = fragment.targetUid

                    // The third argument is true here and false for 1011013; apart from that, the
                    // two branches match.
                    ChatSayHiGiftDialog(unlockedChatConfForgift, targetUid, true) { success ->
                        if (success) {
                            fragment.callSetChatNormalButton()
                        }
                    }.show(fragment.childFragmentManager, fragment.dialogTag())
                }

                1011013 -> {
                    fragment.host ?: return@launch
                    val unlockedChatConfForgift = result.data?.unlockChatConf
                    val targetUid = fragment.targetUid

                    ChatSayHiGiftDialog(unlockedChatConfForgift, targetUid, false) { success ->
                        if (success) {
                            fragment.callSetChatNormalButton()
                        }
                    }.show(fragment.childFragmentManager, fragment.dialogTag())
                }

                1011021 -> {
                    fragment.host ?: return@launch
                    // A missing greetingGiftConf or a missing giftList ends the handler without
                    // any message.
                    val giftGreetingConf = result.data?.greetingGiftConf ?: return@launch
                    val giftList = giftGreetingConf.giftList ?: return@launch

                    val targetUid = fragment.targetUid
                    val chatConf = result.data

                    // A true callback value switches to the normal chat button; false leaves the
                    // button as it is.
                    ChatGiftGreetingDialog(targetUid, chatConf, giftList) { isChatAllowed ->
                        if (isChatAllowed) fragment.callSetChatNormalButton()
                    }.show(fragment.childFragmentManager, fragment.dialogTag())
                }

                else -> {
                    // Covers every code not handled above, including the case of null data.
                    ToastUtil.showToast(result.data?.chatLimitReason)
                }
            }
        }
    }
}
