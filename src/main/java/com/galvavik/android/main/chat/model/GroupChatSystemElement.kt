/*
 * Parses a group system message body, decoded as UTF-8 and logged, with Gson into bean. It hands
 * out the text through getDisplayContent.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog
import java.nio.charset.Charset

/**
 * Body of a group system message: a [GroupChatSystemBean] as JSON.
 */
class GroupChatSystemElement : GimBaseElement() {

    /**
     * Null until a body has been parsed.
     */
    var bean: GroupChatSystemBean? = null

    /**
     * Gives an empty string when there is no bean or its content is null.
     */
    fun getDisplayContent(): String = bean?.content ?: ""

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the current bean.
        if (null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("GroupChatSystemElement", "data:$data")
            bean = Gson().fromJson(data, GroupChatSystemBean::class.java)
        }
    }
}
