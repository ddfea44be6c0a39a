package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.io.Serializable
import java.nio.charset.Charset

/**
 * Body of a voice room share: the [ShareInfo] of the room as JSON.
 */
class ChatLantaRenShareElement : GimBaseElement() {

    var element: ShareInfo? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current share.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatLantaRenShareElement", "data:$data")
            element = Gson().fromJson(data, ShareInfo::class.java)
        }
    }

    /** The shared room: its id, cover and the invitation text. */
    data class ShareInfo(
        val room_id: String? = null,
        val cover_fid: String? = null,
        val invite_msg_key: String? = null,
    ) : Serializable
}
