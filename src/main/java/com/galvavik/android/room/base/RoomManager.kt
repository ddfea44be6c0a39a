/*
 * Joins voice rooms. The public entry points build a RoomJoinRequest and pass it to
 * enterRoomInner. That method runs guard checks, exits any different room context, opens
 * LantaRenHostActivity and sends the request over TransferService from a coroutine. While the
 * request is in flight, transferListener buffers incoming payloads into preMsgs; it is removed on
 * send failure, on a non-zero response code, or just before the new context is initialized. A
 * successful response initializes a LantaRenContextImpl off the main thread, which is then
 * registered as the ROOM_VOICE module context, and outcomes go to the per-call callback and to the
 * registered enter listeners.
 */
package com.galvavik.android.room.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import apm.ApmReporter
import callback.BiCallback
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.BytesCallback
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.transfer.TransferListener
import com.lanvalix.gim.sdk.im.transfer.TransferService
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.room.bean.LantaRenBackground
import com.galvavik.android.room.bean.LantaRenTag
import com.galvavik.android.room.evvinor.dialog.EnterRoomLockInputDialog
import com.galvavik.android.room.evvinor.dialog.RoomSeatModelCallback
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.voice.context.LantaRenContextImpl
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import dialog.LoadingDialog
import event.ExitRoomEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import unnamed.PartyBillboard
import unnamed.PartyTag
import unnamed.RoomEnterResponse
import unnamed.RoomInfo2
import unnamed.RoomJoinRequest
import unnamed.RoomUserRequest
import unnamed.Source

object RoomManager {

    /**
     * Sentinel message that listeners receive when the room asks for a password; isPwdMsg compares
     * against it so a listener can tell a lock prompt from an ordinary failure.
     */
    private val pwdMsg = "pwd_msg"

    /**
     * Coroutine of the pending join request, or null when none is pending; each new network entry
     * replaces it, and cancelEnter cancels it.
     */
    private var enterRoomJob: Job? = null

    /**
     * At most one loading dialog is shown at a time; the send-result handlers dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Notified through notifyListeners only on outcomes of the network request, not on the guard
     * failures in enterRoomInner.
     */
    private val enterRoomListeners = mutableListOf<BiCallback<Boolean, String>>()

    /**
     * Adding the same instance twice has no effect, so each listener is notified once per outcome.
     */
    fun addEnterRoomListener(action: BiCallback<Boolean, String>) {
        log("addEnterRoomListener: $action")
        if (!enterRoomListeners.contains(action)) {
            enterRoomListeners.add(action)
        }
    }

    fun removeEnterRoomListener(action: BiCallback<Boolean, String>) {
        log("removeEnterRoomListener: $action")
        enterRoomListeners.remove(action)
    }

    fun notifyListeners(success: Boolean, msg: String) {
        // Iterates a snapshot so a listener that adds or removes listeners inside onResult does
        // not modify the list being looped over.
        val list = mutableListOf<BiCallback<Boolean, String>>()
        for (listener in enterRoomListeners) {
            list.add(listener)
        }
        for (listener in list) {
            listener.onResult(success, msg)
        }
    }

    /**
     * Holds raw payloads received between sending the join request and removing transferListener;
     * getPreMsgsList returns this live list, not a copy.
     */
    private val preMsgs = mutableListOf<ByteArray>()
    fun getPreMsgsList(): MutableList<ByteArray> {
        return preMsgs
    }

    // Buffers messages that arrive while a room is being entered
    val transferListener: TransferListener = object : TransferListener {
        // Null payloads are dropped and cmd is ignored, so payloads of every command are kept in
        // arrival order.
        override fun onData(cmd: Int, data: ByteArray?) {
            if (data != null) preMsgs.add(data)
        }
    }

    @MainThread
    fun enterRoom(
        roomID: String?,
        context: Context?,
        cover: String? = null,
        source: Int? = null,
        password: String = "",
        showLoading: Boolean = false,
        mainAnim: Boolean = false,
        params: Bundle? = null,
        shareUid: String? = "0",
        networkFailMethodCallBack: RoomSeatModelCallback? = null,
        callback: BiCallback<Boolean, String?>? = null
    ) {
        // A null or empty id or a null context makes the call do nothing, with no callback; a
        // non-numeric id makes toLong throw NumberFormatException.
        if (roomID != null && !TextUtils.isEmpty(roomID) && context != null) {
            val req = RoomJoinRequest.newBuilder()
                .setIdentity(
                    RoomUserRequest.newBuilder()
                        .setRoomId(roomID.toLong())
                        .build()
                ).also {
                    // comefrom stays unset when no source is given.
                    if (source != null) {
                        it.setComefrom(source)
                    }
                }.run {
                    // run returns the builder from setPassword so build can follow; the default
                    // empty password is still set.
                    setPassword(password)
                }
                .build()
            // Reported before the checks in enterRoomInner, so clicks are counted even when entry
            // is refused later.
            AppEventReporter.reportChatroomRoomInClick(roomID, source, shareUid)

            enterRoomInner(roomID, cover, context, req, showLoading, mainAnim, params,networkFailMethodCallBack, callback)
        }
    }

    @MainThread
    fun createAndEnterRoom(
        roomID: Long,
        title: String,
        roomTag: LantaRenTag?,
        roomBg: LantaRenBackground?,
        coverId: String,
        context: Context,
        callback: BiCallback<Boolean, String?>?
    ) {
        // A null roomTag gives tag id 0; a null roomBg likewise gives 0 for bgid, deadline and
        // uid.
        val tag = PartyTag.newBuilder().setTagId(roomTag?.tag_id ?: 0)
            .setTagName(roomTag?.tag_name)
            .setTagBgcolor(roomTag?.tag_bgcolor)
            .setCoverFid(roomTag?.cover_fid)
            .setTagImage(roomTag?.tag_image)
            .build()
        val board = RoomInfo2.newBuilder()
            .setFid(roomBg?.fid)
            .setBgid(roomBg?.bgid?:0)
            .setFidPreview(roomBg?.fid_preview)
            .setDeadlineTimestamp(roomBg?.deadline_timestamp?: 0)
            .setUid(roomBg?.uid?:0)
            .build()
        // Only this path puts the user's uid into the identity; enterRoom sends the room id alone.
        val uid = GalvavikConfigSp.instance.uid
        val metadata = PartyBillboard.newBuilder()
            .setBackgroundFid(board)
            .setPartyTag(tag)
            .setNewCover(coverId)
            .setTitle(title)
            .build()
        val req = RoomJoinRequest.newBuilder()
            .setIdentity(
                RoomUserRequest.newBuilder()
                    .setRoomId(roomID)
                    .setUid(uid)
                    .build()
            )
            .setRoomMetadata(metadata)
            .setComefrom(Source.SourceFrom.SourceFromPartyMyRoomPage.number)
            .build()
        log("sendCmd createAndEnterRoom: req = $req")
        // The background fid serves as the cover for the host activity, with no loading dialog,
        // params or network-failure callback.
        enterRoomInner(roomID.toString(), roomBg?.fid, context, req,false,false, null,null, callback)
    }

    /**
     * Stops buffering and clears preMsgs, cancels any pending join and makes the module contexts
     * visible again; any exception is printed and swallowed.
     */
    fun cancelEnter() {
        try {
            log("cancel Enter: $enterRoomJob")
            clearPreMsg()
            enterRoomJob?.let { job ->
                if (job.isActive) {
                    // The send handlers launch their result work as children of this job, and
                    // children started after cancellation never run, so a cancelled join reports
                    // nothing to callback or listeners.
                    job.cancel()
                    log("cancel enter job")
                }
            }
            enterRoomJob = null
            GalvavikApplication.application.setContextsVisible(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun clearPreMsg() {
        log("clearPreMsg")
        // The listener is removed before clearing so no new payload refills the list.
        TransferService.getInstance().removeListener(transferListener)
        preMsgs.clear()
    }

    @MainThread
    private fun enterRoomInner(
        roomID: String,
        cover: String?,
        context: Context?,
        req: RoomJoinRequest,
        showLoading: Boolean,
        mainAnim: Boolean,
        params: Bundle?,
        networkFailMethodCallBack: RoomSeatModelCallback?,
        callback: BiCallback<Boolean, String?>? = null,
        retryTime:Int = 0
    ) {
        // Every ApmReporter enter-room duration, including refusals, is measured from this point.
        val start = System.currentTimeMillis()
        // Refusals during a call or isInRallaLia reach only callback, not the enter listeners.
        if (GalvavikBizMkv.isCalling) {
            val msg = ResourceUtils.getString(ResourceIds3.inCallTip)
            callback?.onResult(false, msg)
            ApmReporter.reportEnterRoom(roomID, false, msg, System.currentTimeMillis() - start)
            return
        }
        if (GalvavikApplication.application.isInRallaLia()) {
            val msg = ResourceUtils.getString(ResourceIds3.inRallaLiaTip)
            callback?.onResult(false, msg)
            ApmReporter.reportEnterRoom(roomID, false, msg, System.currentTimeMillis() - start)
            return
        }
        val currentContext = GalvavikApplication.application.getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

        if (currentContext?.getRoomNotice() == roomID) {
            log("start old room $roomID in Main")
            SmallWindowManager.removeVoiceMiniView()
            ApmReporter.reportEnterRoom(roomID, true, "", System.currentTimeMillis() - start)
            context?.let { LantaRenHostActivity.start(it, params = params) }
            (context as? FragmentActivity)?.overridePendingTransition(0, 0)
        } else {
            // Without a connection only networkFailMethodCallBack is invoked; callback gets no
            // result.
            if (!isConnected()) {
                val msg = ResourceUtils.getString(ResourceIds3.networkUnavailable)
                ToastUtil.showToast(msg)
                networkFailMethodCallBack?.method()
                ApmReporter.reportEnterRoom(roomID, false, msg, System.currentTimeMillis() - start)
                return
            }
            if (!GimManager.getInstance().isInitialized()) {
                val msg = ResourceUtils.getString(ResourceIds3.enterRoomFailed)
                ToastUtil.showToast(msg)
                callback?.onResult(false, msg)
                ApmReporter.reportEnterRoom(roomID, false, msg, System.currentTimeMillis() - start)
                return
            }

            if (showLoading) {
                DensityUtils.safeRun(this) { showLoadingDialog(context) }
            }
            // The other room is exited and its module context removed before the new join starts,
            // and ExitRoomEvent is posted for observers.
            if (currentContext != null && currentContext.getRoomNotice() != roomID) {
                log("exit old room " + currentContext.getRoomNotice())
                currentContext.exitRoom()
                GalvavikApplication.application.removeModuleContext(ContextType.ROOM_VOICE)

                DensityUtils.postEvent(ExitRoomEvent())
            }
            // Cancels an earlier pending join so its handlers no longer run, and drops its
            // listener registration before a fresh one is added.
            enterRoomJob?.let { job ->
                if (job.isActive) {
                    job.cancel()
                    log("cancel last enter job")
                    TransferService.getInstance().removeListener(transferListener)
                }
            }
            enterRoomJob = null
            // Buffering starts before the activity opens and the request is sent, so payloads that
            // arrive ahead of the response are kept.
            TransferService.getInstance().addListener(transferListener)

            log("start enter new room: $roomID")
            log("start new room $roomID in Main")
            // The host activity opens at once, before any response; a later failure is shown by
            // toast, callback and listeners.
            context?.let { LantaRenHostActivity.start(it, cover, params) }
            (context as? FragmentActivity)?.overridePendingTransition(0, 0)

            log("send CMD: {199969}")
            // Each entry runs in a new MainScope on IO, serializing the request off the main
            // thread; the job is stored so it can be cancelled.
            enterRoomJob = MainScope().launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                val bs = req.toByteArray()
                TransferService.getInstance()
                    .sendTransferCommand(
                        199969,
                        bs,
                        object : BytesCallback {
                            override fun onFailure(
                                errCode: Int,
                                errDesc: String?
                            ) {
                                // For example, errCode 5 with errDesc "timeout" gives "5 -
                                // timeout", and an empty errDesc gives just "5".
                                val errMsg = if (!TextUtils.isEmpty(errDesc)) {
                                    "$errCode - $errDesc"
                                } else {
                                    "$errCode"
                                }
                                ToastUtil.showToast(errMsg)
                                val currentTime = System.currentTimeMillis()
                                // The enter-room report is measured from the start of
                                // enterRoomInner, while the socket reports use startTime from the
                                // coroutine's start.
                                ApmReporter.reportEnterRoom(roomID, false, errMsg, currentTime - start)
                                log("sendCmd fail: {errCode=$errCode, errDesc=$errDesc, retryTime:$retryTime}")
                                ApmReporter.reportSocket(
                                    199969,
                                    false,
                                    null,
                                    currentTime - startTime,
                                    0
                                )
                                ApmReporter.reportSocketFail(199969, false, null,currentTime - startTime, 0, errCode)
                                TransferService.getInstance().removeListener(transferListener)
                                // Callback and listeners run on the main thread; a non-empty
                                // errDesc is passed as it is, otherwise the generic enter failure
                                // text.
                                launch(Dispatchers.Main) {
                                    RoomManager.loadingDialog?.dismiss()
                                    if (!TextUtils.isEmpty(errDesc)) {
                                        callback?.onResult(false, errDesc)
                                        notifyListeners(false, errDesc?:"")
                                    } else {
                                        val fail =
                                            ResourceUtils.getString(ResourceIds3.enterRoomFailed)
                                        callback?.onResult(false, fail)
                                        notifyListeners(false, fail)
                                    }
                                }
                            }

                            override fun onSuccess(data: ByteArray?) {
                                val currTime = System.currentTimeMillis()
                                val stamp = currTime - start
                                log("sendCmd success: {data=$data} , time = $stamp")
                                ApmReporter.reportEnterRoom(roomID, true, "", stamp)
                                // The dialog is dismissed whatever the response code, before the
                                // response is parsed.
                                launch(Dispatchers.Main) {
                                    DensityUtils.safeRun(this) {
                                        loadingDialog?.dismiss()
                                    }
                                }
                                val rsp = RoomEnterResponse.parseFrom(data)
                                log("sendCmd success: {rsp=$rsp}")
                                // A response without a head counts as success; only a present head
                                // with a non-zero code is a failure.
                                if (rsp.hasRspHead() && rsp.rspHead.code != 0) {
                                    // The room is locked: ask the user for its password
                                    if (rsp.rspHead.code == 21145) {
                                        // Listeners get pwdMsg at once, but callback is only
                                        // called, with an empty message, when the password dialog
                                        // is dismissed; if the top activity is not a
                                        // FragmentActivity, the launch returns without a dialog
                                        // and callback is never called.
                                        launch(Dispatchers.Main) {
                                            notifyListeners(false, pwdMsg)
                                            val dialog = EnterRoomLockInputDialog.create(roomID)
                                            dialog.setDismissListener {
                                                callback?.onResult(false, "")
                                                notifyListeners(false, "")
                                            }
                                            dialog.showInActivity(
                                                GalvavikApplication.application.getTopActivity() as? FragmentActivity
                                                    ?: return@launch, "enterRoomLockInputDialog"
                                            )
                                        }
                                    } else {
                                        // For example, prompt "X" with code 7 shows "X - 7";
                                        // callback and listeners get only the prompt.
                                        ToastUtil.showToast("${rsp.rspHead.prompt} - ${rsp.rspHead.code}")
                                        callback?.onResult(false, rsp.rspHead.prompt)
                                        notifyListeners(false, rsp.rspHead.prompt)
                                    }
                                    // Both failure branches stop buffering; the return also skips
                                    // the success socket report.
                                    TransferService.getInstance().removeListener(transferListener)
                                    return
                                }
                                log("start create RoomContext")
                                launch(Dispatchers.Main) {
                                    // callback reports success before the context exists;
                                    // listeners hear success only after the context is initialized
                                    // and registered.
                                    callback?.onResult(true, "")

                                    // Checked again because a room context may have been
                                    // registered while the request was pending; it is exited here,
                                    // and the new context is later added under the same key.
                                    var last =
                                        GalvavikApplication.application.getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
                                    if (last != null) {
                                        last.exitRoom()
                                        log("hack, $roomID")
                                    }
                                    val ctx = LantaRenContextImpl()
                                    // The listener is removed first so preMsgs stops growing
                                    // before initData runs with the parsed response on IO.
                                    launch(Dispatchers.IO) {
                                        TransferService.getInstance().removeListener(transferListener)
                                        log("create LantaRenContext in IO: $ctx")
                                        ctx.initData(roomID, rsp)
                                        // Registration and the success notice run on the main
                                        // thread, after initData has returned.
                                        launch(Dispatchers.Main) {
                                            GalvavikApplication.application.addModuleContext(
                                                ContextType.ROOM_VOICE,
                                                ctx
                                            )
                                            notifyListeners(true, "")
                                        }
                                    }
                                }
                                // Success is reported to the socket stats with the response size,
                                // which is null when data is null.
                                ApmReporter.reportSocket(
                                    199969,
                                    true,
                                    null,
                                    stamp,
                                    data?.size
                                )
                            }
                        },
                        5000
                    )
                // Stays active so the result handlers can launch on it. It ends when cancelEnter
                // or the next entry cancels it.
                awaitCancellation()
            }
        }
    }
    /**
     * Lets listeners recognize the password-prompt notice sent for a locked room.
     */
    fun isPwdMsg(msg:String):Boolean{
        return TextUtils.equals(pwdMsg,msg)
    }

    /**
     * Does nothing if the dialog is already showing; otherwise it is hosted on MainActivity when
     * found, else on the given context, and is not cancelable.
     */
    private fun showLoadingDialog(context: Context?) {
        if (loadingDialog?.isShowing == true) {
            return
        }
        val activity = GalvavikApplication.application.findActivityByClassName(
            MainActivity::class.java.name,
        ) ?: context
        loadingDialog = LoadingDialog.create(activity)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    /**
     * All messages here go out under the "RoomManager" tag.
     */
    fun log(msg: String) {
        AppLog.infoWithTag("RoomManager", msg)
    }
}
