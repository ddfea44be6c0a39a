/*
 * Decodes the message body as UTF-8 JSON into chatCPBean through Gson, logging the raw text first.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog

import java.nio.charset.Charset

class ChatCPMsgElement : GimBaseElement() {

    var chatCPBean: ChatCPMsgBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body returns early and chatCPBean keeps its earlier value; bizExtData is not
        // used.
        if(null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatCPMsgElement", "data:$data")
            chatCPBean = Gson().fromJson(data, ChatCPMsgBean::class.java)
        }
    }
}
