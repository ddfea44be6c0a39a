/*
 * Parses an audio message body from UTF-8 JSON into audioBean, and updateFid writes a changed fid
 * back as re-encoded JSON element data.
 */
package com.galvavik.android.main.chat.model

import com.base.sys.utils.safeRun
import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.sys.AppLog

import java.nio.charset.Charset

class ChatAudioElement : GimBaseElement() {

    var audioBean: ChatAudioBean? = null

    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        if(null == bodyData) return
        safeRun {
            val data = String(bodyData, Charset.forName("utf-8"))
            AppLog.infoWithTag("ChatAudioElement", "data:$data")
            audioBean = Gson().fromJson(data, ChatAudioBean::class.java)
        }
    }

    /**
     * 更新fid
     */
    fun updateFid(fid:String?){
        // Without a parsed bean there is nothing to re-encode, so the call does nothing.
        audioBean?:return
        audioBean!!.fid = fid
        // Gson writes every field, including state and localPath, and toByteArray encodes UTF-8 to
        // match the parsing charset.
        val data = Gson().toJson(audioBean)
        this.updateElementData(data.toByteArray())
    }
}
