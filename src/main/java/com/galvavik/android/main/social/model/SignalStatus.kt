/*
 * Serializable signal status whose content and selected flag are mutable, so callers can edit them
 * in place; isEmpty checks only fid and content, ignoring defaultContent and name.
 */
package com.galvavik.android.main.social.model

import android.text.TextUtils
import java.io.Serializable

/**
 * As a data class, equals and hashCode still include selected, even though toString leaves it out.
 */
data class SignalStatus(
    val beginColor: String = "",
    val defaultContent: String = "",
    val endColor: String = "",
    val fid: String = "",
    val staticFid: String = "",
    val id: Int = 0,
    val name: String = "",
    var content: String = "",
    var selected: Boolean = false,
) : Serializable {
    /**
    * fid 和 内容 是否都为空
    */
    fun isEmpty(): Boolean = TextUtils.isEmpty(fid) && TextUtils.isEmpty(content)

    // selected 不参与输出
    override fun toString(): String =
        "SignalStatus(beginColor='$beginColor', defaultContent='$defaultContent', endColor='$endColor', " +
            "fid='$fid', staticFid='$staticFid', id=$id, name='$name', content='$content')"
}
