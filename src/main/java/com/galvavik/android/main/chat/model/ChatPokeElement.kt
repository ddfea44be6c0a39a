/*
 * Decodes a greeting message body from UTF-8 JSON into a ChatPokeBean and keeps the result in
 * element. The extension data is ignored.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.Logger
import java.nio.charset.Charset

class ChatPokeElement : GimBaseElement() {
    var element: ChatPokeBean? = null
    override fun parseBodyAndBizExtData(body: ByteArray?, bizExtData: ByteArray?) {
        // A null body is only logged, and element is left unchanged.
        if (body == null) {
            Logger.log("ChatPokeElement","data: --null")
            return
        }
        safeRun {
            val data = String(body, Charset.forName("utf-8"))
            Logger.log("ChatPokeElement","data:$data")
            element = Gson().fromJson(data, ChatPokeBean::class.java)
        }
    }
}
