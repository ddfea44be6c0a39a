package libx.android.common

import android.util.Base64

/**
 * Base64 without line breaks, as the libx modules exchange it.
 */
object LibxBase64 {

    @JvmStatic
    fun encodeBase64String(data: ByteArray?): String =
        if (data == null) "" else Base64.encodeToString(data, Base64.NO_WRAP)

    @JvmStatic
    fun decodeBase64(data: String?): ByteArray =
        if (data.isNullOrEmpty()) ByteArray(0) else Base64.decode(data, Base64.DEFAULT)
}
