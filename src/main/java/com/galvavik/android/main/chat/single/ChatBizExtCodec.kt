/*
 * Converts a message's bizExt bytes to and from ChatBizExtInfo as UTF-8 JSON with Gson.
 * applyTranslation decodes the current value, or starts from a default one, replaces only
 * translatedTxt and writes the result back.
 */
package com.galvavik.android.main.chat.single

import com.google.gson.Gson
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.model.ChatBizExtInfo

object ChatBizExtCodec {
    fun decodeBizExt(bizExtData: ByteArray?): ChatBizExtInfo? {
        val data = bizExtData ?: return null
        // Any decode or parse failure gives null instead of throwing.
        return runCatching {
            val json = String(data, Charsets.UTF_8)
            Gson().fromJson(json, ChatBizExtInfo::class.java)
        }.getOrNull()
    }

    fun applyTranslation(gimMessage: GimMessage, translatedTxt: String) {
        val current = decodeBizExt(gimMessage.bizExt) ?: ChatBizExtInfo()
        gimMessage.bizExt = Gson().toJson(current.copy(translatedTxt = translatedTxt)).toByteArray(Charsets.UTF_8)
    }
}
