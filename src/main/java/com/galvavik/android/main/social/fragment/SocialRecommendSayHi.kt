/*
 * Handles the reply to a greeting request for one row of the social recommendation list. The reply
 * goes through checks in a fixed order. First, an error code that ErrorCodeChecker.isLoginRequired
 * accepts leads to the recharge flow. Next, any other failure shows its message. Then
 * chatLimitCode selects the outcome. Code 0 marks the row's greeting as used right away. Three
 * specific codes open a gift dialog, and only a successful unlock in that dialog marks the row.
 * Any other code shows the server's limit reason.
 */
package com.galvavik.android.main.social.fragment

import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemSocialHomeListBinding
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker

/**
 * 处理打招呼请求的结果
 */
internal fun handleSayHiResult(
    dto: ResponseDTO<ChatConf?>,
    fragment: SocialRecommendFragment,
    response: SignalResponse,
    binding: GalvavikItemSocialHomeListBinding,
    position: Int,
) {
    // This check comes before isFailure, so this error code never reaches the generic
    // error-message toast.
    if (ErrorCodeChecker.isLoginRequired(dto.errorCode)) {
        if (GalvavikBizMkv.getCanBuyPayPack()) {
            ToastUtil.showToastRes(ResourceIds3.rechargeTip)
            // The safe cast passes null when the activity is not a BaseActivity.
            RechargePackHelper
                .showRechargePackDialog(fragment.activity as? BaseActivity, 1151, 2, 1)
        } else {
            fragment.handleNoPayPack()
        }
        return
    }
    if (dto.isFailure) {
        ToastUtil.showToast(dto.errorMsg)
        return
    }
    // When data is null, chatLimitCode is null too, so it skips the 0 case and falls through to
    // the else branch below.
    val chatLimitCode = dto.data?.chatLimitCode
    if (chatLimitCode == 0) {
        ToastUtil.showToastRes(ResourceIds3.greetingUnavailableTip)
        // Unlike the dialog callbacks, this path does not call notifyItemChanged.
        fragment.getSignalAdapter()?.playPayAnim(binding, response)
        response.canGreeting = false
        return
    }
    when (dto.data?.chatLimitCode) {
        1011013 -> {
            // Each dialog branch stops if the fragment is no longer attached to a host.
            if (fragment.host == null) return
            // The !! is reached only after chatLimitCode matched, so data is non-null here.
            val chatConf = dto.data!!.unlockChatConf
            // The callback runs after the dialog closes. It captures binding and position from
            // this call, so it updates the row as it was when the request was made.
            ChatSayHiGiftDialog(chatConf, response.uid, false) { unlocked ->
                if (unlocked) {
                    fragment.getSignalAdapter()?.playPayAnim(binding, response)
                    response.canGreeting = false
                    fragment.getSignalAdapter()?.notifyItemChanged(position)
                }
            }.show(fragment.childFragmentManager, fragment.getDialogTag())
        }
        1011019 -> {
            if (fragment.host == null) return
            val chatConf = dto.data!!.unlockChatConf
            // The only difference from the branch above is that this dialog's third argument is
            // true.
            ChatSayHiGiftDialog(chatConf, response.uid, true) { unlocked ->
                if (unlocked) {
                    fragment.getSignalAdapter()?.playPayAnim(binding, response)
                    response.canGreeting = false
                    fragment.getSignalAdapter()?.notifyItemChanged(position)
                }
            }.show(fragment.childFragmentManager, fragment.getDialogTag())
        }
        1011021 -> {
            if (fragment.host == null) return
            // If the gift config or its list is missing, the branch ends with no feedback to the
            // user.
            val giftConf = dto.data!!.greetingGiftConf ?: return
            val gifts = giftConf.giftList ?: return
            if (fragment.host == null) return
            ChatGiftGreetingDialog(response.uid, dto.data, gifts) { unlocked ->
                if (unlocked) {
                    fragment.getSignalAdapter()?.playPayAnim(binding, response)
                    response.canGreeting = false
                    fragment.getSignalAdapter()?.notifyItemChanged(position)
                }
            }.show(fragment.childFragmentManager, fragment.getDialogTag())
        }
        else -> {
            // Shows the server's reason text, which may be null when data is missing.
            ToastUtil.showToast(dto.data?.chatLimitReason)
        }
    }
}
