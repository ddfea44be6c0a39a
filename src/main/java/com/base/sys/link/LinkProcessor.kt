package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * handleLink returns true to claim a link. False lets the dispatcher try the next processor.
 */
abstract class LinkProcessor(private val tag: String = "") {
    /**
     * Used only by describe(); matching itself is up to handleLink.
     */
    abstract val matchPaths: List<String>

    /**
     * 处理link
     * @param activity FragmentActivity
     * @param link String
     * @param uri Uri
     * @param path String
     * @return Boolean
     */
    abstract fun handleLink(
        activity: FragmentActivity,
        link: String,
        uri: Uri,
        path: String
    ): Boolean

    /**
     * 描述处理器
     * @return String
     */
    fun describe(): String {
        return "LinkProcessor:$tag,matchPath:$matchPaths"
    }
}
