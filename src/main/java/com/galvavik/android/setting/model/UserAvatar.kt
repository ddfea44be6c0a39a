package com.galvavik.android.setting.model

import java.io.Serializable

/** A picture of the user's avatar wall: its [imageUrl] and upload [state]. */
class UserAvatar : Serializable {
    var imageUrl: String? = null
    var state: UserAvatarState = UserAvatarState.NORMAL
}
