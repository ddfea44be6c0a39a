/*
 * Parses a room-action notification inside launchIO and then, on the main dispatcher, acts on it
 * only when no call id is set or the room id matches. Every handler first gets onRecordSaved.
 * Action 1 then reports a match start. Action 2 shows risk-stop toasts and marks the call as
 * finishing before reporting failure. Action 5 goes to the message handler registered for
 * newStatus.
 */
package com.galvavik.android.video.context

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.base.sys.utils.DensityUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.galvavik.android.ResourceIds3
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import unnamed.RoomActionNotify

/**
 * 处理房间状态通知
 *
 * 统一处理通话状态变更和业务处理
 */
internal fun RallaLiaContextImpl.handleNotify(notify: SingleSysNotify) {
    launchIO {
        val notifyBean = RoomActionNotify.parseFrom(notify.content)
        log("handleNotify: $notifyBean")
        viewModelScope.launch(mainDispatcher) {
            val callId1 = callId
            // An empty callId accepts a notification from any room, and otherwise notifications
            // for other rooms are dropped.
            if (TextUtils.isEmpty(callId1) || notifyBean.roomId == callId1) {
                // 先将通知分发给所有 handler
                handlers.forEach { it.onRecordSaved(notifyBean) }

                when (notifyBean.action) {
                    // 匹配开始
                    1 -> {
                        handlers.forEach { it.onMatchStart(notifyBean) }
                    }

                    // 结束中：先提示风控原因，再通知各 handler
                    2 -> {
                        DensityUtils.runInScope(this, Runnable {
                            // The own uid is checked first, and the peer's entry is checked only
                            // when self was not risk-stopped, so this block shows at most one
                            // toast.
                            val riskStop = notifyBean.riskInfosMap[GalvavikConfigSp.instance.uid]
                            if (riskStop?.isRiskStop == true) {
                                // 自己被风控导致结束
                                ToastUtil.showToastRes(ResourceIds3.riskStopSelfTip)
                            } else {
                                // 判断对方是否被风控
                                notifyBean.riskInfosMap[callState?.user?.uid]?.let { riskInfo ->
                                    if (riskInfo.isRiskStop) {
                                        ToastUtil.showToastRes(ResourceIds3.riskStopPeerTip)
                                    }
                                }
                            }
                        })
                        val handlers = handlers.toList()
                        // 首先标记一个结束中的状态
                        status = MatchingStatus.FINISHING
                        // Milliseconds since startTime, or 0 when startTime is 0; for example, a
                        // start of 10_000 and a current time of 25_000 give 15_000.
                        elapsed = if (startTime == 0L) 0 else (System.currentTimeMillis() - startTime).toInt()
                        handlers.forEach { it.onRecordFailed(notifyBean) }
                    }

                    // 按 newStatus 分发给注册的消息处理器
                    5 -> {
                        // A newStatus with no registered handler does nothing.
                        messageHandlers.toMap()[notifyBean.newStatus]?.call(notifyBean)
                    }

                    else -> {
                        // ignore other actions
                    }
                }
            }
        }
    }
}
