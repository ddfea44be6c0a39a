package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a group chat command that plays a gift's effect: the [GroupChatGiftBean] as JSON.
 */
class GroupChatGiftEffectElement : GimBaseElement() {

    var chatGiftBean: GroupChatGiftBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("GroupChatGiftEffectElement", "data:$data")
            chatGiftBean = Gson().fromJson(data, GroupChatGiftBean::class.java)
        }
    }
}
