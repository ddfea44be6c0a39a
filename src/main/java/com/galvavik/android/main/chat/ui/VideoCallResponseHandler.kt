package com.galvavik.android.main.chat.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.video.bean.VideoNotifyRsp
import com.galvavik.android.video.call.VideoCallActivity
import com.galvavik.android.video.context.MatchingStatus
import unnamed.UserProfile

/**
 * Handles the video call notification response.
 * Starts the VideoCallActivity on success or shows error feedback.
 */
fun handleVideoCallResponse(
    activity: SingleChatActivity,
    response: ResponseDTO<VideoNotifyRsp>,
) {
    // Loading is cleared before branching, so it is hidden on both the failure and success paths;
    // the response comes on an IO thread and the dialog is hidden on the main thread.
    activity.runOnUiThread { activity.setLoading(false) }

    if (response.isFailure) {
        when {
            ErrorCodeChecker.isStrangerWireError(response.errorCode) -> {
                SingleChatActivity.openRecharge(activity, 1001)
            }
            ErrorCodeChecker.isPayRequired(response.errorCode) -> {
                val chatConf = SingleChatActivity.getChatConf(activity)
                val payInfo = chatConf?.videoCall?.payInfo
                // If there is no chat config or pay info, the dialog gets an amount of 0.
                ErrorCodeChecker.showPayDialog(
                    activity,
                    payInfo?.payAmount ?: 0,
                    1001
                )
            }
            else -> {
                ToastUtil.showToast(response.errorMsg)
            }
        }
        return
    }

    // Prepare pay info for the call
    val chatConf = SingleChatActivity.getChatConf(activity)
    val payInfo = chatConf?.videoCall?.payInfo
    // These defaults (-1, -1, empty unit, not payable) are passed on when there is no pay info or
    // both amounts are 0.
    var canPay = false
    var amount = -1
    var coinType = -1
    var timeUnit = ""

    payInfo?.let { info ->
        timeUnit = info.timeUnit.orEmpty()
        // The income amount takes precedence over the pay amount. canPay is true only when the pay
        // amount is used. For example, income 5 and pay 10 give amount 5 with canPay false.
        if (info.incomeAmount != 0) {
            amount = info.incomeAmount
            coinType = info.incomeCoinType
        } else if (info.payAmount != 0) {
            canPay = true
            amount = info.payAmount
            coinType = info.payCoinType
        }
    }

    val callUser = UserProfile.newBuilder()
        .setUid(SingleChatActivity.getUserInfo(activity).uid)
        .setAvatar(SingleChatActivity.getUserInfo(activity).avatar)
        .setName(SingleChatActivity.getUserInfo(activity).name)
        .build().toByteArray()

    // Launch the video call
    VideoCallActivity.launcher.start(
        activity,
        MatchingStatus.PREPARE,
        callUser,
        response.data?.roomID,
        amount,
        coinType,
        timeUnit,
        canPay,
        true
    )
}
