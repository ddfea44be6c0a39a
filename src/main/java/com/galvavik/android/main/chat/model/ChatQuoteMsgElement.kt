/*
 * Reads a message body by decoding it as UTF-8, logging the text and parsing it with Gson into
 * chatBean.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a quoting text: a [ChatQuoteMsgBean] as JSON.
 */
class ChatQuoteMsgElement : GimBaseElement() {

    /**
     * Null until a body has been parsed.
     */
    var chatBean: ChatQuoteMsgBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current bean.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatQuoteMsgElement", "data:$data")
            // Each parse replaces the previous bean.
            chatBean = Gson().fromJson(data, ChatQuoteMsgBean::class.java)
        }
    }
}
