package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a video match call record: a [ChatRallaLiaBean] as JSON.
 */
class ChatRallaLiaElement : GimBaseElement() {

    var chatBean: ChatRallaLiaBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current bean.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatRallaLiaElement", "data:$data")
            chatBean = Gson().fromJson(data, ChatRallaLiaBean::class.java)
        }
    }
}
