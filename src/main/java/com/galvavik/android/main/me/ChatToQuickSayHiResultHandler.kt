/*
 * Routes the quick say-hi response for the profile's targetId. The insufficient-balance check runs
 * first, so it wins over the generic failure branch. Other failures toast errorMsg. A successful
 * result is split on data.chatLimitCode: code 0 toasts and animates the chat button, and runs the
 * home list refresh and chat-only layout only inside the animation callback. Three limit codes
 * open gift dialogs that switch the layout only when their callback reports true.
 */
package com.galvavik.android.main.me

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.ui.dialog.ChatGiftGreetingDialog
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.me.model.RefreshHomeListItemEvent
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.base.widget.activity.BaseActivity

/**
 * 处理快速打招呼接口的返回:余额不足、请求失败,以及按 chatLimitCode 分支弹出对应的礼物弹窗或提示。
 */
internal fun ProfileFragment.handleChatToQuickSayHiResult(result: ResponseDTO<ChatConf?>) {
    when {
        ErrorCodeChecker.isInsufficientBalance(result.errorCode) -> {
            //余额不足
            if (GalvavikBizMkv.getCanBuyPayPack()) {
                ToastUtil.showToastRes(ResourceIds3.insufficientBalance)
                // When a pay pack can be bought, the toast is followed by the recharge pack
                // dialog. A host that is not a BaseActivity is passed as null.
                RechargePackHelper.showRechargePackDialog(
                    activity as? BaseActivity,
                    1151,
                    2,
                    1
                )
            } else {
                // When no pay pack can be bought, the fragment's tips confirm dialog is shown
                // instead.
                showTipsConfirmDialog()
            }
        }

        result.isFailure -> {
            //其他错误
            ToastUtil.showToast(result.errorMsg)
        }

        else -> {
            when (result.data?.chatLimitCode) {
                0 -> {
                    //成功
                    ToastUtil.showToastRes(ResourceIds3.sayHiSent)
                    // The home list refresh and setChatOnlyLayout run inside the block handed to
                    // showChatButtonAnimation.
                    showChatButtonAnimation {
                        RefreshHomeListItemEvent(targetId).post()
                        setChatOnlyLayout()
                    }

                }

                1011021 -> {
                    // Each dialog branch returns early when host is null, because
                    // childFragmentManager throws on a fragment that is not attached.
                    host ?: return
                    val greetingGiftConf = result.data?.greetingGiftConf ?: return
                    // A missing greeting config or gift list ends the branch silently, with no
                    // dialog and no toast.
                    val giftList = greetingGiftConf.giftList ?: return
                    ChatGiftGreetingDialog(targetId, result.data, giftList) {
                        if (it) {
                            setChatOnlyLayout()
                        }
                    }.show(childFragmentManager, pageTag())
                }

                1011019 -> {
                    host ?: return
                    // This branch and the next share ChatSayHiGiftDialog with the same
                    // unlockChatConf and callback. Only the third argument differs: true here,
                    // false below.
                    ChatSayHiGiftDialog(result.data?.unlockChatConf, targetId, true) {
                        if (it) {
                            setChatOnlyLayout()
                        }
                    }.show(childFragmentManager, pageTag())
                }

                1011013 -> {
                    host ?: return
                    ChatSayHiGiftDialog(result.data?.unlockChatConf, targetId, false) {
                        if (it) {
                            setChatOnlyLayout()
                        }
                    }.show(childFragmentManager, pageTag())
                }

                else -> {
                    // Unhandled limit codes, and a null data object, toast chatLimitReason.
                    ToastUtil.showToast(result.data?.chatLimitReason)
                }
            }

        }
    }
}
