package com.base.sys.utils

import android.content.Context
import android.net.Uri
import java.io.File

object UriUtils {

    /**
     * The uri that a stored text stands for: a text with a scheme (content://, file://, http...) is
     * parsed as it is, a bare path becomes a file uri, and an empty text gives null.
     */
    @JvmStatic
    fun resolveUri(context: Context?, uri: String?): Uri? {
        if (uri.isNullOrEmpty()) return null
        return if (uri.startsWith("/")) Uri.fromFile(File(uri)) else Uri.parse(uri)
    }
}
