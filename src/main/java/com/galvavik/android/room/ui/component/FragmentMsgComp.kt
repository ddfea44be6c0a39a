/*
 * Shows a voice room's chat messages in a MsgRecyclerView and moves the fragment's parent view up
 * or down in response to a shared view model signal. Messages come from the room context's stored
 * list when the view is bound, from batches passed to resolveRoomMessages, and one by one from a
 * registered handler that hands them to IMessageController. Every batch is filtered by seq against
 * a set held in lantaRenContext.observeOnlineUids() on a background dispatcher, then handed to the
 * recycler view on the main thread. onViewBound clears that set, binds the adapter and registers
 * the handler, and onDestroyView unregisters the handler and drops the controller.
 */
package com.galvavik.android.room.ui.component

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import click.ViewActionListener
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomCompMsgBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgGiftSent
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import com.galvavik.android.room.msg.ui.widget.MsgRecyclerView
import com.galvavik.android.room.msg.ui.widget.SelfMsgPopWindow
import com.galvavik.android.room.msg.ui.widget.LantaRenMsgPopWindow
import com.galvavik.android.room.voice.context.LantaRenHandler
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import dimens.dpToPxInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import app.room.voice.LantaRenAdapter
import app.ui.ClickHelper
import lantaren.LantaRenMsgAdapter
import lantaren.LantaRenMsgListener

class FragmentMsgComp :
    BaseRoomFragment<GalvavikFragmentRoomCompMsgBinding>(), ViewActionListener {
    /**
     * Last upward offset applied to the parent view, kept so that sliding back down starts from
     * where the slide up ended.
     */
    private var translationOffset: Float = 0f

    private var msgRecyclerView: MsgRecyclerView? = null

    private var msgAdapter: LantaRenMsgAdapter? = null
    private var popWindow: LantaRenMsgPopWindow? = null

    private val viewModel: RoomInputViewModel by activityViewModels()

    /**
     * Set to null in onDestroyView and recreated in onViewBound, so a rebuilt view gets a fresh
     * controller.
     */
    private var messageController: IMessageController? = IMessageController(this)

    /**
     * Registered with the room context in onViewBound; each received message goes to the
     * controller's buffer rather than straight into the list.
     */
    private val msgListener: LantaRenHandler = object : LantaRenAdapter() {
        override fun onMsgReceived(msg: LantaRenMsgEntity) {
            logDebug("onRecMsg:$msg")

            messageController?.addMsg(msg) // 统一加入缓冲区
        }
    }

    override fun getCompType(): RoomCompType = RoomCompType.COMP_MSG

    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomCompMsgBinding {
        return GalvavikFragmentRoomCompMsgBinding.inflate(inflater)
    }


    override fun onViewClick(v: View, id: Int) {
        // Tapping the new-message tip scrolls to the bottom and resets both the recycler's unread
        // count and the tip's count to zero.
        if (id == ResourceIds.lantaRenNewMsgTipsView) {
            msgRecyclerView?.newMsgTipsView?.newMsgViewClick = true
            msgRecyclerView?.scrollToBottom()
            msgRecyclerView?.newMsgTipsView?.hideWithAnimation()
            msgRecyclerView?.setUnreadCount(0)
            msgRecyclerView?.newMsgTipsView?.setNewMsgCount(0)
        }
    }

    /**
     * isNew is set inside the update lambda, so the seq check and the insert happen as one atomic
     * update of the shared set. Example: the set holds {5} and the batch has seqs 5, 6, 6; only
     * the first 6 passes and the set becomes {5, 6}. If observeOnlineUids() returns null, no
     * update runs, isNew stays false and the whole batch is dropped.
     */
    fun addMessageData(lantaRenMsgList: List<LantaRenMsgEntity>) {
        lifecycleScope.launch(Dispatchers.Default) {
            val msgList = mutableListOf<LantaRenMsgEntity>()

            lantaRenMsgList.forEach { msg ->

                lantaRenContext?.observeOnlineUids().let { lv ->
                    var isNew = false
                    lv?.update { ids ->
                        isNew = !ids.contains(msg.seq)
                        if (isNew) ids + msg.seq else ids
                    }
                    if (isNew) {
                        msgList.add(msg)
                    }
                }

            }

            // View work goes back to the main thread; if the adapter is still null, the filtered
            // messages are not shown.
            withContext(Dispatchers.Main) {
                msgRecyclerView?.setMessages(msgList, msgAdapter ?: return@withContext)
                logDebug("msgList," + msgList.size)
                logDebug("HasShowedRoomMsgList,------------" + lantaRenContext?.observeOnlineUids())
            }
        }
    }

    fun release() {
        msgAdapter?.clear()
    }

    fun logDebug(msg: String) {
        Log.d("Fragment" + "msg".lowercase(), msg)
    }

    /**
     * The seq set is cleared before the stored messages are replayed, so they pass the filter
     * again. A null context returns early, with nothing bound or registered.
     */
    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompMsgBinding) {
        AppLog.infoWithTag(
            "VoiceActivityOpt",
            "FragmentMsgComp-renderUI: " + lantaRenContext
        )
        //重置进入房间消息这块数据
        lantaRenContext?.observeOnlineUids()?.update { emptySet() }
        logDebug("renderUI $lantaRenContext")
        if (lantaRenContext == null) return
        this.bindRecyclerView(viewBinding)
        lantaRenContext?.getMsgList()?.values?.let {
            // The try covers building the list and starting the coroutine; failures inside the
            // launched work go to the coroutine scope instead.
            try {
                addMessageData(it.toList())
            } catch (t: Throwable) {
                CommonLog.e("safeThrowable", t)
            }
        }
        logDebug("register observer")
        // Recreates the controller when an earlier onDestroyView has set it to null.
        messageController = messageController ?: IMessageController(this)
        lantaRenContext?.addHandler(msgListener)
        this.subscribeData()
    }

    /**
     * Batches pass through the same seq filter as the stored list.
     */
    fun resolveRoomMessages(lantaRenMessages: MsgBatch) {
        logDebug("resolveRoomMessages: $lantaRenMessages")
        addMessageData(lantaRenMessages.msgs)
    }

    override fun onLongClick(view: View, id: Int): Boolean {
        return super<ViewActionListener>.onLongClick(view, id)
    }

    override fun onClick(v: View) {
        super<ViewActionListener>.onClick(v)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // 在Fragment销毁的时候移除观察者
        logDebug("remove observer")
        // Removes the same handler instance added in onViewBound; with the controller null, any
        // later call to msgListener adds nothing.
        lantaRenContext?.removeHandler(msgListener)
        messageController?.detach()
        messageController = null
    }

    private fun bindRecyclerView(viewBinding: GalvavikFragmentRoomCompMsgBinding) {
        // msg list recyclerView
        msgRecyclerView = viewBinding.partyRoomMessageRv
        // 绑定"新消息标签"
        msgRecyclerView?.newMsgTipsView = viewBinding.lantaRenNewMsgTipsView
        // The adapter gets showUserProfileCard for profile taps and a listener that routes message
        // text taps to showMsgPopup.
        msgAdapter = LantaRenMsgAdapter(activity, ::showUserProfileCard, object :
            LantaRenMsgListener {
            override fun onMessage(
                entity: LantaRenMsgEntity,
                view: View,
                text: String
            ) {
                showMsgPopup(entity, view, text)
            }
        }, viewModel, lantaRenContext).also {
            msgRecyclerView?.adapter = it
        }

        ClickHelper.bindClick(this, viewBinding.lantaRenNewMsgTipsView)
    }

    private fun showUserProfileCard(uid: Long) {
        lifecycleScope.launch {
            // emit may suspend, so it runs in a coroutine tied to the fragment's lifecycle; the
            // view model's collectors receive the uid.
            launch { viewModel.getLongValueB().emit(uid) }
        }
    }

    private fun showMsgPopup(
        item: LantaRenMsgEntity,
        mContentTv: View?,
        copyText: String
    ) {
        // Text, gift and text-with-button messages from other users open LantaRenMsgPopWindow. The
        // user's own messages and other types open SelfMsgPopWindow, and only when there is text
        // to copy. A missing uid is checked as 0L.
        if (!GalvavikConfigSp.isCurrentUser(item.userInfo?.uid ?: 0L)
            && (item is LantaRenMsgUserText || item is LantaRenMsgGiftSent
                    || item is LantaRenMsgUserTextWithBtn)
        ) {
            // Keeps to one other-user popup at a time; a second tap while it shows does nothing.
            if (popWindow != null && popWindow!!.isShowing) return
            if (mContentTv != null) {
                popWindow = LantaRenMsgPopWindow(
                    mContentTv.context,
                    item.userInfo?.uid,
                    item.userInfo?.name,
                    copyText,
                    viewModel,
                )
                popWindow?.showAboveAnchor(mContentTv)
            }
        } else {
            // TEXT_COPY 二级弹窗
            if (!TextUtils.isEmpty(copyText) && mContentTv != null) {
                SelfMsgPopWindow(
                    mContentTv.context,
                    item.userInfo?.uid,
                    item.userInfo?.name,
                    copyText,
                    viewModel,
                ).showAtAnchor(mContentTv)
            }
        }
    }


    private fun subscribeData() {
        // Collection runs on the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.intSignal.collect { translation ->
                    if (msgRecyclerView?.isScrollLocked() == false && msgRecyclerView?.isUserScrolling() == false) {
                        (msgRecyclerView?.layoutManager as LinearLayoutManager).stackFromEnd =
                            false
                    }
                    val parent = view?.parent as? View
                    if (parent == null) {
                        return@collect
                    }
                    // A zero or negative signal slides the parent from the stored offset back to 0
                    // over 200 ms.
                    if (translation <= 0) {
                        parent.background = null
                        ObjectAnimator.ofFloat(
                            parent, View.TRANSLATION_Y, translationOffset, 0f
                        ).apply {
                            duration = 200
                            interpolator = DecelerateInterpolator()
                            start()
                        }
                    } else {
                        if (msgRecyclerView?.isScrollLocked() == false && msgRecyclerView?.isUserScrolling() == false) {
                            (msgRecyclerView?.layoutManager as LinearLayoutManager).stackFromEnd =
                                true
                        }
                        // The offset is the negated signal minus 20 dp in pixels. Example: a
                        // signal of 600 at 3x density gives -600 - 60 = -660, moving the parent up
                        // 660 px.
                        translationOffset = -translation.toFloat() - 20f.dpToPxInt(context)
                        parent.background = null
                        ObjectAnimator.ofFloat(
                            parent, View.TRANSLATION_Y, 0f, translationOffset
                        ).apply {
                            duration = 200
                            interpolator = DecelerateInterpolator()
                            start()
                        }
                    }
                }
            }
        }
    }
}
