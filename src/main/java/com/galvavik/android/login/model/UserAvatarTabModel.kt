/*
 * Serializable tab holding a name and an optional list of avatar items.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class UserAvatarTabModel constructor(val name:String? = "", val list:ArrayList<UserAvatarItemModel>? = null) : Serializable
