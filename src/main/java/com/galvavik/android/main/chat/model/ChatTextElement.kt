package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a side message: a [ChatTextBean] as JSON.
 */
class ChatTextElement : GimBaseElement() {

    var chatBean: ChatTextBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current bean.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatTextElement", "data:$data")
            chatBean = Gson().fromJson(data, ChatTextBean::class.java)
        }
    }
}
