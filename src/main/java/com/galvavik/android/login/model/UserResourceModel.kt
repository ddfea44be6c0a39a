package com.galvavik.android.login.model

import java.io.Serializable

/**
 * A user resource (a label, a constellation, a location): [fid] is the group it belongs to,
 * [id] the resource itself and [name] the text shown; [selected] marks it as chosen; [hidden]
 * keeps a location off the profile.
 */
data class UserResourceModel(
    val fid: String = "",
    val id: Int = 0,
    val name: String = "",
    var selected: Boolean = false,
    val hidden: Boolean = false
) : Serializable
