/*
 * Decodes an animation message body as UTF-8 JSON into a ChatAnimBean through Gson and logs the
 * raw text first.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog

import java.nio.charset.Charset

class ChatAnimElement : GimBaseElement() {

    var animBean: ChatAnimBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body returns early and leaves animBean as it was; bizExtData is never read.
        if(null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatAnimElement", "data:$data")
            animBean = Gson().fromJson(data, ChatAnimBean::class.java)
        }
    }
}
