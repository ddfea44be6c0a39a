/*
 * Abstract chat row for couple messages. On bind it marks the message as sent and, when the custom
 * element carries a couple bean, attributes the message to the user who triggered the action.
 * Subclasses call sendCpRequest, which turns on the adapter's loading state and starts one of two
 * CoupleApi requests. Each callback is posted to the root view's queue. There the loading state is
 * cleared and the result becomes an event-bus post, an activity launch or a toast.
 */
package app.chat.holder

import android.view.View
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.couple.activity.CoupleDisconnectActivity
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.main.chat.model.ChatCPMsgBean
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import couple.ShowLoveParams
import couple.api.CoupleApi

abstract class CoupleMsgViewHolder(rootView: View, adapter: SingleChatAdapter, sender: Boolean) : BaseChatViewHolder(rootView, adapter, sender) {

    private val rootView: View = rootView
    private val adapter: SingleChatAdapter = adapter
    private val sender: Boolean = sender

    override fun onBindExtra(msg: UIMessageBean) {
        // A binding without a GimMessage changes nothing.
        val message = msg.gimMessage ?: return
        // Every bound couple message is shown as sent, whatever state it arrived in.
        message.messageState = GimMessageState.SEND_SUCCESS
        val element = message.customElement
        if (element != null && element is ChatCPMsgElement) {
            element.chatCPBean?.let {
                // The sender uid is replaced by the trigger uid, so the row is drawn for the user
                // who started the couple action rather than for the transport sender.
                message.fromUid = "${it.msgTriggerUid}"
            }
        }
    }

    /**
     * With invite true it requests the show-love page using cpID, action and letterID; otherwise
     * it requests disconnect info using cpID and action. Both paths show loading first, and the
     * matching handler hides it.
     */
    protected fun sendCpRequest(cpBean: ChatCPMsgBean, invite: Boolean) {
        if (invite) {
            adapter.showLoading(true)
            CoupleApi.showLovePage(cpID = cpBean.cpID, action = cpBean.action, letterID = cpBean.letterID) {
                onShowLoveResponse(it)
            }
        } else {
            adapter.showLoading(true)
            CoupleApi.fetchDisconnectInfo(cpBean.cpID, action = cpBean.action) {
                onDisconnectResponse(cpBean, it)
            }
        }
    }
    private fun onShowLoveResponse(result: ResponseDTO<*>) {
        // Posting to the view moves result handling onto the UI thread, where the toasts and the
        // loading indicator can be touched.
        rootView.post {
            handleShowLoveResult(result)
        }
    }
    private fun handleShowLoveResult(result: ResponseDTO<*>) {
        adapter.showLoading(false)
        // A result counts as usable only when it succeeded and carries data; otherwise the
        // server's errorMsg is shown.
        if (result.isSuccess && result.data != null) {
            // status 7 is refused with a toast
            if ((result.data as CoupleShowLoveModel).status == 7) {
                ToastUtil.showToastRes(R.string.string_remove_cp_black_list)
                return
            }
            val coupleShowLoveModel = result.data as CoupleShowLoveModel
            // Any other status is forwarded on the event bus with request code 1001, marked as
            // coming from the IM message page.
            EventBusProxy.post(ShowLoveParams(1001, coupleShowLoveModel, fromEnter = ShowLoveSourceFromType.FROM_IM_MSG_PAGE.code))
        } else {
            ToastUtil.showToast(result.errorMsg)
        }
    }
    private fun onDisconnectResponse(cpBean: ChatCPMsgBean, result: ResponseDTO<*>) {
        rootView.post {
            handleDisconnectResult(result, cpBean)
        }
    }
    private fun handleDisconnectResult(result: ResponseDTO<*>, cpBean: ChatCPMsgBean) {
        adapter.showLoading(false)
        if (result.isSuccess && result.data != null) {
            // only status 6 opens the disconnect page
            if ((result.data as CoupleDisconnectModel).status == 6) {
                val couple = CoupleDisconnectActivity.Launcher
                // The launcher gets the view's context, request code 1001, the couple id and the
                // fetched disconnect model.
                couple.start(rootView.context, 1001, cpBean.cpID, result.data as CoupleDisconnectModel);
                return
            } else {
                // Every status other than 6 shows the same black-list message that status 7 shows
                // in the show-love path.
                ToastUtil.showToastRes(R.string.string_remove_cp_black_list)
            }
        } else {
            ToastUtil.showToast(result.errorMsg)
        }
    }

    /**
     * Exposes the privately held adapter.
     */
    fun getAdapter(): SingleChatAdapter {
        return adapter
    }
}
