package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of the message: a [ChatOfficeLinksBean] as JSON.
 */
class ChatOfficeLinksElement : GimBaseElement() {

    var pushBean: ChatOfficeLinksBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current bean.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatOfficeLinksElement", "data:$data")
            pushBean = Gson().fromJson(data, ChatOfficeLinksBean::class.java)
        }
    }
}
