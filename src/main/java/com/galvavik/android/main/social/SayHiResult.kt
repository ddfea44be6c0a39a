/*
 * Reacts to the server reply to a say-hi request on one signal list item. A failure shows the
 * error text. chatLimitCode 0 means the greeting went through, so it shows a tip, plays the pay
 * animation and marks the response as no longer able to greet. The known limit codes open a gift
 * or unlock dialog whose success callback does the same and also refreshes the row at position.
 */
package com.galvavik.android.main.social

import androidx.recyclerview.widget.RecyclerView

import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikItemSocialHomeListBinding
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.social.adapter.SocialHomeSignalListAdapter
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.net.ResponseDTO

internal fun MainSocialListFragment.sayHiResult(
    dto: ResponseDTO<ChatConf>,
    response: SignalResponse,
    binding: GalvavikItemSocialHomeListBinding,
    position: Int
) {
    if (dto.isFailure) {
        ToastUtil.showMessage(dto.errorMsg)
        return
    }
    // Null data counts as not remaining, because null == 0 is false. It then reaches the else
    // branch and toasts errorMsg.
    val isRemaining = dto.data?.chatLimitCode == 0
    if (!isRemaining) {
        // The server's limit code selects which unlock dialog is shown
        when (dto.data?.chatLimitCode) {
            1011021 -> {
                (host ?: return).let {
                    // Without a gift list, no greeting dialog is shown.
                    val giftList = dto.data?.greetingGiftConf?.giftList ?: return
                    ChatGiftGreetingDialog(response.uid, dto.data, giftList) { success ->
                        if (success) {
                            signalAdapter?.playPayAnim(binding, response)
                            response.canGreeting = false
                            signalAdapter?.notifyItemChanged(position)
                        }
                    }.show(childFragmentManager, getDialogTag())
                }
            }

            1011013 -> {
                (host ?: return).let {
                    // The third argument is false here and true for code 1011019. That flag is the
                    // only difference between the two dialogs.
                    ChatSayHiGiftDialog(dto.data?.unlockChatConf, response.uid, false) { success ->
                        if (success) {
                            signalAdapter?.playPayAnim(binding, response)
                            response.canGreeting = false
                            signalAdapter?.notifyItemChanged(position)
                        }
                    }.show(childFragmentManager, getDialogTag())
                }
            }

            1011019 -> {
                (host ?: return).let {
                    ChatSayHiGiftDialog(dto.data?.unlockChatConf, response.uid, true) { success ->
                        if (success) {
                            signalAdapter?.playPayAnim(binding, response)
                            response.canGreeting = false
                            signalAdapter?.notifyItemChanged(position)
                        }
                    }.show(childFragmentManager, getDialogTag())
                }
            }

            else -> {
                ToastUtil.showMessage(dto.errorMsg)
            }
        }
        // Returning here keeps the success toast and flag update below for code 0 only.
        return
    }

    ToastUtil.showMessageRes(R.string.app_tips_say_hi)
    signalAdapter?.playPayAnim(binding, response)
    response.canGreeting = false
}
