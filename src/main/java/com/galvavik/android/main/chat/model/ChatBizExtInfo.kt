/*
 * Serializable holder for translated text, empty by default.
 */
package com.galvavik.android.main.chat.model

import java.io.Serializable

data class ChatBizExtInfo(
    val translatedTxt:String = ""
):Serializable
