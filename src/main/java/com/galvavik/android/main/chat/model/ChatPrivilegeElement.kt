/*
 * Turns a raw message body into content: decodes the bytes as UTF-8, logs the text and parses it
 * with Gson into a ChatPrivilageBean.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.main.social.model.ChatPrivilageBean
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a message that changes what a conversation allows: a [ChatPrivilageBean] as JSON.
 */
class ChatPrivilegeElement : GimBaseElement() {

    /**
     * Null until a body has been parsed.
     */
    var content: ChatPrivilageBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current content.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatPrivilegeElement", "data:$data")
            // Each parse replaces the previous content.
            content = Gson().fromJson(data, ChatPrivilageBean::class.java)
        }
    }
}
