/*
 * Holds access ID, host, policy, signature and expire values; only dir, callback and bucket can be
 * changed after construction.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

data class AliOssModel(
    val accessId: String = "",
    val host: String = "",
    val policy: String = "",
    val signature: String = "",
    val expire: Long = 0,
    var dir: String = "",
    var callback: String = "",
    var bucket: String = ""
) : Serializable
