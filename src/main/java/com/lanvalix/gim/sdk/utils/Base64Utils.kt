package com.lanvalix.gim.sdk.utils

import android.util.Base64

/** Offline push payloads arrive as Base64 text. */
object Base64Utils {
    fun decodeBase64(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
