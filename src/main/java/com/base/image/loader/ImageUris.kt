package com.base.image.loader

import android.net.Uri
import java.io.File

/**
 * Turns a local file path into a file uri; an empty path gives null.
 */
object ImageFileUtils {

    @JvmStatic
    fun toUri(path: String?): Uri? = if (path.isNullOrEmpty()) null else Uri.fromFile(File(path))
}

object ImageUriUtils {

    @JvmStatic
    fun toUri(path: String): Uri = Uri.fromFile(File(path))
}

object UriUtils {

    @JvmStatic
    fun fromPath(path: String?): Uri? = ImageFileUtils.toUri(path)
}
