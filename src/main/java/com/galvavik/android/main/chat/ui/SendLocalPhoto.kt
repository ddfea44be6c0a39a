/*
 * Copies the picked picture's size, dimensions and local file info under the new file id, marks
 * the message as sending and updates the adapter row for id, so the row shows progress before
 * sendMessage runs.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.PicType
import com.lanvalix.gim.sdk.model.message.Picture
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import libx.android.common.md5String

/** Builds a picture message for the file id [fid] and sends it. */
internal suspend fun SingleChatActivity.sendLocalPhoto(fid: String, picture: Picture, id: Long) {
    val photo = Picture(
        fid,
        md5String(fid),
        PicType.NORMAL,
        picture.size,
        picture.height,
        picture.width,
        picture.localFileInfo
    )
    // A null builder result ends the call with nothing updated or sent.
    val gimMessage = ChatMessageBuilder.createPictureMessage(
        photo,
        getUserUid().toString()
    ) ?: return
    gimMessage.messageState = GimMessageState.SEND_PROGRESSING
    addSentPhoto(id, gimMessage)
    sendMessage(gimMessage)
}
