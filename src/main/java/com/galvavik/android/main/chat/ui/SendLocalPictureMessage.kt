/*
 * Shows a local picture in the chat list as in progress, then uploads the file to the chat
 * directory through AliOssUploadApi. On success it sends the photo from the IO dispatcher through
 * the activity; on failure it shows a toast and reports a send failure. The row and the later send
 * share viewUniqueID, which is computed before the upload.
 */
package com.galvavik.android.main.chat.ui

import app.upload.dir.AliOssUploadApi
import app.upload.dir.ChatDir
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.PicType
import com.lanvalix.gim.sdk.model.message.Picture
import com.galvavik.android.AppStrings
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import libx.android.common.md5String

suspend fun sendLocalPicture(uri: String?, activity: SingleChatActivity) {
    // A null uri stops the call before any row, upload or report.
    if (uri == null) return
    // 本地生成消息
    val picture = Picture(uri, md5String(uri), PicType.NORMAL, 0, 0, 0, null)
    val gimMsg = GimMessage()
    // Current milliseconds plus the new message's hash, e.g. 1000 + 42 gives 1042; the row's id
    // and the sendLocalPhoto call both use this value.
    val viewUniqueID = System.currentTimeMillis() + gimMsg.hashCode()
    gimMsg.messageState = GimMessageState.SEND_PROGRESSING
    // 更新界面
    withContext(Dispatchers.Main) {
        UIMessageBean(gimMsg, activity.selfInfo).let {
            it.id = viewUniqueID
            it.uri = uri
            // If the adapter is not ready, no row is added, but the upload still runs.
            if (activity.isChatAdapterInitialized) {
                activity.chatAdapter.appendMessage(it)
            }
        }
    }
    // 上传至阿里云
    AliOssUploadApi.uploadFile(
        ChatDir,
        uri
    ) { isSuccess, serverPath ->
        if (isSuccess) {
            // 得到服务器地址
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // A null server path is sent as an empty string.
                activity.sendLocalPhoto(serverPath.orEmpty(), picture, viewUniqueID)
            }
        } else {
            ToastUtil.showToastRes(AppStrings.pictureUploadFailed)
            // The peer uid is reported as a string, with code 4, false and a fixed reason text.
            AppEventReporter.reportP2pSendFail(
                SingleChatActivity.getPeerUidOf(activity).toString(),
                4,
                false,
                "图片上传阿里云失败"
            )
        }
    }
}
