/*
 * Serializable data holder pairing a tag with fid and tag_type strings, all of which default to
 * empty.
 */
package com.galvavik.android.setting.model

import java.io.Serializable

data class GoodTagModel(
    val fid: String = "",
    val tag: String = "",
    val tag_type: String = ""
): Serializable
