/*
 * Holds one avatar dress-up item identified by fid, empty by default.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class AvatarDressUp(
    val fid : String = ""
) : Serializable
